/*
 * Connects PlaceEditActivity to its layout: the constructor stores the number and name EditText
 * views on the activity and sends save button clicks to onViewClicked through a debouncing
 * listener. unbind, which may run only once, nulls both fields and removes the listener.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class PlaceEditActivity_ViewBinding implements Unbinder {
    private PlaceEditActivity target;

    private View view2131230934;

    public PlaceEditActivity_ViewBinding(PlaceEditActivity target) {
        // Uses the window's decor view as root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PlaceEditActivity_ViewBinding(final PlaceEditActivity target, View source) {
        this.target = target;

        View view;
        target.placeNumber = Utils.findRequiredViewAsType(source, R.id.place_number, "field 'placeNumber'", EditText.class);
        target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        view2131230934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PlaceEditActivity target = this.target;
        // Throws on a second call since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeNumber = null;
        target.placeName = null;

        view2131230934.setOnClickListener(null);
        view2131230934 = null;
    }
}
