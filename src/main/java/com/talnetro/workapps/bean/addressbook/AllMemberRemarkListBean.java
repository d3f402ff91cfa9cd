/*
 * Serializable record of every member remark in one organization, with an id, a version string,
 * the organization id and a list of AllMemberRemarkBean entries. The fields are public and
 * mirrored by getters and setters.
 */
package com.talnetro.workapps.bean.addressbook;

import java.io.Serializable;
import java.util.List;

/**
 * 组织内全部成员备注
 */
public class AllMemberRemarkListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long rather than long, so the id can be null.
     */
    public Long id;
    public String ver;
    public String comid;
    public List<AllMemberRemarkBean> remark_list;

    public AllMemberRemarkListBean(Long id, String ver, String comid, List<AllMemberRemarkBean> remark_list) {
        this.id = id;
        this.ver = ver;
        this.comid = comid;
        this.remark_list = remark_list;
    }

    /**
     * Leaves every field null, including the remark list.
     */
    public AllMemberRemarkListBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getComid() {
        return comid;
    }

    public void setComid(String comid) {
        this.comid = comid;
    }

    public List<AllMemberRemarkBean> getRemark_list() {
        return remark_list;
    }

    public void setRemark_list(List<AllMemberRemarkBean> remark_list) {
        this.remark_list = remark_list;
    }
}
