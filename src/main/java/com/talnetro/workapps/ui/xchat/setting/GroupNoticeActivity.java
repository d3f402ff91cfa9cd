/*
 * Shows a group notice in one of two modes, picked by whether the noticeId extra is positive: view
 * or edit an existing notice, or write a new one. initData copies the intent extras into the view
 * model, sets up the chosen mode and starts loadChat, which fills the view model's atId with
 * member empids. In the existing mode, loadData fetches the group's notice list and shows its
 * first item's author, time, title and content. Text watchers copy the edit fields into the view
 * model. The title bar's right button text acts as the state: the edit label switches to editing,
 * and any other label submits through updateNotice.
 */
package com.talnetro.workapps.ui.xchat.setting;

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

import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.GroupNoticeBean;
import com.talnetro.workapps.bean.chat.GroupNoticeListBean;
import com.talnetro.workapps.databinding.ActivityGroupNoticeBinding;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.List;

public class GroupNoticeActivity extends BaseMVActivity<ActivityGroupNoticeBinding, GroupNoticeViewModel> implements View.OnClickListener {
    private String chatType;
    private int chatId;
    /**
     * A positive value means an existing notice. 0, also the default when the extra is absent,
     * means a new notice.
     */
    private int noticeId;
    /**
     * Only read in the existing-notice mode, where it decides whether the edit button and the
     * delete row appear.
     */
    private boolean canEdit;
    /**
     * Cached publish label from resources; setEnableShow compares the right button's text with it.
     */
    private String publishString;
    /**
     * textColor is applied when the right button is enabled, and enableColor whenever it is
     * disabled.
     */
    private int textColor, enableColor;
    /**
     * First item of the loaded notice list. It stays null until loadData succeeds, and the back
     * handler then treats the screen like a new notice.
     */
    private GroupNoticeBean groupNoticeBean;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_notice;
    }

    @Override
    public void initData() {
        subTag = "设置群公告页面";
        Intent intent = getIntent();
        // Missing extras fall back to 0 or false, and chatType may be null.
        chatId = intent.getIntExtra("chatId", 0);
        noticeId = intent.getIntExtra("noticeId", 0);
        chatType = intent.getStringExtra("chatType");
        canEdit = intent.getBooleanExtra("canEdit",false);

        // Copied before any request, because updateNotice and the delete command read these values
        // from the view model.
        viewModel.chatId = chatId;
        viewModel.noticeId = noticeId;
        viewModel.chatType = chatType;
        if (chatId <= 0) {
            // finish() does not return early, so the rest of initData still runs after it.
            finish();
        }
        // Must run before the mode branches below, since they apply textColor and enableColor.
        initResource();

        // Existing notice: both fields are read-only, the author row is shown, and the @all row
        // and the length counter are hidden.
        if(noticeId > 0){
            binding.relativeInfo.setVisibility(View.VISIBLE);
            binding.relativeAtAll.setVisibility(View.GONE);
            binding.textLength.setVisibility(View.GONE);
            loadData();
            binding.editTitle.setEnabled(false);
            binding.editNotice.setEnabled(false);
            // With canEdit the right button becomes an enabled edit trigger and delete is offered.
            // Without it the button is blanked and disabled, so the notice is view-only.
            if(canEdit){
                binding.relativeTitle.setRightBtnText("编辑");
                binding.relativeTitle.btnRight.setEnabled(true);
                binding.relativeTitle.btnRight.setTextColor(textColor);
                binding.linearDelete.setVisibility(View.VISIBLE);
            }else{
                binding.linearDelete.setVisibility(View.GONE);
                binding.relativeTitle.setRightBtnText("");
                binding.relativeTitle.btnRight.setTextColor(enableColor);
                binding.relativeTitle.btnRight.setEnabled(false);
            }
            hideInput();
        }else {
            binding.linearDelete.setVisibility(View.GONE);
            binding.relativeAtAll.setVisibility(View.VISIBLE);
            binding.textLength.setVisibility(View.VISIBLE);
            binding.relativeTitle.setRightBtnText("发布");
            binding.relativeTitle.btnRight.setEnabled(false);
            binding.relativeTitle.btnRight.setTextColor(enableColor);

            binding.relativeInfo.setVisibility(View.GONE);

            showInput();
        }
        // Runs in both modes.
        loadChat();
    }

    private void initResource(){
        publishString = getText(R.string.publish).toString();
        textColor = ContextCompat.getColor(context, R.color.text_color);
        enableColor = ContextCompat.getColor(context, R.color.text_fourth_color);
    }

    /**
     * Clears focus from both fields and hides the keyboard using the title field's window token.
     * Any exception is logged instead of thrown, so calling it from onDestroy cannot crash.
     */
    public void hideInput() {
        try {
            binding.editTitle.clearFocus();
            binding.editNotice.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binding.editTitle.getWindowToken(), 0);
            }
        } catch (Exception e) {
            MLog.i("GroupNoticeActivity", "hideInput e = " + e.toString());
        }
    }

    /**
     * Focuses the title field and asks for the soft keyboard. If the input service is unavailable,
     * nothing is focused.
     */
    private void showInput(){
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                binding.editTitle.requestFocus();
                imm.showSoftInput(binding.editTitle,0);
            }
        } catch (Exception e) {
            MLog.e("设置群公告页面", "hideInput" + e.toString());
        }
    }

    //获取群成员，拼接其empid作为@的对象
    private void loadChat() {
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {
                // chat.members is resolved against the local member store, not the server.
                List<MemberBean> list = MembersDaoHelper.getInstance().queryMembersByIds(chat.members);

                // Joins the empids with commas, and the first one is set without a leading comma.
                // For example, members with empids a, b and c give "a,b,c".
                String eids = "";
                for (int i = 0; i < list.size(); i++) {
                    MemberBean bean = list.get(i);
                    if(TextUtils.isEmpty(eids)){
                        eids = bean.empid;
                    }else{
                        eids = eids + "," + bean.empid;
                    }
                }
                viewModel.atId = eids;
            }

            @Override
            public void failCallBack(Throwable e) {

            }
        });
    }

    /**
     * Requests the notice list for this chat with the arguments "" and 1, and treats the first
     * returned item as the notice being shown.
     */
    private void loadData(){
        ChatRequestHelper.getInstance().getGroupNoticeList(GroupNoticeListBean.class,chatId,"",1,new AbstractRetrofitCallBack<GroupNoticeListBean>(context){
            @Override
            public void onSuccessResult(NormalResult result) {
                // A null result or an empty item list changes nothing, and groupNoticeBean stays
                // null.
                if(result != null){
                    GroupNoticeListBean bean = (GroupNoticeListBean) result.data;

                    if(!ListUtils.isEmpty(bean.itemList)){
                        groupNoticeBean = bean.itemList.get(0);
                        MemberBean memberBean;
                        // The author is taken from u_eid when it is non-empty and not "0",
                        // otherwise from eid. For example, u_eid "0" with eid "12" looks up member
                        // 12.
                        if(!TextUtils.isEmpty(groupNoticeBean.u_eid) && !TextUtils.equals(groupNoticeBean.u_eid,"0")){
                            memberBean = MembersDaoHelper.getInstance().queryMemberInfo(groupNoticeBean.u_eid);

                        }else{
                            memberBean = MembersDaoHelper.getInstance().queryMemberInfo(groupNoticeBean.eid);

                        }
                        // Computed even when no member was found. The logo then gets an empty
                        // avatar URL.
                        String showName = StringHandleUtils.getShowName(memberBean);
                        if(memberBean != null){
                            StringHandleUtils.setMemberLogo(memberBean.avatar_url, showName, binding.imageLogo);
                        }else{
                            StringHandleUtils.setMemberLogo("", showName, binding.imageLogo);
                        }

                        binding.textName.setText(showName);
                        if (TextUtils.isEmpty(showName)) {
                            binding.textName.setVisibility(View.GONE);
                        } else {
                            binding.textName.setVisibility(View.VISIBLE);
                        }

                        // update_time is treated as seconds. The 1000L makes the product a long,
                        // so an int value such as 1,700,000,000 cannot overflow when it becomes
                        // milliseconds.
                        binding.textTime.setText(XChatUtils.getInstance().setTimeString2(groupNoticeBean.update_time * 1000L));
                        viewModel.noticeTitle.set(groupNoticeBean.title);
                        viewModel.notice.set(groupNoticeBean.content);

                        if(TextUtils.isEmpty(groupNoticeBean.content)){
                            // The counter is "length/1000", for example 35 characters give
                            // "35/1000".
                            viewModel.noticeLength.set("0/1000");
                        }else {
                            viewModel.noticeLength.set(groupNoticeBean.content.length() + "/" + 1000);
                        }

                    }

                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        binding.editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The title only updates noticeTitle and never changes the button state. A missing
            // title is caught later by updateNotice.
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                viewModel.noticeTitle.set(text);

            }
        });

        binding.editNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                viewModel.notice.set(text);
                // Only acts while the button shows the publish label, so the edit label and the
                // blank view-only state are left alone.
                setEnableShow(text);

                if(TextUtils.isEmpty(text)){
                    viewModel.noticeLength.set("0/1000");
                }else{
                    // length() counts UTF-16 units. The counter only displays the value, and no
                    // limit is enforced here.
                    viewModel.noticeLength.set(text.length() + "/" + 1000);
                }

            }
        });

        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes isAtAll when the box is toggled, so the view model's initial true
                // stands until then.
                viewModel.isAtAll.set(isChecked);
            }
        });
    }

    /**
     * Enables the publish button only for non-empty content. While the button shows any other
     * label, nothing changes.
     */
    private void setEnableShow(String content){
        if(TextUtils.equals(binding.relativeTitle.btnRight.getText(),publishString)){
            if(TextUtils.isEmpty(content)){
                binding.relativeTitle.btnRight.setEnabled(false);
                binding.relativeTitle.btnRight.setTextColor(enableColor);
            }else {
                binding.relativeTitle.btnRight.setEnabled(true);
                binding.relativeTitle.btnRight.setTextColor(textColor);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnLeft:
                // New notice, or the notice has not loaded: close without asking.
                if(noticeId <= 0 || groupNoticeBean == null){//新增群公告
                    viewModel.finish();
                }else {
                    // Trimmed field values are compared with the trimmed saved values, and a null
                    // saved value counts as "". For example, saved title "Hi " and field text "Hi"
                    // match, so the screen closes without a prompt.
                    String title = binding.editTitle.getText().toString().trim();
                    String content = binding.editNotice.getText().toString().trim();

                    if(TextUtils.equals(title, groupNoticeBean.title == null ? "" : groupNoticeBean.title.trim()) && TextUtils.equals(content, groupNoticeBean.content == null ? "" : groupNoticeBean.content.trim())) {
                        viewModel.finish();
                    }else {
                        // Unsaved changes: confirming closes both the dialog and the activity,
                        // while cancelling only closes the dialog.
                        DialogUtils.showMessageDialog(context, "", "确定要放弃编辑吗？", "放弃编辑", "取消",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtils.closeMessageDialog();
                                        finish();
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtils.closeMessageDialog();
                                    }
                                });
                    }
                }
                break;
            case R.id.btnRight:
                // The edit label switches to edit mode: fields enabled, delete and author rows
                // hidden, @all and counter shown, keyboard opened. The label then becomes publish,
                // so a later click goes to updateNotice.
                if(TextUtils.equals(binding.relativeTitle.getRightBtnText(),"编辑")){
                    binding.linearDelete.setVisibility(View.GONE);
                    binding.relativeTitle.setRightBtnText("发布");
                    binding.editTitle.setEnabled(true);
                    binding.editNotice.setEnabled(true);
                    binding.relativeAtAll.setVisibility(View.VISIBLE);
                    binding.textLength.setVisibility(View.VISIBLE);
                    binding.relativeInfo.setVisibility(View.GONE);
                    showInput();
                }else {
                    viewModel.updateNotice();
                }
                break;
            default:break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard so it does not stay up after the screen is gone.
        hideInput();
    }
}
