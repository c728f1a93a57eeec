package zendesk.core;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: a user with no name or e-mail.
 */
public class AnonymousIdentity implements Identity {
}
