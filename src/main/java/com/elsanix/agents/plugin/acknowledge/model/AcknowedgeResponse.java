/*
 * Result of an ack call holding only the HTTP status. isValid uses integer division, so 200 to 299
 * pass while 0, 301 or 404 fail.
 */
package com.elsanix.agents.plugin.acknowledge.model;

public final class AcknowedgeResponse {

    private int statusCode;

    public AcknowedgeResponse() {

    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isValid() {
        return statusCode / 100 == 2;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
