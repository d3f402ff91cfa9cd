/*
 * Wraps a list of UrlIdAndRealPathBean items with no other state; toString prints just that list.
 */
package com.talnetro.workapps.bean.team;

import com.talnetro.workapps.bean.file.UrlIdAndRealPathBean;

import java.io.Serializable;
import java.util.List;

public class GetFileDownUrlBean implements Serializable {
    public List<UrlIdAndRealPathBean> itemList;

    @Override
    public String toString() {
        return "GetFileDownUrlBean{" +
                "itemList=" + itemList +
                '}';
    }
}
