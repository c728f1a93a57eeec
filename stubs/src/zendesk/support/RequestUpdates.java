package zendesk.support;

import java.util.Map;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the number of unseen replies of each request.
 */
public class RequestUpdates {

    private final Map<String, Integer> requestUpdates;

    public RequestUpdates(Map<String, Integer> requestUpdates) {
        this.requestUpdates = requestUpdates;
    }

    public boolean hasUpdatedRequests() {
        return !requestUpdates.isEmpty();
    }
}
