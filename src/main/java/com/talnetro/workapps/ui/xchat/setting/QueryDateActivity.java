/*
 * Shows a scrolling calendar for one chat and lets the user jump to the first message sent on a
 * chosen day. initData reads chatId and chatType from the intent and starts loadChat. When
 * loadChat succeeds it stores the chat's creation date as the lower bound, sets haveInfo and
 * refreshes the calendar. The calendar asks doGetStateForDate for each day's display state and
 * asks the month listener whether to prepend earlier months; both read haveInfo, the default date
 * and selected. A click on an enabled day is stored in selected and passed to loadData, which
 * queries that date and opens the chat at the first hit. Month values from the calendar go
 * straight into Calendar.MONTH, so they are handled as 0-based, while defaultMonth and the query
 * string use 1-based months.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public class QueryDateActivity extends BaseMVActivity<ActivityQueryDateBinding, QueryDateViewModel>
        implements View.OnClickListener {

    private String chatType;
    /**
     * Defaults to 0 when the intent has no "chatId" extra, which makes initData call finish().
     */
    private int chatId;

    private ScrollCalendar scrollCalendar;
    private MonthScrollListener monthScrollListener;
    /**
     * Earliest selectable date, with a 1-based month. loadChat replaces it with the chat's
     * creation date, but keeps these initial values when the parsed year is not positive or when
     * parsing throws after haveInfo is set.
     */
    private int defaultYear=2019;
    private int defaultMonth=1;
    private int defaultDay=1;
    /**
     * Stays false until fetchChat succeeds. While it is false, isDisable marks every day disabled
     * and no earlier months are prepended.
     */
    boolean haveInfo=false;
    /**
     * The last enabled day the user clicked, at midnight. It is null until the first click, so no
     * day reports state 4 before then.
     */
    private Calendar selected;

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

        Intent intent= getIntent();
        chatId=intent.getIntExtra("chatId",0);
        chatType= intent.getStringExtra("chatType");
        if(chatId<=0){
            finish();
        }

        // initViewObservable attaches listeners to this reference, so it depends on initData
        // having assigned it first.
        scrollCalendar= binding.scrollCalendar;

        loadChat();

    }

    @Override
    public void initViewObservable() {

        scrollCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onCalendarDayClicked(int year, int month, int dayOfMonth) {
                doOnCalendarDayClicked(year,month,dayOfMonth);
            }
        });

        scrollCalendar.setDateWatcher(new DateWatcher() {
            @Override
            public int getStateForDate(int year, int month, int dayOfMonth) {
               return doGetStateForDate(year,month,dayOfMonth);
            }
        });

        // Supplies the cached listener from getMonthScrollListener, which decides whether the
        // calendar grows backwards.
        scrollCalendar.setMonthScrollListener(getMonthScrollListener());

    }


    /*--------------------------打开特定消息记录--------------------------------*/
    private void loadData(int year, int month, int dayOfMonth){
        // No zero padding is added, and the month is already 1-based here: a click on year 2020,
        // month index 2, day 5 sends "2020-3-5".
        String queryDate=year+"-"+month+"-"+dayOfMonth;
        QueryRequestHelper.getInstance().querySpecificChatRecordByDate(SpecificChatRecord.class,chatId,queryDate, new AbstractRetrofitCallBack<SpecificChatRecord>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                // A null result does nothing, so neither the chat nor the toast appears.
                if(normalResult!=null){
                    SpecificChatRecord dateChatRecord= (SpecificChatRecord) normalResult.data;
                    if(!ListUtils.isEmpty(dateChatRecord.hits)){
                       // The first hit's message_id is the jump target for the whole day.
                       int message_id= dateChatRecord.hits.get(0).message_id;
                        XChatUtils.getInstance().goToPrivateChat(QueryDateActivity.this.context,chatId,chatType,message_id);
                    }else{
                        // A day with no hits shows a short toast and stays on this screen.
                        DialogUtils.showShortToast(QueryDateActivity.this.context,"当前日期没有聊天记录");
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the return button is handled; it closes the screen.
        switch (v.getId()){
            case R.id.buttonReturn:
               finish();
                break;
        }
    }


    /*-------------------------日历相关方法回调-----------------*/
    @NotNull
    private MonthScrollListener getMonthScrollListener() {
        // Creates the listener once and caches it, so repeated calls return the same instance.
        if (monthScrollListener == null) {
            monthScrollListener = new MonthScrollListener() {
                @Override
                public boolean shouldAddPreviousMonth(int year, int month) {
                    return doShouldAddPreviousMonth(year, month);
                }

                @Override
                public boolean shouldAddNextMonth(int year, int month) {
                    // Later months are never appended.
                    return false;
                }
            };
        }
        return monthScrollListener;
    }

    /**
     * Compares only year and month, with day and time held equal. For example, a chat created in
     * June 2021 has defaultMonth 6, which becomes MONTH 5. When asked about July 2021 (month 6),
     * July is later, so the method returns true and June is added. When asked about June (month
     * 5), the months are equal, so it returns false and June is the earliest month shown.
     */
    private boolean doShouldAddPreviousMonth(int year, int month) {
        // Before chat info arrives, no earlier months are added.
        if(haveInfo){
            Calendar calendar=Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);

            calendar.set(Calendar.YEAR,defaultYear);
            calendar.set(Calendar.MONTH,defaultMonth-1);
            long defaultInMillis=calendar.getTimeInMillis();

            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.MONTH,month);
            long currentInMillis=calendar.getTimeInMillis();

            if(currentInMillis>defaultInMillis){
                return true;
            }
        }
        return false;
    }
    // 4: selected, 2: today, 1: disabled, 0: normal
    private int doGetStateForDate(int year, int month, int dayOfMonth) {
        // Checks run in priority order, so a selected day that is also today reports 4 rather than
        // 2.
        if (isSelected(selected,year, month, dayOfMonth)) {
            return 4;
        } else if (isToday(year, month, dayOfMonth)) {
            return 2;
        } else if (isDisable(year, month, dayOfMonth)) {
            return 1;
        }
        return 0;
    }

    private void doOnCalendarDayClicked(int year, int month, int dayOfMonth){

        Calendar selectedTmp=Calendar.getInstance();
        selectedTmp.set(Calendar.YEAR,year);
        selectedTmp.set(Calendar.MONTH,month);
        selectedTmp.set(Calendar.DAY_OF_MONTH,dayOfMonth);
        selectedTmp.set(Calendar.HOUR_OF_DAY,0);
        selectedTmp.set(Calendar.MINUTE,0);
        selectedTmp.set(Calendar.SECOND,0);
        selectedTmp.set(Calendar.MILLISECOND,0);

        // Disabled days are ignored and the previous selection is kept; this includes every day
        // before chat info has loaded.
        if(isDisable(year,month,dayOfMonth)){
            return;
        }

        selected=selectedTmp;

        // Adds 1 to convert the 0-based calendar month into the 1-based month used in the query
        // string.
        loadData(year,month+1,dayOfMonth);
    }
    private boolean isDisable(int year, int month, int day){
        if(!haveInfo){
            return true;
        }
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,day);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        long currentInMillis= calendar.getTimeInMillis();

        // Reuses the same Calendar with its time fields already zeroed, so defaultInMillis is
        // midnight of the creation day.
        calendar.set(Calendar.YEAR,defaultYear);
        calendar.set(Calendar.MONTH,defaultMonth-1);
        calendar.set(Calendar.DAY_OF_MONTH,defaultDay);
        long defaultInMillis= calendar.getTimeInMillis();

        // The upper bound is the current instant, not today's midnight. Today's midnight is
        // earlier than now, so today stays enabled while tomorrow is disabled. With a creation
        // date of 2021-06-10, June 9 is disabled and June 10 is enabled.
        long todayInMillis=System.currentTimeMillis();

        if(currentInMillis<defaultInMillis||currentInMillis>todayInMillis){
            return true;
        }
        return false;

    }
    private boolean isSelected(Calendar selectedTmp, int year, int month, int dayOfMonth){
        if(selectedTmp==null){
            return false;
        }
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.YEAR,selectedTmp.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH,selectedTmp.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH,selectedTmp.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        long selectInMillis= calendar.getTimeInMillis();

        // The hour, minute, second and millisecond fields are still zero, so equal millis below
        // mean the same calendar date.
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
        long currentInMillis=calendar.getTimeInMillis();

        if(selectInMillis==currentInMillis){
            return true;
        }
        return false;
    }
    private boolean isToday(int year, int month, int day) {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        // The time fields are zeroed first, so swapping in the year, month and day below keeps
        // both values at midnight.
        long todayInMillis=calendar.getTime().getTime();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,day);
        long currentInMillis=calendar.getTime().getTime();
        if(todayInMillis==currentInMillis){
            return true;
        }
        return false;
    }



    /*-------------------------请求聊天信息-----------------*/
    private void loadChat(){

        // fetchChat is asynchronous, so the calendar first draws with every day disabled until
        // this callback refreshes it.
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat userChat) {
                try{
                    // haveInfo is set before parsing. If parsing throws, haveInfo stays true with
                    // the initial default date, but the refresh below is skipped.
                    haveInfo=true;
                    // created is in seconds. The 1000L literal makes the product a long before
                    // converting to milliseconds.
                    long created=userChat.chat.created*1000L;
                    String dateStr=DateUtils.longToStrDate(DateUtils.ymd,created);
                    // Parts 0, 1 and 2 are read as year, month and day. Fewer parts throw, and the
                    // exception is caught and logged below.
                    String[] dates=dateStr.split("-");
                    int year= NumberUtils.formatStringToInt(dates[0]);
                    int month= NumberUtils.formatStringToInt(dates[1]);
                    int day= NumberUtils.formatStringToInt(dates[2]);

                    if(year>0) {
                        defaultYear=year;
                        defaultMonth=month;
                        defaultDay=day;
                    }
                    // Redraws the calendar so day states and prepended months are computed again
                    // with the new bounds.
                    scrollCalendar.refresh();

                }catch (Exception e){
                    MLog.e("QueryDateActivity","run"+e.toString());
                }

            }

            // Failure is ignored, so haveInfo stays false and every day remains disabled.
            @Override
            public void failCallBack(Throwable throwable) {

            }
        });

    }


}
