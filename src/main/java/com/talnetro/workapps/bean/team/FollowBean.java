/*
 * Identifies one followed member by the oid and eid pair.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

//@brief 关注成员话题时实体bean
public class FollowBean  implements Serializable {

    public String oid;
    public String eid;

}
