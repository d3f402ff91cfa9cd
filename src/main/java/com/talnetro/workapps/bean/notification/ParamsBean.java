package com.talnetro.workapps.bean.notification;

import java.io.Serializable;

public class ParamsBean implements Serializable {
    /**
     * orgId : string
     * fileId : string
     * teamId : string
     * topicId : string
     * authcode : AUTH_CODE_PLACEHOLDER
     */
    public String orgId;
    /**
     * All ids are strings here, even those held as numbers in other beans.
     */
    public String fileId;
    public String teamId;
    public String topicId;
    public String authcode;
}
