/*
 * Turns do-not-disturb mode on and off and picks its start and end times as HH:mm strings.
 * initData builds two TimeSelector pickers and loads the stored flag and times. The view model's
 * start and end events open the pickers preset to the current values, and each picker's handler
 * updates the view model and saves the raw time. getEndTime adds a "次日" prefix to the shown end
 * time whenever it falls before the start, so the stored end stays plain while the screen shows a
 * range that crosses midnight.
 */
package com.talnetro.workapps.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.view.TimeSelector;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityNoDisturbModeBinding;

/**
 * Description：勿扰模式
 */
public class NoDisturbModeActivity extends BaseMVActivity<ActivityNoDisturbModeBinding, NoDisturbViewModel> implements View.OnClickListener {

    /**
     * Both pickers are null until initTime runs in initData; the event observers call show on
     * them.
     */
    private TimeSelector timeSelectorStart;
    private TimeSelector timeSelectorEnd;

    @Override
    public void initData() {
        subTag = "勿扰模式页面";

        //初始化Time
        initTime();

        //是否打开勿扰模式
        boolean isNoDisturb = BaseApplication.sharedPreferences.getIsNoDisturb();
        viewModel.isNoDisturb.set(isNoDisturb);

        //已有设置的时间
        String defaultStart = BaseApplication.sharedPreferences.getNoDisturbStartTime();
        String defaultEnd = BaseApplication.sharedPreferences.getNoDisturbEndTime();
        viewModel.startTime.set(defaultStart);

        // The stored end is plain text, so the prefix is worked out again here for display.
        String endTime = getEndTime(defaultStart, defaultEnd);
        viewModel.endTime.set(endTime);
    }

    //获取终止时间
    private String getEndTime(String startTime, String endTime) {
        // If either value is empty the end shows as empty. For example, a start of "" and an end
        // of "07:00" gives "".
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            endTime = "";
        } else {
            // Removes the two-character prefix so that a value already shown, such as the view
            // model's end time, can be compared again without doubling the prefix.
            if (endTime.contains("次日")) {
                endTime = endTime.substring(2);
            }

            // Both strings must hold a colon; without one, index 1 below is out of range.
            String[] strStartTime = startTime.split(":");
            String[] strEndTime = endTime.split(":");

            int startHour = NumberUtils.formatStringToInt(strStartTime[0]);
            int startminute = NumberUtils.formatStringToInt(strStartTime[1]);

            int endHour = NumberUtils.formatStringToInt(strEndTime[0]);
            int endminute = NumberUtils.formatStringToInt(strEndTime[1]);
            // A start of 22:00 and an end of 07:00 gives 22 > 7, so the end becomes 次日07:00. A
            // start of 08:30 and an end of 08:15 is prefixed through the minute check, while equal
            // times are not.
            if (startHour > endHour) {
                endTime = "次日" + endTime;
            } else if (startHour == endHour) {
                if (startminute > endminute) {
                    endTime = "次日" + endTime;
                }
            }
        }
        return endTime;
    }

    @Override
    public void initViewObservable() {
        //选择开始时间
        viewModel.uiChangeObservable.startEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                String defaultStart = viewModel.startTime.get();
                // With no start chosen yet, the picker opens at 00:00.
                defaultStart = TextUtils.isEmpty(defaultStart) ? "00:00" : defaultStart;
                timeSelectorStart.setStartEndTime(defaultStart, "", "HH:mm");
                timeSelectorStart.setMode(TimeSelector.MODE.HM);
                timeSelectorStart.show();
            }
        });
        //监听勿扰模式是否开启
        viewModel.uiChangeObservable.changeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isOpen) {
                // Turning the mode off only hides the time rows; the stored times are kept.
                if (isOpen) {
                    binding.linearShowTime.setVisibility(View.VISIBLE);
                } else {
                    binding.linearShowTime.setVisibility(View.GONE);
                }
            }
        });
        //选择结束时间
        viewModel.uiChangeObservable.endEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isOpen) {
                String currentEnd = viewModel.endTime.get();
                if (TextUtils.isEmpty(currentEnd)) {
                    currentEnd = "00:00";
                } else if (currentEnd.contains("次日")) {
                    // The picker needs a plain HH:mm value, so the display prefix is removed.
                    currentEnd = currentEnd.substring(2);
                }
                timeSelectorEnd.setStartEndTime(currentEnd, "", "HH:mm");
                timeSelectorEnd.setMode(TimeSelector.MODE.HM);
                timeSelectorEnd.show();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_no_disturb_mode;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void initTime() {
        //时间选择器
        timeSelectorStart = new TimeSelector(context, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                MLog.i("NoDisturbViewModel", "handle starttime = " + time);
                viewModel.startTime.set(time);
                // A new start can add or remove the next-day prefix on the end, so the end is
                // recomputed against it.
                String endTime = getEndTime(time, viewModel.endTime.get());
                viewModel.endTime.set(endTime);

                //保存到sp
                BaseApplication.sharedPreferences.setNoDisturbStartTime(time);
            }
        });

        //时间选择器
        timeSelectorEnd = new TimeSelector(context, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                MLog.i("NoDisturbViewModel", "handle endtime = " + time);

                // The raw picked time is what gets saved; the prefixed form is only displayed.
                String endTime = getEndTime(viewModel.startTime.get(), time);
                viewModel.endTime.set(endTime);

                //保存到sp
                BaseApplication.sharedPreferences.setNoDisturbEndTime(time);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonReturn) {
            // This screen closes through the view model's finish, whereas the other settings
            // screens call finish() directly.
            viewModel.finish();
        }
    }
}
