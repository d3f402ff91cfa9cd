/*
 * Result of loading discussions for a team, keeping the status value and team id given to its
 * factory methods next to the list and the success flag.
 */
package com.talnetro.workapps.bean;

import androidx.annotation.NonNull;

import com.talnetro.workapps.helper.ModelResult;

import java.util.Collections;
import java.util.List;

/**
 * 讨论列表获取结果
 */
public class DiscussionsResult extends ModelResult<List<Discussion>> {

    /**
     * Status values a caller can pass; this class only stores the one given and does not check it.
     */
    public static final int STATUS_ON_GOING = 1;
    public static final int STATUS_ALL = 2;
    public static final int STATUS_CREATE_BY_ME = 3;
    public static final int STATUS_IM_JOIN = 4;

    public static DiscussionsResult newSuccess(int status, long teamId, List<Discussion> data) {
        return new DiscussionsResult(status, teamId, data, true);
    }

    public static DiscussionsResult newFailure(int status, long teamId) {
        // A failure carries Collections.emptyList(), so data is an empty immutable list rather
        // than null.
        return new DiscussionsResult(status, teamId, Collections.emptyList(), false);
    }

    public final int status;
    public final long teamId;

    /**
     * Private, so results are built only through newSuccess and newFailure.
     */
    private DiscussionsResult(int status, long teamId, List<Discussion> data, boolean succeeded) {
        super(data, succeeded);
        this.status = status;
        this.teamId = teamId;
    }

    @Override
    @NonNull
    public String toString() {
        return "DiscussionsResult{" +
                "status=" + status +
                ", teamId=" + teamId +
                ", succeeded=" + succeeded +
                ", data=" + String.valueOf(data) +
                '}';
    }
}
