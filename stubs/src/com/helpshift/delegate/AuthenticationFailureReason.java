package com.helpshift.delegate;

/**
 * Stand-in for the Helpshift SDK (see com.helpshift.Core): why a user's authentication failed.
 */
public enum AuthenticationFailureReason {
    REASON_AUTH_TOKEN_NOT_PROVIDED,
    REASON_INVALID_AUTH_TOKEN
}
