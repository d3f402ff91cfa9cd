/*
 * Outcome of creating a discussion, carrying the title and team id it was created with and, as
 * data, the new discussion id.
 */
package com.talnetro.workapps.bean;

import androidx.annotation.NonNull;

import com.talnetro.workapps.helper.ModelResult;

/**
 * 创建讨论的结果
 */
public class CreateDiscussionResult extends ModelResult<Integer> {

    public static CreateDiscussionResult newSuccess(String title, long teamId, int discussionId) {
        return new CreateDiscussionResult(title, teamId, discussionId, true);
    }

    /**
     * A failure keeps the same shape, with -1 as the discussion id and succeeded false, so data is
     * never null.
     */
    public static CreateDiscussionResult newFailure(String title, long teamId) {
        return new CreateDiscussionResult(title, teamId, -1, false);
    }

    public final String title;
    public final long teamId;

    /**
     * Private, so instances come only from newSuccess and newFailure.
     */
    private CreateDiscussionResult(String title, long teamId, Integer discussionId, boolean succeeded) {
        super(discussionId, succeeded);
        this.title = title;
        this.teamId = teamId;
    }

    @Override
    @NonNull
    public String toString() {
        return "CreateDiscussionResult{" +
                "title='" + title + '\'' +
                ", teamId=" + teamId +
                ", succeeded=" + succeeded +
                ", data=" + String.valueOf(data) +
                '}';
    }
}
