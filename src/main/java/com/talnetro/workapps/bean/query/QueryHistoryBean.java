/*
 * Holds one saved search string together with the user it belongs to, plus an optional numeric id.
 */
package com.talnetro.workapps.bean.query;

/**
 * 搜索历史，按用户保存
 */
public class QueryHistoryBean {
    /**
     * Boxed, so it can stay null until a value is set.
     */
    public Long id;
    public String queryString;
    public String userId;

    public QueryHistoryBean(Long id, String queryString, String userId) {
        this.id = id;
        this.queryString = queryString;
        this.userId = userId;
    }

    /**
     * Builds an entry without an id, leaving id null.
     */
    public QueryHistoryBean(String queryString, String userId) {
        this.queryString = queryString;
        this.userId = userId;
    }

    public QueryHistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
