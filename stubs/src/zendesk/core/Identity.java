package zendesk.core;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: who the support requests come from.
 */
public interface Identity {
}
