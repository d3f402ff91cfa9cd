/*
 * Pairs an org_id with channel_id, which is a list of channel ids.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class TeamNoticeBean  implements Serializable {

//        organization_id": "oid",
//                "channel_ids”:[1,2,3]

    public String org_id;
    public List<Long> channel_id;
}
