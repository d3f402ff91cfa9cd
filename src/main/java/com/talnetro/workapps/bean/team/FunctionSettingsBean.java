/*
 * Groups the chat, file and topic block flags with four string white lists for creating chats,
 * downloading files, uploading files and topics.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class FunctionSettingsBean  implements Serializable {

    public ForbitChatTypeBean forbit_chat_type;
    public ForbitFileTypeBean forbit_file_type;
    public ForbitTopicTypeBean forbit_topic_type;
    public List<String> create_chat_white_list;
    public List<String> file_download_white_list;
    public List<String> file_upload_white_list;
    public List<String> topic_white_list;

}
