/*
 * Two flags, normal and focus, marking which member kinds are blocked from chat.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class ForbitChatTypeBean  implements Serializable {
//    "forbit_chat_type":{
//        "normal":false,
//	    "focus":false
//    }}}
    public boolean normal;
    public boolean focus;


}
