/*
 * Adapts Spring's ClientHttpRequestFactory to OkHttp. createRequest returns a request that keeps
 * whatever Spring writes as the body in memory. executeInternal then builds a single OkHttp
 * Request from the method, URI, headers and those bytes, runs it synchronously on the shared
 * client and wraps the Response. The wrapper reports the status, copies the headers on first use,
 * streams the body from the live response and closes that response when Spring closes it.
 */
package com.elsanix.agents.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.springframework.http.HttpHeaders;
import org.springframework.http.client.AbstractClientHttpRequest;
import org.springframework.http.client.AbstractClientHttpResponse;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpResponse;

/**
 * Lets the agents RestTemplate send its requests through the client's OkHttpClient (its
 * certificate pins and proxy selection). The body is buffered and sent with the headers in one
 * call.
 */
public final class LLAgentsOkHttpRequestFactory implements ClientHttpRequestFactory {

    /**
     * One client serves every request of this factory, so they all share its connection pool and
     * settings.
     */
    private final OkHttpClient client;

    public LLAgentsOkHttpRequestFactory(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public ClientHttpRequest createRequest(URI uri, org.springframework.http.HttpMethod httpMethod) {
        return new OkHttpRequest(uri, httpMethod);
    }

    private final class OkHttpRequest extends AbstractClientHttpRequest {
        private final URI uri;
        private final org.springframework.http.HttpMethod method;
        /**
         * Grows with everything written; the whole body sits in memory until executeInternal
         * copies it out.
         */
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();

        OkHttpRequest(URI uri, org.springframework.http.HttpMethod method) {
            this.uri = uri;
            this.method = method;
        }

        @Override
        public org.springframework.http.HttpMethod getMethod() {
            return method;
        }

        @Override
        public URI getURI() {
            return uri;
        }

        @Override
        protected OutputStream getBodyInternal(HttpHeaders headers) {
            return body;
        }

        @Override
        protected ClientHttpResponse executeInternal(HttpHeaders headers) throws IOException {
            String name = method.name();
            RequestBody requestBody = null;
            // OkHttp takes no body on GET and HEAD, and needs one (maybe empty) on the others
            if (!"GET".equals(name) && !"HEAD".equals(name)) {
                String contentType = headers.getFirst("Content-Type");
                // A POST with nothing written still sends an empty body; no Content-Type, or one
                // that MediaType.parse cannot read, leaves the media type null.
                requestBody = RequestBody.create(contentType != null ? MediaType.parse(contentType) : null, body.toByteArray());
            }
            // uri.toURL() throws if the URI is not absolute.
            Request.Builder builder = new Request.Builder().url(uri.toURL()).method(name, requestBody);
            // addHeader appends, so a header holding [a, b] goes out as two lines with the same
            // name.
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (String value : header.getValue()) {
                    builder.addHeader(header.getKey(), value);
                }
            }
            // Blocks until the response headers arrive and throws IOException on a network
            // failure; the response then stays open until closeInternal.
            return new OkHttpResponse(client.newCall(builder.build()).execute());
        }
    }

    private static final class OkHttpResponse extends AbstractClientHttpResponse {
        private final Response response;
        private HttpHeaders headers;

        OkHttpResponse(Response response) {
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
            // Copied once on the first call; later calls return the same object.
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
        protected InputStream getBodyInternal() {
            // Reads from the open response, so it must be consumed before closeInternal.
            return response.body().byteStream();
        }

        @Override
        protected void closeInternal() {
            response.close();
        }
    }
}
