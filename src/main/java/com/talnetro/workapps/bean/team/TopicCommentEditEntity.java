/*
 * Holds one comment draft for a topic: the typed text and the chosen picture paths, under a
 * nullable id.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

/**
 * 话题评论草稿，每个话题一条
 */
public class TopicCommentEditEntity implements Serializable {
    /**
     * Kept at 1 so serialized drafts stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed and null until set, unlike topicId, which defaults to 0.
     */
    public Long id;
    public long topicId;
    public String commentStr;
    /**
     * 已选图片的本地路径
     */
    public List<String> commentPicList;

    public TopicCommentEditEntity(Long id, long topicId, String commentStr, List<String> commentPicList) {
        this.id = id;
        this.topicId = topicId;
        this.commentStr = commentStr;
        // Stores the caller's list itself, not a copy, so later changes to that list show up here.
        this.commentPicList = commentPicList;
    }

    public TopicCommentEditEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getCommentStr() {
        return commentStr;
    }

    public void setCommentStr(String commentStr) {
        this.commentStr = commentStr;
    }

    public List<String> getCommentPicList() {
        return commentPicList;
    }

    /**
     * Keeps the given list by reference, the same as the constructor does.
     */
    public void setCommentPicList(List<String> commentPicList) {
        this.commentPicList = commentPicList;
    }
}
