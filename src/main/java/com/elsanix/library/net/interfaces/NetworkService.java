/*
 * Declares the HTTP operations the app uses: flagging a posting, loading the login page, and
 * managing request headers, the root URL and the RestTemplate that performs requests.
 */
package com.elsanix.library.net.interfaces;

import com.elsanix.library.core.parser.response.FlagResponse;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;

import org.springframework.web.client.RestTemplate;

public interface NetworkService {
    FlagResponse flagAd(String flagCode, String postingId, String locationHref);

    String getHeader(String key);

    RestTemplate getRestTemplate();

    PostResultContainerResponse login();

    void setHeader(String key, String value);

    void setRestTemplate(RestTemplate restTemplate);

    void setRootUrl(String rootUrl);
}
