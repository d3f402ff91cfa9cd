/*
 * Block flags for the normal, focus and external member kinds, used by GeneralSettingsBean as
 * forbit_member_type.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class ForbitMemberTypeBean  implements Serializable {
//    "forbit_member_type":{
//        "normal":false,
//	    "focus":false,
//	    "external":false
//    }},
    public boolean normal;
    public boolean focus;
    public boolean external;
}
