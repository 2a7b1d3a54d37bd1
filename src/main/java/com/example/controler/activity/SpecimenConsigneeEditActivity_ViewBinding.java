/*
 * Binds SpecimenConsigneeEditActivity's seven view fields to the views with matching ids and
 * routes clicks on molding_date and save to its onViewClicked. unbind nulls the fields and removes
 * both click listeners. Each lookup throws when the id is missing or the view has another class,
 * so the layout must contain all of these views.
 */
package com.example.controler.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class SpecimenConsigneeEditActivity_ViewBinding implements Unbinder {
    private SpecimenConsigneeEditActivity target;

    /**
     * These keep the two clicked views, so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View view7f08009f;
    private View view7f0800d6;

    @UiThread
    public SpecimenConsigneeEditActivity_ViewBinding(SpecimenConsigneeEditActivity target) {
        // With no root given, the views are searched in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecimenConsigneeEditActivity_ViewBinding(final SpecimenConsigneeEditActivity target, View source) {
        this.target = target;

        View view;
        target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.type_spinner, "field 'typeSpinner'", Spinner.class);
        target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
        target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", EditText.class);
        target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
        target.placeSpinner = Utils.findRequiredViewAsType(source, R.id.place_spinner, "field 'placeSpinner'", Spinner.class);
        target.specimenCount = Utils.findRequiredViewAsType(source, R.id.specimen_count, "field 'specimenCount'", EditText.class);
        // molding_date is both a field and a click target, so it is found once as a plain View and
        // then cast.
        view = Utils.findRequiredView(source, R.id.molding_date, "field 'moldingDate' and method 'onViewClicked'");
        target.moldingDate = Utils.castView(view, R.id.molding_date, "field 'moldingDate'", TextView.class);
        view7f08009f = view;
        // The debouncing listener drops further clicks on bound views until a posted reset has run
        // on the main thread, so a quick double tap on save calls save once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // save has no field in the activity; only its click is wired.
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        view7f0800d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpecimenConsigneeEditActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeSpinner = null;
        target.period = null;
        target.serialNumber = null;
        target.place = null;
        target.placeSpinner = null;
        target.specimenCount = null;
        target.moldingDate = null;

        view7f08009f.setOnClickListener(null);
        view7f08009f = null;
        view7f0800d6.setOnClickListener(null);
        view7f0800d6 = null;
    }
}
