/*
 * Wires MainActivity's views using Butter Knife's helpers. The constructor looks up each id under
 * a root view, casts and stores the views the activity reads, and gives the clickable ones
 * debouncing listeners that all forward to target.onViewClicked, which then switches on the view
 * id. Each clickable view is also kept in a field of its own. unbind later clears the activity's
 * fields, detaches every listener and drops the stored views, and a second unbind throws.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.controler.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  private MainActivity target;

  /**
   * Each View field holds one clickable view, so unbind can detach its listener; views that are
   * only read, and not clicked, are not kept here.
   */
  private View view2131230838;

  private View view2131231009;

  private View view2131230816;

  private View view2131230991;

  private View view2131230903;

  private View view2131230974;

  private View view2131230976;

  private View view2131230971;

  private View view2131230980;

  private View view2131230981;

  private View view2131230794;

  private View view2131231002;

  private View view2131231005;

  private View view2131230880;

  private View view2131230989;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.humidity, "field 'humidity' and method 'onViewClicked'");
    target.humidity = Utils.castView(view, R.id.humidity, "field 'humidity'", TextView.class);
    view2131230838 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before an earlier click has
    // been handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.temperature, "field 'temperature' and method 'onViewClicked'");
    target.temperature = Utils.castView(view, R.id.temperature, "field 'temperature'", TextView.class);
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_alarm, "field 'equipmentAlarm' and method 'onViewClicked'");
    target.equipmentAlarm = Utils.castView(view, R.id.equipment_alarm, "field 'equipmentAlarm'", ImageView.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are only read or updated by the activity, never clicked, so they get a field but
    // no listener.
    target.pickUpCount = Utils.findRequiredViewAsType(source, R.id.pick_up_count, "field 'pickUpCount'", TextView.class);
    target.pickUpCount1 = Utils.findRequiredViewAsType(source, R.id.pick_up_count1, "field 'pickUpCount1'", TextView.class);
    target.specimenPickUpImg = Utils.findRequiredViewAsType(source, R.id.specimen_pick_up_img, "field 'specimenPickUpImg'", ImageView.class);
    target.specimenConsigneeImg = Utils.findRequiredViewAsType(source, R.id.specimen_consignee_img, "field 'specimenConsigneeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onViewClicked'");
    target.startBtn = Utils.castView(view, R.id.start_btn, "field 'startBtn'", TextView.class);
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pause_btn, "field 'pauseBtn' and method 'onViewClicked'");
    target.pauseBtn = Utils.castView(view, R.id.pause_btn, "field 'pauseBtn'", TextView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, layouts are only click targets: they get a listener and a stored view, but no
    // activity field.
    view = Utils.findRequiredView(source, R.id.specimen_consignee_layout, "method 'onViewClicked'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.specimen_number_layout, "method 'onViewClicked'");
    view2131230976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.specimen_add_layout, "method 'onViewClicked'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.specimen_pick_up_layout, "method 'onViewClicked'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.specimen_type_layout, "method 'onViewClicked'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.degree_setting_layout, "method 'onViewClicked'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_service_layout, "method 'onViewClicked'");
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_setting_layout, "method 'onViewClicked'");
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monitoring_record_layout, "method 'onViewClicked'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The standby lock layout is the last click target; onViewClicked sends it to DormantActivity.
    view = Utils.findRequiredView(source, R.id.standby_lock_layout, "method 'onViewClicked'");
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.humidity = null;
    target.temperature = null;
    target.equipmentAlarm = null;
    target.pickUpCount = null;
    target.pickUpCount1 = null;
    target.specimenPickUpImg = null;
    target.specimenConsigneeImg = null;
    target.startBtn = null;
    target.pauseBtn = null;

    // Removing each listener drops the views' references back to the activity before the stored
    // views are cleared.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
  }
}
