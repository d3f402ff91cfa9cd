package com.github.welveria.xchat.model;

/**
 * A user as the xchat service names one: sent (as JSON) when chats are made, joined or left,
 * and returned for each logged-in device with the device's client_id.
 */
public class User {
    public String uid;
    public String oid;
    public String eid;
    public String client_id;

    public User() {
    }

    public User(String oid, String eid) {
        this.oid = oid;
        this.eid = eid;
    }

    public User(String uid, String oid, String eid, String clientId) {
        this.uid = uid;
        this.oid = oid;
        this.eid = eid;
        this.client_id = clientId;
    }
}
