/*
 * Pairs a type string with a list of MemberBean entries. It can be built empty or with both
 * values.
 */
package com.talnetro.workapps.bean.chat;

import com.talnetro.workapps.bean.addressbook.MemberBean;

import java.io.Serializable;
import java.util.List;

/**
 * @我用到的成员信息
 */
public class AtMemberBean implements Serializable {

    public String type;
    public List<MemberBean> memberBeans;

    public AtMemberBean() {
    }

    /**
     * The list is stored by reference, not copied, so later edits to the caller's list show
     * through memberBeans.
     */
    public AtMemberBean(String type, List<MemberBean> memberBeans) {
        this.type = type;
        this.memberBeans = memberBeans;
    }

    @Override
    public String toString() {
        // memberBeans prints through List.toString, so each MemberBean appears through its own
        // toString.
        return "AtMemberBean{" +
                "type='" + type + '\'' +
                ", memberBeans=" + memberBeans +
                '}';
    }
}
