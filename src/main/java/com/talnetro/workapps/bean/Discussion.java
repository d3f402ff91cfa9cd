/*
 * Wraps one UserChat as a discussion. Title, member count, unread count, pinned, closed, deleted
 * and do-not-disturb state are read from the wrapped chat, while originator and avatar live in
 * this object's own fields.
 */
package com.talnetro.workapps.bean;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.github.welveria.xchat.model.Member;
import com.github.welveria.xchat.model.UserChat;
import com.google.common.base.Objects;
import com.talnetro.workapps.utils.Utils;
import com.talnetro.workapps.utils.stream.FakeStream;

/**
 * 讨论, 因为其就是个UserChat, 所以内容基本委托给UserChat处理即可
 */
public class Discussion {

    /**
     * Values compared against userChat.dnd; only DND_NOT_DISTURB makes isDoNotDisturbEnabled
     * return true.
     */
    public static final int DND_ALL_REMIND = 0;
    public static final int DND_NOT_DISTURB = 1;
    public static final int DND_ONLY_AT_ME = 2;


    private UserChat userChat;
    /**
     * 发起人
     */
    private String originator;
    /**
     * 头像, 这里单独处理, 可能外部传入值
     */
    private Uri avatar;

    public Discussion(UserChat userChat) {
        this.userChat = userChat;
    }

    public String getOriginator() {
        return originator;
    }

    public void setOriginator(String originator) {
        this.originator = originator;
    }

    public Uri getAvatar() {
        return avatar;
    }

    public void setAvatar(Uri avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        // Returns null when the UserChat has no chat.
        return userChat.chat == null ? null : userChat.chat.title;
    }

    public int getParticipatorCount() {
        Member[] members = userChat.members;
        if (members == null) return 0;

        // Counts members that are non-null and have isAct set; for members [active, null,
        // inactive] the result is 1.
        return FakeStream.of(members).filter(member -> member != null && member.isAct).count();
    }

    public int getNewMsgCount() {
        // unreadCount is clamped to fit an int, so 3000000000 becomes 2147483647.
        return userChat.unreadCount > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int)userChat.unreadCount;
    }

    public void setNewMsgCount(int newMsgCount) {
        // Writes through to the wrapped UserChat, so every holder of that UserChat sees the new
        // count.
        userChat.unreadCount = newMsgCount;
    }

    public boolean isTop() {
        return userChat.isTop;
    }

    public boolean isClosed() {
        return userChat.chat.isFinish;
    }

    public boolean isDeleted() {
        return userChat.chat.isDeleted;
    }

    public boolean isDoNotDisturbEnabled() {
        return userChat.dnd == DND_NOT_DISTURB;
    }

    public UserChat getUserChat() {
        return userChat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Discussion that = (Discussion) o;
        // Equality looks only at userChat, so two wrappers of equal UserChats are equal even when
        // originator or avatar differ; hashCode follows the same rule.
        return Objects.equal(userChat, that.userChat);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userChat);
    }

    @NonNull
    @Override
    public String toString() {
        return "Discussion{" +
                "userChat='" + Utils.genericToString(userChat, false) + '\'' +
                ", originator='" + originator + '\'' +
                ", avatar=" + avatar +
                '}';
    }
}
