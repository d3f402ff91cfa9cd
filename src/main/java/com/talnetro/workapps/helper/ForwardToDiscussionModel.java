package com.talnetro.workapps.helper;

import androidx.lifecycle.ViewModel;

import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.lifecycle.FreeLiveData;
import com.talnetro.workapps.utils.lifecycle.FreeMutableLiveData;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards one message entity to several chats and posts a single combined flag.
 */
public class ForwardToDiscussionModel extends ViewModel {

    private FreeMutableLiveData<Boolean> mForwardResult = new FreeMutableLiveData<>();
    private volatile AtomicBoolean mCurrentForward = new AtomicBoolean(true);

    public FreeLiveData<Boolean> getForwardResult() {
        return mForwardResult;
    }

    public void forward(ForwardMsgEntity forwardMsgEntity, List<UserChat> toChats) {

        AtomicBoolean succeeded = new AtomicBoolean(true);
        mCurrentForward = succeeded;
        // With an empty chat list nothing is sent and true is posted.
        for (int k = 0; k < toChats.size(); k++) {
            realForward(forwardMsgEntity, toChats.get(k));
        }

        mForwardResult.postValue(succeeded.get());
    }

    private void realForward(ForwardMsgEntity forwardMsgEntity, UserChat toChat) {
        try {
            final AtomicBoolean flag = mCurrentForward;
            // When msgs has entries, each is sent in order and msg is not sent. Otherwise msg
            // alone is sent.
            List<String> msgs = forwardMsgEntity.msgs;
            if (!ListUtils.isEmpty(msgs)) {
                for (int i = 0; i < msgs.size(); i++) {
                    Client.xchatClient.sendMsg(toChat.chatType, toChat.chatId, forwardMsgEntity.type, msgs.get(i))
                            .rejected(e -> {
                                // Any rejected send marks the whole forward as failed.
                                flag.set(false);
                            });
                }
            } else {
                Client.xchatClient.sendMsg(toChat.chatType, toChat.chatId, forwardMsgEntity.type, forwardMsgEntity.msg)
                        .rejected(e -> {
                            flag.set(false);
                        });
            }

        } catch (Exception e) {
            // An exception for one chat is only logged, and the loop goes on with the remaining
            // chats.
            L.e(e);
        }
    }
}
