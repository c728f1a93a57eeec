package org.springframework.http.client;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * An OkHttp reply seen as a Spring client response, so that Spring's converters can read the ad servers' replies.
 */
public class AdsOkHttp3ClientHttpResponse extends AbstractClientHttpResponse {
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
    public HttpStatus getStatusCode() {
        return HttpStatus.valueOf(response.code());
    }

    @Override
    public String getStatusText() {
        return response.message();
    }

    @Override
    public HttpHeaders getHeaders() {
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
        return response.body() != null ? response.body().byteStream() : null;
    }

    @Override
    protected void closeInternal() {
        if (response.body() != null) response.body().close();
    }
}
