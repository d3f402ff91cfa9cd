package com.talnetro.workapps.bean.chat;

/**
 * 群组设置的枚举类型
 */
public class GroupSettingType {
    /**
     * general_settings	所有人修改群名称群公告，若为true，则所有人可修改群名称，群公告，否则管理层及群主可修改（Boolean）
     */
    public static final String PERMIT_UPDATE_NAME_NOTICE = "general_settings";
    /**
     * join_settings	所有人加入/邀请人员，若为true，则所有人可邀请/加入群聊，否则只能管理层及群主邀请/加入群聊（Boolean）
     */
    public static final String PERMIT_INVITE = "join_settings";
    /**
     * dnd	所有人@全体，若为true，则所有人可@全体，否则只能管理层及群主@全体（Boolean）
     */
    public static final String UPDATE_AT_ALL = "dnd";
    /**
     * at_settings	允许他人@保存的成员，若为true，则允许他人@保存的成员，否则只能自己@，@保存的成员会保存到输入框左侧（Boolean）
     */
    public static final String PERMIT_AT_ALL = "at_settings";
    /**
     * forbit_settings	禁止群成员私聊,若为true，则允许所有成员进行私聊，否则公司内部成员禁止私聊，在白名单中的成员，群主，管理层除外（Boolean）
     */
    public static final String PERMIT_NO_SPEAK = "forbit_settings";
    /**
     * 设置管理者
     */
    public static final String SET_MANAGER = "manager";
    /**
     * 撤销管理者
     */
    public static final String CANCLE_MANAGER = "unmanager";
    /**
     * 移交群主
     */
    public static final String TRANSFER_OWNER = "transfer";
    /**
     * 解散群组
     */
    public static final String DISSOLUTION_GROUP = "dissolution";
    /**
     * 修改群名称
     */
    public static final String UPDATE_TITLE = "title";
}
