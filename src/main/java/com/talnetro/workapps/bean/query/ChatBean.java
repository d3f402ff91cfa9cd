/*
 * One chat found by a member search: int chat_id, chat type, title, highlighted title and content,
 * icon, and string lists of member hits and member ids. In the sample, the highlight strings carry
 * <em> tags around the matched text.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class ChatBean implements Serializable {

    /**
     * chat_id : 23efffb13d694f2b
     * title : 选择使用MailKit实现IMAP协议
     * title_highlight : 选择使用MailKit实现<em>IMAP协议</em>
     * content_highlight : 选择使用MailKit实现<em>IMAP协议</em>
     * member_hits : []
     * "chat_type": "conversation",
     */

    public int chat_id;
    public String chat_type;

    public String title;
    public String title_highlight;
    public String content_highlight;
    public List<String> member_hits;
    public List<String> member_id_hist;


    public String icon;

    /**
     * chat_type, member_id_hist and icon are not printed; chat_id is an int but appears between
     * single quotes.
     */
    @Override
    public String toString() {
        return "ChatBean{" +
                "chat_id='" + chat_id + '\'' +
                ", title='" + title + '\'' +
                ", title_highlight='" + title_highlight + '\'' +
                ", content_highlight='" + content_highlight + '\'' +
                ", member_hits=" + member_hits +
                '}';
    }
}
