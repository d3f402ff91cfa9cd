/*
 * Holds two groups of TeamMemberBean entries, members and follows, each with its own totalCount.
 * The inner classes are non-static, so each instance needs an enclosing TeamMembersBean.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class TeamMembersBean  implements Serializable {

    public MembersBean members;
    public FollowsBean follows;

    public class FollowsBean implements Serializable {
        public int totalCount;
        public List<TeamMemberBean> members;
    }

    public class MembersBean implements Serializable {
        public int totalCount;
        public List<TeamMemberBean> members;
    }
}
