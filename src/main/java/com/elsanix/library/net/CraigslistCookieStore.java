/*
 * Wraps a java.net.CookieManager that accepts every cookie into a BasicCookieStore built with the
 * name cl_ovr_lang, and offers add, clear, remove and list operations on that store. getCookies
 * also seeds two cookies when they are absent: cl_def_lang=en, and cl_def_hp taken from the first
 * host label of the auto location, or losangeles when there is none. put passes response headers
 * to the base class and then saves the first cl_session value it finds in Set-Cookie headers to
 * Prefs as the auth cookie. isLoggedIn reports whether the store holds a cookie named exactly
 * cl_session.
 */
package com.elsanix.library.net;

import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.Location;
import com.velvetro.aspects.annotations.AFieldAccessor;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

public class CraigslistCookieStore extends CookieManager {
    
    /**
     * These are shared static instances whose attributes are set once in the static block.
     * HP_COOKIE's value is rewritten whenever getCookies finds it missing.
     */
    private static final HttpCookie LNG_COOKIE = new HttpCookie("cl_def_lang", "en");
    private static final HttpCookie HP_COOKIE = new HttpCookie("cl_def_hp", "");

    @AFieldAccessor(vvalue = R.string.field_autolocation)
    private Object location;

    /**
     * Returns null while location is unset, which getCookies treats as the losangeles case.
     */
    private Location getAutoLocation() {
        return (Location) location;
    }

    public CraigslistCookieStore() {
        super(new BasicCookieStore(new String[]{"cl_ovr_lang"}), CookiePolicy.ACCEPT_ALL);
    }

    static {
        LNG_COOKIE.setPath("/");
        LNG_COOKIE.setDomain(".craigslist.org");
        LNG_COOKIE.setMaxAge(697301948);
        LNG_COOKIE.setVersion(0);

        HP_COOKIE.setPath("/");
        HP_COOKIE.setDomain(".craigslist.org");
        HP_COOKIE.setMaxAge(697301948);
        HP_COOKIE.setVersion(0);
    }

    /**
     * Each wrapper does nothing when the base class has no store, and add passes a null URI.
     */
    public void addCookie(HttpCookie cookie) {
        CookieStore store = getCookieStore();
        if (store != null) {
            store.add(null, cookie);
        }
    }

    public void clear() {
        CookieStore store = getCookieStore();
        if (store != null) {
            store.removeAll();
        }
    }

    public List<HttpCookie> getCookies() {
        CookieStore store = getCookieStore();
        if (store != null) {

            List<HttpCookie> cookies = store.getCookies();

            // contains uses HttpCookie.equals, which compares name, domain and path but not value,
            // so a cl_def_lang cookie holding another value still counts as present.
            if (!cookies.contains(LNG_COOKIE)) {
                store.add(null, LNG_COOKIE);
            }

            if (!cookies.contains(HP_COOKIE)) {
                Location autoLocation = getAutoLocation();
                if (autoLocation != null) {
                    String url = autoLocation.getUrl();
                    if (TextUtils.isEmpty(url)) {
                        url = autoLocation.getLink();
                    }
                    // The URL falls back to the link when it is empty. With a host such as
                    // sfbay.craigslist.org, the text before the first dot gives cl_def_hp=sfbay.
                    // If no host is reported, nothing is added.
                    Link link = new Link(url);
                    if (link.hasHost()) {
                        String host = link.getHost();
                        if (!TextUtils.isEmpty(host)) {
                            String[] tokens = host.split("\\.");
                            if (tokens != null && tokens.length > 0) {
                                HP_COOKIE.setValue(tokens[0]);
                                store.add(null, HP_COOKIE);
                            }
                        } 
                    }
                } else {
                    HP_COOKIE.setValue("losangeles");
                    store.add(null, HP_COOKIE);
                }
            }


            // The store is read again so the returned list includes any cookie just added.
            return store.getCookies();
        }

        return null;
    }



    public boolean isLoggedIn() {
        CookieStore store = getCookieStore();
        if (store != null) {
            List<HttpCookie> cookies = store.getCookies();
            if (cookies != null) {
                for (HttpCookie cookie : cookies) {
                    String name = cookie.getName();
                    // This is an exact, case-sensitive match, unlike
                    // CraigslistCookieManager.removeCookie, which lowercases names before
                    // comparing.
                    if (TextUtils.equals(name, "cl_session")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders)
            throws IOException {
        // The base class stores the cookies first, and the scan below only mirrors cl_session into
        // Prefs.
        super.put(uri, responseHeaders);
        if (responseHeaders != null) {
            for (String headerKey : responseHeaders.keySet()) {
                // Header names match case-insensitively, so Set-Cookie and set-cookie both
                // qualify.
                if ("set-cookie".equalsIgnoreCase(headerKey)) {
                    List<String> headerValueList = responseHeaders.get(headerKey);
                    if (headerValueList != null) {
                        for (String headerValue : headerValueList) {
                            String[] nameValuePairs = headerValue.split(";");
                            for (String nameValuePairStr : nameValuePairs) {
                                // Found cl_session attribute among cookies
                                if (nameValuePairStr.contains("cl_session")) {
                                    String[] nameValuePair = nameValuePairStr.split("=", 2);
                                    // "cl_session=abc" saves "abc" and a bare "cl_session" saves
                                    // "". Only the first '=' splits, so a value containing '='
                                    // is saved whole.
                                    if (nameValuePair.length == 2) {
                                        Prefs prefs = Prefs.i(); 
                                        if (nameValuePair[1] != null) {
                                            prefs.p().authCookie().put(nameValuePair[1].trim());
                                        }
                                    } else if (nameValuePair.length == 1) {
                                        Prefs prefs = Prefs.i();
                                        prefs.p().authCookie().put("");
                                    }

                                    // The match is a substring test, and the method returns at the
                                    // first hit, so at most one value is saved per response.
                                    return;
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * The uri is passed through unchanged, and CraigslistCookieManager.syncCookie(String) calls
     * this with null.
     */
    public void removeCookie(URI uri, HttpCookie cookie) {
        CookieStore store = getCookieStore();
        if (store != null) {
            store.remove(uri, cookie);
        }
    }


}
