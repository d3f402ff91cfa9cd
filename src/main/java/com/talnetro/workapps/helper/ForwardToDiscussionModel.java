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
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Forwards one message entity to several chats and posts a single combined flag once every send
 * has been answered.
 */
public class ForwardToDiscussionModel extends ViewModel {

    private FreeMutableLiveData<Boolean> mForwardResult = new FreeMutableLiveData<>();
    private volatile AtomicBoolean mCurrentForward = new AtomicBoolean(true);
    private volatile AtomicInteger mPendingSends = new AtomicInteger();

    public FreeLiveData<Boolean> getForwardResult() {
        return mForwardResult;
    }

    public void forward(ForwardMsgEntity forwardMsgEntity, List<UserChat> toChats) {

        AtomicBoolean succeeded = new AtomicBoolean(true);
        mCurrentForward = succeeded;
        mPendingSends = new AtomicInteger();
        // The loop counts as one more send, so the flag is not posted before every send is made.
        // With an empty chat list nothing is sent and true is posted.
        Runnable loopDone = countSend();
        for (int k = 0; k < toChats.size(); k++) {
            realForward(forwardMsgEntity, toChats.get(k));
        }

        loopDone.run();
    }

    /**
     * Counts one more send of the current forward. The returned callback, run when that send has
     * settled, posts the combined flag after the last one.
     */
    private Runnable countSend() {
        final AtomicInteger pending = mPendingSends;
        final AtomicBoolean flag = mCurrentForward;
        pending.incrementAndGet();
        return () -> {
            if (pending.decrementAndGet() == 0) mForwardResult.postValue(flag.get());
        };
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
                            })
                            .settled(countSend());
                }
            } else {
                Client.xchatClient.sendMsg(toChat.chatType, toChat.chatId, forwardMsgEntity.type, forwardMsgEntity.msg)
                        .rejected(e -> {
                            flag.set(false);
                        })
                        .settled(countSend());
            }

        } catch (Exception e) {
            // An exception for one chat is only logged, and the loop goes on with the remaining
            // chats.
            L.e(e);
        }
    }
}
