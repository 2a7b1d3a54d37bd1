/*
 * Connects MonitoringRecordActivity to its layout: it stores the list, the refresh layout and the
 * start and end date labels on the activity. The two labels and the search button call
 * onViewClicked with the clicked view through debouncing listeners. unbind, allowed once, nulls
 * the four activity fields and removes the three listeners.
 */
package com.example.controler.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MonitoringRecordActivity_ViewBinding implements Unbinder {
    private MonitoringRecordActivity target;

    private View view2131230812;

    private View view2131230992;

    private View view2131230947;

    public MonitoringRecordActivity_ViewBinding(MonitoringRecordActivity target) {
        // Uses the window's decor view as root, so the activity's layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public MonitoringRecordActivity_ViewBinding(final MonitoringRecordActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The start date label is both a field and a click target, so one lookup serves both, and
        // the view is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.start_date, "field 'startDateTv' and method 'onViewClicked'");
        target.startDateTv = Utils.castView(view, R.id.start_date, "field 'startDateTv'", TextView.class);
        view2131230992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can choose by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_date, "field 'endDateTv' and method 'onViewClicked'");
        target.endDateTv = Utils.castView(view, R.id.end_date, "field 'endDateTv'", TextView.class);
        view2131230812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search button is only a click target and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
        view2131230947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MonitoringRecordActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.startDateTv = null;
        target.endDateTv = null;

        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131230812.setOnClickListener(null);
        view2131230812 = null;
        view2131230947.setOnClickListener(null);
        view2131230947 = null;
    }
}
