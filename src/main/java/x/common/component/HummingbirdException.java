/*
 * Checked exception with the four usual Exception constructors. toString puts
 * HummingbirdException{} in front of the inherited text, which is the class name followed by any
 * message.
 */
package x.common.component;

import androidx.annotation.NonNull;

public final class HummingbirdException extends Exception {
    public HummingbirdException() {
    }

    public HummingbirdException(String message) {
        super(message);
    }

    public HummingbirdException(String message, Throwable cause) {
        super(message, cause);
    }

    public HummingbirdException(Throwable cause) {
        super(cause);
    }

    @NonNull
    @Override
    public String toString() {
        return "HummingbirdException{} " + super.toString();
    }
}
