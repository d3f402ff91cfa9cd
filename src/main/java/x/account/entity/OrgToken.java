package x.account.entity;

/**
 * The token of the user acting in an organization.
 */
public class OrgToken extends AccessToken {
}
