/*
 * A total and a list of DepartmentBean from a department search, with the element type taken from
 * the addressbook package.
 */
package com.talnetro.workapps.bean.query;

import com.talnetro.workapps.bean.addressbook.DepartmentBean;

import java.io.Serializable;
import java.util.List;

public class DeptHitsBean implements Serializable {

    /**
     * total : 2
     * result_list : '[]'
     */

    public int total;
    public List<DepartmentBean> result_list;

    /**
     * The list prints through each DepartmentBean's own toString.
     */
    @Override
    public String toString() {
        return "DeptHitsBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
