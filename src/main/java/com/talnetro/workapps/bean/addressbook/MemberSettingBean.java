/*
 * Name-value pair for one member setting, both strings. It declares no serialVersionUID, so the
 * JVM derives one from the class shape.
 */
package com.talnetro.workapps.bean.addressbook;

import java.io.Serializable;

/**
 * 成员隐私设置，例如 name 为 "secret_mobile"，value 为 "0"（公开）或 "1"（隐藏）
 */
public class MemberSettingBean implements Serializable {
    public String name;
    public String value;

    public MemberSettingBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public MemberSettingBean() {
    }
}
