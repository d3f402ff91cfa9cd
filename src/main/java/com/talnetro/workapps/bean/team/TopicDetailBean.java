/*
 * Wraps a single TopicBean under the topic field.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

/**@加载 话题内容*/
public class TopicDetailBean  implements Serializable {
    public TopicBean topic;
}
