/*
 * Wraps a React Native Promise together with the message request it answers (domain, message type,
 * text, id, chat id) and the codec for that domain. Every resolve path sends JavaScript an array
 * rather than a bare value, so callers receive the same shape whatever Java type produced the
 * result. Msg results are encoded to text with the stored codec. The reject overloads that take no
 * userInfo pass straight through to the wrapped promise.
 */
package com.github.welveria.xchat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.github.welveria.msg.codec.Msg;
import com.github.welveria.msg.codec.MsgCodec;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CookingRequest implements Promise {
    public final String domain;
    public final String msgType;
    public final String msg;
    public final Long id;
    public final int chatID;
    private MsgCodec<String> msgCodec;
    private final Promise promise;

    public CookingRequest(String domain, String msgType, String msg, Long id, int chatID, MsgCodec<String> msgCodec, Promise promise) {
        this.domain = domain;
        this.msgType = msgType;
        this.msg = msg;
        this.id = id;
        this.chatID = chatID;
        this.msgCodec = msgCodec;
        this.promise = promise;
    }

    /**
     * Resolves with a two-element array [value, dest], which lets properties travel alongside the
     * string.
     */
    public void resolve(String value, ReadableMap dest) {
        promise.resolve(Arguments.fromJavaArgs(new Object[]{value, dest}));
    }

    public void resolve(String value) {
        promise.resolve(Arguments.fromJavaArgs(new Object[]{value}));
    }

    @Override
    public void resolve(@Nullable Object value) {
        // A null result still resolves, as a one-element array holding null, so JavaScript never
        // receives a bare null.
        if (value == null) {
            promise.resolve(Arguments.fromJavaArgs(new Object[]{null}));
        } else if (value instanceof String) {
            promise.resolve(Arguments.fromJavaArgs(new Object[]{value}));
        } else if (value instanceof Msg) {
            // Msg objects go through the domain codec. With DefaultMsgCodec, for example, a
            // StringMsg holding "hi" resolves as ["hi"].
            String str = msgCodec.encode((Msg) value);
            promise.resolve(Arguments.fromJavaArgs(new Object[]{str}));
        } else {
            // Any other type falls back to its toString() text, so the array always holds a string
            // or null.
            promise.resolve(Arguments.fromJavaArgs(new Object[]{value.toString()}));
        }
    }

    @Override
    public void reject(String code, String message) {
        promise.reject(code, message);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        promise.reject(code, throwable);
    }

    @Override
    public void reject(String code, String message, Throwable throwable) {
        promise.reject(code, message, throwable);
    }

    @Override
    public void reject(String code) {
        promise.reject(code);
    }

    @Override
    public void reject(Throwable throwable) {
        promise.reject(throwable);
    }

    @Override
    public void reject(String code, @Nonnull WritableMap userInfo) {

    }

    @Override
    public void reject(String code, String message, @Nonnull WritableMap userInfo) {

    }

    @Override
    public void reject(String code, String message, Throwable throwable, WritableMap userInfo) {

    }

    @Override
    public void reject(String code, Throwable throwable, WritableMap userInfo) {

    }

    @Override
    public void reject(Throwable throwable, WritableMap userInfo) {

    }
}
