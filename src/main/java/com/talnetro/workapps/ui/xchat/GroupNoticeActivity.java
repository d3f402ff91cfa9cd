/*
 * Shows one group notice in one of two modes, chosen by the notice id in the intent. With a
 * positive id, the first notice in the chat's notice list is loaded into read-only fields. With no
 * id, empty editable fields are opened for writing. Text watchers and the all-members checkbox
 * copy every change into GroupNoticeViewModel, whose updateNotice sends the values when the right
 * title button is pressed in its "发布" state; with edit rights, view mode first shows that button
 * as "编辑", which switches the screen to edit mode. Separately, the chat itself is fetched so the
 * view model's atId holds its members' employee ids.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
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

import java.util.List;

public class GroupNoticeActivity extends BaseMVActivity<ActivityGroupNoticeBinding, GroupNoticeViewModel> implements View.OnClickListener {
    private int chatId;
    /**
     * A positive value means an existing notice is viewed; 0, which is also the default when the
     * extra is absent, means a new notice is written. onClick reads it again to decide whether
     * going back needs a discard check.
     */
    private int noticeId;
    private String chatType; //会话的类型
    /**
     * Only read in view mode; false hides the delete row and disables the right title button.
     */
    private boolean canEdit;//是否能编辑

    @Override
    public void initData() {
        subTag = "设置群公告页面";
        Intent intent = getIntent();
        chatId = intent.getIntExtra("chatId", 0);
        noticeId = intent.getIntExtra("noticeId", 0);
        chatType = intent.getStringExtra("chatType");
        canEdit = intent.getBooleanExtra("canEdit", false);
        // The ids and type are copied before any request starts, so updateNotice and
        // deleteNoticeCommand send the same values this screen was opened with.
        viewModel.chatId = chatId;
        viewModel.noticeId = noticeId;
        viewModel.chatType = chatType;

        // For example, noticeId 5 gives view mode with the author row shown, while 0 gives edit
        // mode with the all-members row and length counter shown.
        if (noticeId > 0) {
            binding.relativeInfo.setVisibility(View.VISIBLE);
            binding.relativeAtAll.setVisibility(View.GONE);//查看
            binding.textLength.setVisibility(View.GONE);

            // loadData is asynchronous, so the fields are filled in its callback, after they have
            // already been disabled below.
            loadData();
            binding.editTitle.setEnabled(false);
            binding.editNotice.setEnabled(false);
            if (!canEdit) {
                binding.linearDelete.setVisibility(View.GONE); //不显示删除按钮
                // Blank text together with a disabled button keeps the btnRight branch of onClick
                // from being reached by a user without edit rights.
                binding.relativeTitle.setRightBtnText("");
                binding.relativeTitle.btnRight.setEnabled(false);
            } else {
                binding.relativeTitle.setRightBtnText("编辑");//显示编辑按钮
                binding.relativeTitle.btnRight.setEnabled(true);
                binding.linearDelete.setVisibility(View.VISIBLE);
            }
            hideInput();

        } else {//编辑的状态
            binding.linearDelete.setVisibility(View.GONE);
            binding.relativeAtAll.setVisibility(View.VISIBLE);//编辑
            binding.textLength.setVisibility(View.VISIBLE);
            binding.relativeTitle.setRightBtnText("发布");//显示发布按钮
            binding.relativeInfo.setVisibility(View.GONE);

            showInput();
        }
        // Runs in both modes, because atId does not depend on whether a notice is being viewed or
        // written.
        loadChat();
    }

    /**
     * Clears focus from both fields, then hides the keyboard through the title field's window
     * token. Any exception is only logged; onDestroy also calls this after super.onDestroy.
     */
    public void hideInput() {
        try {
            binding.editTitle.clearFocus();
            binding.editNotice.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binding.editTitle.getWindowToken(), 0);
            }
        } catch (Exception e) {
            MLog.i("GroupNoticeActivity", "hideInput e = " + e.toString());
        }
    }

    /**
     * Focuses the title field and asks for the keyboard. Both happen only when the input method
     * service is available.
     */
    private void showInput() {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                binding.editTitle.requestFocus();
                imm.showSoftInput(binding.editTitle, 0);
            }
        } catch (Exception e) {
            MLog.e(subTag, "hideInput" + e.toString());
        }
    }


    /**
     * Fetches the chat and handles the result on the main thread. The member ids are looked up in
     * the local member store, and their empids are joined with commas into viewModel.atId, so
     * members with empids 12 and 34 give "12,34". On failure only the stack trace is printed and
     * atId keeps its initial "".
     */
    private void loadChat() {
        Client.xchatClient.fetchChat(chatType, chatId)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChat>() {
                    @Override
                    public void run(UserChat userChat) {
                        List<MemberBean> list = MembersDaoHelper.getInstance().queryMembersByIds(userChat.members);
                        String empIds = "";
                        for (int i = 0; i < list.size(); i++) {
                            MemberBean memberBean = list.get(i);
                            // The first id starts the string and each later one is prefixed with a
                            // comma, so the result has no leading or trailing comma.
                            if (TextUtils.isEmpty(empIds)) {
                                empIds = memberBean.empid;
                            } else {
                                empIds = empIds + "," + memberBean.empid;
                            }
                        }
                        viewModel.atId = empIds;
                    }
                })
                .rejected(new Action<Throwable>() {
                    @Override
                    public void run(Throwable t) {
                        t.printStackTrace();
                    }
                })
                .settled(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Chat", "获取会话完成");
                    }
                });
    }

    /**
     * Set only when loadData receives a non-empty list. While it is null, onClick skips the
     * discard check.
     */
    private GroupNoticeBean groupNoticeBean;

    //获取群通知列表
    private void loadData() {
        // Requests the chat's notice list and shows the first item it returns. When the result is
        // null or the list is empty, nothing on screen changes.
        ChatRequestHelper.getInstance().getGroupNoticeList(GroupNoticeListBean.class, chatId,"", 1, new AbstractRetrofitCallBack<GroupNoticeListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    GroupNoticeListBean data = (GroupNoticeListBean) result.data;
                    if (!ListUtils.isEmpty(data.itemList)) {
                        groupNoticeBean = data.itemList.get(0);
                        MemberBean memberBean ;
                        // The member shown is looked up by u_eid unless that is empty or "0", in
                        // which case eid is used.
                        if (TextUtils.isEmpty(groupNoticeBean.u_eid)||TextUtils.equals(groupNoticeBean.u_eid,"0")){
                            memberBean =MembersDaoHelper.getInstance().queryMemberInfo(groupNoticeBean.eid);
                        }else {
                            memberBean =MembersDaoHelper.getInstance().queryMemberInfo(groupNoticeBean.u_eid);
                        }
                        String name = StringHandleUtils.getShowName(memberBean);
                        // When no local member is found, the name is still passed on with an empty
                        // avatar URL.
                        if (memberBean!=null) {
                            StringHandleUtils.setMemberLogo(memberBean.avatar_url, name, binding.imageLogo, binding.textImageName);
                        }else {
                            StringHandleUtils.setMemberLogo("", name, binding.imageLogo, binding.textImageName);
                        }
                        binding.textName.setText(name);
                        if (TextUtils.isEmpty(name)){
                            binding.textName.setVisibility(View.GONE);
                        }else {
                            binding.textName.setVisibility(View.VISIBLE);
                        }
                        // update_time is multiplied by a long 1000, so the product is computed in
                        // long and cannot overflow int on its way to milliseconds.
                        binding.textTime.setText(XChatUtils.getInstance().setTimeString2(groupNoticeBean.update_time*1000L));
                        viewModel.noticeTitle.set(groupNoticeBean.title);
                        viewModel.notice.set(groupNoticeBean.content);
                        // The counter reads characters over 1000, so a 250-character body gives
                        // "250/1000". A null or empty body gives "0/1000".
                        if (TextUtils.isEmpty(groupNoticeBean.content)) {
                            viewModel.noticeLength.set("0/1000");
                        } else {
                            viewModel.noticeLength.set(groupNoticeBean.content.length() + "/1000");
                        }
                    }
                }
            }
        });
    }


    @Override
    public void initViewObservable() {
        // Both watchers act only in afterTextChanged, so the view model always holds the fields'
        // final text, which updateNotice later reads.
        binding.editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String title = s.toString();
                viewModel.noticeTitle.set(title);
            }
        });

        binding.editNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editNotice = s.toString();
                viewModel.notice.set(editNotice);
                // Same "n/1000" format as loadData, so the counter stays the same after editing
                // begins.
                if (TextUtils.isEmpty(editNotice)) {
                    viewModel.noticeLength.set("0/1000");
                } else {
                    viewModel.noticeLength.set(editNotice.length() + "/1000");
                }
            }
        });

        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isAtAll starts true in the view model, so a notice is sent with the flag set
                // unless the checkbox reports a change.
                viewModel.isAtAll.set(isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                // Discard check only in view mode after the notice has loaded. Trimmed field text
                // is compared with the trimmed loaded values: unchanged closes at once, changed asks
                // first. A new notice closes without asking.
                if (noticeId > 0 && groupNoticeBean != null) {
                    String title = binding.editTitle.getText().toString().trim();
                    String content = binding.editNotice.getText().toString().trim();
                    // A null loaded title or body counts as "", so an empty field matches it and
                    // the screen closes without asking.
                    if (TextUtils.equals(title, groupNoticeBean.title == null ? "" : groupNoticeBean.title.trim()) && TextUtils.equals(content, groupNoticeBean.content == null ? "" : groupNoticeBean.content.trim())) {
                        viewModel.finish();
                    } else {
                        DialogUtils.showMessageDialog(context, "", "确定要放弃编辑吗？", "放弃编辑", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.closeMessageDialog();
                                // Confirming the discard calls the activity's own finish, while
                                // the other exits go through viewModel.finish.
                                finish();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.closeMessageDialog();
                            }
                        });
                    }
                } else {
                    viewModel.finish();
                }
                break;
            // The button's current text picks the action: "编辑" turns view mode into edit mode, and
            // any other text sends the notice. updateNotice then passes the same noticeId that was
            // loaded, or 0 for a new notice.
            case R.id.btnRight:
                String rightStr = binding.relativeTitle.getRightBtnText();
                if (TextUtils.equals(rightStr, "编辑")) {
                    binding.linearDelete.setVisibility(View.GONE);//编辑
                    binding.relativeTitle.setRightBtnText("发布");//显示发布按钮
                    binding.editTitle.setEnabled(true);
                    binding.editNotice.setEnabled(true);

                    binding.relativeAtAll.setVisibility(View.VISIBLE);
                    binding.textLength.setVisibility(View.VISIBLE);
                    binding.relativeInfo.setVisibility(View.GONE);

                    // Edit mode hides the delete row and author info, shows the counter and
                    // all-members row, and opens the keyboard, as initData does for a new notice.
                    showInput();
                } else {
                    viewModel.updateNotice();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Makes sure the keyboard is hidden when the screen goes away.
        hideInput();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_notice;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
