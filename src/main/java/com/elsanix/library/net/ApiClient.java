/*
 * Fetches and parses the site's pages for the app. Synchronous methods return models and either
 * throw or return null; the callback methods build a JoinPoint and hand a closure to
 * BackgroundAspectV2, and that closure's body calls the same helpers. exchange sends each request
 * through mService's RestTemplate, fetch and parse turn the response into a model, and both throw
 * when they get nothing. fail sends errors to callbacks and to the connectivity broadcast. Bulk
 * searches spread their URLs over SEARCH_EXECUTOR, wait on a latch, store the ads under a page
 * name and notify through NotificationsAspect; onAfterInject must run before any request.
 */
package com.elsanix.library.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.EnsureProxySelector;
import com.elsanix.library.common.ExceptionsCounter;
import com.elsanix.library.core.RequestInfo;
import com.elsanix.library.core.parser.response.AdResponse;
import com.elsanix.library.core.parser.response.AdsResponse;
import com.elsanix.library.core.parser.response.BestOfAdsResponse;
import com.elsanix.library.core.parser.response.ContactInfoResponse;
import com.elsanix.library.core.parser.response.CraigslistResponse;
import com.elsanix.library.core.parser.response.DraftsResponse;
import com.elsanix.library.core.parser.response.FlagResponse;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.core.parser.response.PostingsResponse;
import com.elsanix.library.core.parser.response.RawResponse;
import com.elsanix.library.core.parser.response.ReplyResponse;
import com.elsanix.library.core.parser.response.VoidResponse;
import com.elsanix.library.interfaces.EbaySettings;
import com.elsanix.library.manager.FormHelper;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.model.Ads;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.BulkSearchProcessor;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.Flag;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.LinksArray;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.StringsArray;
import com.elsanix.library.net.interfaces.NetworkService;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.NetworkAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ANetworkCall;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.util.FileCopyUtils;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.ResponseExtractor;
import org.springframework.web.client.RestTemplate;

/**
 * The site client. Every page is fetched through the NetworkService's RestTemplate, whose HtmlMessageConverter hands
 * the HTML to the parser of the response class; the parser's stylesheet turns it into the model. Methods that take a
 * callback run in the background (BackgroundAspectV2) and deliver on that thread; the others block and are called
 * from background threads.
 */
public class ApiClient {

    public static final String TAG = "ApiClient";

    /** Bulk search tasks run here, one a URL, so a search over several areas fetches them in parallel. */
    private static final ExecutorService SEARCH_EXECUTOR = Executors.newFixedThreadPool(4);
    /** How long a bulk search waits for its slowest area. */
    private static final long BULK_SEARCH_TIMEOUT_SECONDS = 60;

    /**
     * Used for local broadcasts, the cookie store and every ContentSourceConfig_ URL lookup.
     */
    protected final Context context;

    /**
     * Both messages are set outside this class. fireError sends mNetworkErrorMessage for network
     * failures or when networkOnly is true, and mDefaultErrorMessage otherwise.
     */
    protected String mDefaultErrorMessage;
    protected String mNetworkErrorMessage;
    /**
     * Supplies the RestTemplate behind every request, plus the flagAd and login service calls.
     * onAfterInject reads it, so it must be set before that call.
     */
    protected NetworkService mService;

    /**
     * Filled by the component injection in onAfterInject; it may stay unset if that injection
     * throws.
     */
    @Inject
    EbaySettings ebaySettings;

    /**
     * Tasks of running bulk searches, shared by the threads running bulkSearch and by callers of
     * purgeSearchTasks. Iterating the list needs the list's lock, as purgeSearchTasks takes it.
     */
    private final List<CancelableRunnableWithGroupId> searchTasks = Collections.synchronizedList(new ArrayList<CancelableRunnableWithGroupId>());

    /**
     * Static descriptions of the advised method executions, one per method. ajc$preClinit builds
     * them and Factory.makeJP uses them when a call builds its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;

    static {
        // Builds the static parts when the class loads, before any advised method can ask for one.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each signature gives the modifiers as java.lang.reflect.Modifier bits (1 public, 2
        // private, 0 package access), then the name, the declaring type, the colon-joined
        // parameter types and names, the thrown types and the return type.
        Factory factory = new Factory("ApiClient.java", ApiClient.class);
        String type = "com.elsanix.library.net.ApiClient";
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "storeSearchRequestError", type, "int:java.lang.String", "urlHash:line", "", "void"), 230);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bulkSearchAds", type, "com.elsanix.library.model.StringsArray:java.lang.String:java.lang.String:java.lang.String", "urls:categoryHref:pageNamePrefix:token", "", "void"), 250);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bulkSearchFreeAds", type, "com.elsanix.library.model.StringsArray:java.lang.String:java.lang.String:java.lang.String", "urls:categoryHref:pageNamePrefix:token", "", "void"), 262);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestAdContactInfo", type, "int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:com.elsanix.library.net.ApiClient$ApiCallback", "requestId:url:link:firstName:lastName:callback", "", "void"), 420);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "flagAd", type, "java.lang.String:java.lang.String:java.lang.String", "flagCode:postingId:locationHref", "", "void"), 450);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "flagAd", type, "java.lang.String", "url", "", "void"), 470);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestAdReplyInfo", type, "int:com.elsanix.library.model.Ad:java.lang.String:java.lang.String:java.util.ArrayList:com.elsanix.library.net.ApiClient$ApiCallback", "requestId:ad:email:site:nameValuePairs:callback", "", "void"), 490);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "voidGet", type, "java.lang.String:com.elsanix.library.net.ApiClient$ApiCallback", "url:callback", "", "void"), 530);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "raw", type, "java.lang.String:com.elsanix.library.net.ApiClient$ApiCallback:boolean", "url:callback:fireErrors", "", "void"), 550);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", type, "java.lang.String:com.elsanix.library.net.ApiClient$ApiCallback:boolean", "url:callback:fireErrors", "", "void"), 570);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loginForm", type, "com.elsanix.library.model.PostFormData:com.elsanix.library.net.ApiClient$ApiCallback", "form:callback", "", "void"), 600);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "login", type, "com.elsanix.library.net.ApiClient$ApiCallback:boolean", "callback:fireErrors", "", "void"), 620);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "logout", type, "com.elsanix.library.net.ApiClient$ApiCallback:boolean", "callback:fireErrors", "", "void"), 650);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postings", type, "com.elsanix.library.model.PostManageAccountData:com.elsanix.library.net.ApiClient$ApiCallback", "data:callback", "", "void"), 700);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "drafts", type, "com.elsanix.library.model.PostManageAccountData:com.elsanix.library.net.ApiClient$ApiCallback", "data:callback", "", "void"), 720);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "onAdsResult", type, "java.lang.String", "pageName", "", "void"), 370);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "onEmptyAdsResult", type, "java.lang.String", "pageName", "", "void"), 380);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "swapLoadMoreUrls", type, "java.lang.String:com.elsanix.library.model.LinksArray", "oldHref:links", "", "void"), 360);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "showFlagResultDialog", type, "com.elsanix.library.model.Flag", "flag", "", "void"), 390);
    }

    /**
     * Only stores the context. A caller must set mService and then call onAfterInject before the
     * first request, because exchange and image use the template that onAfterInject configures.
     */
    protected ApiClient(Context context) {
        this.context = context;
    }

