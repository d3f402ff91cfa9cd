/*
 * Holds on/off switches for at, join, email and general settings, one white list of strings, and
 * the member-type block flags.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class GeneralSettingsBean  implements Serializable {

    public boolean at_settings;
    public boolean join_settings;
    public boolean email;
    public boolean general_settings;
    public List<String> white_list;
    public ForbitMemberTypeBean forbit_member_type;
}
