/*
 * A count and a list of AppBean from an app query. total is a stored int, not counted from
 * result_list, so the two can differ.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class AppListBean implements Serializable {

    /**
     * total : 1
     * result_list : [{"app_id":"333aeb40-7be3-40f6-41a8-08d598c210bb","app_type":"normal_app","app_name":"打卡","app_icon":"333aeb40-7be3-40f6-41a8-08d598c210bb"}]
     */

    public int total;
    public List<AppBean> result_list;

    @Override
    public String toString() {
        return "AppListBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