    // ------------------------------------------------------------------------------------------------ callbacks

    public interface ApiCallback<T> {
        /**
         * Receives the model, string or response on success. A callback that is not
         * ApiCallbackWithFailure also gets null here when the request fails, so implementations
         * must accept null.
         */
        void onResult(T result);
    }

    public interface ApiCallbackWithFailure<T> extends ApiCallback<T> {
        /**
         * fail calls this instead of onResult(null), and checks for this interface before anything
         * else.
         */
        void onError(Exception e);
    }

    /** A callback its owner can turn off: a canceled callback still gets its result and checks isCanceled. */
    public abstract static class CancelableApiCallback<T> implements ApiCallback<T> {
        /**
         * Volatile so that a cancel made on one thread is seen by the thread that delivers the
         * result.
         */
        private volatile boolean canceled;

        public void cancel() {
            canceled = true;
        }

        public boolean isCanceled() {
            return canceled;
        }
    }

    /** A task of a bulk search; purgeSearchTasks cancels every task of a group (a page name). */
    public abstract static class CancelableRunnableWithGroupId implements Runnable {
        private final String groupId;
        /**
         * Volatile because purgeSearchTasks sets it on one thread while bulkSearch reads it on
         * another.
         */
        private volatile boolean canceled;

        public CancelableRunnableWithGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void cancel() {
            canceled = true;
        }

        public boolean isCanceled() {
            return canceled;
        }
    }

    // ------------------------------------------------------------------------------------------------ set-up

