/*
 * Serializable snapshot of all departments of one organization, tagged with a numeric version, a
 * record id and the organization id. The fields are public and mirrored by getters and setters.
 */
package com.talnetro.workapps.bean.addressbook;

import java.io.Serializable;
import java.util.List;

/**
 * 组织全部部门，按版本号增量获取
 */
public class DepartmentListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A long here, while the remark and bookmark list beans keep their version as a String.
     */
    public long ver;
    public long id;
    public long comid;
    public List<DepartmentBean> departments;

    public DepartmentListBean(long ver, long id, long comid, List<DepartmentBean> departments) {
        this.ver = ver;
        this.id = id;
        this.comid = comid;
        this.departments = departments;
    }

    /**
     * Leaves the numbers 0 and departments null.
     */
    public DepartmentListBean() {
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

    public List<DepartmentBean> getDepartments() {
        return departments;
    }

    public void setDepartments(List<DepartmentBean> departments) {
        this.departments = departments;
    }
}
