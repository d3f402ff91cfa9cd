/*
 * Holds one folder's name, id, parentId and a separate folder_name string, all null until set.
 */
package com.talnetro.workapps.bean.bookmark;

import java.io.Serializable;

public class FoldersBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public String id;
    public String parentId;
    public String folder_name;
}
