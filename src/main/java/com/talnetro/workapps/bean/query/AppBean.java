/*
 * One app entry with id, type, name and icon; the fields repeat the sample keys listed above.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;

public class AppBean implements Serializable {

    /**
     * app_id : 333aeb40-7be3-40f6-41a8-08d598c210bb
     * app_type : normal_app
     * app_name : 打卡
     * app_icon : 333aeb40-7be3-40f6-41a8-08d598c210bb
     */

    public String app_id;
    /**
     * The sample shows normal_app as a type value.
     */
    public String app_type;
    public String app_name;
    public String app_icon;

    /**
     * Prints all four fields, each quoted.
     */
    @Override
    public String toString() {
        return "AppBean{" +
                "app_id='" + app_id + '\'' +
                ", app_type='" + app_type + '\'' +
                ", app_name='" + app_name + '\'' +
                ", app_icon='" + app_icon + '\'' +
                '}';
    }
}
