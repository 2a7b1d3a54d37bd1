/*
 * Connects SettingActivity to its layout by sending clicks on five menu rows (temperature
 * calibration, password change, information supplement, software update and about) to
 * onViewClicked, each through its own debouncing listener. No views are stored on the activity, so
 * unbind only clears its own target and removes the five listeners.
 */
package com.example.controler.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view2131230793;

    private View view2131230876;

    private View view2131230850;

    private View view2131230969;

    private View view2131230730;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as root, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required; a missing id stops binding with an exception.
        view = Utils.findRequiredView(source, R.id.degree_fix, "method 'onViewClicked'");
        // Each view is kept in its own field so unbind can detach exactly the listener set here.
        view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_password, "method 'onViewClicked'");
        view2131230876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.information_supplement, "method 'onViewClicked'");
        view2131230850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.software_update, "method 'onViewClicked'");
        view2131230969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_system, "method 'onViewClicked'");
        view2131230730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // With no activity fields to clear, the field itself is checked and nulled; a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops their references to the activity.
        view2131230793.setOnClickListener(null);
        view2131230793 = null;
        view2131230876.setOnClickListener(null);
        view2131230876 = null;
        view2131230850.setOnClickListener(null);
        view2131230850 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;
        view2131230730.setOnClickListener(null);
        view2131230730 = null;
    }
}
