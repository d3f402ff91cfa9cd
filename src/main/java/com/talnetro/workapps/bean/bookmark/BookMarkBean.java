/*
 * Pairs a folder list with a mark list; both are null until assigned.
 */
package com.talnetro.workapps.bean.bookmark;

import java.io.Serializable;
import java.util.List;

public class BookMarkBean implements Serializable {

    /**
     * BookMarkConverter's default Gson uses these capitalized names verbatim as JSON keys, so
     * renaming them changes the stored text.
     */
    public List<FoldersBean> Folders;
    public List<MarksBean> Marks;

}
