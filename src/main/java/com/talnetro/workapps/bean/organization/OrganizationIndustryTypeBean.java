/*
 * Describes one industry type by id, name, parent id and int status, so each entry points at its
 * parent through ParentId. The capitalized public fields can be used directly or through getters
 * and setters that read and write the same fields.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;

/**
 * 行业类型bean
 */

public class OrganizationIndustryTypeBean implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键.
     */
    public String Id;
    /**
     * 编号名称.
     */
    public String Name;
    /**
     * 父标识.
     */
    public String ParentId;
    /**
     * 状态.
     */
    public int Status;

    /**
     * Parameters are lower case and the fields capitalized, so the assignments need no this.
     * prefix; a parameter spelled exactly like a field would shadow it.
     */
    public OrganizationIndustryTypeBean(String id, String name, String parentId, int status) {
        Id = id;
        Name = name;
        ParentId = parentId;
        Status = status;
    }

    /**
     * Leaves the three strings null and Status at 0.
     */
    public OrganizationIndustryTypeBean() {
    }

    /**
     * The three strings are quoted and Status prints bare.
     */
    @Override
    public String toString() {
        return "OrganizationIndustryTypeBean{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", ParentId='" + ParentId + '\'' +
                ", Status=" + Status +
                '}';
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
