/*
 * Holds one bank's name, code, card type and the card type's display name as a serializable value
 * object whose public fields are read and written directly.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;

/**
 * 银行信息bean
 */

public class BankInfoBean implements Serializable {


    /**
     * 银行名称
     */
    public String bankName;

    /**
     * 银行代码
     */
    public String bankCode;

    /**
     * 卡类型
     */
    public String cardType;

    /**
     * 卡类型名称
     */
    public String cardTypeName;

    /**
     * Each field is wrapped in single quotes, so an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "BankInfoBean{" +
                "bankName='" + bankName + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", cardType='" + cardType + '\'' +
                ", cardTypeName='" + cardTypeName + '\'' +
                '}';
    }
}
