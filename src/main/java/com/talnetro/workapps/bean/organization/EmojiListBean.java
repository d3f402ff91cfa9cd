/*
 * Wraps a list of EmojiBean in one serializable object; the list stays null until assigned.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;
import java.util.List;

public class EmojiListBean implements Serializable {
    public List<EmojiBean> list;
}
