/*
 * Wraps AppListBean entries in one public list field, null until assigned.
 */
package com.talnetro.workapps.bean.application;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 首页应用列表
 */
public class HomeAppListBean implements Serializable {
    public List<AppListBean> app_list;
}
