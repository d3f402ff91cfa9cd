/*
 * Wraps AppListBean results in one public list field, null until assigned.
 */
package com.talnetro.workapps.bean.application;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 搜索结果列表
 */
public class SearchResultListBean implements Serializable{
    public List<AppListBean> result_list;
}
