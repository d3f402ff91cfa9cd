/*
 * The same three member-kind flags as ForbitMemberTypeBean, applied to topics.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class ForbitTopicTypeBean  implements Serializable {

    public boolean normal;
    public boolean focus;
    public boolean external;

}
