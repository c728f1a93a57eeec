package zendesk.support;

import android.content.Context;

import zendesk.core.Zendesk;
import zendesk.support.request.RequestActivity;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the support part on top of an
 * initialized Zendesk. Its screens are in zendesk.support.guide, .request and .requestlist.
 */
public enum Support {
    INSTANCE;

    private ProviderStore providerStore;

    public void init(Zendesk zendesk) {
        providerStore = zendesk.isInitialized() ? new ProviderStore() : null;
    }

    /**
     * Null until init has been given an initialized Zendesk.
     */
    public ProviderStore provider() {
        return providerStore;
    }

    /**
     * True when the request screen in front shows that request (a push about it then needs no
     * notification).
     */
    public boolean refreshRequest(String requestId, Context context) {
        return requestId != null && requestId.equals(RequestActivity.getShownRequestId());
    }
}
