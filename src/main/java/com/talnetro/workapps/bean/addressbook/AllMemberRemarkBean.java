package com.talnetro.workapps.bean.addressbook;

import java.io.Serializable;

/**
 * 成员备注: empid 给 remarked_empid 备注为 name
 */
public class AllMemberRemarkBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String empid;
    public String remarked_empid;
    public String name;
}
