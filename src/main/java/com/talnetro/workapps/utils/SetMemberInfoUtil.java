/*
 * Fills TextViews with member names and turns an operation-history JSON record into a display
 * SpannableString. parseContent parses the JSON with Gson. If default_text is set, it replaces the
 * ${operator_id} and ${receiver_ids} placeholders with names that getMemberInfo finds in
 * memberList; otherwise it fills ${operator_id} in receiver_text. isMySelf decides when a name
 * becomes 你 (the current employee). Receivers not in memberList, and in the receiver_text path an
 * operator not in memberList, show 未知用户. Any exception gives a null result.
 */
package com.talnetro.workapps.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.OperateHistoryItemBean;

import java.util.List;

public class SetMemberInfoUtil {


    /**
     * 设置成员名字
     */
    public static void setMemberName(TextView textView, String memberName) {
        // Null and empty names both fall back to the placeholder 未知用户, so the TextView never gets
        // empty text from this method.
        if (TextUtils.isEmpty(memberName)) {
            memberName = "未知用户";
        }

        textView.setText(memberName);
    }

    /**
     * 设置头像统一显示姓名
     */
    public static void setPhotoMemberName(TextView textView, String memberName) {
        if (TextUtils.isEmpty(memberName)) {
            memberName = "未知用户";
        }
        // Keeps only the last two characters for the avatar label, e.g. ABC becomes BC, and the
        // placeholder 未知用户 becomes 用户; names of two or fewer characters are shown whole.
        if (memberName.length() > 2) {
            memberName = memberName.substring(memberName.length() - 2);
        }
        textView.setText(memberName);
    }

    /**
     * 转换json成对应bean， show是否显示开头提示信息
     */
    public static SpannableString parseContent(Context context, String json, List<MemberBean> memberList, String empid, boolean show) {
        Gson gson = new Gson();

        try {
            // Malformed JSON makes fromJson throw, and the catch below turns that into a null
            // result; a null or empty json string gives a null bean, which also ends in null.
            OperateHistoryItemBean operateHistoryItemBean = gson.fromJson(json, OperateHistoryItemBean.class);
            MLog.i("TAG", operateHistoryItemBean + "");
            if (operateHistoryItemBean != null) {

                // The default_text template is used whenever it is non-empty; receiver_text is
                // used only when it is not.
                if (!TextUtils.isEmpty(operateHistoryItemBean.default_text)) {
                    String message = operateHistoryItemBean.default_text;
                    MemberBean memberInfo;
                    String memeberNmae = "";
                    if (message.contains("${operator_id}")) {
                        // In this path the operator is looked up only in memberList; if no bean is
                        // found, the ${operator_id} placeholder stays in the message and
                        // memeberNmae stays empty, so the highlight argument below is empty too.
                        memberInfo = getMemberInfo(memberList, operateHistoryItemBean.operator_id);
                        if (memberInfo != null) {
                            if (isMySelf(memberInfo.empid, empid)) {
                                memeberNmae = "你";
                            } else {
                                memeberNmae = memberInfo.name;
                            }
                            // replace substitutes every occurrence of the placeholder, not just
                            // the first.
                            message = message.replace("${operator_id}", memeberNmae);
                        }
                    }
                    if (message.contains("${receiver_ids}")) {
                        String value = "";
                        // With a null or empty receiver list the placeholder is replaced by an
                        // empty string.
                        if (!ListUtils.isEmpty(operateHistoryItemBean.receiver_ids)) {
                            for (String s : operateHistoryItemBean.receiver_ids) {
                                MemberBean receiverInfo = getMemberInfo(memberList, s);
                                if (receiverInfo == null) {
                                    // A receiver missing from memberList gets a throwaway bean
                                    // with empid -1, so the self check and the operator comparison
                                    // below still have an id to compare.
                                    receiverInfo = new MemberBean();
                                    receiverInfo.empid = "-1";
                                    receiverInfo.name = "未知用户";
                                }
                                String receiverName = receiverInfo.name;
                                if (isMySelf(receiverInfo.empid, empid)) {
                                    // The bean held in memberList keeps its own name.
                                    receiverName = "你";
                                }
                                // Receivers who are also the operator are left out, e.g. operator
                                // E1 with receivers [E1, E2] lists only E2's name.
                                if (!TextUtils.equals(operateHistoryItemBean.operator_id, receiverInfo.empid)) {
                                    value += (receiverName + "、");
                                }
                            }

                        }
                        // Drops the trailing 、 separator: names A and B build A、B、, which becomes
                        // A、B; an empty value is substituted as it is.
                        message = message.replace("${receiver_ids}", value.length() > 1 ? value.substring(0, value.length() - 1) : value);
                    }

                    // Passes the operator name as the third argument together with the light-blue
                    // colour resource, or an empty string when show is false; receiver names are
                    // never passed here.
                    return SpannableStringUtil.toSpannableString2(context, message, !show ? "" : memeberNmae, R.color.color_light_blue);

                } else {

                    // If the operator is neither the current employee nor in memberList, 未知用户
                    // is shown. A null receiver_text throws. The catch turns that case into a
                    // null result.
                    MemberBean memberInfo = getMemberInfo(memberList, operateHistoryItemBean.operator_id);
                    String memeberNmae = "";
                    // Compares the raw operator_id with empid, so the current employee becomes 你
                    // even when they are absent from memberList.
                    if (isMySelf(operateHistoryItemBean.operator_id, empid)) {
                        memeberNmae = "你";
                    } else {
                        memeberNmae = memberInfo != null ? memberInfo.name : "未知用户";
                    }
                    if (isMySelf(operateHistoryItemBean.operator_id, empid)) {
                        String message = operateHistoryItemBean.receiver_text;
                        // receiver_text is used unchanged when it contains no ${operator_id}
                        // placeholder.
                        if (operateHistoryItemBean.receiver_text.contains("${operator_id}")) {
                            message = operateHistoryItemBean.receiver_text.replace("${operator_id}", memeberNmae);
                        }
                        return SpannableStringUtil.toSpannableString2(context, message, !show ? "" : memeberNmae, R.color.color_light_blue);
                    } else {
                        String message = operateHistoryItemBean.receiver_text;
                        if (operateHistoryItemBean.receiver_text.contains("${operator_id}")) {
                            message = operateHistoryItemBean.receiver_text.replace("${operator_id}", memeberNmae);
                        }
                        return SpannableStringUtil.toSpannableString2(context, message, !show ? "" : memeberNmae, R.color.color_light_blue);
                    }
                }


            }

        } catch (Exception e) {
            // Any failure inside, whether from parsing, a null template or the helpers, is logged
            // here and falls through to the null return.
            MLog.e("TAG", e.toString());
        }
        return null;
    }

    /**
     * 获取当前所要查询的成员信息
     */
    public static MemberBean getMemberInfo(List<MemberBean> memberList, String operator_id) {
        // Linear scan in list order: with duplicate empids the first bean wins, and a null or
        // empty list, or no match, gives null.
        if (!ListUtils.isEmpty(memberList)) {
            for (MemberBean memberBean : memberList) {
                if (TextUtils.equals(operator_id, memberBean.empid)) {
                    return memberBean;
                }
            }
        }
        return null;
    }

    /**
     * 判断是否为当前员工
     */
    public static boolean isMySelf(String operator_id, String empid) {
        // TextUtils.equals treats two nulls as equal, so a null operator id matches a null empid.
        if (TextUtils.equals(operator_id, empid)) {
            return true;
        }
        return false;
    }
}
