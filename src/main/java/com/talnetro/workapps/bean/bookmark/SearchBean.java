package com.talnetro.workapps.bean.bookmark;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one page of MarksBean results with pageSize and totalCount, both ints that default to 0.
 */
public class SearchBean implements Serializable {
    public List<MarksBean> list;
    public int pageSize;
    public int totalCount;
}
