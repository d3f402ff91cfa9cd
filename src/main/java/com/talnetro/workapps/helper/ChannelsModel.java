/*
 * Holds the latest channel list for a group as observable data. loadChannels asks
 * TeamRequestHelper for the group's teams and posts a ChannelsResult carrying the groupId, a list
 * and a success flag. Observers read that result through getChannelsResult.
 */
package com.talnetro.workapps.helper;

import androidx.lifecycle.ViewModel;

import com.talnetro.workapps.bean.ChannelsResult;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.MyTeamsListBean;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.lifecycle.FreeLiveData;
import com.talnetro.workapps.utils.lifecycle.FreeMutableLiveData;

import java.util.Collections;
import java.util.List;

/**
 * 获取频道列表的model类
 */
public class ChannelsModel extends ViewModel {

    /**
     * Kept mutable only inside this class; getChannelsResult hands it out under the read-only
     * FreeLiveData type.
     */
    private FreeMutableLiveData<ChannelsResult> mChannelsResult = new FreeMutableLiveData<>();

    public FreeLiveData<ChannelsResult> getChannelsResult() {
        return mChannelsResult;
    }

    public void loadChannels(final int groupId) {
        TeamRequestHelper.getInstance().getMyTeam(MyTeamsListBean.class, groupId, new HelperCallback<MyTeamsListBean>() {
            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                L.w("ChannelsModel", "load team list failed " + result);
                // Observers still get a result on failure: an empty list with success false,
                // tagged with the requested groupId.
                mChannelsResult.postValue(new ChannelsResult(groupId, Collections.<TeamsBean>emptyList(), false));
            }

            @Override
            public void onSuccessResult(NormalResult result) {
                L.v("ChannelsModel", "load team list success " + result);
                // If data is not a MyTeamsListBean, nothing is posted, so observers see no update
                // for this call.
                if (result.data instanceof MyTeamsListBean) {
                    MyTeamsListBean info = (MyTeamsListBean) result.data;
                    // A null channels field becomes an empty list, so a successful result never
                    // carries a null list.
                    List<TeamsBean> list = info.channels != null ? info.channels : Collections.<TeamsBean>emptyList();
                    mChannelsResult.postValue(new ChannelsResult(groupId, list, true));
                }
            }
        });
    }

}
