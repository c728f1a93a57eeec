/*
 * Subclass that, on creation, takes the shared ContentProviderBase instance for its context as
 * base and then runs the parent onCreate.
 */
package com.elsanix.library.provider;

@SuppressWarnings("deprecation")
public final class SuggestionsContentProvider_
    extends SuggestionsContentProvider
{


    @SuppressWarnings("unused")
    private void init_() {
        base = ContentProviderBase_.getInstance_(getContext());
    }

    @Override
    public boolean onCreate() {
        init_();
        return super.onCreate();
    }

}
