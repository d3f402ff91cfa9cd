package x.account.entity;

/**
 * The token of the app before anyone logs in.
 */
public class AnonymousToken extends AccessToken {
}
