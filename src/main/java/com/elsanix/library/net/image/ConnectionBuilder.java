/*
 * Builds HttpURLConnection objects from a URL, query parameters, headers, an optional body, a
 * method and timeouts. create() appends the URL-encoded parameters as a query string and hands the
 * result to wrapUrl. wrapUrl opens a Firebase Performance–instrumented connection, applies the
 * settings, sends a POST body and reads the response code. It then follows 301/302 redirects
 * recursively, using a visited-URL set to stop loops. create() returns null for a non-http URL or
 * after an I/O failure. create() resets the query buffer and redirect set, but headers and
 * parameters persist across calls.
 */
package com.elsanix.library.net.image;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builds HttpURLConnection instances and follows 301/302 redirects.
 */
public final class ConnectionBuilder {

  private static final String TAG = ConnectionBuilder.class.getSimpleName();
  private String body;
  private StringBuilder sb = new StringBuilder();
  private String url;
  private String httpMethod;

  private HashMap<String, String> headers = new HashMap<String, String>();
  private HashMap<String, String> params = new HashMap<String, String>();
  /**
   * URLs already visited during one create() call; cleared at its start.
   */
  private Set<String> redirects = new HashSet<String>();

  /**
   * Both timeouts are in milliseconds: 5 s to connect and 30 s to read.
   */
  private int connectionTimeout = 5 * 1000;
  private int readTimeout = 30 * 1000;
  /**
   * 0 leaves chunked streaming off.
   */
  private int chunkLength = 0;

  /**
   * Also used for every redirect hop, so each one gets the same headers, method and body.
   */
  private HttpURLConnection fillHttpUrlConnection(HttpURLConnection connection)
      throws IOException {
    connection.setConnectTimeout(connectionTimeout);
    connection.setReadTimeout(readTimeout);

    for (String key : headers.keySet()) {
      connection.addRequestProperty(key, headers.get(key));
    }

    if (!TextUtils.isEmpty(httpMethod)) {
      connection.setRequestMethod(httpMethod);
    }

    if (chunkLength > 0) {
      // Must be set before getOutputStream below, which is why it precedes the body write.
      connection.setChunkedStreamingMode(chunkLength);
    }

    // The body is sent only for POST, in any letter case, and encoded as UTF-8; other methods
    // ignore it.
    if ("post".equalsIgnoreCase(httpMethod)) {
      connection.setDoInput(true);
      connection.setDoOutput(true);

      if (body != null) {
        OutputStream os = connection.getOutputStream();

        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
        writer.write(body);
        writer.flush();
        writer.close();
        os.close();
      }
    }

    return connection;
  }

  private HttpURLConnection wrapUrl(String url, Proxy proxy) {
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    try {
      URL httpUrl = new URL(url);
      String protocol = httpUrl.getProtocol();
      // The protocol must contain "http": for example, "ftp" gives null.
      if (TextUtils.isEmpty(protocol) || (!StringAnalyzer.contains(protocol, "http") &&
          !StringAnalyzer.contains(protocol, "https"))) {
        return null;
      }

      HttpURLConnection connection = null;
      if (proxy != null) {
        connection = (HttpURLConnection) FirebasePerfUrlConnection
            .instrument(httpUrl.openConnection(proxy));
      } else {
        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(httpUrl.openConnection());
      }
      if (connection != null) {
        int code;
        try {
          fillHttpUrlConnection(connection);
          // getResponseCode sends the request, so every redirect hop is a full request.
          code = connection.getResponseCode();
        } catch (IOException e) {
          // The connection is closed before the exception is rethrown; the outer catch then logs
          // it and returns null.
          connection.disconnect();
          throw e;
        }
        switch (code) {
          // Follows 301/302 through Location with the same proxy, headers and body. If the
          // redirect cannot be opened or points back to a URL already visited, the original 3xx
          // connection is returned.
          case HttpURLConnection.HTTP_MOVED_PERM:
          case HttpURLConnection.HTTP_MOVED_TEMP:
            String redirectedUrl = connection.getHeaderField("Location");
            // The current URL is recorded first, so a Location that points to itself returns this
            // 3xx connection. For A→B→A, at B the set is {A, B}, so B's connection is returned.
            redirects.add(url);
            if (redirects.contains(redirectedUrl)) {
              return connection;
            }
            // A missing Location header gives null here, because wrapUrl rejects empty URLs.
            HttpURLConnection redirectedConnection = wrapUrl(redirectedUrl, proxy);
            if (redirectedConnection != null) {
              connection.disconnect();
              return redirectedConnection;
            }
          // Also reached by fall-through when the redirect could not be opened, so the original
          // 3xx connection is returned.
          default:
            return connection;
        }
      }
    } catch (MalformedURLException e) {
      if (VelvetroApplication.DEBUG) {
        Logger.e(TAG, null, e);
      }
    } catch (IOException e) {
      if (VelvetroApplication.DEBUG) {
        Logger.e(TAG, null, e);
      }
    }

    return null;
  }

