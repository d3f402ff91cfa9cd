/*
 * On each show() call, builds a bottom-docked dialog with cancel and confirm buttons above two
 * NumberPickers for hour (0–23) and minute (0–59). The selected Calendar is state shared across
 * calls. setStartEndTime seeds it and the format, show() loads it into the pickers, and confirm
 * writes the pickers back before formatting the result for the ResultHandler. Without
 * setStartEndTime, the dialog opens at the construction time and reports it as HH:mm.
 */
package com.talnetro.utilsmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的时间选择框（时、分），确定后以 setStartEndTime 给出的格式回调所选时间
 */
public class TimeSelector {

    public enum MODE {
        /** 只选时、分 */
        HM
    }

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private String format = "HH:mm";
    /**
     * Only its hour and minute reach the pickers. Its date stays the date the Calendar was
     * created, which matters if the format includes date fields.
     */
    private Calendar selected = Calendar.getInstance();

    public TimeSelector(Context context, ResultHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * @param start 打开时选中的时间，format 为它和回调结果的格式；end 不限制选择范围
     */
    public void setStartEndTime(String start, String end, String format) {
        this.format = format;
        // Reset before parsing, so a start value that fails to parse leaves the current time
        // selected instead of an earlier choice.
        selected = Calendar.getInstance();
        try {
            Calendar c = Calendar.getInstance();
            // Example: "08:30" with "HH:mm" copies hour 8 and minute 30 onto today's date. Any
            // parse failure, or a null start, is caught and ignored below.
            c.setTime(new SimpleDateFormat(format, Locale.getDefault()).parse(start));
            selected.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
            selected.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
        } catch (Exception ignored) {
        }
    }

    public void setMode(MODE mode) {
    }

    public void show() {
        // A new dialog is built on each call, so every show() opens a separate dialog and nothing
        // keeps a reference to it after dismiss.
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button("取消", Gravity.START), ok = button("确定", Gravity.END);
        // Zero width with weight 1 splits the bar evenly, which keeps cancel at the start and
        // confirm at the end.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        NumberPicker hour = picker(23, selected.get(Calendar.HOUR_OF_DAY)), minute = picker(59, selected.get(Calendar.MINUTE));
        pickers.addView(hour);
        pickers.addView(minute);
        root.addView(pickers);
        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            // Writes the picked values into the shared Calendar, so a later show() reopens on this
            // choice.
            selected.set(Calendar.HOUR_OF_DAY, hour.getValue());
            selected.set(Calendar.MINUTE, minute.getValue());
            dialog.dismiss();
            // The dialog is dismissed first, then the handler receives the time formatted with the
            // stored pattern.
            handler.handle(new SimpleDateFormat(format, Locale.getDefault()).format(selected.getTime()));
        });
        // requestWindowFeature must be called before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Stretches the window to full width and wraps its height, docked at the bottom of the
            // screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(gravity);
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    private NumberPicker picker(int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Locale.US keeps ASCII digits. The pattern pads single digits, so 7 shows as "07".
        picker.setFormatter(v -> String.format(Locale.US, "%02d", v));
        return picker;
    }
}