    /**
     * Runs once the fields are set: Dagger's fields, the cookie store and proxy selector that every connection uses,
     * and the form writer for posted bodies (HtmlMessageConverter reads every response and writes none).
     */
    protected void onAfterInject() {
        // A failed injection is logged only in debug builds, and set-up goes on with the injected
        // fields left unset.
        try {
            CraigslistApplication_.getInstance().getAppComponent().inject(this);
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, "No injection", e);
        }
        // CookieHandler.setDefault is process-wide, so every connection that consults the default
        // handler shares this one cookie store.
        CookieHandler.setDefault(CraigslistCookieStore_.getInstance_(context));
        new EnsureProxySelector().ensure();
        // Appended to the template's converters so that the form and multipart bodies built by
        // fromForm can be written.
        mService.getRestTemplate().getMessageConverters().add(new FormHttpMessageConverter());
    }

    /**
     * Example: 404 and 503 give true; 399 and 600 give false.
     */
    public static boolean isHttpError(int code) {
        return code >= 400 && code < 600;
    }

    /**
     * ResourceAccessException also covers the empty-page and unreadable-page errors thrown by
     * exchange and parse, so fireError treats those as network errors too.
     */
    private static boolean isNetworkError(Throwable er) {
        return er instanceof ResourceAccessException || er instanceof IOException;
    }

    /**
     * Tells the screens that a request failed: a local broadcast INTENT_ACTION_CONNECTIVITY_ERROR with the extras of
     * bundle (its EXTRA_TOKEN names the fragment), the message and the HTTP status. networkOnly shows the network
     * error message whatever the cause.
     */
    protected void fireError(Bundle bundle, Throwable er, boolean networkOnly) {
        Intent intent = new Intent(Constants.INTENT_ACTION_CONNECTIVITY_ERROR);
        if (bundle != null) intent.putExtras(bundle);
        // Example: a 404 HttpClientErrorException with networkOnly false sends
        // mDefaultErrorMessage plus status 404. A ResourceAccessException sends
        // mNetworkErrorMessage and no status.
        intent.putExtra(Constants.EXTRA_MESSAGE, networkOnly || isNetworkError(er) ? mNetworkErrorMessage : mDefaultErrorMessage);
        if (er instanceof HttpStatusCodeException) {
            intent.putExtra(Constants.EXTRA_STATUS_CODE, ((HttpStatusCodeException) er).getStatusCode().value());
        }
        // Only receivers registered in this process through LocalBroadcastManager see this intent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    protected void onError(int callId) {
        // NetworkAspect's before advice gets the call id before the debug log runs.
        NetworkAspect.aspectOf().ajc$before$com_velvetro_aspects_NetworkAspect$2$dc227d12(callId);
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Call " + callId + " failed");
    }

    /** Reports a failure to the caller: onError for a callback with failure, else a null result, and the broadcast when asked. */
    private <T> void fail(ApiCallback<T> callback, Exception e, boolean fireErrors) {
        if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
        // The broadcast is sent before the callback hears of the failure.
        if (fireErrors) fireError(null, e, false);
        // Checked first because every ApiCallbackWithFailure is also an ApiCallback. A null
        // callback gets nothing beyond the log and the optional broadcast.
        if (callback instanceof ApiCallbackWithFailure) {
            ((ApiCallbackWithFailure<T>) callback).onError(e);
        } else if (callback != null) {
            callback.onResult(null);
        }
    }

    // ------------------------------------------------------------------------------------------------ requests

    /** A URL as the site gave it, encoded or not: a template would encode its % signs twice. */
    static URI toUri(String url) {
        try {
            // The single-argument constructor accepts an already-encoded URL and keeps its percent
            // escapes as they are.
            return new URI(url);
        } catch (URISyntaxException e) {
            try {
                // Reached when the parser rejects a character, such as a space. The seven-argument
                // constructor quotes illegal characters, so a space in the path becomes %20.
                // getPort gives -1 when the URL names no port, which the URI constructor reads as
                // no port.
                URL u = new URL(url);
                return new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), u.getRef());
            } catch (Exception e2) {
                // A URL that neither form can read becomes an IllegalArgumentException, which the
                // callers' catch blocks send to fail or turn into null.
                throw new IllegalArgumentException("Bad URL " + url, e2);
            }
        }
    }

    /** Fetches url and returns its parsed response, or throws when the request or the parsing fails. */
    private CraigslistResponse<?> exchange(String url, HttpMethod method, HttpEntity<?> entity, Class<? extends CraigslistResponse> responseClass) {
        RestTemplate template = mService.getRestTemplate();
        // Passing a URI stops the template from expanding or re-encoding the string.
        ResponseEntity<? extends CraigslistResponse> response = template.exchange(toUri(url), method, entity, responseClass);
        CraigslistResponse<?> body = response != null ? response.getBody() : null;
        // An empty answer is thrown as ResourceAccessException, so exchange never returns null and
        // fireError treats the case as a network failure.
        if (body == null) throw new ResourceAccessException("No page read from " + url);
        return body;
    }

    @SuppressWarnings("unchecked")
    private <T> T fetch(String url, Class<? extends CraigslistResponse> responseClass, Class<T> modelClass, RequestInfo info) {
        // Unchecked cast: the response class decides the model type, and parse asks it for
        // modelClass.
        CraigslistResponse<T> response = (CraigslistResponse<T>) exchange(url, HttpMethod.GET, null, responseClass);
        // The caller's info, with the fetched URL set, reaches the parser together with whatever
        // the caller already put in it.
        return parse(response, modelClass, info.setUrl(url));
    }

    private static <T> T parse(CraigslistResponse<T> response, Class<T> modelClass, RequestInfo info) {
        T model = response.parse(info, modelClass);
        // A page the parser cannot turn into modelClass gives null and becomes an exception, so
        // fetch, submit and account either get a model or throw.
        if (model == null) throw new ResourceAccessException("Page not understood: " + info.getUrl());
        return model;
    }

    /** A request built from a form or a URL; submitted here or in the background. */
    public static class SpringRestTemplateRequest {
        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ApiClient.java", SpringRestTemplateRequest.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "submitAsync", "com.elsanix.library.net.ApiClient$SpringRestTemplateRequest",
                    "java.lang.Class:com.elsanix.library.net.ApiClient$ApiCallback", "responseClass:callback", "", "void"), 340);
        }

        /**
         * Set once by the constructor: url, method and entity go to exchange, and modelClass goes
         * to parse.
         */
        private final ApiClient client;
        private final String url;
        private final HttpMethod method;
        private final HttpEntity<?> entity;
        private final Class modelClass;

        SpringRestTemplateRequest(ApiClient client, String url, HttpMethod method, HttpEntity<?> entity, Class modelClass) {
            this.client = client;
            this.url = url;
            this.method = method;
            this.entity = entity;
            this.modelClass = modelClass;
        }

        /** A GET of the form's URL with its fields as arguments, or a POST of its fields (multipart when it says so). */
        static SpringRestTemplateRequest fromForm(ApiClient client, PostFormData form, Class modelClass) {
            // The form's own headers are used when it has any, and for a POST the content type is
            // set on that same object.
            HttpHeaders headers = form.headers() != null ? form.headers() : new HttpHeaders();
            // Any method other than post, in any letter case and including no method at all, gives
            // a GET.
            if ("post".equalsIgnoreCase(form.getMethod())) {
                MultiValueMap<String, Object> body = form.toMap();
                // Example: method POST with enctype multipart/form-data sends MULTIPART_FORM_DATA.
                // A missing or any other enctype sends APPLICATION_FORM_URLENCODED. The
                // FormHttpMessageConverter added in onAfterInject writes both.
                headers.setContentType("multipart/form-data".equalsIgnoreCase(form.getEnctype()) ? MediaType.MULTIPART_FORM_DATA : MediaType.APPLICATION_FORM_URLENCODED);
                return new SpringRestTemplateRequest(client, form.getActionUrl(), HttpMethod.POST, new HttpEntity<Object>(body, headers), modelClass);
            }
            // A GET carries the fields in the URL built by toUrl, and its entity holds only the
            // headers.
            return new SpringRestTemplateRequest(client, form.toUrl(), HttpMethod.GET, new HttpEntity<Object>(headers), modelClass);
        }

        @SuppressWarnings("unchecked")
        public Object submit(Class<? extends CraigslistResponse> responseClass) {
            // exchange never returns null and parse throws on an unreadable page, so submit
            // returns a model or throws.
            CraigslistResponse response = client.exchange(url, method, entity, responseClass);
            return parse(response, modelClass, new RequestInfo().setUrl(url));
        }

        @ABackground
        public void submitAsync(Class responseClass, ApiCallback callback) {
            // The JoinPoint records this request, responseClass and callback. BackgroundAspectV2's
            // around advice then runs the closure, which calls submitAsync_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, responseClass, callback);
            BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                    new ApiClient$SpringRestTemplateRequest$AjcClosure1(new Object[]{this, responseClass, callback, joinPoint}), joinPoint);
        }

        static final void submitAsync_aroundBody0(SpringRestTemplateRequest request, Class responseClass, ApiCallback callback, JoinPoint joinPoint) {
            Object result;
            try {
                result = request.submit(responseClass);
            } catch (Exception e) {
                // fireErrors is true here, so the error is broadcast before it reaches the
                // callback.
                request.client.fail(callback, e, true);
                return;
            }
            // With a null callback the result is simply dropped.
            if (callback != null) callback.onResult(result);
        }
    }

    /** Submits a form and returns its answer read as modelClass. */
    @SuppressWarnings("unchecked")
    public <T> T form(PostFormData form, Class<? extends CraigslistResponse> responseClass, Class<T> modelClass) {
        // Runs on the calling thread and throws on failure. The cast is unchecked because submit
        // returns Object.
        return (T) SpringRestTemplateRequest.fromForm(this, form, modelClass).submit(responseClass);
    }

    /** Submits a form in the background (image uploads, one after another through ImageRequestSequence). */
    public <T> void form(PostFormData form, ApiCallback<T> callback, Class<? extends CraigslistResponse> responseClass, Class<T> modelClass) {
        // Builds the same request as the synchronous form, but sends it through submitAsync.
        // Failures go both to the callback and to the connectivity broadcast.
        SpringRestTemplateRequest.fromForm(this, form, modelClass).submitAsync(responseClass, callback);
    }

    /** Submits a form in the background; the callback gets its answer, or null (onError) when it fails. */
    public <T> void formAsync(PostFormData form, ApiCallback<T> callback, Class<? extends CraigslistResponse> responseClass, Class<T> modelClass) {
        SpringRestTemplateRequest.fromForm(this, form, modelClass).submitAsync(responseClass, callback);
    }

    // ------------------------------------------------------------------------------------------------ search

    /** One page of search results, in the category of categoryHref. */
    public Ads searchRecentAds(String url, String categoryHref, boolean isPersonals) {
        // Only the response class differs from searchBestOf. Both read the page into Ads and throw
        // when it cannot be fetched or parsed.
        return fetch(url, AdsResponse.class, Ads.class, new RequestInfo().setTopCategoryHref(categoryHref).setPersonals(isPersonals));
    }

    /** The best-of page, read like search results. */
    public Ads searchBestOf(String url, String categoryHref, boolean isPersonals) {
        return fetch(url, BestOfAdsResponse.class, Ads.class, new RequestInfo().setTopCategoryHref(categoryHref).setPersonals(isPersonals));
    }

    /**
     * A saved search in one location (the search agents' worker): the location's search URL for the search's category
     * with the search's filters as arguments.
     */
    public Ads search(Location location, Search search, Class<? extends CraigslistResponse> responseClass) {
        // A location without a URL falls back to its link.
        String site = !TextUtils.isEmpty(location.getUrl()) ? location.getUrl() : location.getLink();
        Uri uri = Uri.parse(site);
        // The format takes four values in this order: the site's scheme, host and path, then the
        // search's href.
        String format = ContentSourceConfig_.getInstance_(context).urlSearchFormat();
        Link link = new Link(String.format(format, uri.getScheme(), uri.getHost(), uri.getPath(), search.getHref()));
        // The saved search's stored filters, when it has any, are merged into the link's
        // arguments.
        String args = ContentProvidersHelper.sfields().get(search);
        if (!TextUtils.isEmpty(args)) link.mergeArgs(args);
        // Throws on failure like fetch, and the caller's response class picks the parser.
        return fetch(link.toString(), responseClass, Ads.class, new RequestInfo().setLocation(location).setTopCategoryHref(search.getHref()));
    }

    @ABackground
    @ANetworkCall(vvalue = R.string.call_bulk_search_ads)
    public void bulkSearchAds(StringsArray urls, String categoryHref, String pageNamePrefix, String token) {
        // NetworkAspect's before advice runs on the caller's thread. Only after it does the
        // background around advice run the closure.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{urls, categoryHref, pageNamePrefix, token});
        NetworkAspect.aspectOf().ajc$before$com_velvetro_aspects_NetworkAspect$3$bb27c388(joinPoint);
        // AjcClosure5 unpacks this array by position, so the order here must match its slots.
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure5(new Object[]{this, urls, categoryHref, pageNamePrefix, token, joinPoint}), joinPoint);
    }

    static final void bulkSearchAds_aroundBody4(ApiClient client, StringsArray urls, String categoryHref, String pageNamePrefix, String token, JoinPoint joinPoint) {
        // Runs under the background advice, so bulkSearch blocks while it waits for its tasks.
        // false keeps every ad.
        client.bulkSearch(urls, categoryHref, pageNamePrefix, token, false);
    }

    /** The featured free ads: the same search, kept to two unread ads without a price. */
    @ABackground
    @ANetworkCall(vvalue = R.string.call_bulk_search_free_ads)
    public void bulkSearchFreeAds(StringsArray urls, String categoryHref, String pageNamePrefix, String token) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{urls, categoryHref, pageNamePrefix, token});
        NetworkAspect.aspectOf().ajc$before$com_velvetro_aspects_NetworkAspect$3$bb27c388(joinPoint);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure7(new Object[]{this, urls, categoryHref, pageNamePrefix, token, joinPoint}), joinPoint);
    }

    static final void bulkSearchFreeAds_aroundBody6(ApiClient client, StringsArray urls, String categoryHref, String pageNamePrefix, String token, JoinPoint joinPoint) {
        // true marks the tasks as the filtered free-ads search and picks that call id for errors.
        client.bulkSearch(urls, categoryHref, pageNamePrefix, token, true);
    }

    /**
     * Searches every URL in parallel (one ApiClient$7 each) and stores what they found under the page name
     * pageNamePrefix + categoryHref, then tells the page: its next-page links to the load-more keeper, and whether
     * ads came. When every URL failed the error goes to the fragment named by token.
     */
    private void bulkSearch(StringsArray urls, String categoryHref, String pageNamePrefix, String token, boolean filtered) {
        // A null StringsArray or a null item array gives zero URLs. The latch then starts at zero,
        // so await returns at once and no task runs.
        Object[] items = urls != null ? urls.getItems() : null;
        String[] aurls = new String[items != null ? items.length : 0];
        for (int i = 0; i < aurls.length; i++) aurls[i] = (String) items[i];
        // Example: prefix "search_" and href "sss" give the page name "search_sss". That key is
        // used for storage, for notifications and as the task group.
        String pageName = pageNamePrefix + categoryHref;
        // Cancels any search of the same page that is still running, so that older bulkSearch
        // answers empty instead of storing its results.
        purgeSearchTasks(pageName);

        // Carries the token so that fireError's broadcast reaches the fragment that asked.
        Bundle bundleWithToken = new Bundle();
        bundleWithToken.putString(Constants.EXTRA_TOKEN, token);
        boolean bestOf = TextUtils.equals(categoryHref, Constants.FREE_BEST_OF_ABBR);
        boolean isPersonals = false;
        // If the category lookup fails, the failure is logged and the search goes on as not
        // personals.
        try {
            Category category = ContentProvidersHelper.categories().byHref(categoryHref);
            isPersonals = category != null && category.isPersonals();
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
        }

        // One processor gathers the ads from every task of this search.
        BulkSearchProcessor processor = new BulkSearchProcessor.Builder().prefix(pageNamePrefix).href(categoryHref).build();
        // Shared with every task: the next-page links, the entries for areas that had no results,
        // the exceptions caught, and the flag that processor.ads reads.
        List<Link> nextLinks = Collections.synchronizedList(new ArrayList<Link>());
        ConcurrentHashMap<String, Boolean> noResults = new ConcurrentHashMap<>();
        ExceptionsCounter exceptionsCounter = new ExceptionsCounter();
        AtomicBoolean filter = new AtomicBoolean();
        // One count per URL. await below returns once the count reaches zero or the timeout
        // passes.
        CountDownLatch barrier = new CountDownLatch(aurls.length);
        int callId = filtered ? R.string.call_bulk_search_free_ads : R.string.call_bulk_search_ads;
        List<ApiClient$7> tasks = new ArrayList<>();
        for (String url : aurls) {
            // Each task gets its own URL plus the whole URL list, the latch, the shared
            // collectors, the call id and the token bundle.
            ApiClient$7 task = new ApiClient$7(this, pageName, url, barrier, filtered, filter, bestOf, categoryHref, isPersonals,
                    nextLinks, noResults, processor, aurls, callId, bundleWithToken, exceptionsCounter);
            tasks.add(task);
            // Listed here so purgeSearchTasks can cancel it if a newer search of the page starts.
            searchTasks.add(task);
            SEARCH_EXECUTOR.execute(task);
        }
        try {
            // The boolean result is ignored: after 60 seconds the search goes on with whatever the
            // tasks have added so far.
            barrier.await(BULK_SEARCH_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, then goes on with partial results.
            Thread.currentThread().interrupt();
        }
        // Drops this search's tasks, whether they finished, timed out or were already removed by a
        // purge.
        searchTasks.removeAll(tasks);
        // a purged search (a newer one of the page took its place) answers empty: the page counts every search it sends
        for (ApiClient$7 task : tasks) if (task.isCanceled()) { onEmptyAdsResult(pageName); return; }

        // Only for more than one URL, and only when the counter reaches the URL count. The first
        // exception is broadcast, always with the network message because networkOnly is true.
        if (aurls.length > 1 && exceptionsCounter.hasCount(aurls.length)) {
            onError(callId);
            fireError(bundleWithToken, exceptionsCounter.getExceptions().get(0), true);
        }
        // filter.get() is whatever the tasks left in the shared flag, and false if none of them
        // set it.
        final Ad[] ads = processor.ads(filter.get());
        final Link[] links = nextLinks.toArray(new Link[0]);
        // when no area answered (each failed), the list keeps its next-page links: Try again and the next scroll load them
        final boolean answered = !processor.isEmpty() || !noResults.isEmpty() || links.length > 0;
        // The notifications are sent from the runnable handed to the store along with the ads and
        // the page name, not from this method directly.
        ContentProvidersHelper.ads().add(ads, pageName, new Runnable() {
            @Override
            public void run() {
                // Keyed by categoryHref rather than the page name, so the keeper swaps that href's
                // links.
                if (answered) swapLoadMoreUrls(categoryHref, new LinksArray(links));
                // Zero ads gives the empty result even when next-page links exist.
                if (ads.length > 0) {
                    onAdsResult(pageName);
                } else {
                    onEmptyAdsResult(pageName);
                }
                // the page's ads loader reads the stored rows, as BulkAdsLoader's fake empty results do
                LocalLoaderManager.notifyContentResolver(Contract.Ad.contentUriWithPath(pageName), null);
            }
        });
    }

    /** Cancels the running search tasks of a page. */
    public void purgeSearchTasks(String groupId) {
        // Iterating a Collections.synchronizedList needs the list's own lock; without it, adds
        // from another bulkSearch thread could break the iteration.
        synchronized (searchTasks) {
            for (Iterator<CancelableRunnableWithGroupId> it = searchTasks.iterator(); it.hasNext(); ) {
                CancelableRunnableWithGroupId task = it.next();
                // Example: purging "search_sss" cancels and removes only the tasks of that group,
                // and tasks of other pages keep running.
                if (TextUtils.equals(task.getGroupId(), groupId)) {
                    task.cancel();
                    // Removed here too, so the canceled search's own removeAll later finds nothing
                    // left to drop.
                    it.remove();
                }
            }
        }
    }

    @ANotify(vvalue = R.string.receiver_ads_load_more_links_keeper)
    void swapLoadMoreUrls(String oldHref, LinksArray links) {
        // The body only builds the JoinPoint with oldHref and links and runs NotificationsAspect's
        // before advice; the receiver is the one named in @ANotify.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(
                Factory.makeJP(ajc$tjp_17, this, this, oldHref, links));
    }

    @ANotify(vvalue = R.string.receiver_search_ads_result_receiver)
    void onAdsResult(String pageName) {
        // onAdsResult and onEmptyAdsResult use the same receiver. They differ only in the static
        // part, ajc$tjp_15 or ajc$tjp_16, which names the method.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_15, this, this, pageName));
    }

    @ANotify(vvalue = R.string.receiver_search_ads_result_receiver)
    void onEmptyAdsResult(String pageName) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_16, this, this, pageName));
    }

    /** Keeps a failed search's message in the search errors log (one line a failure). */
    public void storeSearchRequestError(String message, String url, String categoryHref) {
        // Example: message "timeout" with href "sss" gives "sss <url>: timeout". A null URL hashes
        // to 0, and the line reads "sss null: timeout".
        storeSearchRequestError(url != null ? url.hashCode() : 0, categoryHref + " " + url + ": " + message);
    }

    @ABackground
    private void storeSearchRequestError(int urlHash, String line) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, Conversions.intObject(urlHash), line);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure3(new Object[]{this, Conversions.intObject(urlHash), line, joinPoint}), joinPoint);
    }

    static final void storeSearchRequestError_aroundBody2(ApiClient client, int urlHash, String line, JoinPoint joinPoint) {
        // The hash is written in hex: 255 gives "ff", and a negative hash such as -1 gives
        // "ffffffff".
        Logger.f("search_errors.txt", Integer.toHexString(urlHash) + " " + line, 50);
    }

    // ------------------------------------------------------------------------------------------------ ads

    /**
     * The ad's page merged into ad (its link is fetched). A page that is gone (404) reads as an expired ad. Null
     * when the page cannot be had.
     */
    public Ad requestAd(Ad ad, String categoryHref) {
        // With no link there is nothing to fetch, so the method returns null without a request.
        if (ad == null || TextUtils.isEmpty(ad.getLink())) return null;
        // The old ad travels in the RequestInfo as ad data for the parser.
        Ad fresh = requestAd(ad.getLink(), categoryHref, new RequestInfo().setAdData(ad));
        // A failed fetch gives null rather than the old ad; otherwise merge's result is returned.
        return fresh != null ? ad.merge(fresh) : null;
    }

    /** The ad at url (an outside link, or a posting of the account). */
    public Ad requestAd(String url, String categoryHref) {
        return requestAd(url, categoryHref, new RequestInfo());
    }

    @SuppressWarnings("unchecked")
    private Ad requestAd(String url, String categoryHref, RequestInfo info) {
        // Sets the href and URL on the caller's info, so the 404 branch parses with that same
        // info.
        info.setTopCategoryHref(categoryHref).setUrl(url);
        try {
            return fetch(url, AdResponse.class, Ad.class, info);
        } catch (HttpClientErrorException e) {
            try {
                // Any client error other than 404 is rethrown here and caught just below, giving
                // null. Server errors never enter this branch and fall to the last catch.
                if (e.getStatusCode() != HttpStatus.NOT_FOUND) throw e;
                CraigslistResponse<Ad> gone = new AdResponse();
                // The 404 body is parsed by a fresh AdResponse set up by hand, so a removed
                // posting still yields an Ad read from its error page.
                gone.setup(com.elsanix.library.core.parser.ParsersFactory.createParser(AdResponse.class), e.getResponseBodyAsString());
                return parse(gone, Ad.class, info);
            } catch (Exception e2) {
                if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e2);
                // If the error page cannot be parsed either, the result is null.
                return null;
            }
        } catch (Exception e) {
            // Any other failure, network or parse, returns null without a broadcast.
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
            return null;
        }
    }

    /** The posting body with the contact info shown (firstName and lastName go along when the site asks for them). */
    @ABackground
    public void requestAdContactInfo(int requestId, String url, String link, String firstName, String lastName, ApiCallback callback) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, new Object[]{Conversions.intObject(requestId), url, link, firstName, lastName, callback});
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure9(new Object[]{this, Conversions.intObject(requestId), url, link, firstName, lastName, callback, joinPoint}), joinPoint);
    }

    static final void requestAdContactInfo_aroundBody8(ApiClient client, int requestId, String url, String link, String firstName, String lastName, ApiCallback callback, JoinPoint joinPoint) {
        try {
            Link contact = new Link(url);
            // Each name is added as an encoded URL argument and skipped when it is empty or null.
            if (!TextUtils.isEmpty(firstName)) contact.mergeArgs("firstName=" + Uri.encode(firstName));
            if (!TextUtils.isEmpty(lastName)) contact.mergeArgs("lastName=" + Uri.encode(lastName));
            // url, with the names added, is what gets fetched; link reaches the parser as the
            // RequestInfo string.
            Ad ad = client.fetch(contact.toString(), ContactInfoResponse.class, Ad.class, new RequestInfo().setString(link));
            if (callback != null) callback.onResult(ad);
        } catch (Exception e) {
            // fireErrors is false, so only the callback learns of the failure.
            client.fail(callback, e, false);
        }
    }

    /** Flags an ad by its posting id in its location (flagCode 9 best-of, 28 prohibited). */
    @ABackground
    public void flagAd(String flagCode, String postingId, String locationHref) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{flagCode, postingId, locationHref});
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure11(new Object[]{this, flagCode, postingId, locationHref, joinPoint}), joinPoint);
    }

    static final void flagAd_aroundBody10(ApiClient client, String flagCode, String postingId, String locationHref, JoinPoint joinPoint) {
        try {
            // The service call sends the flag, and logFlag logs the answer and shows it.
            FlagResponse response = client.mService.flagAd(flagCode, postingId, locationHref);
            client.logFlag(response, locationHref);
        } catch (Exception e) {
            // With no callback to tell, a failure is only broadcast.
            client.fireError(null, e, false);
        }
    }

    /** Flags an ad through the flag link of its page. */
    @ABackground
    public void flagAd(String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, url);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure13(new Object[]{this, url, joinPoint}), joinPoint);
    }

    static final void flagAd_aroundBody12(ApiClient client, String url, JoinPoint joinPoint) {
        try {
            // exchange never returns null here. logFlag also accepts a null response from the
            // service path.
            client.logFlag((FlagResponse) client.exchange(url, HttpMethod.GET, null, FlagResponse.class), url);
        } catch (Exception e) {
            client.fireError(null, e, false);
        }
    }

    private void logFlag(FlagResponse response, String url) {
        // A null response gives a null flag, and showFlagResultDialog still sends it.
        Flag flag = response != null ? response.parse(new RequestInfo().setUrl(url), Flag.class) : null;
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Flagged: " + (flag != null ? flag.getBody() : null));
        showFlagResultDialog(flag);
    }

    /** The site's answer to a flag goes to the main screen, which shows it. */
    @ANotify(vvalue = R.string.receiver_activity_main)
    void showFlagResultDialog(Flag flag) {
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(Factory.makeJP(ajc$tjp_18, this, this, flag));
    }

    /**
     * The reply options of an ad (its reply page): mail address, subject, body, phone, or the captcha to solve first.
     * email, site and nameValuePairs go along as arguments of the reply page.
     */
    @ABackground
    public void requestAdReplyInfo(int requestId, Ad ad, String email, String site, ArrayList<HashMap<String, String>> nameValuePairs, ApiCallback callback) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, new Object[]{Conversions.intObject(requestId), ad, email, site, nameValuePairs, callback});
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure15(new Object[]{this, Conversions.intObject(requestId), ad, email, site, nameValuePairs, callback, joinPoint}), joinPoint);
    }

    static final void requestAdReplyInfo_aroundBody14(ApiClient client, int requestId, Ad ad, String email, String site, ArrayList nameValuePairs, ApiCallback callback, JoinPoint joinPoint) {
        try {
            // A missing ad or reply URL fails through fail like any other error.
            if (ad == null || TextUtils.isEmpty(ad.getReplyURL())) throw new IllegalArgumentException("No reply link");
            Link link = new Link(ad.getReplyURL());
            if (nameValuePairs != null) {
                for (Object pairs : nameValuePairs) {
                    // Each entry of each map becomes key=value on the reply link. Values pass
                    // through String.valueOf, so a null value becomes "null", and are then encoded
                    // with Uri.encode.
                    for (Map.Entry<?, ?> pair : ((Map<?, ?>) pairs).entrySet()) {
                        link.mergeArgs(pair.getKey() + "=" + Uri.encode(String.valueOf(pair.getValue())));
                    }
                }
            }
            // email goes in as the request string and site under KEY_LOCATION_HREF, next to the
            // ad.
            AdReplyInfo info = client.fetch(link.toString(), ReplyResponse.class, AdReplyInfo.class,
                    new RequestInfo().setAdData(ad).setString(email).setObjectForKey(RequestInfo.KEY_LOCATION_HREF, site));
            if (callback != null) callback.onResult(info);
        } catch (Exception e) {
            client.fail(callback, e, false);
        }
    }

    // ------------------------------------------------------------------------------------------------ plain pages

    /** The page as text (suggestion and count answers), or null when it cannot be had. */
    public String raw(String url) {
        try {
            // Any failure, including an unreadable URL or an empty page, returns null and
            // broadcasts nothing.
            return exchange(url, HttpMethod.GET, null, RawResponse.class).getHtml();
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
            return null;
        }
    }

    @ABackground
    public void raw(String url, ApiCallback callback, boolean fireErrors) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, new Object[]{url, callback, Conversions.booleanObject(fireErrors)});
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure19(new Object[]{this, url, callback, Conversions.booleanObject(fireErrors), joinPoint}), joinPoint);
    }

    static final void raw_aroundBody18(ApiClient client, String url, ApiCallback callback, boolean fireErrors, JoinPoint joinPoint) {
        try {
            // fireErrors decides whether a failure is also broadcast.
            String html = client.exchange(url, HttpMethod.GET, null, RawResponse.class).getHtml();
            if (callback != null) callback.onResult(html);
        } catch (Exception e) {
            client.fail(callback, e, fireErrors);
        }
    }

    /** Loads url for its cookies only; the body is not read. */
    @ABackground
    public void voidGet(String url, ApiCallback callback) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, url, callback);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure17(new Object[]{this, url, callback, joinPoint}), joinPoint);
    }

    static final void voidGet_aroundBody16(ApiClient client, String url, ApiCallback callback, JoinPoint joinPoint) {
        try {
            // The callback gets the response object itself, not a model.
            CraigslistResponse<?> response = client.exchange(url, HttpMethod.GET, null, VoidResponse.class);
            if (callback != null) callback.onResult(response);
        } catch (Exception e) {
            client.fail(callback, e, false);
        }
    }

    /**
     * Shorthand that always broadcasts failures.
     */
    public void get(String url, ApiCallback callback) {
        get(url, callback, true);
    }

    /** A posting or account page, read as a PostResultContainer. */
    @ABackground
    public void get(String url, ApiCallback callback, boolean fireErrors) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, new Object[]{url, callback, Conversions.booleanObject(fireErrors)});
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure21(new Object[]{this, url, callback, Conversions.booleanObject(fireErrors), joinPoint}), joinPoint);
    }

    static final void get_aroundBody20(ApiClient client, String url, ApiCallback callback, boolean fireErrors, JoinPoint joinPoint) {
        try {
            // page throws on failure, so the callback only gets null or onError through fail.
            PostResultContainer container = client.page(url);
            if (callback != null) callback.onResult(container);
        } catch (Exception e) {
            client.fail(callback, e, fireErrors);
        }
    }

    private PostResultContainer page(String url) {
        return fetch(url, PostResultContainerResponse.class, PostResultContainer.class, new RequestInfo());
    }

    /** The image at url, read whole (the disk cache copies it); a RestClientException when it cannot be had. */
    public InputStream image(String url) {
        // The extractor reads the whole body into memory, and FileCopyUtils.copyToByteArray closes
        // the body stream when done.
        byte[] bytes = mService.getRestTemplate().execute(toUri(url), HttpMethod.GET, null, new ResponseExtractor<byte[]>() {
            @Override
            public byte[] extractData(ClientHttpResponse response) throws IOException {
                return FileCopyUtils.copyToByteArray(response.getBody());
            }
        });
        // The returned stream reads from memory, so it holds no connection.
        return new ByteArrayInputStream(bytes);
    }

    // ------------------------------------------------------------------------------------------------ account

    /** The login form, or the account home when the session is still on. */
    public PostResultContainer loginHome() {
        // The postings page is tried first; when its format is empty, the login page is used
        // instead.
        String url = ContentSourceConfig_.getInstance_(context).urlPostingsFormat();
        return page(TextUtils.isEmpty(url) ? ContentSourceConfig_.getInstance_(context).urlLoginFormat() : url);
    }

    public PostResultContainer signUpForm() {
        return page(ContentSourceConfig_.getInstance_(context).urlSignUpFormat());
    }

    public PostResultContainer resetPasswordForm() {
        return page(ContentSourceConfig_.getInstance_(context).urlResetPasswordFormat());
    }

    /** Posts the filled-in login form; the answer sets the session cookie (cl_session) when it is accepted. */
    public PostResultContainer loginForm(PostFormData form) {
        // Runs on the calling thread and throws on failure; the callback overload below wraps it.
        return form(form, PostResultContainerResponse.class, PostResultContainer.class);
    }

    @ABackground
    public void loginForm(PostFormData form, ApiCallback callback) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, form, callback);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure23(new Object[]{this, form, callback, joinPoint}), joinPoint);
    }

    static final void loginForm_aroundBody22(ApiClient client, PostFormData form, ApiCallback callback, JoinPoint joinPoint) {
        try {
            PostResultContainer container = client.loginForm(form);
            if (callback != null) callback.onResult(container);
        } catch (Exception e) {
            // Login failures are always broadcast as well as reported to the callback.
            client.fail(callback, e, true);
        }
    }

    public void login(ApiCallback callback) {
        login(callback, true);
    }

    /** The login page (the site's login URL, else the service's fixed one). */
    @ABackground
    public void login(ApiCallback callback, boolean fireErrors) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, callback, Conversions.booleanObject(fireErrors));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure25(new Object[]{this, callback, Conversions.booleanObject(fireErrors), joinPoint}), joinPoint);
    }

    static final void login_aroundBody24(ApiClient client, ApiCallback callback, boolean fireErrors, JoinPoint joinPoint) {
        try {
            // When the configured login URL is empty, the service's own login call is used.
            String url = ContentSourceConfig_.getInstance_(client.context).urlLoginFormat();
            PostResultContainer container;
            if (TextUtils.isEmpty(url)) {
                PostResultContainerResponse response = client.mService.login();
                // A null answer from the service counts as a failure, which fireError reports as a
                // network error.
                if (response == null) throw new ResourceAccessException("No login page");
                container = parse(response, PostResultContainer.class, new RequestInfo());
            } else {
                container = client.page(url);
            }
            if (callback != null) callback.onResult(container);
        } catch (Exception e) {
            client.fail(callback, e, fireErrors);
        }
    }

    /** Ends the session; the callback gets the page the site answers with. */
    @ABackground
    public void logout(ApiCallback callback, boolean fireErrors) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, callback, Conversions.booleanObject(fireErrors));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure27(new Object[]{this, callback, Conversions.booleanObject(fireErrors), joinPoint}), joinPoint);
    }

    static final void logout_aroundBody26(ApiClient client, ApiCallback callback, boolean fireErrors, JoinPoint joinPoint) {
        try {
            // The logout URL is read from the configuration on each call, and the page comes back
            // as text.
            String html = client.exchange(ContentSourceConfig_.getInstance_(client.context).urlLogout(), HttpMethod.GET, null, RawResponse.class).getHtml();
            if (callback != null) callback.onResult(html);
        } catch (Exception e) {
            client.fail(callback, e, fireErrors);
        }
    }

    /**
     * The account's postings (PostManageAccountData), filtered as data says; a PostResultContainer instead when the
     * site asks to log in again.
     */
    @ABackground
    public void postings(PostManageAccountData data, ApiCallback callback) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, data, callback);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure29(new Object[]{this, data, callback, joinPoint}), joinPoint);
    }

    static final void postings_aroundBody28(ApiClient client, PostManageAccountData data, ApiCallback callback, JoinPoint joinPoint) {
        // Only the URL format and the response class differ from drafts; account does the work for
        // both.
        client.account(data, ContentSourceConfig_.getInstance_(client.context).urlPostingsFormat(), PostingsResponse.class, callback);
    }

    @ABackground
    public void drafts(PostManageAccountData data, ApiCallback callback) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this, data, callback);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(
                new ApiClient$AjcClosure31(new Object[]{this, data, callback, joinPoint}), joinPoint);
    }

    static final void drafts_aroundBody30(ApiClient client, PostManageAccountData data, ApiCallback callback, JoinPoint joinPoint) {
        client.account(data, ContentSourceConfig_.getInstance_(client.context).urlDraftsFormat(), DraftsResponse.class, callback);
    }

    @SuppressWarnings("unchecked")
    private void account(PostManageAccountData data, String url, Class<? extends CraigslistResponse> responseClass, ApiCallback callback) {
        try {
            PostFormData form = FormHelper.toForm(data);
            // The form's own action takes priority, and the configured URL is only the default.
            if (TextUtils.isEmpty(form.getActionUrl())) form.setActionUrl(url);
            // The form's fields become URL arguments of a GET, whatever method the form names.
            String pageUrl = form.toUrl();
            CraigslistResponse<BaseEntity> response = (CraigslistResponse<BaseEntity>) exchange(pageUrl, HttpMethod.GET, null, responseClass);
            // parse runs first, so a page it cannot read as PostManageAccountData fails before the
            // login check below.
            BaseEntity page = parse(response, (Class<BaseEntity>) (Class<?>) PostManageAccountData.class, new RequestInfo().setUrl(pageUrl));
            // fromResponse reads the page once more (from the start): a login form there means the session is gone
            PostResultContainer container = PostResultContainer.fromResponse(response);
            // Example: a page whose container type is PostLoginForm gives the container, which
            // tells the caller to log in again. Any other type, or no container at all, gives the
            // parsed data.
            BaseEntity result = container != null && container.getType() == PostResultContainer.PostResultType.PostLoginForm ? container : page;
            if (callback != null) callback.onResult(result);
        } catch (Exception e) {
            // The failure is broadcast first and then sent to the callback.
            fail(callback, e, true);
        }
    }
}
