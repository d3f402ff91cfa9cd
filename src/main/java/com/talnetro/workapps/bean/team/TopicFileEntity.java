/*
 * Serializable holder that carries only the numeric id of one topic file.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class TopicFileEntity implements Serializable {

    public long file_id;

}
