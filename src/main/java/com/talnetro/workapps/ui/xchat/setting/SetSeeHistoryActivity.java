/*
 * Lets the user choose how much chat history can be seen and returns the choice to the caller as a
 * historyDay string extra: "none", "all", or a number of days. The listeners keep the three
 * checkboxes mutually exclusive. While the day option is checked, one of five period choices (four
 * presets or a typed custom count) is held in boolean flags that setTextBg repaints. The finish
 * button and Back check the same state before calling setResult and finish, and Back first asks
 * for confirmation in a dialog.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivitySetSeeHistoryBinding;

/**
 * 功能：设置查看历史消息
 */

public class SetSeeHistoryActivity extends BaseMVActivity<ActivitySetSeeHistoryBinding, SetSeeHistoryViewModel> implements View.OnClickListener {
    /*日期*/
    private boolean oneDay = false;
    /**
     * Together with oneDay above, these five flags hold the period choice. Every handler that sets
     * one flag clears the other four, so at most one is true at a time. All false means no period
     * is chosen yet.
     */
    private boolean threeDays = false;
    private boolean oneWeek = false;
    private boolean oneMonth = false;
    private boolean customDay = false;//自定义天数选中标记
    /**
     * These hold resolved colour values, not resource ids, and are filled in initData; setTextBg
     * paints the selected period blue and the rest textColor.
     */
    private int blue;
    private int textColor;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_see_history;
    }

    @Override
    public int initVariableId() {
        // Binds this screen's SetSeeHistoryViewModel to the layout's viewModel variable so layout
        // expressions can read its fields.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "设置查看历史消息页面";
        blue = ContextCompat.getColor(context, R.color.text_blue);
        textColor = ContextCompat.getColor(context, R.color.text_color);
    }

    @Override
    public void initViewObservable() {
        // Checking any of the three options unchecks the other two. Each forced uncheck fires that
        // box's own listener with isChecked false, which changes no other box, so the calls do not
        // loop.
        binding.checkCanNotSee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    hideInput();
                    viewModel.seeDayCheckedStatus.set(false);
                    binding.checkCanSee.setChecked(false);
                    binding.checkSeeDay.setChecked(false);
                }
            }
        });
        binding.checkCanSee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    hideInput();
                    binding.checkCanNotSee.setChecked(false);
                    binding.checkSeeDay.setChecked(false);
                    viewModel.seeDayCheckedStatus.set(false);

                }
            }
        });

        // This is the only listener with an else branch, so seeDayCheckedStatus also turns false
        // when the day box is unchecked directly.
        binding.checkSeeDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    hideInput();
                    binding.checkCanNotSee.setChecked(false);
                    binding.checkCanSee.setChecked(false);
                    viewModel.seeDayCheckedStatus.set(true);
                } else {
                    viewModel.seeDayCheckedStatus.set(false);
                }
            }
        });
        binding.editDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the trimmed text, so " 15 " becomes "15" and input of only spaces becomes
                // empty, which setFinish and onBackPressed reject with the set-days toast.
                String s = editable.toString().trim();
                viewModel.day.set(s);
                // Only a non-empty value clears the hint and shows the unit tag; emptying the
                // field afterwards leaves both as they are.
                if (!TextUtils.isEmpty(s)) {
                    binding.editDay.setHint("");
                    binding.textDayTag.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.editDay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus selects customDay and clears the preset periods.
                if (hasFocus) {
                    customDay = true;
                    threeDays = false;
                    oneDay = false;
                    oneMonth = false;
                    oneWeek = false;
                    setTextBg();
                } else {
                    // Losing focus only clears it; the custom selection made when focus arrived
                    // stays in place.
                    binding.editDay.clearFocus();
                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFinish:
                setFinish();
                break;
            // The return button closes without setting a result, unlike btnFinish and Back.
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.textOneDay: {
                // Each preset toggles its own flag and clears the rest, so tapping the selected
                // preset again leaves no period chosen. hideInput first takes focus away from the
                // custom field.
                hideInput();
                oneDay = !oneDay;
                threeDays = false;
                oneWeek = false;
                oneMonth = false;
                customDay = false;
                setTextBg();
            }
            break;
            case R.id.textThreeDays: {
                hideInput();
                threeDays = !threeDays;
                oneDay = false;
                oneWeek = false;
                oneMonth = false;
                customDay = false;
                setTextBg();
            }
            break;
            case R.id.textOneWeek: {
                hideInput();
                oneWeek = !oneWeek;
                threeDays = false;
                oneDay = false;
                oneMonth = false;
                customDay = false;
                setTextBg();
            }
            break;
            case R.id.textOneMonth: {
                hideInput();
                oneMonth = !oneMonth;
                threeDays = false;
                oneDay = false;
                oneWeek = false;
                customDay = false;
                setTextBg();
            }
            break;
            // Unlike the presets, this case does not hide the keyboard, and turning customDay off
            // does not clear the day text already stored in the view model.
            case R.id.relativeCustomDays: {
                customDay = !customDay;
                threeDays = false;
                oneDay = false;
                oneMonth = false;
                oneWeek = false;
                setTextBg();
            }
            break;

        }
    }

    /**
     * 完成按钮逻辑
     */
    private void setFinish() {
        // Reads the checkbox states at tap time; the listeners ensure that at most one of them is
        // checked.
        boolean canNotSee = binding.checkCanNotSee.isChecked();
        boolean canSee = binding.checkCanSee.isChecked();
        boolean seeDays = binding.checkSeeDay.isChecked();
        if (!canNotSee && !canSee && !seeDays) {
            DialogUtils.showShortToast(context, "请设置可查看的历史消息");
            return;
        }

        //设置三种状态，查看全部，无，天
        String historyDay = "";
        // At most one of these branches applies, so historyDay ends as that single value. It stays
        // empty only when seeDays is checked, and then a period is required or the method returns
        // early.
        if (canNotSee) {
            historyDay = "none";
        }
        if (canSee) {
            historyDay = "all";
        }
        if (seeDays) {   //查看日期
            if (!oneDay && !threeDays && !oneWeek && !oneMonth && !customDay) {
                DialogUtils.showShortToast(context, "请设置可查看的历史消息");
                return;
            }
            // Because the flags are exclusive, exactly one of these assignments runs; for example
            // threeDays gives "3" and oneMonth gives "30".
            if (oneDay) {
                historyDay = 1 + "";//一天
            }
            if (threeDays) {
                historyDay = 3 + "";//三天
            }
            if (oneWeek) {
                historyDay = 7 + "";//一周
            }
            if (oneMonth) {
                historyDay = 30 + "";//一个月
            }

            if (customDay) {
                // The custom value is the trimmed text from the view model and is passed on
                // without a numeric check here. An empty or null value shows a toast and keeps the
                // screen open.
                historyDay = viewModel.day.get();//自定义天数
                if (TextUtils.isEmpty(historyDay)) {
                    DialogUtils.showShortToast(context, "请设置天数");
                    return;
                }
            }
        }
        //执行返回
        Intent intent = new Intent();
        // The caller reads the choice from the historyDay extra of a RESULT_OK result.
        intent.putExtra("historyDay", historyDay);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 背景设置    选中变色，未选中变回原样
     */
    private void setTextBg() {
        // All five options are repainted on every call, so an earlier highlight is cleared. The
        // custom option tints its text, its unit tag and its surrounding container.
        if (oneDay) {
            binding.textOneDay.setTextColor(blue);
            binding.textOneDay.setBackgroundResource(R.drawable.blue_rect3_stoke_solid);
        } else {
            binding.textOneDay.setTextColor(textColor);
            binding.textOneDay.setBackgroundResource(R.drawable.gray_rect3_stoke);
        }
        if (threeDays) {
            binding.textThreeDays.setTextColor(blue);
            binding.textThreeDays.setBackgroundResource(R.drawable.blue_rect3_stoke_solid);
        } else {
            binding.textThreeDays.setTextColor(textColor);
            binding.textThreeDays.setBackgroundResource(R.drawable.gray_rect3_stoke);
        }
        if (oneWeek) {
            binding.textOneWeek.setTextColor(blue);
            binding.textOneWeek.setBackgroundResource(R.drawable.blue_rect3_stoke_solid);
        } else {
            binding.textOneWeek.setTextColor(textColor);
            binding.textOneWeek.setBackgroundResource(R.drawable.gray_rect3_stoke);
        }
        if (oneMonth) {
            binding.textOneMonth.setTextColor(blue);
            binding.textOneMonth.setBackgroundResource(R.drawable.blue_rect3_stoke_solid);
        } else {
            binding.textOneMonth.setTextColor(textColor);
            binding.textOneMonth.setBackgroundResource(R.drawable.gray_rect3_stoke);
        }
        if (customDay) {
            binding.editDay.setTextColor(blue);
            binding.textDayTag.setTextColor(blue);
            binding.relativeCustomDays.setBackgroundResource(R.drawable.blue_rect3_stoke_solid);
        } else {
            binding.editDay.setTextColor(textColor);
            binding.textDayTag.setTextColor(textColor);
            binding.relativeCustomDays.setBackgroundResource(R.drawable.gray_rect3_stoke);
        }


    }

    /**
     * 隐藏软键盘,并清除焦点
     */
    public void hideInput() {
        try {
            // Clearing focus first fires editDay's focus listener with hasFocus false, so custom
            // is not selected again. The keyboard is then hidden only if the input manager is
            // active and a view still has focus.
            binding.editDay.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive() && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception x) {
            // Any exception is logged and swallowed, so the listener that called this goes on with
            // its own steps.
            MLog.e("设置查看历史消息页面", "hideInput" + x.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen. It runs the same checks as setFinish, and without
        // a valid choice it shows a toast and stays on the screen.
        String desc = "";
        boolean canNotSee = binding.checkCanNotSee.isChecked();
        boolean canSee = binding.checkCanSee.isChecked();
        boolean seeDays = binding.checkSeeDay.isChecked();
        if (!canNotSee && !canSee && !seeDays) {
            DialogUtils.showShortToast(context, "请设置可查看的历史消息");
            return;
        }
        //设置三种状态，查看全部，无，天
        String historyDay = "";
        // desc builds the confirmation text for the chosen value; for a custom count of 15, the
        // text names 15 days.
        if (canNotSee) {
            historyDay = "none";
            desc = "确认设置不可查看历史消息？";
        }
        if (canSee) {
            historyDay = "all";
            desc = "确认设置可查看所有历史消息？";
        }
        if (seeDays) {   //查看日期
            if (!oneDay && !threeDays && !oneWeek && !oneMonth && !customDay) {
                DialogUtils.showShortToast(context, "请设置可查看的历史消息");
                return;
            }
            if (oneDay) {
                historyDay = 1 + "";//一天
                desc = "确认设置可查看1天内历史消息？";

            }
            if (threeDays) {
                historyDay = 3 + "";//三天
                desc = "确认设置可查看3天内历史消息？";
            }
            if (oneWeek) {
                historyDay = 7 + "";//一周
                desc = "确认设置可查看1周内历史消息？";
            }
            if (oneMonth) {
                historyDay = 30 + "";//一个月
                desc = "确认设置可查看1月内历史消息？";
            }
            if (customDay) {
                historyDay = viewModel.day.get();//自定义天数
                if (TextUtils.isEmpty(historyDay)) {
                    DialogUtils.showShortToast(context, "请设置天数");
                    return;
                }
                desc = "确认设置可查看" + historyDay + "天内历史消息？";
            }
        }
        // Copied to an effectively final local so the anonymous click listener can capture it.
        String finalHistoryDay = historyDay;
        DialogUtils.showMessageDialog(context, "", desc, "确认设置", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming closes the dialog and returns the result the same way
                        // setFinish does; cancelling only closes the dialog and leaves the screen
                        // open.
                        DialogUtils.closeMessageDialog();
                        //执行返回
                        Intent intent = new Intent();
                        intent.putExtra("historyDay", finalHistoryDay);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.closeMessageDialog();
                    }
                });
    }


}
