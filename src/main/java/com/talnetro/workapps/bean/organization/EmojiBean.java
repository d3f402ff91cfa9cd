/*
 * Describes one emoji by a row id, type, code, display characters and name. The same fields are
 * reachable both as public fields and through getter/setter pairs, so a write on either path is
 * seen by the other.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;

/**
 * 表情bean
 */

public class EmojiBean implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public Long greendaoId;
    public String type;
    public String code;
    public String emoji_chars;
    public String name;

    /**
     * Assigns all five values in declaration order; greendaoId is a boxed Long and may be null.
     */
    public EmojiBean(Long greendaoId, String type, String code, String emoji_chars, String name) {
        this.greendaoId = greendaoId;
        this.type = type;
        this.code = code;
        this.emoji_chars = emoji_chars;
        this.name = name;
    }

    /**
     * Leaves every field null, to be filled afterward through the setters or the fields.
     */
    public EmojiBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEmoji_chars() {
        return emoji_chars;
    }

    public void setEmoji_chars(String emoji_chars) {
        this.emoji_chars = emoji_chars;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getGreendaoId() {
        return greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }
}
