package com.zendesk.service;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: why a call failed.
 */
public interface ErrorResponse {
    String getReason();
}
