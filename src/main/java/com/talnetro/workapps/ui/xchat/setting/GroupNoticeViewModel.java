/*
 * Holds the notice title, content, counter text and @all flag for the notice screen, along with
 * the chat and notice ids that the activity copies in. updateNotice requires a non-empty title and
 * content, sends them with the @all flag through ChatRequestHelper, and on success closes the
 * screen and posts refresh events. deleteNoticeCommand asks for confirmation, then deletes by
 * chatId and noticeId and posts a group refresh. noticeId is passed as given, so 0 matches the
 * activity's new-notice mode.
 */
package com.talnetro.workapps.ui.xchat.setting;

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
    public ObservableField<String> notice = new ObservableField<>();
    public ObservableField<String> noticeLength = new ObservableField<>();
    public ObservableField<String> noticeTitle = new ObservableField<>();
    //@所有人
    public ObservableField<Boolean> isAtAll = new ObservableField<>(true);

    public String chatType;
    public int chatId;
    public int noticeId;
    /**
     * Filled by the activity's loadChat as comma-joined member empids. It stays "" if that fetch
     * fails.
     */
    public String atId = "";

    public GroupNoticeViewModel(@NonNull Application application) {
        super(application);
    }

    //更新群公告
    public void updateNotice() {
        String title = noticeTitle.get();
        // The title is checked first, so when both are empty only the title prompt is shown.
        if(TextUtils.isEmpty(title)){
            DialogUtils.showShortToast(context,"请填写群公告标题");
            return;
        }
        String value = notice.get();
        if(TextUtils.isEmpty(value)){
            DialogUtils.showShortToast(context,"请填写群公告");
            return;
        }

        ChatRequestHelper.getInstance().updateGroupNotice(chatId, noticeId,title,value,isAtAll.get(),
                new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        // The screen closes before the events are posted. Failures are left to the
                        // callback base class, and the screen stays open.
                        finish();
                        EventBus.getDefault().post(EventBusEnum.refreshGroupChat);
                        EventBus.getDefault().post(EventBusEnum.refreshChatMsgList);
                    }
                });
    }

    //删除群公告
    public BindingCommand deleteNoticeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Nothing is deleted until the user confirms. The dialog is closed before the request
            // starts, and cancelling only closes it.
            DialogUtils.showMessageDialog(context,"","确定要删除此群公告吗？","确定","取消",
                    new View.OnClickListener() {//确定
                        @Override
                        public void onClick(View v) {
                            DialogUtils.closeMessageDialog();
                            ChatRequestHelper.getInstance().deleteGroupNotice(chatId, noticeId,new AbstractRetrofitCallBack(context) {
                                @Override
                                public void onSuccessResult(NormalResult normalResult) {
                                    finish();
                                    EventBus.getDefault().post(EventBusEnum.refreshGroupChat);
                                }
                            });
                        }
                    },
                    new View.OnClickListener() {//取消
                        @Override
                        public void onClick(View v) {

                            DialogUtils.closeMessageDialog();
                        }
                    });
        }
    });

}
