/*
 * Wraps a list of TeamsBean entries under the channels field.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class MyTeamsListBean  implements Serializable {
    public List<TeamsBean> channels;
}
