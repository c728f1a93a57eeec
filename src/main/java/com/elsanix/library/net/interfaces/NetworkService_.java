/*
 * Performs the interface's requests through one Spring RestTemplate whose converters are replaced
 * by an HtmlMessageConverter, so only that converter turns responses into response objects. flagAd
 * builds its URL by putting the root URL in front of a URI template and expanding the template
 * variables from a map, while login fetches a fixed HTTPS login page. The root URL starts empty,
 * so setRootUrl must be called before flagAd to get an absolute URL. Headers are kept in a map
 * that only setHeader and getHeader touch.
 */
package com.elsanix.library.net.interfaces;

import android.content.Context;

import com.elsanix.library.core.parser.response.FlagResponse;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.net.HtmlMessageConverter;

import java.util.HashMap;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public final class NetworkService_ implements NetworkService {
    /**
     * FIELDS
     */
    private RestTemplate restTemplate = new RestTemplate();
    private HashMap<String, String> availableHeaders = new HashMap<String, String>();
    private String rootUrl = "";

    public NetworkService_(Context context) {
        // Clearing first leaves the HTML converter as the only one; a template passed later to
        // setRestTemplate keeps its own converters.
        getRestTemplate().getMessageConverters().clear();
        getRestTemplate().getMessageConverters().add(new HtmlMessageConverter());
    }

    @Override
    public FlagResponse flagAd(String flagCode, String postingId, String locationHref) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("locationHref", locationHref);
        map.put("postingId", postingId);
        map.put("flagCode", flagCode);
        // Example: root "R/", locationHref "a", flagCode "1" and postingId "9" expand to
        // "R/a/flag?flagCode=1&postingID=9".
        String url = rootUrl.concat("{locationHref}/flag?flagCode={flagCode}&postingID={postingId}");
        ResponseEntity<FlagResponse> response = restTemplate.exchange(url,
                HttpMethod.GET, null, FlagResponse.class, map);
        FlagResponse body = response.getBody();
        return body;
    }

    @Override
    public String getHeader(String name) {
        return availableHeaders.get(name);
    }

    @Override
    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /**
     * GETTERS, SETTERS
     */
    @Override
    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    @Override
    public PostResultContainerResponse login() {
        String url = "https://accounts.craigslist.org/login";
        ResponseEntity<PostResultContainerResponse> response = restTemplate.exchange(url,
                HttpMethod.GET, null, PostResultContainerResponse.class);
        return response.getBody();
    }

    @Override
    public void setHeader(String key, String value) {
        availableHeaders.put(key, value);
    }

    @Override
    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

}
