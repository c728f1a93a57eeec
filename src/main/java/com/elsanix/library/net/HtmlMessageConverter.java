/*
 * Reads HTTP responses into response model objects for a Spring REST client. readInternal picks a
 * parser by the target class and creates an instance of that class. Unless the instance is a
 * VoidResponse, it decodes the body with the charset from Content-Type (ISO-8859-1 by default) and
 * gives it to the model: as a string for a RawResponse, or wrapped in a SAX source together with
 * the HTTP status otherwise. It then syncs cookies; any failure is logged and the method returns
 * null. canRead and canWrite reject MultiValueMap form types, and writing sends nothing.
 */
package com.elsanix.library.net;

import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.core.parser.Parser;
import com.elsanix.library.core.parser.ParsersFactory;
import com.elsanix.library.core.parser.response.CraigslistResponse;
import com.elsanix.library.core.parser.response.RawResponse;
import com.elsanix.library.core.parser.response.VoidResponse;
import com.elsanix.library.net.sax.SAXSourceEx;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.client.AbstractClientHttpResponse;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.util.MultiValueMap;

/**
 * Converter for HTML responses.
 */
public final class HtmlMessageConverter extends AbstractHttpMessageConverter<Object> {
  /**
   * Logging tag
   */
  private static final String TAG = HtmlMessageConverter.class.getSimpleName();

  /**
   * Matched case-sensitively, so a header written as "Charset=UTF-8" falls back to the default.
   */
  private static final String CHARSET = "charset=";
  private static final String DEFAULT_CHARSET = "ISO-8859-1";
  private static final String CONTENT_TYPE = "Content-Type";

  /**
   * Filled once in the constructor; read by both form checks only through the unmodifiable view.
   */
  private List<MediaType> supportedMediaTypesForForm =
      new ArrayList<MediaType>();

  public HtmlMessageConverter() {
    supportedMediaTypesForForm.add(MediaType.APPLICATION_FORM_URLENCODED);
    supportedMediaTypesForForm.add(MediaType.MULTIPART_FORM_DATA);
  }

  /**
   * For reading, only form-urlencoded counts, because multipart is skipped: a MultiValueMap with
   * application/x-www-form-urlencoded gives true (so canRead is false), while a MultiValueMap with
   * multipart/form-data gives false.
   */
  private boolean canReadForm(Class<?> clazz, MediaType mediaType) {
    if (!MultiValueMap.class.isAssignableFrom(clazz)) {
      return false;
    }
    // A missing media type counts as a form match, so a MultiValueMap with no media type is not
    // readable.
    if (mediaType == null) {
      return true;
    }
    for (MediaType supportedMediaType : getSupportedMediaTypesForForm()) {
      if (!supportedMediaType.equals(MediaType.MULTIPART_FORM_DATA)
          && supportedMediaType.includes(mediaType)) {
        return true;
      }
    }
    return false;
  }

