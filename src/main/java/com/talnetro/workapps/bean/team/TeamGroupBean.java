/*
 * Holds one team group: its id, its display name, a sort position and the number of teams counted
 * into it.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

/**
 * 团队分组
 */
public class TeamGroupBean implements Serializable {
    /**
     * Kept at 1 so serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, so an unset id reads as 0, never null.
     */
    public long id;
    public String name;
    /**
     * Sort position. Nothing here keeps these values unique or without gaps.
     */
    public int order;
    /**
     * 分组内的团队数，本地统计
     */
    public int num;

    public TeamGroupBean(long id, String name, int order, int num) {
        this.id = id;
        this.name = name;
        this.order = order;
        this.num = num;
    }

    public TeamGroupBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
