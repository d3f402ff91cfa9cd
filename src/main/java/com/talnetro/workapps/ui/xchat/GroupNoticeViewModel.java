/*
 * Holds the state of the group notice screen: chat and notice ids copied in by
 * GroupNoticeActivity, plus observable title, body, length label and all-members flag that the
 * activity's watchers keep current. deleteNoticeCommand asks for confirmation before deleting.
 * updateNotice checks that the title and body are not empty, then sends them with the flag. After
 * either request succeeds, the screen closes and EventBus refresh events are posted.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class GroupNoticeViewModel extends BaseViewModel {
    public int chatId, noticeId;
    public String chatType;
    /**
     * Starts as "" and is filled by the activity's loadChat with comma-joined employee ids.
     */
    public String atId = "";
    public ObservableField<String> notice = new ObservableField<>();//群公告
    public ObservableField<String> noticeTitle = new ObservableField<>();//群公告标题
    public ObservableField<String> noticeLength = new ObservableField<>();
    /**
     * Defaults to true and is replaced only when the checkbox's checked state changes.
     */
    public ObservableField<Boolean> isAtAll = new ObservableField<>(true);

    public GroupNoticeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 删除群公告
     */
    public BindingCommand deleteNoticeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The delete request is sent only from the confirm button; the other button just
            // closes the dialog. It uses the chatId and noticeId that the activity set.
            DialogUtils.showMessageDialog(context, "", "确定要删除此群公告吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.closeMessageDialog();
                        ChatRequestHelper.getInstance().deleteGroupNotice(chatId,noticeId,new AbstractRetrofitCallBack(context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                finish();
                                // The group chat refresh is posted after finish, so listeners
                                // react once the notice is gone.
                                EventBus.getDefault().post(EventBusEnum.refreshGroupChat);
                            }
                        });
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.closeMessageDialog();
                    }
                });
        }
    });

    /**
     * The title is checked before the body, so when both are empty only the title toast shows and
     * nothing is sent. noticeId is passed unchanged, including 0 for a new notice.
     */
    public void updateNotice() {
        String title = noticeTitle.get();
        if (TextUtils.isEmpty(title)) {
            DialogUtils.showShortToast(context,"请填写群公告标题");
            return;
        }
        String content = notice.get();
        if (TextUtils.isEmpty(content)) {
            DialogUtils.showShortToast(context,"请填写群公告");
            return;
        }
        ChatRequestHelper.getInstance().updateGroupNotice(chatId,noticeId,title,content,isAtAll.get(),new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Closes the screen, then asks both the group chat and its message list to
                // refresh.
                finish();
                EventBus.getDefault().post(EventBusEnum.refreshGroupChat);
                EventBus.getDefault().post(EventBusEnum.refreshChatMsgList);
            }
        });
    }



}