  private boolean canWriteForm(Class<?> clazz, MediaType mediaType) {
    if (!MultiValueMap.class.isAssignableFrom(clazz)) {
      return false;
    }
    if (mediaType == null || MediaType.ALL.equals(mediaType)) {
      return true;
    }
    for (MediaType supportedMediaType : getSupportedMediaTypesForForm()) {
      if (supportedMediaType.isCompatibleWith(mediaType)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Takes the value after "charset=", up to any ';', trimmed and unquoted: "text/html; charset=UTF-8" gives "UTF-8".
   * ISO-8859-1 is used when the header is empty or has no charset.
   */
  private static String getCharsetFromContentType(String contentType) {
    if (TextUtils.isEmpty(contentType)) {
      return DEFAULT_CHARSET;
    }
    String charset = DEFAULT_CHARSET;
    int charsetPos = contentType.indexOf(CHARSET);
    if (charsetPos != -1) {
      charset = contentType.substring(charsetPos + CHARSET.length());
      int endPos = charset.indexOf(';');
      if (endPos != -1) {
        charset = charset.substring(0, endPos);
      }
      // Removes quotes anywhere in the value, so charset="UTF-8" gives UTF-8.
      charset = charset.trim().replace("\"", "");
    }
    return charset;
  }

  private static String getCharsetFromHeaders(HttpHeaders headers) {
    return getCharsetFromContentType(headers.getFirst(CONTENT_TYPE));
  }

  @Override
  public boolean canRead(Class<?> clazz, MediaType mediaType) {
    // Every class except form MultiValueMaps is accepted for reading, since supports() always
    // returns true.
    return !canReadForm(clazz, mediaType);
  }

  @Override
  public boolean canWrite(Class<?> clazz, MediaType mediaType) {
    if (canWriteForm(clazz, mediaType)) {
      return false;
    }
    // Non-form types are left to the base class, which applies supports() and its own media types.
    return super.canWrite(clazz, mediaType);
  }

  public List<MediaType> getSupportedMediaTypesForForm() {
    return Collections.unmodifiableList(this.supportedMediaTypesForForm);
  }

  @Override
  protected Object readInternal(Class<?> clazz, HttpInputMessage inputMessage) {
    InputStream responseBody = null;
    try{
      // A missing parser becomes an IOException, which the general catch below logs before the
      // method returns null.
      Parser parser = ParsersFactory.createParser(clazz);
      if (parser == null) {
        throw new IOException(
            "Model parser for '" + clazz + "' is not found");
      }
      // Needs an accessible no-arg constructor; if it fails, InstantiationException or
      // IllegalAccessException is caught and null is returned.
      Object instance = clazz.newInstance();
      if (!(instance instanceof CraigslistResponse)) {
        return null;
      }
      CraigslistResponse response = (CraigslistResponse) instance;
      // A VoidResponse carries no body, so nothing is read or parsed for it
      if (!(response instanceof VoidResponse)) {
        // Stays -1 when the message is not an AbstractClientHttpResponse, so the parser then gets
        // no real status.
        int rawStatusCode = -1;
        if (inputMessage instanceof AbstractClientHttpResponse) {
          AbstractClientHttpResponse clientResponse = (AbstractClientHttpResponse) inputMessage;
          rawStatusCode = clientResponse.getRawStatusCode();
        }
        else {
          rawStatusCode = -1;
        }
        String contentEncoding;
        responseBody = inputMessage.getBody();
        contentEncoding = getCharsetFromHeaders(inputMessage.getHeaders());
        // An unknown charset name makes InputStreamReader throw UnsupportedEncodingException,
        // which ends in a null result.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseBody, contentEncoding));
        String html;
        long time = System.currentTimeMillis();
        html = StreamUtils.loadString(bufferedReader);
        if (VelvetroApplication.DEBUG) {
          Logger.d(TAG, "HTML downloaded in " + (System.currentTimeMillis() - time) + "ms");
        }
        // Raw responses get the whole HTML string and no status code.
        if (response instanceof RawResponse) {
          response.setup(parser, html);
        } else {
          SAXSourceEx saxSource = new SAXSourceEx(html);
          response.setup(parser, saxSource, rawStatusCode);
        }
      }

      // Runs only after a successful setup, and also for VoidResponse.
      CraigslistCookieManager_.getInstance_(CraigslistApplication_.getInstance()).syncCookie();
      return response;
    }
    catch (InstantiationException ex) {

      if (VelvetroApplication.DEBUG) {
        Logger.e(TAG, null, ex);
      }
    }
    catch (IllegalAccessException ex) {
      if (VelvetroApplication.DEBUG) {
        Logger.e(TAG, null, ex);
      }
    }
    catch (Exception ex) {
      if (VelvetroApplication.DEBUG) {
        Logger.e(TAG, null, ex);
      }
    }
    finally {
      // Runs on every path, including when the body was never opened and responseBody is still
      // null.
      StreamUtils.silentClose(responseBody);
    }

    // Reached only after one of the catches above.
    return null;
  }

  @Override
  protected void writeInternal(Object o, HttpOutputMessage outputMessage) {
  }

  /**
   * Every class is supported; the only limit is the form check in canRead and canWrite.
   */
  @Override
  protected boolean supports(Class<?> clazz) {
    return true;
  }
}
