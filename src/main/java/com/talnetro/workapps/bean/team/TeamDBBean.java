/*
 * Stores a team id with its dnd value. Both fields are public and are also exposed through getters
 * and setters that read and write them directly. The no-argument constructor leaves both fields at
 * 0.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class TeamDBBean implements Serializable {

    /**
     * Pinned to 1, so Java serialization does not derive the id from the class shape, and field
     * changes must stay compatible with stored data.
     */
    private static final long serialVersionUID = 1L;
    public long teamId;//,本地数据库id
    public int dnd;//,本地数据库id 消息免打扰

    public TeamDBBean(long teamId, int dnd) {
        this.teamId = teamId;
        this.dnd = dnd;
    }
    public TeamDBBean() {
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public int getDnd() {
        return dnd;
    }

    public void setDnd(int dnd) {
        this.dnd = dnd;
    }
}
