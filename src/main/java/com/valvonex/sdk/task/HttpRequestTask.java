/*
 * Performs one blocking HTTP GET or POST and yields the response body as the task's String result.
 * doWork builds the final URL by appending the query params, opens an HttpURLConnection wrapped by
 * Firebase Performance instrumentation, and for POST writes the body params form-encoded by
 * encodeParams. Only a 200 response succeeds; other status codes, IO errors and URL errors are
 * each mapped to a TaskException with a Reason. The connection field is shared with doDestroy, so
 * destroying the task can disconnect an open request.
 */
package com.valvonex.sdk.task;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.valvonex.sdk.Reason;
import com.valvonex.sdk.support.AppConfig;
import com.valvonex.sdk.support.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequestTask extends BaseTask<String> {

    public enum HttpMethod { GET, POST }

    private HttpMethod method;
    private String url = null;
    private Map<String, Object> queryParams = new HashMap<>();
    private HttpURLConnection connection = null;
    private Map<String, Object> bodyParams = new HashMap<>();

    private static final String LOG_TAG = "HttpTask";

    public HttpRequestTask(String url, HttpMethod method,
                    Map<String, Object> queryParams, Map<String, Object> bodyParams) {

        super(LOG_TAG);

        // The task limit is the configured HTTP timeout plus 500 ms. doWork reuses getTimeout()
        // for the connect and read timeouts too, so each of those also gets the extra 500 ms.
        withTimeout(AppConfig.getHttpTimeout() + 500);

        this.url = url;
        this.method = method;
        // Both maps are copied into fresh HashMaps, so later changes by the caller don't affect
        // the request, and a null map just means no params.
        if (queryParams != null) {
            this.queryParams.putAll(queryParams);
        }
        if (bodyParams != null) {
            this.bodyParams.putAll(bodyParams);
        }
    }

    /**
     * Builds an application/x-www-form-urlencoded string: keys go in as is, values are URL-encoded
     * as UTF-8, null values become the literal text null, and pairs are joined with '&'. Example:
     * {q: "a b", x: null} gives "q=a+b&x=null", with pair order following HashMap iteration. An
     * empty map gives an empty string.
     */
    private String encodeParams(Map<String, Object> params) {

        StringBuilder postData = new StringBuilder();

        for (String key: params.keySet()) {

            if (params.get(key) != null) {

                try {

                    String value = URLEncoder.encode(params.get(key).toString(), "UTF-8");

                    postData.append(key);
                    postData.append("=");
                    postData.append(value);
                    postData.append("&");

                }
                catch (UnsupportedEncodingException ex) {
                    // A pair that fails to encode is logged and left out; it doesn't stop the
                    // request.
                    Logger.error(LOG_TAG, "Error encoding HTTP param for " + key);
                }

            }
            else {
                postData.append(key);
                postData.append("=");
                postData.append("null");
                postData.append("&");
            }

        }

        // Drops the trailing separator left after the last appended pair.
        if (postData.length() > 0 && postData.charAt(postData.length() - 1) == '&') {
            postData.deleteCharAt(postData.length() - 1);
        }
        return postData.toString();

    }

    @Override
    protected void doDestroy() {
        super.doDestroy();
        // The null check covers a destroy that happens before doWork has opened a connection.
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    @Override
    protected void doWork() throws TaskException {

        BufferedReader reader = null;
        OutputStream out = null;

        if (!TextUtils.isEmpty(url)) {

            // Spaces in the raw URL are escaped as %20 before parsing, while the Uri builder
            // encodes each appended query value itself.
            Uri.Builder uriBuilder = Uri.parse(url.replaceAll(" ", "%20")).buildUpon();

            for (String key: queryParams.keySet()) {
                if (queryParams.get(key) != null) {
                    uriBuilder.appendQueryParameter(key, queryParams.get(key).toString());
                }
                else {
                    // A null query value is sent as the string null, matching encodeParams.
                    uriBuilder.appendQueryParameter(key, "null");
                }
            }

            String fullUri = uriBuilder.build().toString();
            Logger.verbose(LOG_TAG, "Uri is " + fullUri);

            try {

                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(fullUri).openConnection());

                // Both casts truncate the long timeout to int milliseconds.
                connection.setConnectTimeout((int) getTimeout());
                connection.setReadTimeout((int) getTimeout());
                connection.setUseCaches(false);
                connection.setDefaultUseCaches(false);
                // Output is enabled only for POST, which is what allows getOutputStream below.
                connection.setDoOutput(method == HttpMethod.POST);

                connection.setRequestMethod(method.name());
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("Accept", "application/json; charset=utf-8");

                // The body is sent as UTF-8 bytes. A GET sends no body, and its bodyParams are
                // ignored.
                if (method == HttpMethod.POST) {
                    String postData = encodeParams(bodyParams);
                    Logger.verbose(LOG_TAG, "Post data is " + postData);
                    out = connection.getOutputStream();
                    out.write(postData.getBytes("UTF-8"));
                    out.close();
                }

                int responseCode = connection.getResponseCode();
                // Any status other than 200 counts as failure, including other 2xx codes such as
                // 204.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new TaskException(Reason.UNABLE_TO_CONNECT_TO_SERVER, "HTTP GET returned with response code " + responseCode);
                }

                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                StringBuilder response = new StringBuilder();
                String inputLine;

                // readLine strips line terminators, so each line is re-joined with '\n', and a
                // non-empty body always ends with a newline. Example: a body of "a\r\nb" yields
                // "a\nb\n".
                while ((inputLine = reader.readLine()) != null) {
                    response.append(inputLine);
                    response.append("\n");
                }

                String responseBody = response.toString();

                Logger.verbose(LOG_TAG, "Response body: " + responseBody);
                setResult(TaskResult.success(responseBody));

            }
            catch (MalformedURLException ex) {
                throw new TaskException(Reason.INTERNAL_SDK, "Malformed URL: " + ex.toString());
            }
            catch (IOException ex) {
                throw new TaskException(Reason.UNABLE_TO_CONNECT_TO_SERVER, "IO exception: " + ex.toString());
            }
            catch (Exception ex) {
                // A TaskException that reaches this handler, such as the one for a non-200 status,
                // is rethrown unchanged rather than wrapped as UNKNOWN.
                if (ex instanceof TaskException) {
                    throw ex;
                }
                else {
                    throw new TaskException(Reason.UNKNOWN, "Exception sending HTTP GET: " + ex.toString());
                }
            } finally {

                // Streams are closed and the connection disconnected on every path, success or
                // exception. Errors while closing are only printed.
                if (out != null) {
                    try {
                        out.close();
                    }
                    catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }

                if (reader != null) {
                    try {
                        reader.close();
                    }
                    catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }

        }
        else {
            // An empty or null URL fails before any network work is done.
            throw new TaskException(Reason.INTERNAL_SDK, "URL is empty");
        }

    }

}
