/*
 * Toolbar that routes the navigation click by a context id. At click time a provider reports the
 * current id, the first listener bound to that id handles the click, and the listener passed to
 * setNavigationOnClickListener is the fallback. Listeners are weak keys of a WeakHashMap and the
 * provider sits behind a WeakReference, so the toolbar keeps neither alive. Bindings and the
 * provider may be set before or after the navigation listener, because the lookup happens only
 * when the click occurs.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ContextRelatedToolbar
        extends Toolbar {

    public interface ToolbarContextProvider {
        public int contextId();
    }

    /**
     * Keys are listeners and values are context ids. A listener bound twice keeps only its latest
     * id, and when two listeners share an id, map iteration order decides which one wins.
     */
    private WeakHashMap<OnClickListener, Integer> contextIdToListenerMap = new WeakHashMap<>();

    private WeakReference<ToolbarContextProvider> toolbarContextProviderRef;

    public ContextRelatedToolbar(Context context) {
        super(context);
    }

    public ContextRelatedToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextRelatedToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindContextIdToListener(final int contextId, final OnClickListener listener) {
        if (listener != null) {
            contextIdToListenerMap.put(listener, contextId);
        }
    }

    public ToolbarContextProvider getToolbarContextProviderRef() {
        WeakReference<ToolbarContextProvider> ref = toolbarContextProviderRef;
        return ref != null ? ref.get() : null;
    }

    @Override
    public void setNavigationOnClickListener(final OnClickListener listener) {
        super.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarContextProvider contextProvider = getToolbarContextProviderRef();
                if (contextProvider != null) {
                    final int contextId = contextProvider.contextId();
                    OnClickListener suitableListener = listener;
                    synchronized (contextIdToListenerMap) {
                        for (OnClickListener clickListener : contextIdToListenerMap.keySet()) {
                            if (contextIdToListenerMap.get(clickListener) == contextId) {
                                suitableListener = clickListener;
                                break;
                            }
                        }
                    }

                    // Null only when no bound listener matches and the fallback listener passed in
                    // was null.
                    if (suitableListener != null) {
                        suitableListener.onClick(v);
                    }
                } else if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void setToolbarContextProvider(ToolbarContextProvider provider) {
        // A null provider is ignored; it does not clear a provider set earlier.
        if (provider != null) {
            toolbarContextProviderRef = new WeakReference<>(provider);
        }
    }
}
