/*
 * Filters only on the way in: add drops a null cookie or one whose name is in the set, while every
 * read and removal passes straight to the wrapped JDK store.
 */
package com.elsanix.library.net;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The JDK's in-memory cookie store, less the cookies whose names it is told to ignore (they are never stored).
 */
public class BasicCookieStore implements CookieStore {
    private final CookieStore store = new CookieManager().getCookieStore();
    private final Set<String> ignoredNames;

    public BasicCookieStore(String[] ignoredNames) {
        // Copies the names into a set, so duplicates collapse and later changes to the array have
        // no effect; matching is by exact, case-sensitive name.
        this.ignoredNames = new HashSet<>(Arrays.asList(ignoredNames));
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        // A null cookie is skipped silently instead of reaching the wrapped store.
        if (cookie != null && !ignoredNames.contains(cookie.getName())) {
            store.add(uri, cookie);
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        return store.remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        return store.removeAll();
    }
}
