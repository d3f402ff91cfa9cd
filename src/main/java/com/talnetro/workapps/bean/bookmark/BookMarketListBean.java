/*
 * Holds a ver string, an empid string and one BookMarkBean named list. Values can be set through
 * the constructor, the setters or the public fields.
 */
package com.talnetro.workapps.bean.bookmark;

import java.io.Serializable;

/**
 * 官方收藏夹
 */
public class BookMarketListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * list is stored by reference, so later changes to that BookMarkBean's Folders or Marks show
     * through this object.
     */
    public BookMarketListBean(String ver, String empid, BookMarkBean list) {
        this.ver = ver;
        this.empid = empid;
        this.list = list;
    }

    public BookMarketListBean() {
    }

    public String ver;

    public String empid;

    /**
     * Despite the name, this holds a single BookMarkBean whose own Folders and Marks lists carry
     * the entries.
     */
    public BookMarkBean list;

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
