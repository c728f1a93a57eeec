/*
 * Caches TransformersPool values by string key in an ArrayMap that empties itself when its
 * XslSchemeUpdatedReceiver reports a scheme update. containsKey, get and put are synchronized on
 * the map instance, and the clear in the listener locks the same monitor, so a clear cannot
 * interleave with those three calls. Other ArrayMap methods are not overridden and take no lock.
 */
package com.elsanix.library.core.parser.extra;

import androidx.collection.ArrayMap;

import com.elsanix.library.model.parser.TransformersPool;
import com.elsanix.library.receivers.XslSchemeUpdatedReceiver;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

public class XslSchemasHashMap extends ArrayMap<String, TransformersPool> {

    private static final String                   TAG                     = XslSchemasHashMap.class.getSimpleName();

    /**
     * Each map creates its own receiver; this class only sets its listener and does not register
     * it.
     */
    private XslSchemeUpdatedReceiver xslSchemeUpdatedReceiver;

    public XslSchemasHashMap() {
        xslSchemeUpdatedReceiver = new XslSchemeUpdatedReceiver();

        getXslSchemeUpdatedReceiver().setListener(new XslSchemeUpdatedReceiver.OnResultListener() {

            private void clearMap() {
                if(VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Clear XslSchemasHashMap");
                }
                // Locks the outer map, the same monitor the synchronized overrides use.
                synchronized (XslSchemasHashMap.this) {
                    XslSchemasHashMap.this.clear();
                }
            }

            // Both callbacks drop every entry regardless of which scheme code or template changed,
            // so every key misses until it is put again.
            @Override
            public void onUpdated(Integer schemeCode, String source, String templateNameReceived) {
                clearMap();
            }

            @Override
            public void onUpdated() {
                clearMap();
            }
        });
    }

    private XslSchemeUpdatedReceiver getXslSchemeUpdatedReceiver() {
        return xslSchemeUpdatedReceiver;
    }

    @Override
    public synchronized boolean containsKey(Object key) {
        return super.containsKey(key);
    }

    @Override
    public synchronized TransformersPool get(Object key) {
        return super.get(key);
    }

    @Override
    public synchronized TransformersPool put(String key, TransformersPool value) {
        return super.put(key, value);
    }
}
