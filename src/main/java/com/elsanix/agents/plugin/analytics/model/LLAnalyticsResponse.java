/*
 * Wraps an analytics response's HTTP status code and reports whether it is 2xx.
 */
package com.elsanix.agents.plugin.analytics.model;

public class LLAnalyticsResponse {

    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isValid() {
        // Integer division: 204/100 = 2 is valid, while 302/100 = 3 and an unset 0 are not.
        return (statusCode / 100) == 2;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "LLAnalyticsResponse{" +
                "statusCode=" + statusCode +
                '}';
    }
}
