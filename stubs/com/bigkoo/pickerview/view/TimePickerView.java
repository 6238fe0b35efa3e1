// Stand-in for PickerView (com.bigkoo.pickerview.view.TimePickerView): a bottom dialog with a wheel
// per date field asked for (year..second, each item with its label), kept inside the range (year,
// month and day follow the range ends and month lengths); "确定" reports the chosen date, "取消" closes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final TextView submit;
    private final WheelView[] wheels = new WheelView[6];
    private final int[][] values = new int[6][];
    private final Calendar start, end, selected;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        start = copy(options.startDate, 1900, 0, 1, 0, 0, 0);
        end = copy(options.endDate, 2100, 11, 31, 23, 59, 59);
        selected = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());

        // This stub always shows a Dialog anchored to the bottom of the window, while PickerView
        // by default adds the picker to the activity's decor view and uses a dialog only when
        // asked.
        dialog = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = button("取消", options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        View space = new View(options.context);
        submit = button("确定", options.submitColor);
        submit.setOnClickListener(v -> returnData());
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < 6; i++) {
            if (options.type.length <= i || !options.type[i]) continue;
            WheelView wheel = new WheelView(options.context);
            wheel.setCyclic(options.cyclic);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                select(field, values[field][index]);
                refresh();
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        refresh();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        int pad = (int) (16 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    private static Calendar copy(Calendar source, int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        if (source != null) c.setTimeInMillis(source.getTimeInMillis());
        else c.set(y, m, d, h, min, s);
        return c;
    }

    private void select(int field, int value) {
        if (field == 1 || field == 0) {
            // Keep the day inside the new month.
            Calendar probe = (Calendar) selected.clone();
            probe.set(Calendar.DAY_OF_MONTH, 1);
            probe.set(FIELDS[field], value);
            int maxDay = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
            probe.set(Calendar.DAY_OF_MONTH, Math.min(selected.get(Calendar.DAY_OF_MONTH), maxDay));
            selected.setTimeInMillis(probe.getTimeInMillis());
        } else {
            selected.set(FIELDS[field], value);
        }
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    /** Rebuilds each wheel's items for the selected date and points it at the selected value. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int lo = selected.getActualMinimum(FIELDS[i]), hi = selected.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                lo = start.get(Calendar.YEAR);
                hi = end.get(Calendar.YEAR);
            } else if (i <= 2 && sameUpTo(selected, start, i)) {
                lo = Math.max(lo, start.get(FIELDS[i]));
            }
            if (i >= 1 && i <= 2 && sameUpTo(selected, end, i)) hi = Math.min(hi, end.get(FIELDS[i]));
            values[i] = new int[hi - lo + 1];
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                values[i][v - lo] = v;
                // options.centerLabel is never read, so every item carries its label; PickerView
                // does that only when isCenterLabel is false, and when it is true it draws the
                // label once beside the centre item.
                String label = options.labels.length > i && options.labels[i] != null ? options.labels[i] : "";
                items.add((i == 1 ? v + 1 : v) + label);
            }
            if (wheels[i] != null) {
                wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                wheels[i].setCurrentItem(selected.get(FIELDS[i]) - lo);
            }
        }
    }

    /** Whether a and b agree on every field before the given one. */
    private static boolean sameUpTo(Calendar a, Calendar b, int field) {
        for (int i = 0; i < field; i++) if (a.get(FIELDS[i]) != b.get(FIELDS[i])) return false;
        return true;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the chosen date to the listener and closes, as the "确定" button does. */
    public void returnData() {
        // In PickerView, returnData only calls the listener and the button's click handler closes
        // the picker, whereas this stub also closes it here and always passes the submit button as
        // the view.
        if (options.listener != null) options.listener.onTimeSelect(selected.getTime(), submit);
        dismiss();
    }
}
