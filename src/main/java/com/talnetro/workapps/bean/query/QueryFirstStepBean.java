/*
 * Holds the first-step search result: the keyword, a cache_id, and department, member and app-list
 * hit groups, all as public fields that callers read and write directly.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

//第一次查询 返回 的数据
public class QueryFirstStepBean implements Serializable {
    public String keyword;
    public String cache_id;
    public DeptHitsBean dept_hits;
    public MemberHitsBean member_hits;
    public AppListBean app_list;

    /**
     * Quotes keyword and cache_id and prints both hit groups; app_list is left out of the output.
     */
    @Override
    public String toString() {
        return "QueryFirstStepBean{" +
                "keyword='" + keyword + '\'' +
                ", cache_id='" + cache_id + '\'' +
                ", dept_hits=" + dept_hits +
                ", member_hits=" + member_hits +
                '}';
    }
}
