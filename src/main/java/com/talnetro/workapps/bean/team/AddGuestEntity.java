/*
 * Two public string fields, a name and an account_no, with no checks.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

// 添加外部成员

public class AddGuestEntity implements Serializable {

    public String name;
    public String account_no;
}
