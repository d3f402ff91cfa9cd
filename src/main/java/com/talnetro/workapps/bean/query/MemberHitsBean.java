/*
 * A total and a list of MemberBean from a member search; ChatAllRecordBean and
 * ChatProjectFirstStepBean both hold it as member_hits.
 */
package com.talnetro.workapps.bean.query;

import com.talnetro.workapps.bean.addressbook.MemberBean;

import java.io.Serializable;
import java.util.List;

public class MemberHitsBean implements Serializable {
    public int total;
    public List<MemberBean> result_list;

    @Override
    public String toString() {
        return "MemberHitsBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
