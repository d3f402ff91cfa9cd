package com.talnetro.workapps.bean.file;

import java.io.Serializable;
import java.util.List;

public class OrganazitionSpaceBean implements Serializable {
    /**
     * totalSize : 0
     * storage : [{"total_size":0,"type":"string"}]
     */

    public long totalSize;
    /**
     * totalSize is a long, as is each storage entry's total_size.
     */
    public List<OrganizationSpaceStorageBean> storage;

    @Override
    public String toString() {
        return "OrganazitionSpaceBean{" +
                "totalSize=" + totalSize +
                ", storage=" + storage +
                '}';
    }
}
