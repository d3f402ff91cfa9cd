/*
 * Holds the list of organizations already joined; toString prints the list through each element's
 * own toString.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;
import java.util.List;

/**
 * 获取已加入公司信息
 */

public class JoinOrganizationBean implements Serializable {
    public List<OrganizationBean> mycompanies;

    @Override
    public String toString() {
        return "JoinOrganizationBean{" +
                "mycompanies=" + mycompanies +
                '}';
    }
}
