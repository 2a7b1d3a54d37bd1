/*
 * Connects a ModifyPasswordActivity to its layout: the constructor finds the old, new and confirm
 * password EditText views under the given root, stores them on the activity, and sends confirm
 * button clicks to onViewClicked through a debouncing listener. unbind undoes this once, nulling
 * the activity fields and removing the listener so the view stops holding the activity.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    private View view2131230780;

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.confirm_modify, "method 'onViewClicked'");
        // Kept so unbind can detach the listener.
        view2131230780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // Calling unbind a second time throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPassword = null;
        target.newPassword = null;
        target.confirmPassword = null;

        view2131230780.setOnClickListener(null);
        view2131230780 = null;
    }
}
