/*
 * Moves cookies between the app's cookie store and the Android WebView cookie manager, and checks
 * that a cl_def_hp cookie exists. queryMandatoryCookies hands off to queryMandatoryCookiesBg. Its
 * home-page GET continues, on success or failure, to queryMandatoryCookiesInternal, which requests
 * the geo page only when the store lacks cl_def_hp. The two syncCookie overloads copy in opposite
 * directions: the synchronized one rebuilds the WebView jar from the store, and the URL one writes
 * the WebView's cookies for a URL back into the store. The ApiClient and the store are fetched
 * through getInstance_ on every call rather than kept in fields.
 */
package com.elsanix.library.net;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.model.PostResultContainer;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class CraigslistCookieManager {

    private ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    private CraigslistCookieStore getCookieStore() {
        return CraigslistCookieStore_.getInstance_(CraigslistApplication_.getInstance());
    }

    private final static String TAG = CraigslistCookieManager.class.getSimpleName();
    @APitStop(vvalue = R.string.pitstop_querymandatorycookies)
    public void queryMandatoryCookies() {
        queryMandatoryCookiesBg();
    }

    
    /**
     * Runs in the background
     */
    
    
    @ABackground(network = true)
    public void queryMandatoryCookiesBg() {
        // The response is discarded, and both callbacks run the same cl_def_hp check, so a network
        // error does not skip it.
        getApiClient().voidGet("https://www.craigslist.org/",
                new ApiClient.ApiCallbackWithFailure<Object>() {
                    @Override
                    public void onError(Exception e) {
                        queryMandatoryCookiesInternal();
                    }
                    @Override
                    public void onResult(Object result) {
                        queryMandatoryCookiesInternal();
                    }
                });
    }

    /**
     * Names are compared after lowercasing, and null cookies or empty names never match.
     * cookieStore.getCookies itself inserts cl_def_hp when missing unless an auto location exists
     * whose URL gives no host, so in practice the geo request runs mostly in that case or when
     * there is no store.
     */
    final void queryMandatoryCookiesInternal() {
        boolean clDefFound = false;
        CraigslistCookieStore cookieStore = getCookieStore();
        if (cookieStore != null) {
            List<HttpCookie> cookies = cookieStore.getCookies();
            if (cookies != null) {
                for (HttpCookie cookie : cookies) {
                    if (cookie == null) {
                        continue;
                    }
                    String cookieName = cookie.getName();
                    // The flag is reassigned on each pass and the loop stops at the first match,
                    // so it ends true only when a match stopped the loop.
                    clDefFound = !TextUtils.isEmpty(cookieName) && TextUtils.equals(cookieName.toLowerCase(), "cl_def_hp");
                    if (clDefFound) {
                        break;
                    }
                }
            }
        }
        if (!clDefFound) {
            // Both callbacks are empty, so nothing here checks for cl_def_hp again after this
            // request.
            getApiClient().get("http://geo.craigslist.org/",
                    new ApiClient.ApiCallbackWithFailure<PostResultContainer>() {
                        @Override
                        public void onError(Exception e) {
                        }
                        @Override
                        public void onResult(PostResultContainer result) {
                        }
                    }
                    , false
            );
        }
    }

    /**
     * Rebuilds the store instead of removing in place: it copies the current list, clears the
     * store, then adds back every cookie whose lowercased name differs from name. Only the stored
     * name is lowercased, so name must be given in lower case, as both callers do. The copy comes
     * from getCookies, which may first insert cl_def_lang and cl_def_hp, so those are put back
     * unless they are the name being removed.
     */
    private void removeCookie(String name) {
        CraigslistCookieStore cookieStore = getCookieStore();
        if (cookieStore != null) {
            List<HttpCookie> cookies = cookieStore.getCookies();
            List<HttpCookie> listWithoutRemovedCookie = new ArrayList<>();
            // The copy keeps the cookies available after clear() empties the store.
            listWithoutRemovedCookie.addAll(cookies);
            cookieStore.clear();

            for (HttpCookie httpCookie : listWithoutRemovedCookie) {
                String cookieName = httpCookie.getName();
                boolean remove = !TextUtils.isEmpty(cookieName) && TextUtils.equals(cookieName.toLowerCase(), name);
                if (!remove) {
                    cookieStore.addCookie(httpCookie);
                }
            }
        }
    }

    public void removeAuthCookie() {
        // isLoggedIn in CraigslistCookieStore looks for this name, so after removal it no longer
        // finds an exactly named cl_session.
        removeCookie("cl_session");
    }

    public void removeClDefHpCookie() {
        removeCookie("cl_def_hp");
    }

    /**
     * Replaces every WebView cookie with the store's unexpired ones, then forces cl_fmt=mobile and
     * flushes. Each page read ends here, so the parallel searches of a bulk search copy one at a time.
     */
    public synchronized void syncCookie() {
        CraigslistCookieStore cookieStore = getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();

        // Remove cookies
        android.webkit.CookieManager webCookieManager = android.webkit.CookieManager.getInstance();
        try {
            // A failure to clear is logged only in debug builds, and the copy still goes ahead.
            webCookieManager.removeAllCookie();
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
        }

        for (int i = 0; i < cookies.size(); i++) {
            HttpCookie httpCookie = cookies.get(i);

            if (!httpCookie.hasExpired()) {
                // The cookie's own domain is passed as the URL argument, and HttpCookie.toString
                // supplies the cookie text.
                webCookieManager.setCookie(httpCookie.getDomain(), httpCookie.toString());
            }
        }

        // Written on every sync whatever the store holds; this value is never copied back into the
        // store here.
        webCookieManager.setCookie("https://.craigslist.org", "cl_fmt=mobile");
        // createInstance gives the manager, made on the first call: nothing else creates it.
        CookieSyncManager.createInstance(CraigslistApplication_.getInstance()).sync();
    }

    /**
     * Every pair is stored as a version-0 cookie for domain .craigslist.org and path /, whatever
     * host url has. Any exception, including the null that getCookie returns when the WebView has
     * no cookies for url, is caught and logged only in debug builds, and pairs written before it
     * stay in the store.
     */
    public void syncCookie(String url) {
        try {
            CookieManager webCookieManager = CookieManager.getInstance();
            String cookieString = webCookieManager.getCookie(url);
            String[] cookies = cookieString.split(";");
            CraigslistCookieStore cookieStore = getCookieStore();
            for (String cookie : cookies) {
                // Only the first '=' separates name from value, so a value that itself contains
                // '=' stays whole. A cookie without '=' keeps only its name, with a null value.
                String[] cookieParts = cookie.split("=", 2);
                String name = null;
                String value = null;
                if (cookieParts.length == 2) {
                    name = StringTrimmer.trim(cookieParts[0], " ");
                    value = StringTrimmer.trim(cookieParts[1], " ");
                } else {
                    name = StringTrimmer.trim(cookieParts[0], " ");
                }
                HttpCookie httpCookie = new HttpCookie(StringTrimmer.trim(name, "\""), StringTrimmer.trim(value, "\""));
                httpCookie.setDomain(".craigslist.org");
                httpCookie.setPath("/");
                httpCookie.setVersion(0);
                // Removing before adding keeps an entry equal to this cookie from staying in the
                // store next to the new value.
                cookieStore.removeCookie(null, httpCookie);
                cookieStore.addCookie(httpCookie);
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
        }

    }

}
