/*
 * Holds followed members as a totalCount plus a list of ItemListBean entries.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class FollowsListBean implements Serializable {

    public int totalCount;
    public List<ItemListBean> itemList;

    /**
     * A non-static inner class, so creating one directly needs an enclosing FollowsListBean
     * instance; create_time is an int here.
     */
    public class ItemListBean {
//      {"itemList":[{"id":"关注对象id",
//                    "org_id":"关注对象所在团队oid",
//                    "eid":"关注对象账号eid",
//                    "oid":"关注对象账号oid",
//                    "create_time":"创建时间"}],
//        	"totalCount":"总行数"
//       }
        public String org_id;
        public String oid;
        public String eid;
        public int create_time;
    }
}
