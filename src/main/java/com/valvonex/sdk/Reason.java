package com.valvonex.sdk;

/**
 * Why an SDK call, a task or an ad failed.
 */
public enum Reason {
    CUSTOM_EVENT_ERROR,
    CUSTOM_JS_NO_FILL,
    INTERNAL_SDK,
    INVALID_AD_CONTENT,
    INVALID_PARAM,
    INVALID_STATE,
    NO_FILL,
    SDK_DISABLED,
    TIMED_OUT,
    UNABLE_TO_CONNECT_TO_SERVER,
    UNKNOWN
}
