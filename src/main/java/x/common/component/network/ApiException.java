package x.common.component.network;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * A failed call: code is the HTTP status, the envelope's errcode, or -1 when the request never got
 * an answer.
 */
public class ApiException extends IOException {
    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + '}';
    }
}
