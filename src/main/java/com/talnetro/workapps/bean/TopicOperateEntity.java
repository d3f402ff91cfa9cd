/*
 * Serializable topic action with a name and icon id; isSpecial is not set by the constructor and
 * starts false.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

public class TopicOperateEntity implements Serializable {

    public String name;
    public int iconId;
    public boolean isSpecial;

    public TopicOperateEntity(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }
}
