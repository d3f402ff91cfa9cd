/*
 * Serializable record of one employee's bookmarks, with a boxed id that can be null, a version
 * string, and a single BookMarkBean as its contents.
 */
package com.talnetro.workapps.bean.bookmark;

import java.io.Serializable;

/**
 * 个人收藏夹
 */
public class BookMarkListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public Long id;
    public String ver;
    public String empid;
    /**
     * Starts as an empty BookMarkBean, so the no-argument constructor never leaves it null. The
     * full constructor stores its argument as given, null included.
     */
    public BookMarkBean list = new BookMarkBean();

    public BookMarkListBean(Long id, String ver, String empid, BookMarkBean list) {
        this.id = id;
        this.ver = ver;
        this.empid = empid;
        this.list = list;
    }

    public BookMarkListBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public BookMarkBean getList() {
        return list;
    }

    public void setList(BookMarkBean list) {
        this.list = list;
    }
}
