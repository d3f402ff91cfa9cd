/*
 * A ViewModel that loads a channel's discussions through the xchat client, turns each returned
 * UserChat into a Discussion, and publishes the outcomes through three live-data holders. Listing
 * keeps results in a small LRU cache keyed by channel and type: listDiscussions answers from that
 * cache unless forced, and otherwise requestDiscussions fetches, caches and posts.
 * postNewDiscussion creates a discussion via ChatRequestHelper and reports the new id on the first
 * creation holder. queryDiscussion and createDiscussion both feed the second creation holder, the
 * first by fetching the chat and the second by building the Discussion locally with no request.
 */
package com.talnetro.workapps.helper;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.lifecycle.ViewModel;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.xchat.model.Chat;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.CreateDiscussionResult;
import com.talnetro.workapps.bean.CreateDiscussionResult2;
import com.talnetro.workapps.bean.Discussion;
import com.talnetro.workapps.bean.DiscussionsResult;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.cache.ObjectLoader;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.Utils;
import com.talnetro.workapps.utils.lifecycle.FreeLiveData;
import com.talnetro.workapps.utils.lifecycle.FreeMutableLiveData;
import com.talnetro.workapps.utils.stream.FakeStream;

import java.util.Collections;

public class DiscussionModel extends ViewModel {

    /**
     * Keys look like "channelId_type", so channel 42 with type 1 gives "42_1". At most 8 lists are
     * held, because LruCache counts each entry as size 1 unless sizeOf is overridden. Only
     * successful results are stored here.
     */
    private LruCache<String, DiscussionsResult> mDiscussionsCache = new LruCache<>(8);
    private FreeMutableLiveData<DiscussionsResult> mDiscussionsResult = new FreeMutableLiveData<>();
    private FreeMutableLiveData<CreateDiscussionResult> mCreateDiscussionResult = new FreeMutableLiveData<>();
    private FreeMutableLiveData<CreateDiscussionResult2> mCreateDiscussionResult2 = new FreeMutableLiveData<>();

    public FreeLiveData<DiscussionsResult> getDiscussionsResult() {
        return mDiscussionsResult;
    }

    public FreeLiveData<CreateDiscussionResult> getCreateDiscussionResult() {
        return mCreateDiscussionResult;
    }

    public FreeLiveData<CreateDiscussionResult2> getCreateDiscussionResult2() {
        return mCreateDiscussionResult2;
    }

    /**
     * When force is true the cache is not read, but the fresh result still replaces the cached
     * entry for the key.
     */
    public void listDiscussions(int type, long channelId, boolean force) {
        String key = channelId + "_" + type;
        if (!force) {
            DiscussionsResult discussionsResult = mDiscussionsCache.get(key);
            if (discussionsResult != null) {
                // A cache hit is posted without any network call. postValue lets this be called
                // from any thread.
                mDiscussionsResult.postValue(discussionsResult);
                return;
            }
        }

        requestDiscussions(type, channelId, key);
    }

    /**
     * After this, the next non-forced listDiscussions call has to go to the network for every
     * channel and type.
     */
    public void clearCachedDiscussions() {
        mDiscussionsCache.evictAll();
    }

    private void requestDiscussions(int type, long channelId, String key) {
        try {
            // With no RPC connection the method returns without posting anything, so observers get
            // no success and no failure.
            if (Client.xchatClient.getXRPC() == null) {
                return;
            }
            Client.xchatClient.queryChannelChatList(channelId, type)
                    .fulfilled(responses -> {
                        L.d("Discussion", "requestDiscussions, status:%d, teamId:%d", type, channelId);

                        // toDiscussion runs once per response and queries the local member store
                        // each time, so a long list means one member lookup per chat.
                        DiscussionsResult discussionsResult = DiscussionsResult.newSuccess(type, channelId,
                                FakeStream.from(responses)
                                        .map(this::toDiscussion)
                                        .takeAll());

                        // The cache is written before the result is posted, so a non-forced call
                        // made right after observing this result is answered from the cache.
                        mDiscussionsCache.put(key, discussionsResult);
                        mDiscussionsResult.postValue(discussionsResult);
                    }).rejected(e -> {
                        L.e(e);
                        // The failure carries type and channelId so an observer can tell which
                        // listing failed. A failure never touches the cache.
                        mDiscussionsResult.postValue(DiscussionsResult.newFailure(type, channelId));
                    });
        } catch (Exception e) {
            // Exceptions raised while issuing the request are only logged, and no failure result
            // is posted for them.
            L.e(e);
        }
    }

