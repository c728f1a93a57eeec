/*
 * Calls a remote search-agent REST service and mirrors each successful result into the local
 * agents table. Each of the six service calls is synchronized and first asks the base plugin for
 * the agents client, returning null without one. With a client, a call builds a request, an
 * Authorization header signed by the client, and URL variables, then calls exchange on the
 * client's RestTemplate. Only a response whose status is not 4xx or 5xx is written to or removed
 * from the database. Database failures are logged without changing the returned body, and a
 * RestClientException is logged only in debug mode, leaving the result null.
 */
package com.elsanix.library.plugin.search;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.model.Search;
import com.elsanix.library.plugin.search.db.AgentsDb_;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.plugin.search.model.CreateUpdateSearchAgentRequest;
import com.elsanix.library.plugin.search.model.CreateUpdateSearchAgentResponse;
import com.elsanix.library.plugin.search.model.DeleteSearchAgentRequest;
import com.elsanix.library.plugin.search.model.DeleteSearchAgentResponse;
import com.elsanix.library.plugin.search.model.SearchAgent;
import com.elsanix.library.plugin.search.model.SearchAgentsResponse;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public final class SearchRestPlugin extends BaseRestPlugin implements SearchRestPluginInterface {
    private static final String TAG = SearchRestPlugin.class.getSimpleName();
    private static final String URL_ARG_CONTEXT_ROOT = "api";
    private static final String URL_ARG_DEBUG_HOST = "stage.agents";
    private static final String URL_ARG_RELEASE_HOST = "agents";
    private static final String URL_ARG_VERSION = "v1";

    /**
     * Returns null when no agents client exists, and the HttpEntity then carries no headers;
     * otherwise the client computes the Authorization value from the JSON form of the same object
     * that is sent as the body.
     */
    private HttpHeaders buildHeaders(Object obj) {
        LLIAgentsClient agentsClient = getLLAgentsClient();
        if (agentsClient == null) {
            return null;
        }
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.set("Authorization", agentsClient.getAuthorizationHeader(asJson(obj)));
        return httpHeaders;
    }

    /**
     * Fills the fixed contextRoot and version variables plus a host chosen by the client's test
     * mode; callers add per-call keys such as id or client_id to the returned map, and reach it
     * only after their own client check.
     */
    private HashMap<String, Object> buildUrlVars() {
        LLIAgentsClient agentsClient = getLLAgentsClient();
        if (agentsClient == null) {
            return null;
        }
        HashMap<String, Object> vars = new HashMap<>();
        vars.put("host", agentsClient.isTestMode() ? URL_ARG_DEBUG_HOST : URL_ARG_RELEASE_HOST);
        vars.put("contextRoot", URL_ARG_CONTEXT_ROOT);
        vars.put("version", URL_ARG_VERSION);
        return vars;
    }

    /**
     * Catches every exception, so a local database failure is only logged and never changes the
     * result of the REST call that triggered it.
     */
    private void deleteDb(int i) {
        try {
            AgentsDb_ db = AgentsDb_.getInstance_(CraigslistApplication_.getInstance());
            deleteDb(db.getWritableDatabase(), i);
        } catch (Exception e) {
            Logger.e(TAG, null, e);
        }
    }

    /**
     * Yields the client's root followed by placeholders that RestTemplate expands from the URL
     * variables; with root R, the template R/{contextRoot}/{version}/ becomes R/api/v1/.
     */
    private String getUrlTemplate() {
        LLIAgentsClient agentsClient = getLLAgentsClient();
        if (agentsClient == null) {
            return null;
        }
        return agentsClient.getUrlRoot() + "/" + "{contextRoot}" + "/" + "{version}" + "/";
    }

    private String getUrlTemplateCreate() {
        return getUrlTemplate() + "search/";
    }

    private String getUrlTemplateList() {
        return getUrlTemplate() + "search/?client_id={client_id}";
    }

    /**
     * The id goes in through %1$s with String.format before RestTemplate expands {client_id}; for
     * id 42 this gives R/{contextRoot}/{version}/search/42?client_id={client_id}.
     */
    private String getUrlTemplateOne() {
        return getUrlTemplate() + "search/" + "%1$s" + "?client_id={client_id}";
    }

    /**
     * Shared by PUT and DELETE; {id} is filled from the id the caller puts into the URL variables.
     */
    private String getUrlTemplateUpdateDelete() {
        return getUrlTemplate() + "search/" + "{id}" + "/";
    }

    /**
     * A missing entity or status counts as an error, so a call made without a RestTemplate never
     * touches the database. Integer division picks the status class: 404 gives 4 and 503 gives 5,
     * both errors, while 200, 204 and 302 give 2 or 3 and pass.
     */
    public static boolean isHttpError(ResponseEntity<?> responseEntity) {
        HttpStatus httpStatus;
        int value;
        return responseEntity == null || (httpStatus = responseEntity.getStatusCode()) == null || ((value = httpStatus.value() / 100) == 4 || value == 5);
    }

    /**
     * Turns the query-string form of search params into a map for the local row. The -1 limit
     * keeps a trailing empty value, so a=1&b=&c gives {a=1, b=}. A pair without '=' or with two of
     * them, like c or a=b=c, is dropped, and a repeated key keeps its last value. Null or empty
     * input gives an empty map.
     */
    private HashMap<String, Object> toHashMap(String str) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(str)) {
            for (String pair : str.split("&")) {
                String[] arr = pair.split("=", -1);
                if (arr.length == 2) {
                    hashMap.put(arr[0], arr[1]);
                }
            }
        }
        return hashMap;
    }

    private void updateOrInsertDb(SearchAgent searchAgent) {
        try {
            AgentsDb_ db = AgentsDb_.getInstance_(CraigslistApplication_.getInstance());
            updateOrInsertDb(db.getWritableDatabase(), searchAgent);
        } catch (Exception e) {
            Logger.e(TAG, null, e);
        }
    }

    /**
     * Creates a new agent on the server for the given search, category and frequency, always
     * enabled, and stores it locally under the id the server returns.
     */
    @Override // com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface
    public synchronized CreateUpdateSearchAgentResponse create(Search search, String category, String frequency) {
        CreateUpdateSearchAgentResponse createUpdateSearchAgentResponse;
        ResponseEntity<CreateUpdateSearchAgentResponse> exchange;
        LLIAgentsClient agentsClient = getLLAgentsClient();
        createUpdateSearchAgentResponse = null;
        if (agentsClient != null) {
            CreateUpdateSearchAgentRequest createUpdateSearchAgentRequest = new CreateUpdateSearchAgentRequest();
            createUpdateSearchAgentRequest.setClientId(getClientId());
            createUpdateSearchAgentRequest.setCategory(category);
            createUpdateSearchAgentRequest.setDisplayName(search.getName());
            createUpdateSearchAgentRequest.setParams(ContentProvidersHelper.sfields().get(search));
            createUpdateSearchAgentRequest.setFrequency(frequency);
            createUpdateSearchAgentRequest.setEnabled(true);
            // The header is computed from the same request object that forms the body, so the
            // signature covers exactly what is sent.
            HttpEntity<?> httpEntity = new HttpEntity<>(createUpdateSearchAgentRequest, buildHeaders(createUpdateSearchAgentRequest));
            HashMap<String, Object> urlVars = buildUrlVars();
            try {
                RestTemplate restTemplate = agentsClient.getRestTemplate();
                // Without a RestTemplate the exchange stays null, which isHttpError treats as a
                // failure, so nothing is stored and null is returned.
                if (restTemplate == null) {
                    exchange = null;
                } else {
                    exchange = restTemplate.exchange(getUrlTemplateCreate(), HttpMethod.POST, httpEntity, CreateUpdateSearchAgentResponse.class, urlVars);
                }
                if (exchange != null) {
                    createUpdateSearchAgentResponse = exchange.getBody();
                }
                // The local row needs the server-assigned id from the body, so it is written only
                // when the status passes and a body was parsed; every other field comes from the
                // request that was sent.
                if (!isHttpError(exchange) && createUpdateSearchAgentResponse != null) {
                    updateOrInsertDb(new SearchAgent.Builder().id(createUpdateSearchAgentResponse.getId()).category(createUpdateSearchAgentRequest.getCategory()).displayName(createUpdateSearchAgentRequest.getDisplayName()).lastFoundCount(createUpdateSearchAgentRequest.getLastFoundCount()).params(toHashMap(createUpdateSearchAgentRequest.getParams())).freq(createUpdateSearchAgentRequest.getFrequency()).enabled(createUpdateSearchAgentRequest.isEnabled().booleanValue()).build());
                }
            } catch (RestClientException e) {
                // Failures are logged only when the client is in debug mode; the method then
                // returns null.
                if (agentsClient.isDebugMode()) {
                    Log.e(TAG, null, e);
                }
            }
        }
        return createUpdateSearchAgentResponse;
    }

    /**
     * Deletes agent i remotely, then removes the matching local row whenever the status passes,
     * even if the response had no body.
     */
    @Override // com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface
    public synchronized DeleteSearchAgentResponse delete(int i) {
        DeleteSearchAgentResponse deleteSearchAgentResponse;
        ResponseEntity<DeleteSearchAgentResponse> exchange;
        LLIAgentsClient agentsClient = getLLAgentsClient();
        deleteSearchAgentResponse = null;
        if (agentsClient != null) {
            DeleteSearchAgentRequest deleteSearchAgentRequest = new DeleteSearchAgentRequest();
            deleteSearchAgentRequest.setClientId(getClientId());
            // The body carries only the client id, and that same object is what the Authorization
            // value is computed over.
            HttpEntity<?> httpEntity = new HttpEntity<>(deleteSearchAgentRequest, buildHeaders(deleteSearchAgentRequest));
            HashMap<String, Object> urlVars = buildUrlVars();
            urlVars.put("id", Integer.valueOf(i));
            try {
                RestTemplate restTemplate = agentsClient.getRestTemplate();
                if (restTemplate == null) {
                    exchange = null;
                } else {
                    exchange = restTemplate.exchange(getUrlTemplateUpdateDelete(), HttpMethod.DELETE, httpEntity, DeleteSearchAgentResponse.class, urlVars);
                }
                if (exchange != null) {
                    deleteSearchAgentResponse = exchange.getBody();
                }
                if (!isHttpError(exchange)) {
                    deleteDb(i);
                }
            } catch (RestClientException e) {
                if (agentsClient.isDebugMode()) {
                    Log.e(TAG, null, e);
                }
            }
        }
        return deleteSearchAgentResponse;
    }

    /**
     * Fetches every agent for this client and upserts each into the local table; an empty client
     * id skips the request entirely.
     */
    @Override // com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface
    public synchronized SearchAgentsResponse list() {
        SearchAgentsResponse response;
        ResponseEntity<SearchAgentsResponse> exchange;
        LLIAgentsClient agentsClient = getLLAgentsClient();
        response = null;
        if (agentsClient != null) {
            String clientId = getClientId();
            if (!TextUtils.isEmpty(clientId)) {
                HttpHeaders headers = new HttpHeaders();
                // With no body, the signature is computed over the string client_id=<id>, which
                // matches the query parameter sent.
                headers.set("Authorization", agentsClient.getAuthorizationHeader("client_id=" + clientId));
                HttpEntity<?> httpEntity = new HttpEntity<>(headers);
                HashMap<String, Object> urlVars = buildUrlVars();
                urlVars.put("client_id", clientId);
                try {
                    RestTemplate restTemplate = agentsClient.getRestTemplate();
                    if (restTemplate == null) {
                        exchange = null;
                    } else {
                        exchange = restTemplate.exchange(getUrlTemplateList(), HttpMethod.GET, httpEntity, SearchAgentsResponse.class, urlVars);
                    }
                    if (exchange != null) {
                        response = exchange.getBody();
                    }
                    if (!isHttpError(exchange) && response != null) {
                        SearchAgent[] agents = response.getSearchAgents();
                        // An empty or missing array never opens the database.
                        if (agents != null && agents.length > 0) {
                            SQLiteDatabase db = null;
                            try {
                                db = AgentsDb_.getInstance_(CraigslistApplication_.getInstance()).getWritableDatabase();
                                // All returned agents are written in one transaction. If any write
                                // throws, the Exception is logged and setTransactionSuccessful is
                                // never reached, so ending the transaction rolls the whole batch
                                // back. Local rows the server no longer returns are left in place.
                                db.beginTransaction();
                                for (SearchAgent agent : agents) {
                                    updateOrInsertDb(db, agent);
                                }
                                db.setTransactionSuccessful();
                            } catch (Exception e) {
                                Logger.e(TAG, null, e);
                            } catch (Throwable th) {
                                // Throwables that are not Exceptions still end an open transaction
                                // before being rethrown.
                                if (db != null && db.inTransaction()) {
                                    db.endTransaction();
                                }
                                throw th;
                            }
                            // Reached after success or a logged exception; the checks cover
                            // getWritableDatabase failing before beginTransaction, when db is
                            // still null or no transaction is open.
                            if (db != null && db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                } catch (RestClientException e) {
                    if (agentsClient.isDebugMode()) {
                        Log.e(TAG, null, e);
                    }
                }
            }
        }
        return response;
    }

    /**
     * Fetches one agent by server id and stores it when the status passes; a null body reaches
     * updateOrInsertDb, whose null check makes it a no-op.
     */
    @Override // com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface
    public synchronized SearchAgent one(int i) {
        SearchAgent searchAgent;
        ResponseEntity<SearchAgent> exchange;
        LLIAgentsClient agentsClient = getLLAgentsClient();
        searchAgent = null;
        if (agentsClient != null) {
            // Unlike list, an empty client id is not rejected here and is still sent.
            String clientId = getClientId();
            HttpHeaders headers = new HttpHeaders();
            headers.set("Authorization", agentsClient.getAuthorizationHeader("client_id=" + clientId));
            HttpEntity<?> httpEntity = new HttpEntity<>(headers);
            HashMap<String, Object> urlVars = buildUrlVars();
            urlVars.put("client_id", clientId);
            try {
                RestTemplate restTemplate = agentsClient.getRestTemplate();
                if (restTemplate == null) {
                    exchange = null;
                } else {
                    exchange = restTemplate.exchange(String.format(getUrlTemplateOne(), Integer.valueOf(i)), HttpMethod.GET, httpEntity, SearchAgent.class, urlVars);
                }
                if (exchange != null) {
                    searchAgent = exchange.getBody();
                }
                if (!isHttpError(exchange)) {
                    updateOrInsertDb(searchAgent);
                }
            } catch (RestClientException e) {
                if (agentsClient.isDebugMode()) {
                    Log.e(TAG, null, e);
                }
            }
        }
        return searchAgent;
    }

    /**
     * Updates agent i from a Search alone; the row written locally uses i as its id, and the
     * response body is not used for any stored value.
     */
    @Override // com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface
    public synchronized CreateUpdateSearchAgentResponse update(int i, Search search) {
        CreateUpdateSearchAgentResponse createUpdateSearchAgentResponse;
        ResponseEntity<CreateUpdateSearchAgentResponse> exchange;
        LLIAgentsClient agentsClient = getLLAgentsClient();
        createUpdateSearchAgentResponse = null;
        if (agentsClient != null) {
            CreateUpdateSearchAgentRequest createUpdateSearchAgentRequest = new CreateUpdateSearchAgentRequest();
            createUpdateSearchAgentRequest.setClientId(getClientId());
            createUpdateSearchAgentRequest.setDisplayName(search.getName());
            createUpdateSearchAgentRequest.setLastFoundCount(search.getBadgeValue());
            createUpdateSearchAgentRequest.setParams(ContentProvidersHelper.sfields().get(search));
            HttpEntity<?> httpEntity = new HttpEntity<>(createUpdateSearchAgentRequest, buildHeaders(createUpdateSearchAgentRequest));
            HashMap<String, Object> urlVars = buildUrlVars();
            urlVars.put("id", Integer.valueOf(i));
            try {
                RestTemplate restTemplate = agentsClient.getRestTemplate();
                if (restTemplate == null) {
                    exchange = null;
                } else {
                    exchange = restTemplate.exchange(getUrlTemplateUpdateDelete(), HttpMethod.PUT, httpEntity, CreateUpdateSearchAgentResponse.class, urlVars);
                }
                if (exchange != null) {
                    createUpdateSearchAgentResponse = exchange.getBody();
                }
                if (!isHttpError(exchange)) {
                    SearchAgent.Builder params = new SearchAgent.Builder().id(i).category(createUpdateSearchAgentRequest.getCategory()).displayName(createUpdateSearchAgentRequest.getDisplayName()).lastFoundCount(createUpdateSearchAgentRequest.getLastFoundCount()).params(toHashMap(createUpdateSearchAgentRequest.getParams())).freq(createUpdateSearchAgentRequest.getFrequency());
                    // Category, frequency and enabled are not sent on this request, so the stored
                    // agent's values are kept.
                    try {
                        // Looks up the stored row by server_id, passed as text; if no row matches,
                        // category and frequency stay as whatever the request held and enabled is
                        // not taken from storage.
                        Cursor cursor = AgentsDb_.getInstance_(CraigslistApplication_.getInstance()).getReadableDatabase().query("agents", null, "server_id = ?", new String[]{i + ""}, null, null, null);
                        if (cursor.moveToFirst()) {
                            SearchAgent stored = SearchAgent.fromCursor(cursor);
                            params.category(stored.getCategory()).freq(stored.getFreq()).enabled(stored.isEnabled());
                        }
                        cursor.close();
                    } catch (Exception e) {
                        Logger.e(TAG, null, e);
                    }
                    // Only a non-null enabled on the request overrides the value copied from the
                    // stored row.
                    Boolean isEnabled = createUpdateSearchAgentRequest.isEnabled();
                    if (isEnabled != null) {
                        params.enabled(isEnabled.booleanValue());
                    }
                    updateOrInsertDb(params.build());
                }
            } catch (RestClientException e) {
                if (agentsClient.isDebugMode()) {
                    Log.e(TAG, null, e);
                }
            }
        }
        return createUpdateSearchAgentResponse;
    }

    /**
     * Sends every field and, when the status passes, writes the local row entirely from the
     * request under id i, without reading the stored row or the response body.
     */
    @Override // com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface
    public synchronized CreateUpdateSearchAgentResponse update(int i, Search search, String category, String frequency, boolean enabled) {
        CreateUpdateSearchAgentResponse createUpdateSearchAgentResponse;
        ResponseEntity<CreateUpdateSearchAgentResponse> exchange;
        LLIAgentsClient agentsClient = getLLAgentsClient();
        createUpdateSearchAgentResponse = null;
        if (agentsClient != null) {
            CreateUpdateSearchAgentRequest createUpdateSearchAgentRequest = new CreateUpdateSearchAgentRequest();
            createUpdateSearchAgentRequest.setClientId(getClientId());
            createUpdateSearchAgentRequest.setCategory(category);
            createUpdateSearchAgentRequest.setDisplayName(search.getName());
            createUpdateSearchAgentRequest.setLastFoundCount(search.getBadgeValue());
            createUpdateSearchAgentRequest.setParams(ContentProvidersHelper.sfields().get(search));
            createUpdateSearchAgentRequest.setFrequency(frequency);
            createUpdateSearchAgentRequest.setEnabled(enabled);
            HttpEntity<?> httpEntity = new HttpEntity<>(createUpdateSearchAgentRequest, buildHeaders(createUpdateSearchAgentRequest));
            HashMap<String, Object> urlVars = buildUrlVars();
            urlVars.put("id", Integer.valueOf(i));
            try {
                RestTemplate restTemplate = agentsClient.getRestTemplate();
                if (restTemplate == null) {
                    exchange = null;
                } else {
                    exchange = restTemplate.exchange(getUrlTemplateUpdateDelete(), HttpMethod.PUT, httpEntity, CreateUpdateSearchAgentResponse.class, urlVars);
                }
                if (exchange != null) {
                    createUpdateSearchAgentResponse = exchange.getBody();
                }
                if (!isHttpError(exchange)) {
                    updateOrInsertDb(new SearchAgent.Builder().id(i).category(createUpdateSearchAgentRequest.getCategory()).displayName(createUpdateSearchAgentRequest.getDisplayName()).lastFoundCount(createUpdateSearchAgentRequest.getLastFoundCount()).params(toHashMap(createUpdateSearchAgentRequest.getParams())).freq(createUpdateSearchAgentRequest.getFrequency()).enabled(createUpdateSearchAgentRequest.isEnabled().booleanValue()).build());
                }
            } catch (RestClientException e) {
                if (agentsClient.isDebugMode()) {
                    Log.e(TAG, null, e);
                }
            }
        }
        return createUpdateSearchAgentResponse;
    }

    /**
     * Ignores a null database or a negative id; otherwise deletes by server_id and only logs
     * whether any row matched, so a missing row is not treated as an error.
     */
    private void deleteDb(SQLiteDatabase database, int i) {
        if (database != null && i >= 0) {
            if (database.delete("agents", "server_id = ?", new String[]{i + ""}) > 0) {
                Logger.d(TAG, i + " agent was deleted from DB");
            } else {
                Logger.d(TAG, i + " agent hasn't been found in DB");
            }
        }
    }

    /**
     * A null database or agent does nothing. Otherwise one row is built from the agent, with
     * server_id holding its remote id and params serialized to JSON by Gson, and handed to
     * insertWithOnConflict so an existing copy is replaced.
     */
    private void updateOrInsertDb(SQLiteDatabase database, SearchAgent searchAgent) {
        if (database != null && searchAgent != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("category_abbr", searchAgent.getCategory());
            contentValues.put("created", searchAgent.getCreated());
            contentValues.put("updated", searchAgent.getUpdated());
            contentValues.put("display_name", searchAgent.getDisplayName());
            contentValues.put("enabled", Boolean.valueOf(searchAgent.isEnabled()));
            contentValues.put("is_smart_notification", Boolean.valueOf(searchAgent.isSmartNotification()));
            contentValues.put("freq", searchAgent.getFreq());
            contentValues.put("server_id", Integer.valueOf(searchAgent.getId()));
            contentValues.put("last_found_count", Integer.valueOf(searchAgent.getLastFoundCount()));
            contentValues.put("params", GsonHelper.getInstance().toJson(searchAgent.getParams()));
            database.insertWithOnConflict("agents", null, contentValues, 5);
            Logger.d(TAG, searchAgent.getId() + " agent has been created / updated in DB");
        }
    }
}
