package com.talnetro.workapps.bean.notification;

import java.io.Serializable;

/**
 * @description 通用跳转action的对象
 */
public class NoticeActionBean implements Serializable {
    /**
     * pc : {"placeholder":{"param1":"value1","param2":"value2"},"params":{"param1":"value1","param2":"value2"},"path":"/path/of/data","open_mode":"modal | top"}
     * app : {"placeholder":{"param1":"value1","param2":"value2"},"params":{"param1":"value1","param2":"value2"},"path":"/path/of/data","open_mode":"modal | top"}
     * path : /path/of/data
     * open_mode : modal | top
     * params : {"param1":"value1","param2":"value2"}
     */

    public NoticeActionChildBean pc;
    /**
     * pc and app carry per-platform variants shaped like the top-level path, open_mode and params.
     */
    public NoticeActionChildBean app;
    public String path;
    public String open_mode;
    public ParamsBean params;
}
