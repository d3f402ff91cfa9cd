/*
 * Plain mutable pair of a contact's name and phone number, with no Serializable support.
 */
package com.talnetro.workapps.bean.addressbook;

/**
 * 手机通讯录中的一个联系人
 */
public class PhoneDto {
    private String name;
    private String telPhone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
}
