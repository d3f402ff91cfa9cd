package com.talnetro.workapps;

/**
 * Ids of the data-binding variables, the same numbers the *BindingImpl classes and
 * DataBinderMapperImpl's InnerBrLookup use.
 */
public class BR {
    public static final int _all = 0;

    public static final int toolbarViewModel = 1;

    public static final int adapter = 2;

    public static final int adapter2 = 3;

    public static final int chatAdapter = 4;

    public static final int topicAdapter = 5;

    public static final int groupAdapter = 6;

    public static final int viewModel = 7;

    public static final int fileUploadAdapter = 8;

    public static final int deleteAdapter = 9;

    public static final int memberAdapter = 10;

    public static final int fileDownAdapter = 11;
}
