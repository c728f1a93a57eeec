package com.elsanix.agents.model;

/**
 * The "error" object of a failed agents request: {"code": "..."}.
 */
public final class ErrorField {

    private String code;

    public String getCode() {
        return code;
    }
}
