/*
 * Holds the search bar state for the member screen and sends a search to the matching query
 * screen. The activity sets chatId and chatType. queryCommand opens a chat-member query for group
 * chats. For channels it first loads the team info by chat id, so it can pass the team id.
 * clearQueryCommand empties the query text and resets queryNotEmpty.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.github.welveria.xchat.model.ChatType;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.query.QueryEnterManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class GroupChatMemberViewModel extends BaseViewModel {
    public ObservableField<Integer> chatId = new ObservableField<>();
    public ObservableField<String> chatType = new ObservableField<>();
    public ObservableField<String> queryString = new ObservableField<>();
    /**
     * Starts false, and in this class only clearQueryCommand sets it again.
     */
    public ObservableField<Boolean> queryNotEmpty = new ObservableField<>(false);

    public GroupChatMemberViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand clearQueryCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            queryString.set("");
            queryNotEmpty.set(false);
        }
    });

    public BindingCommand queryCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // The channel check uses the type the activity set, so it must run after initData.
            if(TextUtils.equals(chatType.get(), ChatType.CHANNEL.name)) {
                goToChannelMember();
            }else {

                // Group chats pass 0L as the last argument, where the channel path passes the team
                // id.
                QueryEnterManager.getInstance().goToSecondQueryActivity(context,"", QueryTypeEnum.SecondQueryType.CHAT_MEMBER.getValue(), chatId.get(),0L);

            }
        }
    });

    public void goToChannelMember() {

        // The request is asynchronous; the query screen opens only when the team info returns with
        // non-null data, and otherwise nothing happens.
        TeamRequestHelper.getInstance().getTeamMainInfoByChatId(TeamMainInfoBean.class,chatId.get(), new AbstractRetrofitCallBack<TeamMainInfoBean>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {



                    if(normalResult.data != null) {
                        TeamMainInfoBean info = (TeamMainInfoBean)normalResult.data;
                        QueryEnterManager.getInstance().goToSecondQueryActivity(context,"", QueryTypeEnum.SecondQueryType.CHANNEL_MEMBER.getValue(),chatId.get(), info.id);
                    }




            }
        });
    }
}
