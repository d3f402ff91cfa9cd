/*
 * Describes one storage entry of an organization's space usage, a long total_size and a type
 * label. OrganazitionSpaceBean keeps these entries in its storage list.
 */
package com.talnetro.workapps.bean.file;

import java.io.Serializable;

public class OrganizationSpaceStorageBean implements Serializable {
    /**
     * total_size : 0
     * type : string
     */

    public long total_size;
    public String type;

    @Override
    public String toString() {
        return "OrganizationSpaceStorageBean{" +
                "total_size=" + total_size +
                ", type='" + type + '\'' +
                '}';
    }
}
