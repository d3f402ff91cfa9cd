/*
 * Lets the user pick a day on a scrolling calendar and opens the private chat at the first message
 * found for that day. initData reads the chat id and type from the intent and calls loadChat,
 * which fetches the chat, stores its creation date as the earliest selectable day and refreshes
 * the calendar. The calendar then asks doGetStateForDate how to mark each day, the month listener
 * whether to add earlier months, and doOnCalendarDayClicked what to do on a tap, which sends the
 * date query.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.calendar.ScrollCalendar;
import com.talnetro.utilsmanager.calendar.contract.DateWatcher;
import com.talnetro.utilsmanager.calendar.contract.MonthScrollListener;
import com.talnetro.utilsmanager.calendar.contract.OnDateClickListener;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.query.SpecificChatRecord;
import com.talnetro.workapps.databinding.ActivityQueryDateBinding;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

/**
 * 按日期查找
 */
public class QueryDateActivity extends BaseMVActivity<ActivityQueryDateBinding, QueryDateViewModel> implements View.OnClickListener {
    private ScrollCalendar scrollCalendar;
    private MonthScrollListener monthScrollListener;
    /**
     * Last enabled day tapped, held at midnight; null until then, so no day is reported as
     * selected before the first tap.
     */
    private Calendar selected;
    /**
     * Earliest selectable day, with a 1-based month that is turned into Calendar's 0-based month
     * by subtracting 1. loadChat replaces all three with the chat's creation date when the parsed
     * year is above 0; otherwise these values stay the lower bound.
     */
    private int defaultYear = 2019,defaultMonth=1,defaultDay=1;
    private int chatId;
    private String chatType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_query_date;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag="按日期查找页面";
        Intent intent = getIntent();
        chatId = intent.getIntExtra("chatId", 0);
        chatType = intent.getStringExtra("chatType");
        // Must be assigned before loadChat, whose success callback calls scrollCalendar.refresh().
        scrollCalendar = binding.scrollCalendar;
        loadChat();
    }

    @Override
    public void initViewObservable() {
        // The month in these callbacks is treated as 0-based: the helpers store it straight into
        // Calendar.MONTH, and loadData receives month+1.
        scrollCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onCalendarDayClicked(int year, int month, int day) {
                doOnCalendarDayClicked(year, month, day);
            }
        });

        scrollCalendar.setDateWatcher(new DateWatcher() {
            @Override
            public int getStateForDate(int year, int month, int day) {
                return doGetStateForDate(year, month, day);
            }
        });

        scrollCalendar.setMonthScrollListener(getMonthScrollListener());
    }
    /**
     * The date is sent without zero padding, so year 2020, month 3, day 5 becomes "2020-3-5"; the
     * month arrives already 1-based. A non-empty hit list opens the private chat at the first
     * hit's message_id, an empty one shows a toast, and a null result does nothing.
     */
    private void loadData(int year,int month,int day) {
        String date = year+"-"+month+"-"+day;
        QueryRequestHelper.getInstance().querySpecificChatRecordByDate(SpecificChatRecord.class, chatId, date, new AbstractRetrofitCallBack<SpecificChatRecord>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result!=null){
                    SpecificChatRecord data = (SpecificChatRecord) result.data;
                    if (!ListUtils.isEmpty(data.hits)){
                        int message_id = data.hits.get(0).message_id;
                        XChatUtils.getInstance().goToPrivateChat(context,chatId,chatType,message_id);
                    }else {
                        DialogUtils.showShortToast(context,"当前日期没有聊天记录");
                    }
                }
            }
        });
    }
    /**
     * Set when the chat fetch succeeds; until then every day counts as disabled and no earlier
     * month is added.
     */
    boolean haveInfo=false;
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.buttonReturn){
            finish();
        }
    }

    /**
     * Both calendars keep today's day of month at midnight, so in effect only year and month are
     * compared. An earlier month is allowed only while the given month is strictly after the
     * creation month. With creation 2020-03-10, year 2020 and month 3 (April) give true, and month
     * 2 (March) gives false.
     */
    private boolean doShouldAddPreviousMonth(int year, int month) {
        boolean istrue=false;
        if (haveInfo){
            Calendar defaultCalendar = Calendar.getInstance();
            defaultCalendar.set(Calendar.HOUR_OF_DAY,0);
            defaultCalendar.set(Calendar.MINUTE,0);
            defaultCalendar.set(Calendar.SECOND,0);
            defaultCalendar.set(Calendar.MILLISECOND,0);
            defaultCalendar.set(Calendar.YEAR, defaultYear);
            defaultCalendar.set(Calendar.MONTH, defaultMonth-1);
            long minDateMillis = defaultCalendar.getTimeInMillis();
            defaultCalendar.set(Calendar.YEAR, year);
            defaultCalendar.set(Calendar.MONTH, month);
            long timeInMillis = defaultCalendar.getTimeInMillis();
            if (timeInMillis>minDateMillis){
                istrue=true;
            }
        }
        return istrue;
    }
    /**
     * Taps on disabled days return before selected changes, so they keep the old selection and
     * send no query. An enabled tap such as (2020, 2, 5) becomes the selection and queries
     * "2020-3-5".
     */
    private void doOnCalendarDayClicked(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        boolean disable = isDisable(year, month, day);
        if (disable){
            return;
        }

        selected = calendar;

        loadData(year,month+1,day);
    }

    /**
     * Callbacks run on the main thread through handleOn, so the fields and the view are updated
     * there. The creation time is in seconds; it is scaled by 1000, formatted by DateUtils and
     * split on '-' into year, month and day. haveInfo is set before parsing, so if parsing throws,
     * days become enabled with the earlier bound kept, and refresh is skipped. A rejected fetch
     * leaves haveInfo false and every day disabled.
     */
    private void loadChat() {
        Client.xchatClient.fetchChat(chatType, chatId)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChat>() {
                    @Override
                    public void run(UserChat chat) {
                        try {
                            haveInfo=true;
                            String longToStrDate = DateUtils.longToStrDate(DateUtils.ymd, ((long) chat.chat.created * 1000));
                            String[] split = longToStrDate.split("-");
                            int year = NumberUtils.formatStringToInt(split[0]);
                            int month = NumberUtils.formatStringToInt(split[1]);
                            int day = NumberUtils.formatStringToInt(split[2]);
                            if (year>0){
                                defaultYear=year;
                                defaultMonth=month;
                                defaultDay=day;
                            }
                            scrollCalendar.refresh();
                        }catch (Exception e){
                            MLog.e( "QueryDateActivity", "run" + e.toString());
                        }
                    }}).rejected(new Action<Throwable>() {
                    @Override
                    public void run(Throwable e) {
                        e.printStackTrace();
                    }}).settled(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Chat", "获取会话完成");
                    }});
    }
    @NotNull
    private MonthScrollListener getMonthScrollListener() {
        if (monthScrollListener == null) {
            monthScrollListener = new MonthScrollListener() {

                @Override
                public boolean shouldAddPreviousMonth(int year, int month) {
                    return doShouldAddPreviousMonth(year,month);
                }

                @Override
                public boolean shouldAddNextMonth(int year, int month) {
                    return false;

                }
                
            };
        }

        return monthScrollListener;
    }
    /**
     * Checks run in order, so a selected day reports 4 even when it is today, and today reports 2
     * even when disabled; 0 is left for enabled, unselected days other than today.
     */
    private int doGetStateForDate(int year, int month, int day) {
        if (isSelected(selected, year, month, day)) {
            return 4;
        }
        if (isToday(year, month, day)) {
            return 2;
        }
        if (isDisable(year, month, day)) {
            return 1;
        }

        return 0;
    }
    /**
     * A day is enabled only when its midnight lies between the creation day's midnight and the
     * current instant, both inclusive, so today is enabled and future days are not. With creation
     * 2020-03-10, (2020, 2, 9) is disabled and (2020, 2, 10) is enabled.
     */
    private boolean isDisable(int year, int month, int day) {
        if (!haveInfo){
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long selDateMillis = calendar.getTimeInMillis();


        calendar.set(Calendar.YEAR, defaultYear);
        calendar.set(Calendar.MONTH, defaultMonth-1);
        calendar.set(Calendar.DAY_OF_MONTH, defaultDay);

        long minDateMillis = calendar.getTimeInMillis();

        long maxDateMillis = System.currentTimeMillis();

        if (selDateMillis >= minDateMillis && selDateMillis <= maxDateMillis) {
            return false;
        }

        return true;
    }

    /**
     * Both days are rebuilt at midnight on one calendar and compared in milliseconds, so only
     * year, month and day matter.
     */
    private boolean isSelected(Calendar selected, int year, int month, int day) {
        if (selected == null) {
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, selected.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, selected.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH,selected.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long selectedMillis = calendar.getTimeInMillis();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        long dateMillis = calendar.getTimeInMillis();

        return selectedMillis == dateMillis;
    }

    /**
     * Today's midnight is compared with the same calendar after its date fields are overwritten by
     * the given day.
     */
    private boolean isToday(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long todayMillis = calendar.getTime().getTime();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        long dateMillis = calendar.getTime().getTime();

        return todayMillis == dateMillis;
    }

}
