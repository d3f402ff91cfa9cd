/*
 * Serializable wrapper that carries a single long id.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

public class IdEntity implements Serializable {

    public long id;
    public IdEntity(long id) {
        this.id = id;
    }
}
