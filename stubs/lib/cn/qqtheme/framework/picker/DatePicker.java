/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework) 1.x's DatePicker: only the members this app
 * calls, written from its callers (SpecimenConsigneeEditActivity and MonitoringRecordActivity).
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Window;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year-month-day picker shown in a dialog. Months are 1-based in every method here. The dialog
 * holds a framework {@link android.widget.DatePicker}, limited to the range and set to the
 * selected date; its OK button ("确定") hands the date back as strings, month and day padded to
 * two digits, e.g. "2026", "03", "07".
 */
public class DatePicker {

    /**
     * Told the chosen date when OK is pressed.
     */
    public interface OnYearMonthDayPickListener {
        /**
         * @param year  four-digit year, e.g. "2026"
         * @param month 1-based month, two digits, e.g. "03"
         * @param day   day of month, two digits, e.g. "07"
         */
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private OnYearMonthDayPickListener onDatePickListener;

    /**
     * Range and selection as {year, 1-based month, day}; null when not set.
     */
    private int[] rangeStart;
    private int[] rangeEnd;
    private int[] selectedItem;

    private boolean gravitySet = false;
    private int gravity;

    private AlertDialog dialog;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    /**
     * Earliest date that can be picked (month 1-based).
     */
    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.rangeStart = new int[]{startYear, startMonth, startDay};
    }

    /**
     * Latest date that can be picked (month 1-based).
     */
    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.rangeEnd = new int[]{endYear, endMonth, endDay};
    }

    /**
     * Date shown when the picker opens (month 1-based); today when not set. It is moved into the
     * range when it falls outside.
     */
    public void setSelectedItem(int year, int month, int day) {
        this.selectedItem = new int[]{year, month, day};
    }

    /**
     * Where the dialog window sits on screen, as a {@link android.view.Gravity} value.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        this.gravitySet = true;
    }

    /**
     * Opens the dialog.
     */
    public void show() {
        final android.widget.DatePicker picker = new android.widget.DatePicker(activity);

        Calendar start = rangeStart != null ? startOfDay(rangeStart) : null;
        Calendar end = rangeEnd != null ? endOfDay(rangeEnd) : null;
        if (start != null && end != null && start.after(end)) {
            // An inverted range cannot be shown; keep only its start.
            end = null;
        }
        if (start != null) {
            picker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            picker.setMaxDate(end.getTimeInMillis());
        }

        Calendar selected = selectedItem != null ? startOfDay(selectedItem) : Calendar.getInstance();
        if (start != null && selected.before(start)) {
            selected = start;
        }
        if (end != null && selected.after(end)) {
            selected = end;
        }
        picker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH),
                selected.get(Calendar.DAY_OF_MONTH));

        dialog = new AlertDialog.Builder(activity)
                .setView(picker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Commits any text still being typed into a spinner field, then reads the
                        // picker as it is now.
                        picker.clearFocus();
                        if (onDatePickListener != null) {
                            onDatePickListener.onDatePicked(
                                    String.valueOf(picker.getYear()),
                                    twoDigits(picker.getMonth() + 1),
                                    twoDigits(picker.getDayOfMonth()));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        if (gravitySet) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
            }
        }
        dialog.show();
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * 00:00:00.000 of the given {year, 1-based month, day}.
     */
    private static Calendar startOfDay(int[] ymd) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(ymd[0], ymd[1] - 1, ymd[2], 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * 23:59:59.999 of the given {year, 1-based month, day}.
     */
    private static Calendar endOfDay(int[] ymd) {
        Calendar calendar = startOfDay(ymd);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }
}
