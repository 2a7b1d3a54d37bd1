/*
 * Binds DegreeFixEditActivity's three input fields and its save button to views in a layout, and
 * routes save clicks to onViewClicked. The one-argument constructor uses the activity's decor view
 * as the root. unbind clears every reference and the click listener, and a second unbind throws.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class DegreeFixEditActivity_ViewBinding implements Unbinder {
    private DegreeFixEditActivity target;

    /**
     * Holds the save button so that unbind can remove its listener.
     */
    private View view2131230934;

    public DegreeFixEditActivity_ViewBinding(DegreeFixEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DegreeFixEditActivity_ViewBinding(final DegreeFixEditActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text is
        // used in that error message.
        target.sensorNumber = Utils.findRequiredViewAsType(source, R.id.sensor_number, "field 'sensorNumber'", EditText.class);
        target.temperatureFixValue = Utils.findRequiredViewAsType(source, R.id.temperature_fix_value, "field 'temperatureFixValue'", EditText.class);
        target.humidityFixValue = Utils.findRequiredViewAsType(source, R.id.humidity_fix_value, "field 'humidityFixValue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        view2131230934 = view;
        // DebouncingOnClickListener drops a rapid repeat click, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DegreeFixEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sensorNumber = null;
        target.temperatureFixValue = null;
        target.humidityFixValue = null;

        view2131230934.setOnClickListener(null);
        view2131230934 = null;
    }
}
