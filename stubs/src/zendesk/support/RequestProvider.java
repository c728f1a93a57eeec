package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.HashMap;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the user's support requests. The
 * stand-in has no server, so no request of this device has a reply it has not seen.
 */
public class RequestProvider {

    public void getUpdatesForDevice(ZendeskCallback<RequestUpdates> callback) {
        callback.onSuccess(new RequestUpdates(new HashMap<String, Integer>()));
    }
}
