package x.account.entity;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public interface IAccessToken {

    /**
     * Get the secret key for session maintenance, Token type with AUTHORIZATION request header value format string.
     */
    default String getAuthorization() {
        return getTokenType() + " " + getAccessToken();
    }

    /**
     * Gets the token value.
     */
    String getAccessToken();

    /**
     * Get the token type.
     */
    String getTokenType();

    /**
     * Gets the storage time of the token.
     */
    long getCreateTime();

    /**
     * Get the validation period, in seconds.
     */
    long getValiditySeconds();

    /**
     * Determine if it has expired.
     */
    default boolean isExpired() {
        return willExpire(TimeUnit.MILLISECONDS, 0);
    }

    /**
     * Determines whether the [timeout time] expires within the maximum delay.
     */
    default boolean willExpire() {
        return willExpire(TimeUnit.MINUTES, 10);
    }

    /**
     * Determines whether the [timeout time] expires within the [delay].
     */
    default boolean willExpire(@NonNull final TimeUnit unit, final long delay) {
        // Expired once the time since creation reaches the validity period less the margin. With
        // 3600 seconds of validity and a 10-minute margin, this turns true after 50 minutes. Equal
        // values count as expired.
        return (System.currentTimeMillis() - getCreateTime()) >=
                (getValidityMillis() - unit.toMillis(delay));
    }

    /**
     * Get the remaining validity period.
     */
    default long remainingTime(@NonNull final TimeUnit unit, final long delay) {
        // The result is always in milliseconds and never below zero; the unit only scales the
        // margin.
        return Math.max(
                getCreateTime() + getValidityMillis() - unit.toMillis(delay) - System.currentTimeMillis(),
                0);
    }

    /**
     * Get the validation period in milliseconds.
     */
    default long getValidityMillis() {
        return getValidityMillis(TimeUnit.MINUTES, 0);
    }

    /**
     * Get the validation period in milliseconds.
     */
    default long getValidityMillis(@NonNull final TimeUnit unit, final long delay) {
        // A margin longer than the validity period gives 0 rather than a negative value.
        return Math.max(TimeUnit.SECONDS.toMillis(getValiditySeconds()) - unit.toMillis(delay), 0);
    }
}
