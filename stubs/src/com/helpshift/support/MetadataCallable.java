package com.helpshift.support;

import java.util.HashMap;

/**
 * Stand-in for the Helpshift SDK (see com.helpshift.Core): gives the custom metadata sent with a
 * conversation.
 */
public interface MetadataCallable {
    HashMap call();
}
