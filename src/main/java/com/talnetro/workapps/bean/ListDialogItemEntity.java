/*
 * Serializable row data for a list dialog: a name, an icon id and a message count.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

public class ListDialogItemEntity implements Serializable{

    public String name;             //名称
    public int iconId;              //图标
    public int num;                 //消息数量
}
