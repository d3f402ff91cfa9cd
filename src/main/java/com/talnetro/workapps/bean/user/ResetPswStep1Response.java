/*
 * Serializable response holder for the authcode, expire and id strings.
 */
package com.talnetro.workapps.bean.user;

import java.io.Serializable;

public class ResetPswStep1Response implements Serializable{

    public String authcode;
    public String expire;
    public String id;
}
