package zendesk.support;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: the providers of the support data.
 */
public class ProviderStore {

    private final RequestProvider requestProvider = new RequestProvider();

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
