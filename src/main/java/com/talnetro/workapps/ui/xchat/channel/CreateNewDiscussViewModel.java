/*
 * Holds the state of the new-discussion screen: the title, the start button background, the
 * channel id and the channel members. The start command sends all of these to addDiscuss. With the
 * returned chat id, it opens the new discussion as a channel chat. The activity keeps the title
 * and button background in step with the text field.
 */
package com.talnetro.workapps.ui.xchat.channel;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.github.welveria.xchat.model.ChatType;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CreateNewDiscussViewModel extends BaseViewModel {

    /**
     * 开始讨论按钮的背景
     */
    public ObservableField<Drawable> startBgDrawable = new ObservableField<>();

    /**
     * 话题标题
     */
    public ObservableField<String> title = new ObservableField<>();

    /**
     * 频道的成员，用于选择在话题里面
     */
    public List<TeamMemberBean> memberBeanList = new ArrayList<>();

    /**
     * 0 until the activity copies a valid teamId into it.
     */
    public long channelId = 0;

    public CreateNewDiscussViewModel(@NonNull Application application) {
        super(application);

        // The button starts with its disabled background, matching the empty title.
        startBgDrawable.set(ContextCompat.getDrawable(context, R.drawable.blue_circle_enable_false));
    }

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand startDiscussCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 开始讨论
            String discussTitle = title.get();

            // Without loaded members no request is made. The title is not checked here, so this
            // relies on the button being disabled while the title is empty.
            if (ListUtils.isEmpty(memberBeanList)) {
                return;
            }

            ChatRequestHelper.getInstance().addDiscuss(Integer.class, channelId, discussTitle, memberBeanList, new AbstractRetrofitCallBack<Integer>(context) {
                @Override
                public void onSuccessResult(NormalResult result) {
                    if (result != null) {
                        // The response data is the new chat id, and it is unboxed to an int here.
                        int chatId = (int) result.data;

                        // 进入讨论聊天界面
                        XChatUtils.getInstance().goToPrivateChat(context, chatId, ChatType.CHANNEL.name, 0);
                    }
                }
            });
        }
    });


}
