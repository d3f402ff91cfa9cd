package com.talnetro.workapps.greendao;

/**
 * Holds the members as one raw string. MembersListDao stores it unchanged.
 */
public class MembersList {
    public String members;

    public MembersList(String members) {
        this.members = members;
    }

    public MembersList() {
    }

    public String getMembers() {
        return this.members;
    }

    public void setMembers(String members) {
        this.members = members;
    }
}
