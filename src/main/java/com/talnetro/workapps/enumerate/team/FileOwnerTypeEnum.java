package com.talnetro.workapps.enumerate.team;

public enum FileOwnerTypeEnum {
    /**
     * Constants carry no value, so only the name distinguishes each owner kind.
     */
    FILE_TYPE_ENTERPRISE,// 企业
    FILE_TYPE_CHANNEL,// 频道
    FILE_TYPE_CS,// 客服
    FILE_TYPE_PTOTO// 图片
}
