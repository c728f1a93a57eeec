/*
 * Holds one process-wide agents client that keeps the applied settings, builds a shared
 * RestTemplate over OkHttp on first use, and hands out REST plugins on demand. Configuration is a
 * builder from configure(), and its apply() copies values into the client; the first apply that
 * carries an Application also registers activity lifecycle callbacks. Plugins sit in a map keyed
 * by class, are created lazily by pickPlugin, and each gets the inner LLIAgentsClient to read the
 * URL root, auth values, RestTemplate and dynamic values. When the app comes to the foreground, a
 * session start is queued on a serial executor: it obtains and broadcasts a client id, then may
 * send a heartbeat or a time zone update. When it goes to the background, the plugins that support
 * it break their calls.
 */
package com.elsanix.agents.client;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.common.ExecutorHolder;
import com.elsanix.agents.common.LLPrefs;
import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.model.ErrorField;
import com.elsanix.agents.model.ErrorResponse;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.PluginInfo;
import com.elsanix.agents.plugin.acknowledge.AcknowledgeRestPlugin;
import com.elsanix.agents.plugin.acknowledge.interfaces.AcknowledgeRestPluginInterface;
import com.elsanix.agents.plugin.acknowledge.proxy.AcknowledgeRestPluginProxy;
import com.elsanix.agents.plugin.analytics.LLAnalyticsRestPlugin;
import com.elsanix.agents.plugin.analytics.interfaces.LLAnalyticsRestPluginInterface;
import com.elsanix.agents.plugin.analytics.proxy.LLAnalyticsRestPluginProxy;
import com.elsanix.agents.plugin.geoip.GeoIpRestPlugin;
import com.elsanix.agents.plugin.info.InfoPlugin;
import com.elsanix.agents.plugin.info.interfaces.InfoPluginInterface;
import com.elsanix.agents.plugin.info.proxy.InfoPluginProxy;
import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;
import com.elsanix.agents.plugin.register.RegisterRestPlugin;
import com.elsanix.agents.plugin.register.model.RegisterResponse;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.proxy.SettingsRestPluginProxy;
import com.velvetro.utils.common.device.DeviceInfoHelper;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;
import com.velvetro.utils.common.managers.CryptoManager;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * The client's fields are plain, not volatile, and are written only by Configuration.apply(). The
 * inner LLIAgentsClient and the lifecycle callbacks read them at call time, so values applied
 * later are picked up without re-registering plugins.
 */
public class LLAgentsClient {
    private static final String TAG = "LLAgentsClient";

    private Application application;
    private Configuration configuration;
    private String secret;
    private String bundleId;
    private String appVersionName;
    private int appVersionCode;
    private String subdomain;
    /**
     * Becomes the last label of every pinned host name and of the default URL root; Configuration
     * keeps the same "com" default.
     */
    private String domain = "com";
    /**
     * When non-null, getUrlRoot returns it as is, in place of the host pattern built from
     * subdomain and domain.
     */
    private String server;
    private boolean testMode;
    private boolean debugMode;
    /**
     * getRestTemplate reads the pinning flag from the configuration object, not from this field;
     * apply sets both from the same value.
     */
    private boolean sslPinningEnabled;
    /**
     * Held weakly, but registerActivityLifecycleCallbacks gives the Application its own reference,
     * so the callbacks stay reachable while registered.
     */
    private WeakReference<LLActivityLifecycleCallbacks> llActivityLifecycleCallbacks;
    /**
     * Built lazily by getRestTemplate and set back to null by apply, so the next request rebuilds
     * it with the current subdomain, domain and pinning setting.
     */
    private RestTemplate restTemplate;
    private LLAgentsOkHttpRequestFactory llAgentsClientHttpRequestFactory;

    /**
     * Maps a plugin class to its instance, or to a proxy wrapping it; concurrent because session
     * starts run on an executor thread while app code may also pick or register plugins.
     */
    private final ConcurrentHashMap<Class<?>, Object> pluginsHashMap = new ConcurrentHashMap<>();

