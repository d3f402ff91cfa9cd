/*
 * Has the same five display fields as OrganizationTypeBean, but children is a String, so an item
 * holds no nested items as objects.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;

/**
 * 组织类型子项bean
 */

public class OrganizationTypeItemBean implements Serializable {

    public String title;
    public String type;
    public String subtitle;
    public String expenses;
    public String icon;
    public String children;

    /**
     * children is quoted like the other strings, unlike the list printed by the parent type.
     */
    @Override
    public String toString() {
        return "OrganizationTypeItemBean{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", expenses='" + expenses + '\'' +
                ", icon='" + icon + '\'' +
                ", children='" + children + '\'' +
                '}';
    }
}
