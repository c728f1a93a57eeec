package com.elsanix.agents.model;

/**
 * Body of a 4xx answer of the agents server: {"error": {"code": "..."}}.
 */
public final class ErrorResponse {

    private ErrorField error;

    public ErrorField getError() {
        return error;
    }
}
