package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class TeamMembersBean  implements Serializable {

    public MembersBean members;
    public FollowsBean follows;

    /**
     * FollowsBean and MembersBean have the same shape but are separate non-static inner classes,
     * so one cannot be passed where the other is expected.
     */
    public class FollowsBean {
        public int totalCount;
        public List<TeamMemberBean> members;
    }

    public class MembersBean {
        public int totalCount;
        public List<TeamMemberBean> members;
    }
}
