/*
 * Holds a marks string list, a folders string list and one targetFolder string; all three start
 * null.
 */
package com.talnetro.workapps.bean.bookmark;

import java.io.Serializable;
import java.util.List;

public class BatchManageEntity implements Serializable {
    public  List<String> marks;
    public  List<String> folders;
    public String targetFolder;
}
