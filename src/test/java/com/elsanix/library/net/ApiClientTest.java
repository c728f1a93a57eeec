package com.elsanix.library.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.model.Ads;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.StringsArray;
import com.elsanix.library.provider.ContentProvidersHelper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.ResourceAccessException;

import site.SiteServer;

/**
 * ApiClient against the site stand-in: search, ad pages, reply info, login and the account pages, read through the
 * stylesheets. The URL patterns and area links name http://127.0.0.1; the app's proxy setting carries them to the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static final String SITE = "http://127.0.0.1";
    private static SiteServer site;

    @BeforeClass
    public static void startSite() throws Exception {
        site = SiteServer.start(0);
    }

    @Before
    public void proxyToTheSite() {
        Prefs.i().p().proxyEnabled().put(true);
        Prefs.i().p().proxyHost().put("127.0.0.1");
        Prefs.i().p().proxyPort().put(site.port());
        // the cookie store is one a process: another test's sign-in would still be in it
        CraigslistCookieStore_.getInstance_(app()).clear();
    }

    /**
     * Ends the agents calls that this test's application left waiting for a client id (no agents stand-in runs
     * here): they would hold the app's background pool for the rest of the test run. A waiting call looks at the
     * break once a second, and a new wait clears it, so it is given for a little over a second.
     */
    @After
    public void endTheAgentsWaits() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            LLAgentsClient.getInstance().breakCalls();
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void stopSite() {
        site.stop();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ApiClient api() {
        return ApiClient_.getInstance_(app());
    }

    /** An area's search URL as the ads list builds it: the search format of the URL patterns, then the filters. */
    private static String searchUrl(String area, String category, String filters) {
        String format = ContentSourceConfig_.getInstance_(app()).urlSearchFormat();
        return String.format(format, "http", "127.0.0.1", "/" + area, category) + filters;
    }

    private static List<String> ids(Ads ads) {
        List<String> ids = new ArrayList<>();
        for (Ad ad : ads.getAds()) ids.add(ad.getPostingId());
        return ids;
    }

    @Test
    public void bulkSearchInTwoAreasStoresTheMatchingAdsOfBoth() throws Exception {
        String[] urls = {searchUrl("sfbay", "bia", "?query=bike"), searchUrl("losangeles", "bia", "?query=bike")};
        offMain(() -> api().bulkSearchAds(new StringsArray(urls), "bia", "search_", "token"));
        long end = System.currentTimeMillis() + 30_000;
        while (ContentProvidersHelper.ads().count("search_bia") < 4 && System.currentTimeMillis() < end) Thread.sleep(50);
        assertEquals(4, ContentProvidersHelper.ads().count("search_bia"));
        for (String id : Arrays.asList("1001", "1005", "1006")) assertNotNull(ContentProvidersHelper.ads().get(id));
        Ad cruiser = ContentProvidersHelper.ads().get("2001");
        // titles are kept capitalised word by word
        assertEquals("Beach Cruiser Bike", cruiser.getTitle());
        assertEquals("$150", cruiser.getPrice());
        assertEquals(SITE + "/losangeles/bia/2001.html", cruiser.getLink());
        assertNotNull(cruiser.getDate());
    }

    @Test
    public void resultsComeSortedAndPagedAndAnEmptySearchHasNoAds() {
        assertEquals(Arrays.asList("1005", "1006", "1001"), ids(api().searchRecentAds(searchUrl("sfbay", "bia", "?query=bike&sort=priceasc"), "bia", false)));

        Ads first = api().searchRecentAds(searchUrl("sfbay", "sss", ""), "sss", false);
        assertEquals(6, first.getTotalCount());
        assertEquals(3, first.getAds().length);
        Ads second = api().searchRecentAds(first.getNextUrl(), "sss", false);
        assertEquals(3, second.getAds().length);
        assertNull(second.getNextUrl());
        assertFalse(ids(first).removeAll(ids(second)));

        Ads none = api().searchRecentAds(searchUrl("sfbay", "sss", "?query=piano"), "sss", false);
        assertEquals(0, none.getAds().length);
        assertEquals(0, none.getTotalCount());
    }

    @Test
    public void adPageGivesDetailsAndImagesAndAnExpiredAdIsDeleted() {
        Ad ad = api().requestAd(SITE + "/sfbay/bia/1001.html", "bia");
        assertEquals("Road bike, 56cm frame", ad.getTitle());
        assertTrue(ad.getBody().startsWith("Light road bike"));
        assertEquals(Arrays.asList(SITE + "/images/red.png", SITE + "/images/blue.png"), ad.getImageURLs());
        assertEquals(SITE + "/sfbay/reply/1001", ad.getReplyURL());
        assertEquals(2, ad.getAttributes().size());
        assertFalse(ad.isDeleted());

        assertTrue(api().requestAd(SITE + "/sfbay/ela/1004.html", "ela").isDeleted());
        assertTrue(api().requestAd(SITE + "/sfbay/ela/4040.html", "ela").isDeleted());
    }

    /**
     * Runs a call of the client on a thread of its own, as the app's workers do: a background call runs there at once
     * (from the main thread it would queue on the app's pool, where every application of the test run leaves its
     * agents calls waiting for a client id).
     */
    private static void offMain(Runnable call) throws Exception {
        Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Runs a callback call of the client and waits for its answer (the result, or the exception of onError). */
    private interface Call<T> {
        void run(ApiClient.ApiCallbackWithFailure<T> callback);
    }

    private static <T> Object await(Call<T> call) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> answer = new AtomicReference<>();
        offMain(() -> call.run(new ApiClient.ApiCallbackWithFailure<T>() {
            @Override
            public void onResult(T result) {
                answer.set(result);
                done.countDown();
            }

            @Override
            public void onError(Exception e) {
                answer.set(e);
                done.countDown();
            }
        }));
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return answer.get();
    }

    private static AdReplyInfo replyInfo(String adUrl) throws Exception {
        Ad ad = api().requestAd(adUrl, "sss");
        return (AdReplyInfo) ApiClientTest.<AdReplyInfo>await(callback -> api().requestAdReplyInfo(1, ad, null, null, null, callback));
    }

    @Test
    public void replyAndContactInfoPagesGiveTheReplyInfoItsCaptchaOrTheBody() throws Exception {
        AdReplyInfo info = replyInfo(SITE + "/sfbay/bia/1001.html");
        assertEquals("bikes@example.com", info.getEmail());
        assertEquals("Road bike, 56cm frame", info.getSubject());
        assertFalse(info.hasCaptcha());

        assertTrue(replyInfo(SITE + "/sfbay/zip/1003.html").hasCaptcha());

        // the ad page's link to its contact info gives the body with the contact info shown
        Ad ad = api().requestAd(SITE + "/sfbay/bia/1001.html", "bia");
        Ad contact = (Ad) ApiClientTest.<Ad>await(callback -> api().requestAdContactInfo(1, ad.getUnhiddenContactInfoUrl(), ad.getLink(), null, null, callback));
        assertTrue(contact.getBody().startsWith("Light road bike"));
    }

    @Test
    public void aPageTheSiteDoesNotHaveOrASiteThatIsDownFailsTheCall() throws Exception {
        try {
            api().searchRecentAds(searchUrl("atlantis", "sss", ""), "sss", false);
            fail();
        } catch (HttpClientErrorException e) {
            assertEquals(HttpStatus.NOT_FOUND, e.getStatusCode());
        }

        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Prefs.i().p().proxyPort().put(closed);
        assertNull(api().requestAd(SITE + "/sfbay/bia/1001.html", "bia"));
        assertTrue(await(callback -> api().login(callback, false)) instanceof ResourceAccessException);
    }

    /** The login page of the URL patterns, with the e-mail and password filled in. */
    private static PostFormData loginForm(String email, String password) throws Exception {
        PostResultContainer page = (PostResultContainer) ApiClientTest.<PostResultContainer>await(callback -> api().login(callback, false));
        assertEquals(PostResultContainer.PostResultType.PostLoginForm, page.getType());
        PostFormData form = page.getModel();
        for (PostFieldData field : form.getFields()) {
            if (field.getFieldType() == PostFieldData.FieldType.email) field.setValue(email);
            if (field.getFieldType() == PostFieldData.FieldType.password) field.setValue(password);
        }
        return form;
    }

    private static Object postings() throws Exception {
        return ApiClientTest.<Object>await(callback -> api().postings(new PostManageAccountData(), callback));
    }

    @Test
    public void loginPostsTheFormAndKeepsTheSessionCookieForTheAccountPages() throws Exception {
        CraigslistCookieStore cookies = CraigslistCookieStore_.getInstance_(app());
        assertEquals(PostResultContainer.PostResultType.PostLoginForm, api().loginForm(loginForm("anna@example.com", "wrong")).getType());
        assertFalse(cookies.isLoggedIn());
        assertEquals(PostResultContainer.PostResultType.PostLoginForm, ((PostResultContainer) postings()).getType());

        assertEquals(PostResultContainer.PostResultType.PostLoggedIn, api().loginForm(loginForm("anna@example.com", "secret1")).getType());
        assertTrue(cookies.isLoggedIn());
        PostManageAccountData account = (PostManageAccountData) postings();
        assertEquals(SITE + "/login/home", account.getActionUrl());
        assertEquals(3, account.getPostActives().length);
    }
}
