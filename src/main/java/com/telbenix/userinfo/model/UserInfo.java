/*
 * Mutable user profile record whose defaults act as placeholders until real values are set.
 */
package com.telbenix.userinfo.model;

public class UserInfo {
    public Integer type = 0;  // 用户类型
    public String name = "***"; // 用户昵称
    public Integer sex = -1; // 性别
    public long personID = 0; // 个人ID
    public long updated = 0;
}
