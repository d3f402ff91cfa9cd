/*
 * Carries two lists of organizations, those not joined and those joined; with no toString,
 * printing shows only the default class name and hash.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;
import java.util.List;

/**
 * 获取未加入公司和已加入公司信息
 */

public class OrganizationListBean implements Serializable {
    public List<OrganizationBean> nojoincompanies;
    public List<OrganizationBean> joincompanies;
}
