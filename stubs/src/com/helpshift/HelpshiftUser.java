package com.helpshift;

/**
 * Stand-in for the Helpshift SDK (see com.helpshift.Core): the user a delegate callback names.
 */
public class HelpshiftUser {
}
