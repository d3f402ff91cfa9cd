/*
 * One tag with id, name, an int color and org_id, plus the isChose flag.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class TagListBean  implements Serializable {
    public long id;
    public String name;
    public int color;
    public String org_id;
    public boolean isChose;

}
