/*
 * Links SpecimenConsigneeActivity's tabLayout and viewPager fields to the views with those ids,
 * and clears them again in unbind.
 */
package com.example.controler.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.controler.R;

public class SpecimenConsigneeActivity_ViewBinding implements Unbinder {
    private SpecimenConsigneeActivity target;

    @UiThread
    public SpecimenConsigneeActivity_ViewBinding(SpecimenConsigneeActivity target) {
        // With no root given, the views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecimenConsigneeActivity_ViewBinding(SpecimenConsigneeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SpecimenConsigneeActivity target = this.target;
        // target is nulled on the first unbind, so a second call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
