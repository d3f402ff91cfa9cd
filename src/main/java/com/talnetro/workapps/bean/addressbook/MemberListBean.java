/*
 * Serializable snapshot of all members of one organization, tagged with a numeric version, a
 * record id and the organization id. The fields are public and mirrored by getters and setters.
 */
package com.talnetro.workapps.bean.addressbook;

import java.io.Serializable;
import java.util.List;

/**
 * 组织全部成员，按版本号增量获取
 */
public class MemberListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A long here, while the remark and bookmark list beans keep their version as a String.
     */
    public long ver;
    public long id;
    public long comid;
    public List<MemberBean> members;

    public MemberListBean(long ver, long id, long comid, List<MemberBean> members) {
        this.ver = ver;
        this.id = id;
        this.comid = comid;
        this.members = members;
    }

    /**
     * Leaves the numbers 0 and members null.
     */
    public MemberListBean() {
    }

    public long getVer() {
        return ver;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getComid() {
        return comid;
    }

    public void setComid(long comid) {
        this.comid = comid;
    }

    public List<MemberBean> getMembers() {
        return members;
    }

    public void setMembers(List<MemberBean> members) {
        this.members = members;
    }
}
