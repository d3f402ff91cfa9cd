/*
 * Enumerates four request kinds: default, login, notification and server.
 */
package com.talnetro.workapps.network;

/**
 * 网络请求类型常量
 */
public enum ConstantsApiType {
    /** 默认类型 */
    NORMAL,
    /** 登录的类型 */
    LOGIN,
    NOTIFICATION,
    SERVER;
}
