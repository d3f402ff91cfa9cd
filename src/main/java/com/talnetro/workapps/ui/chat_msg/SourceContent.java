/*
 * Records where a shared file or link came from, with a type code, an id, a name, an icon and a
 * free-form extra. FileMsg and LinkMsg nest it, and it is serialized together with them.
 */
package com.talnetro.workapps.ui.chat_msg;

import java.io.Serializable;

public class SourceContent implements Serializable{
    public int source_type;
    public long source_id;
    public String source_name;
    public String source_icon;
    public Object extra;

    /**
     * No-argument constructor, so an empty instance can be created and then filled field by field.
     */
    public SourceContent() {

    }

    public SourceContent(int source_type, long source_id, String source_name, String source_icon, Object extra) {
        this.source_type = source_type;
        this.source_id = source_id;
        this.source_icon = source_icon;
        this.source_name = source_name;
        this.extra = extra;
    }

    /**
     * Every field, numbers included, is wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "SourceContent{" +
                "source_type='" + source_type + '\'' +
                ", source_id='" + source_id + '\'' +
                ", source_name='" + source_name + '\'' +
                ", source_icon='" + source_icon + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
