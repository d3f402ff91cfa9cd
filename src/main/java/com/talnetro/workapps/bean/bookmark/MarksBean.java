/*
 * Holds one mark's type code, folder_id and folder_name, icon, id, title, url and description,
 * plus an isChose flag.
 */
package com.talnetro.workapps.bean.bookmark;

import java.io.Serializable;

public class MarksBean implements Serializable {

    /**
     * Defaults to false. Gson writes it into MarkConverter's stored JSON along with the other
     * fields.
     */
    public boolean isChose;
    public int type;
    public String description;
    public String folder_id;
    public String folder_name;
    public String icon;
    public String id;
    public String title;
    public String url;
}
