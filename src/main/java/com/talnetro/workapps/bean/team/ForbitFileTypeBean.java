/*
 * Six flags, one per pairing of member kind (normal, focus, external) and direction (download,
 * upload), so 3 kinds by 2 directions; each is false until set.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class ForbitFileTypeBean  implements Serializable {
//    "forbit_file_type":{
//        "normal_download":false,
//	    "normal_upload":false,
//	    "focus_download":false,
//	    "focus_upload":false,
//	    "external_download":false,
//	    "external_upload":false
//    },


    public boolean normal_download;
    public boolean normal_upload;
    public boolean focus_download;
    public boolean focus_upload;
    public boolean external_download;
    public boolean external_upload;


}
