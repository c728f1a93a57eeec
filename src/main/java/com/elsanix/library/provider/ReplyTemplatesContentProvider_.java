/*
 * Binds base from the context on creation, before the parent's onCreate, so template queries and
 * writes find the database helper.
 */
package com.elsanix.library.provider;

public final class ReplyTemplatesContentProvider_ extends ReplyTemplatesContentProvider {


    @Override
    public boolean onCreate() {
        init_();
        return super.onCreate();
    }

    private void init_() {
        base = ContentProviderBase_.getInstance_( getContext());
    }
}
