/*
 * A lazily created singleton that lets screens share chat data: an array of Member, a list of
 * TeamMemberBean and a list of ChatMessage. The setters store the given references. setChatMsgList
 * copies only the chatMessage field of each ChatMsgListBean into a list that this object owns.
 */
package com.talnetro.workapps.ui.xchat;

import com.github.welveria.xchat.model.Member;
import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;

import java.util.ArrayList;
import java.util.List;

public class AtMemberListUtils {
    private static AtMemberListUtils instance;

    private Member[] member;
    private List<TeamMemberBean> teamMembers;
    private List<ChatMessage> chatMessages;

    private AtMemberListUtils() {
        chatMessages = new ArrayList<>();
    }

    public static AtMemberListUtils getInstance() {
        // The second null check inside the lock keeps two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized (AtMemberListUtils.class) {
                if (instance == null) {
                    instance = new AtMemberListUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the caller's array reference as is.
     */
    public void setAtMember(Member[] member) {
        this.member = member;
    }

    Member[] getAtMember() {
        return member;
    }

    public List<TeamMemberBean> getTeamMembers() {
        return teamMembers;
    }

    public void setTeamMembers(List<TeamMemberBean> teamMembers) {
        this.teamMembers = teamMembers;
    }

    /**
     * Clears and refills the same list object, so a list taken earlier from getChatMsgList sees
     * the new messages. A null argument throws after the old contents are already cleared.
     */
    public void setChatMsgList(ArrayList<ChatMsgListBean> chatMsgListBeans) {
        chatMessages.clear();
        for (ChatMsgListBean chatMsgListBean : chatMsgListBeans) {
            chatMessages.add(chatMsgListBean.chatMessage);
        }
    }

    List<ChatMessage> getChatMsgList() {
        return chatMessages;
    }
}
