/*
 * One subscriber: org_id, eid, oid and an int create_time.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class SubscriberBean  implements Serializable {
    public String org_id;
    public String eid;
    public String oid;
    public int create_time;

}
