/*
 * One organization type option: title, type code, subtitle, expense text and icon, plus its child
 * options as a list of OrganizationTypeItemBean.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;
import java.util.List;

/**
 * 组织类型bean
 */

public class OrganizationTypeBean implements Serializable {

    public String title;
    public String type;
    public String subtitle;
    public String expenses;
    public String icon;

    /**
     * Nesting stops here, because the item type keeps its own children as a plain String.
     */
    public List<OrganizationTypeItemBean> children;

    /**
     * Children print through the list's toString, which calls OrganizationTypeItemBean.toString
     * for each item.
     */
    @Override
    public String toString() {
        return "OrganizationTypeBean{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", expenses='" + expenses + '\'' +
                ", icon='" + icon + '\'' +
                ", children=" + children +
                '}';
    }
}
