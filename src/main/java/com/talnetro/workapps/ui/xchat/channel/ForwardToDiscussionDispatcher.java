/*
 * Declares the flow for forwarding to discussions: moving between the channel selector, discussion
 * selector and searcher, keeping the chosen channel id, choice mode and selected discussions, and
 * finally dispatching the forward.
 */
package com.talnetro.workapps.ui.xchat.channel;

import com.talnetro.workapps.bean.Discussion;

import java.util.Set;

public interface ForwardToDiscussionDispatcher {

    void toDiscussionSelector();
    void toDiscussionSearcher();
    void backToChannelSelector();
    void setSelectedChannelId(long selectedChannelId);
    long getSelectedChannelId();
    void setChoiceMode(int choiceMode);
    int getChoiceMode();
    boolean setSelectedDiscussions(Discussion discussion, boolean isChecked);
    Set<Discussion> getSelectedDiscussions();
    void backToDiscussionSelector();
    void dispatchForward();
}
