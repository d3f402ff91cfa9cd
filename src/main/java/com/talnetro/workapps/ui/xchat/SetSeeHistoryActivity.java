/*
 * Lets the user choose how much chat history can be seen, and returns that choice to the caller as
 * the "historyDay" extra. Three checkboxes pick no history, all history or a day span, and their
 * listeners uncheck each other. Picking the day span also sets seeDayCheckedStatus in the view
 * model. Five boolean flags track which span is selected, and the custom span is typed into
 * editDay and mirrored into the view model's day field. Both the finish button and the back key
 * check the same state and map it to "none", "all", "1", "3", "7", "30" or the typed day count;
 * the back key asks for confirmation first.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Context;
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

public class SetSeeHistoryActivity extends BaseMVActivity<ActivitySetSeeHistoryBinding, SetSeeHistoryViewModel> implements View.OnClickListener{

    /**
     * Span flags. Every click and focus handler that sets one of them clears the other four, so at
     * most one is true and setTextBg can paint each option from its own flag.
     */
    private boolean oneDay = false;
    private boolean threeDays = false;
    private boolean oneWeek = false;
    private boolean oneMonth = false;
    private boolean customDay = false;
    /**
     * Resolved once in initData and reused by setTextBg for selected and unselected text.
     */
    private int blue;
    private int textColor;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_see_history;
    }

    @Override
    public int initVariableId() {
        // data binding variable id for the view model
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "设置查看历史消息页面";
        // Colors are looked up here once, so setTextBg needs no resource lookup on each toggle.
        blue = ContextCompat.getColor(context, R.color.text_blue);
        textColor = ContextCompat.getColor(context, R.color.text_color);
    }

    @Override
    public void initViewObservable() {
        // Unchecking the other two boxes from inside this listener fires their listeners with
        // isChecked false. The false branch of checkSeeDay's listener also clears
        // seeDayCheckedStatus.
        binding.checkCanNotSee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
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
                if(isChecked){
                    hideInput();
                    binding.checkCanNotSee.setChecked(false);
                    binding.checkSeeDay.setChecked(false);
                    viewModel.seeDayCheckedStatus.set(false);
                }
            }
        });
        binding.checkSeeDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    hideInput();
                    binding.checkCanNotSee.setChecked(false);
                    binding.checkCanSee.setChecked(false);
                    // Only this branch sets the flag true, and every path that unchecks the
                    // day-span box sets it false, so it is true exactly while that box is checked.
                    viewModel.seeDayCheckedStatus.set(true);
                } else {
                    viewModel.seeDayCheckedStatus.set(false);
                }
            }
        });
        binding.editDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is what setFinish and onBackPressed read back through
                // viewModel.day, so " 5 " becomes "5".
                String string = s.toString().trim();
                viewModel.day.set(string);
                // Once text is present, the hint is removed and the unit label next to the field
                // is shown.
                if(!TextUtils.isEmpty(string)){
                    binding.editDay.setHint("");
                    binding.textDayTag.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.editDay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Gaining focus selects the custom choice and clears the other choices.
                    customDay = true;
                    threeDays = false;
                    oneDay = false;
                    oneMonth = false;
                    oneWeek = false;
                    setTextBg();
                } else {
                    binding.editDay.clearFocus();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each preset toggles its own flag and clears the rest, so clicking a selected preset
        // again leaves no span selected. hideInput first takes focus away from editDay and closes
        // the keyboard.
        switch(view.getId()){
            case R.id.textOneDay:
                hideInput();
                oneDay = !oneDay;
                threeDays = false;
                oneWeek = false;
                oneMonth = false;
                customDay = false;
                setTextBg();
                break;
            case R.id.textThreeDays:
                hideInput();
                threeDays = !threeDays;
                oneDay = false;
                oneWeek = false;
                oneMonth = false;
                customDay = false;
                setTextBg();
                break;
            case R.id.textOneWeek:
                hideInput();
                oneWeek = !oneWeek;
                threeDays = false;
                oneDay = false;
                oneMonth = false;
                customDay = false;
                setTextBg();
                break;
            case R.id.textOneMonth:
                hideInput();
                oneMonth = !oneMonth;
                threeDays = false;
                oneDay = false;
                oneWeek = false;
                customDay = false;
                setTextBg();
                break;
            case R.id.relativeCustomDays:
                // Unlike the presets, this click does not call hideInput, so focus and the
                // keyboard are left as they are.
                customDay = !customDay;
                threeDays = false;
                oneDay = false;
                oneMonth = false;
                oneWeek = false;
                setTextBg();
                break;
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnFinish:
                setFinish();
                break;
            default:
                    break;
        }

    }

    private void setFinish(){
        boolean canNotSee = binding.checkCanNotSee.isChecked();
        boolean canSee = binding.checkCanSee.isChecked();
        boolean seeDay = binding.checkSeeDay.isChecked();
        // With no box checked, nothing is returned and a toast asks the user to set the visible
        // history.
        if(!canNotSee && !canSee && !seeDay){
            DialogUtils.showShortToast(context, "请设置可查看的历史消息");
            return;
        }
        String historyDay = "";
        // The checkboxes uncheck each other, so at most one of these three branches assigns
        // historyDay.
        if(canNotSee){
            historyDay = "none";
        }
        if(canSee){
            historyDay = "all";
        }
        if(seeDay){
            // Choosing the day span without selecting a preset or the custom field is rejected the
            // same way as checking nothing.
            if(!oneDay && !threeDays && !oneWeek && !oneMonth && !customDay){
                DialogUtils.showShortToast(context, "请设置可查看的历史消息");
                return;
            }
            // Preset spans map to day counts as strings: one day gives "1", three days "3", a week
            // "7" and a month "30".
            if(oneDay){
                historyDay = "1";
            }
            if(threeDays){
                historyDay = "3";
            }
            if(oneWeek){
                historyDay = "7";
            }
            if(oneMonth){
                historyDay = "30";
            }
            // The custom value is passed on as typed after trimming, with no numeric check. An
            // empty field shows a toast asking for the number of days.
            if(customDay){
                historyDay = viewModel.day.get();
                if(TextUtils.isEmpty(historyDay)){
                    DialogUtils.showShortToast(context, "请设置天数");
                    return;
                }
            }
        }
        // The caller receives RESULT_OK with the choice under "historyDay", for example "7" when
        // the one-week preset is selected.
        setResult(RESULT_OK, new Intent().putExtra("historyDay", historyDay));
        finish();
    }

    /**
     * The selected option gets blue text and the solid blue background; the others get the default
     * text color and the gray outline. The custom option colors both editDay and its unit label,
     * and sets the background on the surrounding container.
     */
    private void setTextBg(){
        if(oneDay){
            binding.textOneDay.setTextColor(blue);
            binding.textOneDay.setBackgroundResource(R.drawable.blue_rect3_stoke_solid);
        } else {
            binding.textOneDay.setTextColor(textColor);
            binding.textOneDay.setBackgroundResource(R.drawable.gray_rect3_stoke);
        }
        if(threeDays){
            binding.textThreeDays.setTextColor(blue);
            binding.textThreeDays.setBackgroundResource(R.drawable.blue_rect3_stoke_solid);
        } else {
            binding.textThreeDays.setTextColor(textColor);
            binding.textThreeDays.setBackgroundResource(R.drawable.gray_rect3_stoke);
        }
        if(oneWeek){
            binding.textOneWeek.setTextColor(blue);
            binding.textOneWeek.setBackgroundResource(R.drawable.blue_rect3_stoke_solid);
        } else {
            binding.textOneWeek.setTextColor(textColor);
            binding.textOneWeek.setBackgroundResource(R.drawable.gray_rect3_stoke);
        }
        if(oneMonth){
            binding.textOneMonth.setTextColor(blue);
            binding.textOneMonth.setBackgroundResource(R.drawable.blue_rect3_stoke_solid);
        } else {
            binding.textOneMonth.setTextColor(textColor);
            binding.textOneMonth.setBackgroundResource(R.drawable.gray_rect3_stoke);
        }
        if(customDay){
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
     * Clears editDay's focus first. The keyboard is hidden only if the input method is active and
     * some view still has focus, since that view's window token is needed. Any exception is logged
     * and not rethrown.
     */
    public void hideInput(){
        try {
            binding.editDay.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive() && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            MLog.e("设置查看历史消息页面", "hideInput" + e.toString());
        }
    }

    /**
     * Does not call super, so the back key never closes the screen directly. It runs the same
     * checks as setFinish and, when they pass, asks for confirmation with a message naming the
     * chosen span.
     */
    @Override
    public void onBackPressed() {
        boolean canNotSee = binding.checkCanNotSee.isChecked();
        boolean canSee = binding.checkCanSee.isChecked();
        boolean seeDay = binding.checkSeeDay.isChecked();
        if(!canNotSee && !canSee && !seeDay){
            DialogUtils.showShortToast(context, "请设置可查看的历史消息");
            return;
        }
        String historyDay = "";
        String message = "";
        if(canNotSee){
            historyDay = "none";
            message = "确认设置不可查看历史消息？";
        }
        if(canSee){
            historyDay = "all";
            message = "确认设置可查看所有历史消息？";
        }
        if(seeDay){
            if(!oneDay && !threeDays && !oneWeek && !oneMonth && !customDay){
                DialogUtils.showShortToast(context, "请设置可查看的历史消息");
                return;
            }
            if(oneDay){
                historyDay = "1";
                message = "确认设置可查看1天内历史消息？";
            }
            if(threeDays){
                historyDay = "3";
                message = "确认设置可查看3天内历史消息？";
            }
            if(oneWeek){
                historyDay = "7";
                message = "确认设置可查看1周内历史消息？";
            }
            if(oneMonth){
                historyDay = "30";
                message = "确认设置可查看1月内历史消息？";
            }
            if(customDay){
                historyDay = viewModel.day.get();
                if(TextUtils.isEmpty(historyDay)){
                    DialogUtils.showShortToast(context, "请设置天数");
                    return;
                }
                message = "确认设置可查看" + viewModel.day.get() + "天内历史消息？";
            }
        }
        // Copied into a local that is never reassigned, so the anonymous confirm listener can
        // capture it.
        String finalHistoryDay = historyDay;
        DialogUtils.showMessageDialog(context, "", message, "确认设置", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming closes the dialog and returns the same result that setFinish would.
                DialogUtils.closeMessageDialog();
                setResult(RESULT_OK, new Intent().putExtra("historyDay", finalHistoryDay));
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling only closes the dialog, so the user stays on this screen and can
                // change the choice.
                DialogUtils.closeMessageDialog();
            }
        });

    }
}
