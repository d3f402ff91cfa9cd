/*
 * Wraps the home page items as one list of OrganizationHomeBean; toString prints each item through
 * OrganizationHomeBean.toString.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;
import java.util.List;

/**
 * 组织首页列表bean
 */

public class OrganizationHomeListBean implements Serializable {
    public List<OrganizationHomeBean> itemList;

    @Override
    public String toString() {
        return "OrganizationHomeListBean{" +
                "itemList=" + itemList +
                '}';
    }
}