  public ConnectionBuilder(String url) {
    if (TextUtils.isEmpty(url)) {
      throw new IllegalArgumentException("url must be not null or empty!");
    }

    this.url = url;
  }

  public ConnectionBuilder addBody(String body) {
    this.body = body;
    return this;
  }

  /**
   * Empty names or values are ignored, and a repeated name replaces the earlier value.
   */
  public ConnectionBuilder addHeader(String name, String value) {
    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
      headers.put(name, value);
    }

    return this;
  }

  /**
   * Unlike addHeader, entries are copied without any empty-value filter.
   */
  public ConnectionBuilder addHeaders(Map<String, String> headers) {
    if (headers != null && !headers.isEmpty()) {
      this.headers.putAll(headers);
    }

    return this;
  }

  /**
   * Same rules as addHeader: empty parts are dropped and a repeated name overwrites.
   */
  public ConnectionBuilder addParameter(String name, String value) {
    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
      params.put(name, value);
    }

    return this;
  }

  public ConnectionBuilder addParameters(Map<String, String> params) {
    if (params != null && !params.isEmpty()) {
      this.params.putAll(params);
    }

    return this;
  }

  public HttpURLConnection create() throws UnsupportedEncodingException {
    return create(null);
  }

  public int getChunkLength() {
    return chunkLength;
  }

  public String getHttpMethod() {
    return httpMethod;
  }

  public int getReadTimeout() {
    return readTimeout;
  }

  public int getTimeout() {
    return connectionTimeout;
  }

  public void setChunkLength(int chunkLength) {
    this.chunkLength = chunkLength;
  }

  public void setHttpMethod(String httpMethod) {
    this.httpMethod = httpMethod;
  }

  public void setReadTimeout(int readTimeout) {
    this.readTimeout = readTimeout;
  }

  public void setTimeout(int connectionTimeout) {
    this.connectionTimeout = connectionTimeout;
  }

  public HttpURLConnection create(Proxy proxy) throws UnsupportedEncodingException {
    // The reset makes the builder reusable; only the query buffer and redirect set start fresh.
    sb.setLength(0);
    redirects.clear();
    sb.append(url);

    // Keys follow HashMap order, so the parameter order is unspecified. For example, {q: "a b"}
    // appends "?q=a+b&" before the trailing ampersand is cut.
    if (!params.isEmpty()) {
      sb.append('?');
      for (String key : params.keySet()) {
        sb.append(URLEncoder.encode(key, "UTF-8")).
            append('=').
            append(URLEncoder.encode(params.get(key), "UTF-8")).
            append('&');
      }
      sb.delete(sb.length() - 1, sb.length()); // delete last ampersand
    }
    HttpURLConnection connection = wrapUrl(sb.toString(), proxy);

    return connection;
  }
}