    /**
     * Queried on every call rather than copied, so its values may change between calls without
     * another apply; while it is null, the related getters return null.
     */
    private DynamicConfiguration dynamicConfiguration;

    private LLAgentsClient() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance() call, and JVM class
     * initialisation makes that creation thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final LLAgentsClient INSTANCE = new LLAgentsClient();
    }

    public static LLAgentsClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The view of this client that each plugin receives through setLLAgentsClient; every getter
     * reads the outer fields at call time.
     */
    private final LLIAgentsClient lliAgentsClient = new LLIAgentsClient() {
        @Override
        public Application getApplication() {
            return application;
        }

        @Override
        public String getAuthorizationHeader(String uri) {
            // The token is the SHA-1 of the request URI with the secret appended, prefixed by
            // "Token="; the same URI with a different secret gives a different token.
            return "Token=" + CryptoManager.getInstance().sha1(uri + getSecret());
        }

        @Override
        public String getAuthorizationPassword(String username) {
            if (!TextUtils.isEmpty(username)) {
                // Pattern yyyyMMddkk cuts the current date to the hour, with kk the hour of day
                // from 1 to 24, so the MD5 password of date plus secret changes once an hour. An
                // empty or null username gets an empty string.
                String date = StringDateFormatter.dateToString(new Date(), "yyyyMMddkk", true);
                return CryptoManager.getInstance().md5(date + getSecret());
            }
            return "";
        }

        @Override
        public String getBundleId() {
            return bundleId;
        }

        @Override
        public String getDomain() {
            return domain;
        }

        @Override
        public String getInstallSource() {
            return dynamicConfiguration != null ? dynamicConfiguration.getInstallSource() : null;
        }

        @Override
        public Location getLocation() {
            return dynamicConfiguration != null ? dynamicConfiguration.getLocation() : null;
        }

        @Override
        public String getLocationType() {
            return dynamicConfiguration != null ? dynamicConfiguration.getLocationType() : null;
        }

        @Override
        public synchronized RestTemplate getRestTemplate() {
            if (restTemplate == null) {
                // Anonymous subclass that wraps three exchange overloads, so failures in those
                // calls become broadcasts and a null result instead of exceptions.
                restTemplate = new RestTemplate() {
                    // Sends the error text as the "data" extra of an app-wide broadcast; empty
                    // text or a missing application sends nothing, and any failure while sending
                    // is swallowed so reporting never throws.
                    private void broadcastException(String exception) {
                        try {
                            if (!TextUtils.isEmpty(exception)) {
                                Intent intent = new Intent("com.elsanix.agents.LLAGENT_ERROR");
                                intent.putExtra("data", exception);
                                if (application != null) {
                                    application.sendBroadcast(intent);
                                }
                            }
                        } catch (Exception ignored) {

                        }
                    }

                    private void onException(Exception ex) {
                        if (ex != null) {
                            broadcastException(ex.getMessage());
                        }
                    }

                    // For 4xx responses, parses the body as an ErrorResponse JSON and broadcasts
                    // only its error code; an empty body, unparsable JSON or a missing error field
                    // broadcasts nothing.
                    private void onHttpClientErrorException(HttpClientErrorException ex) {
                        if (ex != null) {
                            String messageText = ex.getResponseBodyAsString();
                            if (!TextUtils.isEmpty(messageText)) try {
                                ErrorResponse errorResponse = GsonHelper.getInstance().fromJson(messageText, ErrorResponse.class);
                                if (errorResponse != null) {
                                    ErrorField errorField = errorResponse.getError();
                                    if (errorField != null) {
                                        broadcastException(errorField.getCode());
                                    }
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }

                    // Callers of these overloads must null-check the result, because every
                    // exception is caught here. Other RestTemplate methods are not overridden and
                    // still throw as usual.
                    @Override
                    public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity, Class<T> responseType, Object... uriVariables) {
                        try {
                            return super.exchange(url, method, requestEntity, responseType, uriVariables);
                        } catch (HttpClientErrorException ex1) {
                            onHttpClientErrorException(ex1);
                        } catch (Exception ex2) {
                            onException(ex2);
                        }
                        return null;
                    }

                    @Override
                    public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity, Class<T> responseType, Map<String, ?> urlVariables) {
                        try {
                            return super.exchange(url, method, requestEntity, responseType, urlVariables);
                        } catch (HttpClientErrorException ex1) {
                            onHttpClientErrorException(ex1);
                        } catch (Exception ex2) {
                            onException(ex2);
                        }
                        return null;
                    }

                    @Override
                    public <T> ResponseEntity<T> exchange(URI url, HttpMethod method, HttpEntity<?> requestEntity, Class<T> responseType) {
                        try {
                            return super.exchange(url, method, requestEntity, responseType);
                        } catch (HttpClientErrorException ex1) {
                            onHttpClientErrorException(ex1);
                        } catch (Exception ex2) {
                            onException(ex2);
                        }
                        return null;
                    }
                };

                // Drops RestTemplate's default converters, so only the two added below are used.
                // Gson comes first and accepts both JSON and octet-stream, so a response marked
                // application/octet-stream is still read as JSON.
                restTemplate.getMessageConverters().clear();

                {
                    GsonHttpMessageConverter gsonHttpMessageConverter = new GsonHttpMessageConverter();
                    gsonHttpMessageConverter.setSupportedMediaTypes(Arrays.asList(MediaType.APPLICATION_JSON, MediaType.APPLICATION_OCTET_STREAM));
                    restTemplate.getMessageConverters().add(gsonHttpMessageConverter);
                }

                // Added after Gson, so for plain-text bodies it is the converter that applies.
                restTemplate.getMessageConverters().add(new StringHttpMessageConverter());

                OkHttpClient.Builder builder = new OkHttpClient.Builder();

                // setting up pinned certificates
                if (configuration.sslPinningEnabled) {
                    // Each of the three hosts under subdomain.domain (analytics., agents.,
                    // stage.agents.) gets four SHA-256 pins, and a connection passes if any one of
                    // them matches. OkHttp checks pins only for listed host names, so a custom
                    // server on another host is not pinned. With subdomain "x" and domain "com",
                    // the first host is analytics.x.com.
                    CertificatePinner certificatePinner = new CertificatePinner.Builder()
                            .add("analytics." + subdomain + "." + domain, "sha256/CPn5V/XSGguZ0qryBcR0Ch828hJ3Ni+OaciyzwEVlDQ=")
                            .add("analytics." + subdomain + "." + domain, "sha256/klO23nT2ehFDXCfx3eHTDRESMz3asj1muO+4aIdjiuY=")
                            .add("analytics." + subdomain + "." + domain, "sha256/grX4Ta9HpZx6tSHkmCrvpApTQGo67CYDnvprLg5yRME=")
                            .add("analytics." + subdomain + "." + domain, "sha256/xk9/bXj3nglodAdsVHLirIpZczNG5ZRCsWC8de6GCmo=")
                            .add("agents." + subdomain + "." + domain, "sha256/CPn5V/XSGguZ0qryBcR0Ch828hJ3Ni+OaciyzwEVlDQ=")
                            .add("agents." + subdomain + "." + domain, "sha256/klO23nT2ehFDXCfx3eHTDRESMz3asj1muO+4aIdjiuY=")
                            .add("agents." + subdomain + "." + domain, "sha256/grX4Ta9HpZx6tSHkmCrvpApTQGo67CYDnvprLg5yRME=")
                            .add("agents." + subdomain + "." + domain, "sha256/xk9/bXj3nglodAdsVHLirIpZczNG5ZRCsWC8de6GCmo=")
                            .add("stage.agents." + subdomain + "." + domain, "sha256/bz4S1xriYRpS6gDAV8KzO7hc459VxZGPIB5DRhr6Xl0=")
                            .add("stage.agents." + subdomain + "." + domain, "sha256/YLh1dUR9y6Kja30RrAn7JKnbQG/uEtLMkBgFF2Fuihg=")
                            .add("stage.agents." + subdomain + "." + domain, "sha256/Vjs8r4z+80wjNcr1YKepWQboSIRi63WsWXhIMN+eWys=")
                            .add("stage.agents." + subdomain + "." + domain, "sha256/xk9/bXj3nglodAdsVHLirIpZczNG5ZRCsWC8de6GCmo=")
                            .build();
                    builder.certificatePinner(certificatePinner);
                }

                // delegate proxy selection to the system default selector
                builder.proxySelector(new ProxySelector() {
                    @Override
                    public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
                        ProxySelector.getDefault().connectFailed(uri, socketAddress, e);
                    }

                    @Override
                    public List<Proxy> select(URI uri) {
                        return ProxySelector.getDefault().select(uri);
                    }
                });
                OkHttpClient client = builder.build();

                // Kept in a field as well as set on the template.
                llAgentsClientHttpRequestFactory =
                        new LLAgentsOkHttpRequestFactory(client);

                restTemplate.setRequestFactory(llAgentsClientHttpRequestFactory);
            }
            return restTemplate;
        }

        @Override
        public String getSubdomain() {
            return subdomain;
        }

        @Override
        public String getUrlRoot() {
            return server != null ? server : "https://{host}." + subdomain + "." + domain;
        }

        @Override
        public String isCLContent() {
            return dynamicConfiguration != null ? dynamicConfiguration.isCLContent() : null;
        }

        @Override
        public boolean isDebugMode() {
            return debugMode;
        }

        @Override
        public boolean isTestMode() {
            return testMode;
        }
    };

    /**
     * The inner client always exists, so this reads the stored id through LLPrefs using whatever
     * Application was applied, which is null before the first apply.
     */
    public String getClientId() {
        LLIAgentsClient lliAgentsClient = getLLIAgentsClient();
        return lliAgentsClient != null ? LLPrefs.i().getClientId(lliAgentsClient.getApplication()) : null;
    }

    /**
     * The builder starts from the client's current values, so options not called keep their
     * previous setting; nothing changes in the client until apply().
     */
    public Configuration configure() {
        return new Configuration(this);
    }

    public LLActivityLifecycleCallbacks getLLActivityLifecycleCallbacks() {
        return llActivityLifecycleCallbacks != null ? llActivityLifecycleCallbacks.get() : null;
    }

    /**
     * Iterates the live key set, whose ConcurrentHashMap iteration does not throw if plugins are
     * added meanwhile; plugins that do not implement CommonRestPluginInterface are skipped.
     */
    public void breakCalls() {
        if (pluginsHashMap.isEmpty()) return;
        Set<Class<?>> classSet = pluginsHashMap.keySet();
        for (Class<?> aClass : classSet) {
            Object plugin = pluginsHashMap.get(aClass);
            if (plugin instanceof CommonRestPluginInterface) {
                ((CommonRestPluginInterface) plugin).breakCalls();
            }
        }
    }

    /**
     * Does nothing until lifecycle callbacks exist; otherwise queues a new session start even when
     * the app is already in the foreground.
     */
    public void restartSession() {
        LLActivityLifecycleCallbacks llActivityLifecycleCallbacks = getLLActivityLifecycleCallbacks();
        if (llActivityLifecycleCallbacks != null) {
            llActivityLifecycleCallbacks.restartSession();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T pickPlugin(Class<? extends BaseRestPlugin> pluginClass) {
        if (configuration == null) {
            //should call method configure() to create new instance of Configuration class, setup configuration parameters and apply it
            throw new RuntimeException("Configure LLAgentsClient first.");
        }
        ensurePluginExistence(pluginClass);
        if (pluginsHashMap.isEmpty()) return null;
        Set<Class<?>> classSet = pluginsHashMap.keySet();
        for (Class<?> aClass : classSet) {
            // Identity comparison, so only the exact key class matches; a subclass of a registered
            // plugin class is not found.
            if (pluginClass == aClass) {
                return (T) pluginsHashMap.get(aClass);
            }
        }
        return null;
    }

    /**
     * Skips keys already in the map, so an earlier registration wins here, whereas registerPlugin
     * replaces an existing entry.
     */
    public void registerPlugins(PluginInfo... pluginInfos) {
        if (configuration == null) {
            //should call method configure() to create new instance of Configuration class, setup configuration parameters and apply it
            throw new RuntimeException("Configure LLAgentsClient first.");
        }
        if (pluginInfos != null) {
            for (PluginInfo pluginInfo : pluginInfos) {
                if (!pluginsHashMap.containsKey(pluginInfo.getKey())) {
                    registerPlugin(pluginInfo);
                }
            }
        }
    }

    public void registerPlugin(PluginInfo pluginInfo) {
        if (configuration == null) {
            //should call method configure() to create new instance of Configuration class, setup configuration parameters and apply it
            throw new RuntimeException("Configure LLAgentsClient first.");
        }
        if (pluginInfo != null) {
            // The plugin gets access to the client before it is put in the map, so it is wired up
            // by the time any picker can see it.
            pluginInfo.getValue().setLLAgentsClient(getLLIAgentsClient());
            pluginsHashMap.put(pluginInfo.getKey(), pluginInfo.getValue());
        }
    }

    /**
     * Uses the applied Application's class loader to create plugin proxies; before apply, it falls
     * back to the loader that loaded Context.
     */
    public ClassLoader pluginClassLoader() {
        LLIAgentsClient lliAgentsClient = getLLIAgentsClient();
        if (lliAgentsClient != null) {
            Application application = lliAgentsClient.getApplication();
            if (application != null) {
                return application.getClassLoader();
            }
        }
        return Context.class.getClassLoader();
    }

    /**
     * Only these six classes are created automatically, and the first match returns. GeoIp and
     * Register are stored bare, the rest wrapped by their proxy factories; the Settings proxy also
     * gets 20000L. A class already in the map, including one added through registerPlugin, is left
     * as it is.
     */
    private void ensurePluginExistence(Class<? extends BaseRestPlugin> pluginClazz) {
        if (pluginsHashMap.containsKey(pluginClazz)) return;
        if (pluginClazz == GeoIpRestPlugin.class) {
            if (testMode) Log.d(TAG, "GeoIpRestPlugin");
            registerPlugin(new PluginInfo(GeoIpRestPlugin.class, new GeoIpRestPlugin()));
            return;
        }
        if (pluginClazz == RegisterRestPlugin.class) {
            if (testMode) Log.d(TAG, "RegisterRestPlugin");
            registerPlugin(new PluginInfo(RegisterRestPlugin.class, new RegisterRestPlugin()));
            return;
        }
        if (pluginClazz == SettingsRestPlugin.class) {
            if (testMode) Log.d(TAG, "SettingsRestPlugin");
            registerPlugin(new PluginInfo(SettingsRestPlugin.class, SettingsRestPluginProxy.newInstance(new SettingsRestPlugin(), new Class[]{SettingsRestPluginInterface.class}, pluginClassLoader(), 20000L)));
            return;
        }
        if (pluginClazz == AcknowledgeRestPlugin.class) {
            if (testMode) Log.d(TAG, "AcknowledgeRestPlugin");
            registerPlugin(new PluginInfo(AcknowledgeRestPlugin.class, AcknowledgeRestPluginProxy.newInstance(new AcknowledgeRestPlugin(), new Class[]{AcknowledgeRestPluginInterface.class}, pluginClassLoader())));
            return;
        }
        if (pluginClazz == InfoPlugin.class) {
            if (testMode) Log.d(TAG, "InfoPlugin");
            registerPlugin(new PluginInfo(InfoPlugin.class, InfoPluginProxy.newInstance(new InfoPlugin(), new Class[]{InfoPluginInterface.class}, pluginClassLoader())));
            return;
        }
        if (pluginClazz == LLAnalyticsRestPlugin.class) {
            if (testMode) Log.d(TAG, "LLAnalyticsRestPlugin");
            registerPlugin(new PluginInfo(LLAnalyticsRestPlugin.class, LLAnalyticsRestPluginProxy.newInstance(new LLAnalyticsRestPlugin(), new Class[]{LLAnalyticsRestPluginInterface.class}, pluginClassLoader())));
        }
    }

    private String getSecret() {
        return secret;
    }

    /**
     * A null argument clears the reference instead of wrapping null.
     */
    protected void setLlActivityLifecycleCallbacks(LLActivityLifecycleCallbacks llActivityLifecycleCallbacks) {
        this.llActivityLifecycleCallbacks = llActivityLifecycleCallbacks != null ? new WeakReference<>(llActivityLifecycleCallbacks) : null;
    }

    private LLIAgentsClient getLLIAgentsClient() {
        return lliAgentsClient;
    }

    /**
     * Tracks whether any activity is started in order to detect moving to the foreground or
     * background, and drives session start and end from those changes.
     */
    private static final class LLActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private static final String TAG = LLActivityLifecycleCallbacks.class.getSimpleName();
        /**
         * Static, so the count is shared by every instance; apply registers an instance only on
         * the first configuration.
         */
        private static final AtomicInteger activitiesCount = new AtomicInteger(0);
        private LLAgentsClient client;
        /**
         * Starts true, so the first onActivityStarted is treated as coming from the background and
         * starts a session; volatile because the executor's retry loop reads it.
         */
        private volatile boolean appInBackground = true;
        private static final Random RND = new Random();

        public LLActivityLifecycleCallbacks(LLAgentsClient client) {
            this.client = client;
        }

        private LLAgentsClient getClient() {
            return client;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Counting through start and stop: A starts (1, session starts), B starts (2), A stops
            // (1), B stops (0, session ends).
            activitiesCount.incrementAndGet();
            if (appInBackground) {
                if (isTestMode()) Log.d(TAG, "App goes from background");
                appInBackground = false;
                sessionStarted();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Reaching zero means no activity is started, so the app is marked as background and
            // in-flight plugin calls are broken.
            if (activitiesCount.decrementAndGet() == 0) {
                if (isTestMode()) Log.d(TAG, "App goes to background");
                appInBackground = true;
                sessionEnded();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        private boolean isTestMode() {
            LLAgentsClient client = getClient();
            if (client != null) {
                LLIAgentsClient lliAgentsClient = client.getLLIAgentsClient();
                if (lliAgentsClient != null) {
                    return lliAgentsClient.isTestMode();
                }
            }
            return false;
        }

        /**
         * Queues a session start without checking or changing the foreground flag.
         */
        protected void restartSession() {
            sessionStarted();
        }

        private void sessionStarted() {
            // The serial executor runs session starts one at a time and in order, off the calling
            // thread, so repeated foreground changes do not overlap their registration attempts.
            ExecutorHolder.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    LLAgentsClient client = getClient();
                    if (client != null) {
                        LLIAgentsClient lliAgentsClient = client.getLLIAgentsClient();
                        if (lliAgentsClient == null) return;
                        RegisterRestPlugin registerRestPlugin = (RegisterRestPlugin) client.pickPlugin(RegisterRestPlugin.class);
                        if (registerRestPlugin != null) {
                            // Registration is retried only while no client id is stored. Each
                            // attempt that returns no valid response without throwing waits 5
                            // seconds and tries again; the loop stops as soon as the app goes to
                            // the background.
                            if (!registerRestPlugin.hasClientId()) {
                                File file = FileManager.getInstance().getTempFile("get_user_id_failures.txt");
                                boolean needBreak = false;
                                RegisterResponse registerResponse = null;
                                while (registerResponse == null || !registerResponse.isValid()) {
                                    if (appInBackground) break;
                                    if (isTestMode()) Log.d(TAG, "Trying get client_id");
                                    try {
                                        registerResponse = registerRestPlugin.register(null);
                                    } catch (RestClientException ex1) {
                                        // A RestClientException is written to the temp failures
                                        // file and sets needBreak, so this session start returns
                                        // without broadcasting or sending settings.
                                        Logger.f(file, "ex: " + ex1.getMessage(), 50);
                                        needBreak = true;
                                    }
                                    if (registerResponse == null || !registerResponse.isValid()) {
                                        if (isTestMode()) Log.d(TAG, "Unable to get client_id");
                                        if (needBreak) {
                                            // a request error ends the whole session start
                                            return;
                                        } else {
                                            try {
                                                Thread.sleep(5000);
                                            } catch (InterruptedException ignore) {

                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Runs on every session start once an id exists, including one stored
                        // earlier, so listeners receive the id again each time.
                        if (registerRestPlugin.hasClientId()) {
                            try {
                                Intent intent = new Intent("com.elsanix.agents.INTENT_ACTION_LLAGENT_CLIENT_ID");
                                intent.putExtra("ll_client_id", registerRestPlugin.getClientId());
                                Application application = lliAgentsClient.getApplication();
                                if (application != null) {
                                    application.sendBroadcast(intent);
                                }
                            } catch (Exception ignore) {

                            }
                        }
                        // Checked again because the app may have gone to the background while
                        // registration was retrying.
                        if (appInBackground) return;
                        SettingsRestPluginInterface settingsRestPlugin = (SettingsRestPluginInterface) client.pickPlugin(SettingsRestPlugin.class);
                        if (settingsRestPlugin != null) {
                            // Heartbeat and time zone updates are considered only when settings()
                            // returns null.
                            if (settingsRestPlugin.settings() == null) {
                                boolean sendHeartBeat = true;
                                // A stored time of 0 means no heartbeat is recorded, so
                                // sendHeartBeat stays true and one is sent at once.
                                long lastHeartbeatTime = LLPrefs.i().getLastHeartbeatTime(lliAgentsClient.getApplication());
                                if (lastHeartbeatTime != 0) {
                                    // nextInt(24) gives 0 to 23, so the wait is 24 to 47 hours.
                                    // For example, a draw of 5 makes the heartbeat due 29 hours
                                    // after the last one. A new value is drawn on each session
                                    // start, so the threshold differs between checks.
                                    long offset = 86400000L + RND.nextInt(24) * 3600000L;
                                    sendHeartBeat = System.currentTimeMillis() >= (lastHeartbeatTime + offset);
                                }
                                if (sendHeartBeat) {
                                    settingsRestPlugin.heartbeat();
                                } else {
                                    // When no heartbeat is due, a time zone update is sent only if
                                    // the saved zone id differs from the device default, for
                                    // example "Europe/Paris" saved and "Asia/Tokyo" now.
                                    String savedTimeZoneId = LLPrefs.i().getTimezone(lliAgentsClient.getApplication());
                                    String currentTimeZoneId = TimeZone.getDefault().getID();
                                    if (!TextUtils.equals(savedTimeZoneId, currentTimeZoneId)) {
                                        settingsRestPlugin.timezone(currentTimeZoneId);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }

        /**
         * Runs on the lifecycle thread, not the executor, so breaking calls can interrupt a
         * session start that is in progress.
         */
        private void sessionEnded() {
            LLAgentsClient client = getClient();
            if (client != null) client.breakCalls();
        }
    }

    /**
     * Supplies values read at each request, such as location and install source, so they can
     * change without calling apply again.
     */
    public interface DynamicConfiguration {
        String getLocationType();

        String getInstallSource();

        String isCLContent();

        Location getLocation();
    }

    /**
     * Mutable builder with no validation: values are only collected, and they take effect on the
     * client when apply() runs.
     */
    public static final class Configuration {
        private String domain = "com";
        private String server;
        private Application application;
        private String secret;
        private String bundleId;
        private String appVersionName;
        private int appVersionCode;
        private String subdomain;
        private boolean testMode;
        private boolean debugMode;
        private boolean sslPinningEnabled;
        private DynamicConfiguration dynamicConfiguration;
        private LLAgentsClient client;

        /**
         * Seeds every option from the client's current fields, so a second configure() changes
         * only the options it sets.
         */
        private Configuration(LLAgentsClient client) {
            this.client = client;
            this.application = client.application;
            this.secret = client.secret;
            this.bundleId = client.bundleId;
            this.testMode = client.testMode;
            this.debugMode = client.debugMode;
            this.sslPinningEnabled = client.sslPinningEnabled;
            this.appVersionName = client.appVersionName;
            this.appVersionCode = client.appVersionCode;
            this.subdomain = client.subdomain;
            this.domain = client.domain;
            this.server = client.server;
            this.dynamicConfiguration = client.dynamicConfiguration;
        }

        public Configuration app(Application value) {
            this.application = value;
            return this;
        }

        public Configuration domain(String value) {
            this.domain = value;
            return this;
        }

        /**
         * Root URL of the agents server, such as "http://127.0.0.1:8490", used in place of
         * "https://{host}.<subdomain>.<domain>"; null keeps that.
         */
        public Configuration server(String value) {
            this.server = value;
            return this;
        }

        public Configuration secret(String value) {
            this.secret = value;
            return this;
        }

        public Configuration dynamic(DynamicConfiguration value) {
            this.dynamicConfiguration = value;
            return this;
        }

        public Configuration subdomain(String value) {
            this.subdomain = value;
            return this;
        }

        public Configuration bundleId(String value) {
            this.bundleId = value;
            return this;
        }

        public Configuration appVersionName(String value) {
            this.appVersionName = value;
            return this;
        }

        public Configuration appVersionCode(int value) {
            this.appVersionCode = value;
            return this;
        }

        public Configuration testMode(boolean value) {
            this.testMode = value;
            return this;
        }

        public Configuration debugMode(boolean value) {
            this.debugMode = value;
            return this;
        }

        public Configuration sslPinningEnabled(boolean value) {
            this.sslPinningEnabled = value;
            return this;
        }

        // copies the configured values into the client
        public void apply() {
            // Lifecycle callbacks are registered only when this is the first apply and it carries
            // an Application. Because configuration is set even without one, the Application
            // should be given on the first apply for sessions to be tracked.
            if (client != null) {
                client.application = this.application;
                if (client.configuration == null && client.application != null) {
                    LLActivityLifecycleCallbacks llActivityLifecycleCallbacks = new LLActivityLifecycleCallbacks(client);
                    client.setLlActivityLifecycleCallbacks(llActivityLifecycleCallbacks);
                    client.application.registerActivityLifecycleCallbacks(llActivityLifecycleCallbacks);
                }
                client.dynamicConfiguration = this.dynamicConfiguration;
                client.secret = this.secret;
                client.bundleId = this.bundleId;
                client.appVersionName = this.appVersionName;
                client.appVersionCode = this.appVersionCode;
                client.subdomain = this.subdomain;
                client.domain = this.domain;
                client.server = this.server;
                client.testMode = this.testMode;
                client.debugMode = this.debugMode;
                client.sslPinningEnabled = this.sslPinningEnabled;
                client.configuration = this;
                // Clearing the cached template makes the next getRestTemplate call build a new
                // OkHttp client with the updated hosts and pinning; plugins fetch it through the
                // inner client at call time.
                client.restTemplate = null;
                // Passes bundle id, version name, version code and test mode to DeviceInfoHelper
                // on every apply.
                DeviceInfoHelper.getInstance().init(client.bundleId, client.appVersionName, client.appVersionCode).setTestMode(client.testMode);
            }
        }
    }
}
