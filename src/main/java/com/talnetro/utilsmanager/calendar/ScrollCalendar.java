/*
 * A vertical RecyclerView of month grids whose range grows outward from the current month for as
 * long as a MonthScrollListener agrees, capped at MAX_MONTHS. refresh rebuilds the month list,
 * notifies the adapter and scrolls to the current month; the setters for the watcher and the
 * scroll listener both call it. Each row is a MonthView that lays out a seven-column grid, asks
 * the DateWatcher for each day's state while drawing, and on a tap reports the day to the
 * OnDateClickListener and redraws all months.
 */
package com.talnetro.utilsmanager.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.calendar.contract.DateWatcher;
import com.talnetro.utilsmanager.calendar.contract.MonthScrollListener;
import com.talnetro.utilsmanager.calendar.contract.OnDateClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 纵向滚动的月历：从当前月开始，按 MonthScrollListener 向前、向后逐月扩展，打开时停在当前月。
 * 每天的样式由 DateWatcher 的状态决定（见 DateWatcher）
 */
public class ScrollCalendar extends RecyclerView {
    /**
     * Total cap on months across both directions, so a listener that always answers true still
     * ends.
     */
    private static final int MAX_MONTHS = 600;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Each entry is {year, zero-based month}, oldest first; adapter position equals list index.
     */
    private final List<int[]> months = new ArrayList<>();
    private DateWatcher dateWatcher;
    private MonthScrollListener monthScrollListener;
    private OnDateClickListener onDateClickListener;

    public ScrollCalendar(Context context) {
        this(context, null);
    }

    public ScrollCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // Every row is a MonthView; binding only passes the year and month, so the day grid is
        // recomputed on each bind.
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                MonthView view = new MonthView(parent.getContext());
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((MonthView) holder.itemView).setMonth(months.get(position)[0], months.get(position)[1]);
            }

            @Override
            public int getItemCount() {
                return months.size();
            }
        });
        // Runs before any listener can be set, so the list starts with only the current month.
        refresh();
    }

    public void setDateWatcher(DateWatcher dateWatcher) {
        this.dateWatcher = dateWatcher;
        refresh();
    }

    public void setMonthScrollListener(MonthScrollListener monthScrollListener) {
        this.monthScrollListener = monthScrollListener;
        refresh();
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    /** 重新询问可显示的月份与每天的状态并重绘 */
    public void refresh() {
        Calendar now = Calendar.getInstance();
        months.clear();
        months.add(new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH)});
        while (monthScrollListener != null && months.size() < MAX_MONTHS
                && monthScrollListener.shouldAddPreviousMonth(months.get(0)[0], months.get(0)[1])) {
            months.add(0, shift(months.get(0), -1));
        }
        // After the backward loop the current month is the last item, and that is the position
        // scrolled to.
        int current = months.size() - 1;
        while (monthScrollListener != null && months.size() < MAX_MONTHS
                && monthScrollListener.shouldAddNextMonth(months.get(months.size() - 1)[0], months.get(months.size() - 1)[1])) {
            months.add(shift(months.get(months.size() - 1), 1));
        }
        getAdapter().notifyDataSetChanged();
        scrollToPosition(current);
    }

    private static int[] shift(int[] ym, int delta) {
        // Counts months from year 0 so the year carries: year 10, month 0 shifted by -1 gives 119,
        // so {9, 11}.
        int m = ym[0] * 12 + ym[1] + delta;
        return new int[]{m / 12, m % 12};
    }

    private class MonthView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density = getResources().getDisplayMetrics().density;
        /**
         * Heights in px for the title, the weekday header and each day row.
         */
        private final float titleH = 44 * density, weekH = 28 * density, cellH = 44 * density;
        private int year, month, offset, days;

        MonthView(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setMonth(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar c = Calendar.getInstance();
            // Clears leftover time fields so only the date is set.
            c.clear();
            c.set(year, month, 1);
            // DAY_OF_WEEK is 1 for Sunday, so offset 0 puts day 1 under the first weekday label.
            offset = c.get(Calendar.DAY_OF_WEEK) - 1;
            days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The row count differs between months, so a new measure is needed.
            requestLayout();
            invalidate();
        }

        private int rows() {
            // Rounds up: offset 6 with 31 days gives (6 + 31 + 6) / 7 = 6 rows.
            return (offset + days + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (titleH + weekH + rows() * cellH));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellW = getWidth() / 7f;
            paint.setTextSize(16 * density);
            paint.setFakeBoldText(true);
            paint.setColor(0xFF333333);
            canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f, centerY(titleH / 2), paint);
            paint.setFakeBoldText(false);
            paint.setTextSize(12 * density);
            paint.setColor(0xFF999999);
            for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cellW * (i + 0.5f), centerY(titleH + weekH / 2), paint);
            paint.setTextSize(15 * density);
            for (int day = 1; day <= days; day++) {
                int cell = offset + day - 1;
                float cx = cellW * (cell % 7 + 0.5f), cy = titleH + weekH + cellH * (cell / 7 + 0.5f);
                // State 4 draws a filled circle with white text, 2 gives blue text and 1 or 3 grey
                // text; any other value uses the default dark text.
                int state = dateWatcher == null ? 0 : dateWatcher.getStateForDate(year, month, day);
                int color = 0xFF333333;
                if (state == 4) {
                    paint.setColor(0xFF3F7FF6);
                    canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
                    color = 0xFFFFFFFF;
                } else if (state == 2) {
                    color = 0xFF3F7FF6;
                } else if (state == 1 || state == 3) {
                    color = 0xFFC8C8C8;
                }
                paint.setColor(color);
                canvas.drawText(String.valueOf(day), cx, centerY(cy), paint);
            }
        }

        private float centerY(float y) {
            // Shifts the baseline so the text's vertical center lands on y; it reads the current
            // text size, so each call comes after setTextSize.
            return y - (paint.descent() + paint.ascent()) / 2;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) performClick();
            // Returning true for every event keeps the view receiving the gesture until ACTION_UP;
            // taps in the title or weekday rows are ignored.
            if (event.getAction() != MotionEvent.ACTION_UP || event.getY() < titleH + weekH) return true;
            // Row index times 7 plus column gives the grid cell, and subtracting offset maps it to
            // a day.
            int cell = (int) ((event.getY() - titleH - weekH) / cellH) * 7 + (int) (event.getX() / (getWidth() / 7f));
            int day = cell - offset + 1;
            if (day >= 1 && day <= days && onDateClickListener != null) {
                onDateClickListener.onCalendarDayClicked(year, month, day);
                // Rebinds every month so states changed by the listener show up.
                getAdapter().notifyDataSetChanged();
            }
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
