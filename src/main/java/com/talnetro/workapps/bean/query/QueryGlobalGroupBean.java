/*
 * Describes one result block of a global or per-group search, tagged by queryType. The two
 * constructors serve two uses. The first sets chat navigation data (chatId, chatType, title,
 * channelId) and leaves total, needMore and both lists at their defaults. The second sets the
 * count, the needMore flag and the preview and full lists, and leaves the chat fields at zero or
 * null.
 */
package com.talnetro.workapps.bean.query;

import java.util.List;

//查询全局或某个组数据返回结果
public class QueryGlobalGroupBean {
    public int queryType;//查询的类型
    public int total;//总数
    public String keyword;//关键字
    public boolean needMore;//是否查看更多
    public List<Object> list;//不看更多时候的数据
    public List<Object> listAll;//查看更多的所有数据
    public int chatId;//跳转到消息对话框的id
    public String chatType;
    public String title;
    public long channelId;

    /**
     * In this form total stays 0, needMore stays false, and list and listAll stay null, so readers
     * of those fields must allow for that.
     */
    public QueryGlobalGroupBean(int queryType, String keyword, int chatId, String chatType, String title,long channelId) {
        this.queryType = queryType;
        this.keyword = keyword;
        this.chatId = chatId;
        this.chatType = chatType;
        this.title = title;
        this.channelId = channelId;
    }

    public QueryGlobalGroupBean(int queryType, int total, String keyword, boolean needMore, List<Object> list, List<Object> listAll) {
        this.queryType = queryType;
        this.total = total;
        this.keyword = keyword;
        this.needMore = needMore;
        this.list = list;
        this.listAll = listAll;
    }

    /**
     * Prints only queryType and list.
     */
    @Override
    public String toString() {
        return "QueryGlobalGroupBean{" +
                "queryType=" + queryType +
                ", list=" + list +
                '}';
    }
}
