package com.elsanix.library.model;

/**
 * What waits for a solved captcha: nothing, the reply info, the contact info, or the contact info
 * followed by the reply.
 */
public enum CaptchaPendingType {
    NONE, REPLY, CONTACT_INFO, CONTACT_INFO_REPLY
}
