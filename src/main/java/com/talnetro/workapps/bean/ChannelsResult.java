/*
 * Result of loading the channel list for one group: a list of TeamsBean, a success flag, and the
 * groupId the request was for, which toString prints alongside them.
 */
package com.talnetro.workapps.bean;

import androidx.annotation.NonNull;

import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.helper.ModelResult;

import java.util.List;

/**
 * 频道列表请求结果
 */
public class ChannelsResult extends ModelResult<List<TeamsBean>> {

    public final int groupId;

    public ChannelsResult(int groupId, List<TeamsBean> data, boolean succeeded) {
        super(data, succeeded);
        this.groupId = groupId;
    }

    @Override
    @NonNull
    public String toString() {
        return "ChannelsResult{" +
                "groupId=" + groupId +
                ", succeeded=" + succeeded +
                ", data=" + String.valueOf(data) +
                '}';
    }
}
