package com.talnetro.workapps.bean.notification;

import java.io.Serializable;

public class NoticeActionChildBean implements Serializable {
    /**
     * placeholder : {"param1":"value1","param2":"value2"}
     * params : {"param1":"value1","param2":"value2"}
     * path : /path/of/data
     * open_mode : modal | top
     */

    public PlaceholderBean placeholder;
    public ParamsBean params;
    public String path;
    /**
     * open_mode takes a value such as modal or top, as in the sample.
     */
    public String open_mode;
}
