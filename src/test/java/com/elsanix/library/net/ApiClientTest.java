package com.elsanix.library.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.model.Ads;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.SiteServer;

/** ApiClient against the site stand-in: search, ad pages, reply info and login, through the stylesheets. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static SiteServer site;

    @BeforeClass
    public static void startSite() throws Exception {
        site = SiteServer.start(0);
    }

    @AfterClass
    public static void stopSite() {
        site.stop();
    }

    private static ApiClient api() {
        return ApiClient_.getInstance_(RuntimeEnvironment.getApplication());
    }

    private static List<String> ids(Ads ads) {
        List<String> ids = new ArrayList<>();
        for (Ad ad : ads.getAds()) ids.add(ad.getPostingId());
        return ids;
    }

    @Test
    public void searchInTwoAreasFindsTheMatchingAdsOfEach() {
        Ads sf = api().searchRecentAds(site.baseUrl() + "/sfbay/search/bia?query=bike&sort=priceasc", "bia", false);
        Ads la = api().searchRecentAds(site.baseUrl() + "/losangeles/search/bia?query=bike", "bia", false);
        assertEquals(Arrays.asList("1005", "1006", "1001"), ids(sf));
        assertEquals(Arrays.asList("2001"), ids(la));
        Ad cruiser = la.getAds()[0];
        assertEquals("Beach cruiser bike", cruiser.getTitle());
        assertEquals("$150", cruiser.getPrice());
        assertEquals(site.baseUrl() + "/losangeles/bia/2001.html", cruiser.getLink());
        assertNotNull(cruiser.getDate());
    }

    @Test
    public void resultsComePagedAndAnEmptySearchHasNoAds() {
        Ads first = api().searchRecentAds(site.baseUrl() + "/sfbay/search/sss", "sss", false);
        assertEquals(5, first.getTotalCount());
        assertEquals(3, first.getAds().length);
        Ads second = api().searchRecentAds(first.getNextUrl(), "sss", false);
        assertEquals(2, second.getAds().length);
        assertNull(second.getNextUrl());
        assertFalse(ids(first).removeAll(ids(second)));

        Ads none = api().searchRecentAds(site.baseUrl() + "/sfbay/search/sss?query=piano", "sss", false);
        assertEquals(0, none.getAds().length);
        assertEquals(0, none.getTotalCount());
    }

    @Test
    public void adPageGivesDetailsAndImagesAndAnExpiredAdIsDeleted() {
        Ad ad = api().requestAd(site.baseUrl() + "/sfbay/bia/1001.html", "bia");
        assertEquals("Road bike, 56cm frame", ad.getTitle());
        assertTrue(ad.getBody().startsWith("Light road bike"));
        assertEquals(Arrays.asList(site.baseUrl() + "/images/red.png", site.baseUrl() + "/images/blue.png"), ad.getImageURLs());
        assertEquals(site.baseUrl() + "/sfbay/reply/1001", ad.getReplyURL());
        assertEquals(2, ad.getAttributes().size());
        assertFalse(ad.isDeleted());

        assertTrue(api().requestAd(site.baseUrl() + "/sfbay/ela/1004.html", "ela").isDeleted());
        assertTrue(api().requestAd(site.baseUrl() + "/sfbay/ela/4040.html", "ela").isDeleted());
    }

    private static AdReplyInfo replyInfo(String adUrl) throws InterruptedException {
        Ad ad = api().requestAd(adUrl, "sss");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> answer = new AtomicReference<>();
        api().requestAdReplyInfo(1, ad, null, null, null, new ApiClient.ApiCallbackWithFailure<AdReplyInfo>() {
            @Override
            public void onResult(AdReplyInfo result) {
                answer.set(result);
                done.countDown();
            }

            @Override
            public void onError(Exception e) {
                answer.set(e);
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return (AdReplyInfo) answer.get();
    }

    @Test
    public void replyPageGivesTheReplyInfoOrItsCaptcha() throws Exception {
        AdReplyInfo info = replyInfo(site.baseUrl() + "/sfbay/bia/1001.html");
        assertEquals("bikes@example.com", info.getEmail());
        assertEquals("Road bike, 56cm frame", info.getSubject());
        assertFalse(info.hasCaptcha());

        assertTrue(replyInfo(site.baseUrl() + "/sfbay/zip/1003.html").hasCaptcha());
    }

    private static PostFormData loginForm(String email, String password) {
        PostResultContainer page = (PostResultContainer) api().form(form(site.baseUrl() + "/login", "get"),
                com.elsanix.library.core.parser.response.PostResultContainerResponse.class, PostResultContainer.class);
        assertEquals(PostResultContainer.PostResultType.PostLoginForm, page.getType());
        PostFormData form = page.getModel();
        for (PostFieldData field : form.getFields()) {
            if (field.getFieldType() == PostFieldData.FieldType.email) field.setValue(email);
            if (field.getFieldType() == PostFieldData.FieldType.password) field.setValue(password);
        }
        return form;
    }

    private static PostFormData form(String url, String method) {
        PostFormData form = new PostFormData();
        form.setActionUrl(url);
        form.setMethod(method);
        return form;
    }

    @Test
    public void loginPostsTheFormAndKeepsTheSessionCookie() {
        CraigslistCookieStore cookies = CraigslistCookieStore_.getInstance_(RuntimeEnvironment.getApplication());
        assertEquals(PostResultContainer.PostResultType.PostLoginForm, api().loginForm(loginForm("anna@example.com", "wrong")).getType());
        assertFalse(cookies.isLoggedIn());

        assertEquals(PostResultContainer.PostResultType.PostLoggedIn, api().loginForm(loginForm("anna@example.com", "secret1")).getType());
        assertTrue(cookies.isLoggedIn());
        assertTrue(api().raw(site.baseUrl() + "/login/home").contains("data-type=\"ManageAccountPostings\""));
    }
}
