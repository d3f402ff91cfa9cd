/*
 * Mirrors one organization record together with the current user's join state: identity and
 * display text, a member count, int flags for audit and activity settings and statuses, and a memo
 * switch with its description. Field names repeat the snake_case keys listed in the sample above,
 * except that the sample's Id is spelled id here. Every field is public and has no accessor, so
 * callers read and write the fields directly.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;

/**
 * 组织加入状态bean
 */

public class OrganizationJoinStatusBean implements Serializable {


    /**
     * Id : 00000000-0000-0000-0000-000000000000
     * name : string
     * type : string
     * type_name : string
     * short_name : string
     * logo : string
     * logo_url : string
     * description : string
     * com_no : string
     * user_name : string
     * join_audit_setting : 0
     * user_active : 0
     * check_status : 0
     * audit_status : 0
     * join_user_request_id : 0
     * join_user_audit_status : 0
     * member_count : 0
     * create_date : string
     * join_memo_switch : 0
     * join_memo_desc : string
     * industry : string
     */

    public String id;
    public String name;
    public String type;
    public String type_name;
    public String short_name;
    public String logo;
    public String logo_url;
    public String description;
    public String com_no;
    public String user_name;
    /**
     * Unset int fields default to 0, the same value the sample shows for each of them, so an
     * absent value cannot be told apart from a real 0.
     */
    public int join_audit_setting;
    public int user_active;
    public int check_status;
    public int audit_status;
    public int join_user_request_id;
    public int join_user_audit_status;
    public int member_count;
    /**
     * create_date is kept as the raw string; this class does no date parsing.
     */
    public String create_date;
    /**
     * Stored as an int, not a boolean, which matches the 0 shown in the sample.
     */
    public int join_memo_switch;
    public String join_memo_desc;
    public String industry;

    /**
     * Lists every field in declaration order, quoting the strings and printing the ints bare.
     */
    @Override
    public String toString() {
        return "OrganizationJoinStatusBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", type_name='" + type_name + '\'' +
                ", short_name='" + short_name + '\'' +
                ", logo='" + logo + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", description='" + description + '\'' +
                ", com_no='" + com_no + '\'' +
                ", user_name='" + user_name + '\'' +
                ", join_audit_setting=" + join_audit_setting +
                ", user_active=" + user_active +
                ", check_status=" + check_status +
                ", audit_status=" + audit_status +
                ", join_user_request_id=" + join_user_request_id +
                ", join_user_audit_status=" + join_user_audit_status +
                ", member_count=" + member_count +
                ", create_date='" + create_date + '\'' +
                ", join_memo_switch=" + join_memo_switch +
                ", join_memo_desc='" + join_memo_desc + '\'' +
                ", industry='" + industry + '\'' +
                '}';
    }
}
