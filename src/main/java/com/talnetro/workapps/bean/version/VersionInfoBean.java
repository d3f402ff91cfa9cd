/*
 * Serializable pairing of current and last version details with a force_update flag.
 */
package com.talnetro.workapps.bean.version;

import java.io.Serializable;

public class VersionInfoBean implements Serializable {

    public VersionDetailInfoBean current;
    public VersionDetailInfoBean last;
    public boolean force_update;

}