    /**
     * Falls back to a bare Discussion when the chat payload is missing or when the owner eid has
     * no local member record. Only when the member is found are the avatar and originator name
     * filled in.
     */
    private Discussion toDiscussion(UserChat userChat) {
        Discussion discussion = new Discussion(userChat);

        if (userChat.chat == null) {
            return discussion;
        }

        MemberBean memberInfo = MembersDaoHelper.getInstance().queryMemberInfo(userChat.chat.ownerEid);
        if (memberInfo == null) {
            return discussion;
        }

        discussion.setAvatar(parseAvatar(memberInfo));
        discussion.setOriginator(memberInfo.name);
        return discussion;
    }

    /**
     * A null or empty avatar_url leads to the URI of the default member photo drawable. A
     * non-empty URL is parsed as is, with no further checks.
     */
    private static Uri parseAvatar(MemberBean memberBean) {
        Uri uri = null;
        if (!TextUtils.isEmpty(memberBean.avatar_url)) {
            uri = Uri.parse(memberBean.avatar_url);
        }

        if (uri == null) {
            uri = ObjectLoader.fromDrawableResource(R.drawable.default_member_photo_32);
        }

        return uri;
    }

    /**
     * The request sends an empty member list. The response data is treated as the new chat id, and
     * every outcome ends in exactly one post to mCreateDiscussionResult.
     */
    public void postNewDiscussion(String title, long channelId) {
        ChatRequestHelper.getInstance().addDiscuss(String.class, channelId, title, Collections.emptyList(), new HelperCallback<String>() {
            @Override
            public void onSuccessResult(NormalResult<String> data) {
                // The data is stringified and parsed, with -1 as the fallback. For example "17"
                // gives id 17 and "abc" gives -1. A null data turns into "null", which also gives
                // -1 and therefore a failure post.
                float cid = Utils.quiteToFloat(String.valueOf(data.data), -1f);
                if (Float.compare(cid, -1f) != 0) {
                    mCreateDiscussionResult.postValue(CreateDiscussionResult.newSuccess(title, channelId, (int) cid));
                } else {
                    mCreateDiscussionResult.postValue(CreateDiscussionResult.newFailure(title, channelId));
                }
            }

            @Override
            public void onFailureResult(NormalResult<String> data) {
                // Calling super keeps the base callback's own failure handling before the failure
                // is reported to observers.
                super.onFailureResult(data);
                mCreateDiscussionResult.postValue(CreateDiscussionResult.newFailure(title, channelId));
            }
        });
    }

    /**
     * Handlers run on the main thread. Success wraps the converted discussion with true, while
     * rejection posts a null discussion with false, so observers must check the flag before using
     * the data.
     */
    public void queryDiscussion(int chatType, String chatId) {
        try {
            Client.xchatClient.fetchChat(chatId, chatType)
                    .handleOn(AndroidExecutors.mainThread())
                    .fulfilled(userChat -> {
                        mCreateDiscussionResult2.postValue(new CreateDiscussionResult2(toDiscussion(userChat), true));
                    }).rejected(e -> {
                L.e(e);
                mCreateDiscussionResult2.postValue(new CreateDiscussionResult2(null, false));
            });
        } catch (Exception e) {
            // A synchronous exception while issuing the fetch is only logged, and nothing is
            // posted.
            L.e(e);
        }
    }

    /**
     * No network call is made. The Discussion is built from just the id, the channel chat type and
     * the title, and is always posted as a success, so it has no owner name or avatar.
     */
    public void createDiscussion(int chatId, String title) {
        UserChat userChat = new UserChat();
        userChat.chatId = chatId;
        userChat.chatType = ChatType.CHANNEL.name;
        Chat chat = new Chat();
        chat.title = title;
        userChat.chat = chat;
        Discussion discussion = new Discussion(userChat);
        mCreateDiscussionResult2.postValue(new CreateDiscussionResult2(discussion, true));
    }

    @NonNull
    @Override
    public String toString() {
        return "DiscussionModel{" +
                "mDiscussionsCache=" + mDiscussionsCache +
                ", mDiscussionsResult=" + mDiscussionsResult +
                ", mCreateDiscussionResult=" + mCreateDiscussionResult +
                ", mCreateDiscussionResult2=" + mCreateDiscussionResult2 +
                '}';
    }
}
