/*
 * Serializable value object holding only the id returned when an organization is created.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;

/**
 * 创建公司返回信息实体类
 */

public class CreateOrganizationBean implements Serializable {
    public String id;

    @Override
    public String toString() {
        return "CreateOrganizationBean{" +
                "id='" + id + '\'' +
                '}';
    }
}
