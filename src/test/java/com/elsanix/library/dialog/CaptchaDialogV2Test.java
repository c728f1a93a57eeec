package com.elsanix.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.material.AdSession;
import com.elsanix.library.fragment.material.BrowseSession;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CaptchaDialogV2Test {

    @Test
    public void aReplyBehindACaptchaShowsTheCaptchaAndItsAnswerGivesTheReplyInfo() throws Exception {
        // the site asks a captcha before it shows how to reply to the free boxes' poster
        try (AdSession ad = new AdSession("zip", "Free Moving Boxes")) {
            BrowseSession session = ad.session;
            ad.tapContact();
            session.await("the captcha dialog", () -> ad.dialog(CaptchaDialogV2.class) != null);
            WebView page = BrowseSession.find(ad.dialog(CaptchaDialogV2.class).getDialog().getWindow().getDecorView(), WebView.class, v -> true);
            ShadowWebView web = shadowOf(page);

            // the dialog's page runs the reply script once loaded (the web view here loads and runs nothing): the
            // user answers the captcha the script brings them to, and the script hands the page that follows back
            String url = web.getLastLoadedUrl();
            web.getWebViewClient().onPageFinished(page, url);
            assertTrue(String.valueOf(web.getLastEvaluatedJavascript()).contains("recaptchaBridge.captchaSolved"));
            assertNotNull(ad.dialog(CaptchaDialogV2.class));
            Object bridge = web.getJavascriptInterface("recaptchaBridge");
            Method solved = bridge.getClass().getMethod("captchaSolved", String.class);
            solved.setAccessible(true);
            solved.invoke(bridge, answerCaptcha(url));

            ListView ways = ad.contactWays();
            assertNull(ad.dialog(CaptchaDialogV2.class));
            assertEquals("Reply by e-mail", ways.getAdapter().getItem(0).toString());
        }
    }

    /**
     * What the user does in the dialog's page, through the site stand-in: from the ad's page to its reply page, the
     * captcha's code typed and sent; the page the site then shows.
     */
    private static String answerCaptcha(String adPage) throws Exception {
        HttpClient http = HttpClient.newBuilder().proxy(ProxySelector.of(new InetSocketAddress("127.0.0.1", Prefs.i().p().proxyPort().get()))).build();
        String reply = match(get(http, adPage, ""), "<a class=\"reply\" href=\"([^\"]+)\"");
        String captcha = get(http, reply, "");
        String form = "answer=" + match(captcha, "type the code (\\d+)") + "&for=" + match(captcha, "name=\"for\" value=\"([^\"]+)\"")
                + "&return=" + URLEncoder.encode(reply, StandardCharsets.UTF_8);
        HttpResponse<String> sent = http.send(HttpRequest.newBuilder(URI.create(match(captcha, "<form action=\"([^\"]+)\"")))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.ofString());
        return get(http, sent.headers().firstValue("Location").get(), sent.headers().firstValue("Set-Cookie").get().split(";")[0]);
    }

    private static String get(HttpClient http, String url, String cookie) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url));
        if (!cookie.isEmpty()) {
            request.header("Cookie", cookie);
        }
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String match(String page, String regex) {
        Matcher m = Pattern.compile(regex).matcher(page);
        if (!m.find()) {
            throw new AssertionError(regex + " not in " + page);
        }
        return m.group(1);
    }
}
