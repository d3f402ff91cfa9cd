/*
 * One titled item for the organization home page, made of an image URL and a name.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;

/**
 * 组织首页标题bean
 */

public class OrganizationHomeBean implements Serializable {

    public String imageUrl;

    public String name;

    /**
     * Leaves both fields null.
     */
    public OrganizationHomeBean() {
    }

    /**
     * Takes the image URL first and the name second; both are String, so swapped arguments still
     * compile.
     */
    public OrganizationHomeBean(String imageUrl, String name) {
        this.imageUrl = imageUrl;
        this.name = name;
    }

    @Override
    public String toString() {
        return "OrganizationHomeBean{" +
                "imageUrl='" + imageUrl + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
