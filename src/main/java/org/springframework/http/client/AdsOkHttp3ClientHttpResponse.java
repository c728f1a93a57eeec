/*
 * Adapts an OkHttp Response to Spring's AbstractClientHttpResponse. The status code and text are
 * read straight from the response. The headers are copied once into a Spring HttpHeaders. Reading
 * and closing the body go to the response body, but only when there is one.
 */
package org.springframework.http.client;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.http.HttpHeaders;

import okhttp3.Response;

/**
 * An okhttp3 response as Spring's client response, so that Spring's message converters can read what the ad
 * services answer through OkHttp.
 */
public final class AdsOkHttp3ClientHttpResponse extends AbstractClientHttpResponse {
    private final Response response;
    private HttpHeaders headers;

    public AdsOkHttp3ClientHttpResponse(Response response) {
        this.response = response;
    }

    @Override
    public int getRawStatusCode() {
        return response.code();
    }

    @Override
    public String getStatusText() {
        return response.message();
    }

    @Override
    public HttpHeaders getHeaders() {
        // The headers are built on the first call and cached. Every value of each name is added,
        // so a header that repeats keeps all of its values.
        if (headers == null) {
            headers = new HttpHeaders();
            for (String name : response.headers().names()) {
                for (String value : response.headers(name)) {
                    headers.add(name, value);
                }
            }
        }
        return headers;
    }

    @Override
    protected InputStream getBodyInternal() throws IOException {
        // A response without a body gives a null stream instead of throwing.
        return response.body() != null ? response.body().byteStream() : null;
    }

    @Override
    protected void closeInternal() {
        if (response.body() != null) {
            response.body().close();
        }
    }
}
