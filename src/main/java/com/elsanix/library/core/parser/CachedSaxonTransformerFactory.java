/*
 * Extends Saxon's TransformerFactoryImpl, registering four XSLT extension functions and a SAX
 * parser class on its configuration. It caches compiled Templates per absolute file path, so a
 * stylesheet is compiled once and reused until the file's modification time moves past the cached
 * one. The cache and its reader and writer counters are static, so every instance shares them.
 * Cache reads and writes use a readers–writer lock built on the class monitor: many readers may
 * run together, but a writer waits until no reader or writer is active. StreamSources whose system
 * ID is a file URI go through the cache, and all other sources are handed to Saxon directly.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.net.xsltf.XSLTRegExpMatch;
import com.elsanix.library.net.xsltf.XSLTRegExpReplace;
import com.elsanix.library.net.xsltf.XSLTRegExpTest;
import com.elsanix.library.net.xsltf.XSLTStringsReplace;
import com.velvetro.utils.common.helpers.Logger;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.Configuration;
import net.sf.saxon.TransformerFactoryImpl;

public final class CachedSaxonTransformerFactory extends TransformerFactoryImpl {

    private static final String TAG = "CachedSaxonTransformerFactory";

    private static final XSLTStringsReplace XSLT_STRINGS_REPLACE = new XSLTStringsReplace();
    private static final XSLTRegExpMatch XSLT_REGEXP_MATCH = new XSLTRegExpMatch();
    private static final XSLTRegExpTest XSLT_REGEXP_TEST = new XSLTRegExpTest();
    private static final XSLTRegExpReplace XSLT_REGEXP_REPLACE = new XSLTRegExpReplace();

    /**
     * Keyed by absolute path, matching what newTransformer(File) and clear(File) compute.
     */
    protected static Map<String, MapEntry> templatesCache = new HashMap<String, MapEntry>();
    /**
     * Both counts are guarded by the class monitor. Each increment made in a waitUntilCacheSafe
     * method must be paired with a finished decrement, or other threads will wait forever.
     */
    protected static int activeReaders = 0;
    protected static int activeWriters = 0;

    /**
     * Pairs the compiled Templates with the file's lastModified time at compile time, which is
     * later compared to detect a changed file.
     */
    static class MapEntry {
        private long lastModified;
        private Templates templates;

        MapEntry(long lastModified, Templates templates) {
            this.lastModified = lastModified;
            this.templates = templates;
        }
    }

    public CachedSaxonTransformerFactory() {
        super();
        Configuration config = getConfiguration();
        config.registerExtensionFunction(XSLT_STRINGS_REPLACE);
        config.registerExtensionFunction(XSLT_REGEXP_MATCH);
        config.registerExtensionFunction(XSLT_REGEXP_TEST);
        config.registerExtensionFunction(XSLT_REGEXP_REPLACE);
        // Every source document parsed under this configuration goes through the named parser
        // class.
        config.setSourceParserClass("com.elsanix.library.net.sax.SAXParserEx");
    }

    /**
     * Empties every entry, so each stylesheet is recompiled on its next use.
     */
    public synchronized static void clear() {
        templatesCache.clear();
    }

    protected void finishedReadingCache() {
        synchronized (CachedSaxonTransformerFactory.class) {
            activeReaders--;
            CachedSaxonTransformerFactory.class.notifyAll();
        }
    }

    protected void finishedWritingToCache() {
        synchronized (CachedSaxonTransformerFactory.class) {
            activeWriters--;
            CachedSaxonTransformerFactory.class.notifyAll();
        }
    }

    /**
     * Takes a read slot, looks up the path and releases the slot. Returns null for a path that was
     * never cached or was cleared.
     */
    protected MapEntry getMapEntry(String filename) {
        waitUntilCacheSafeToRead();
        MapEntry entry = templatesCache.get(filename);
        finishedReadingCache();
        return entry;
    }

    /**
     * Wraps the name as a system ID, so only a file URI reaches the cache. For example,
     * "file:/tmp/a.xsl" is cached, but "a.xsl" has no scheme and is compiled by Saxon each time.
     */
    public Transformer newTransformer(String file_name) throws TransformerConfigurationException {
        return newTransformer(new StreamSource(file_name));
    }

    protected void putMapEntry(String filename, MapEntry entry) {
        waitUntilCacheSafeToWrite();
        templatesCache.put(filename, entry);
        finishedWritingToCache();
    }

    /**
     * Blocks while any writer is active, then counts itself as a reader; readers do not block one
     * another. An interrupt is swallowed and the wait resumes.
     */
    protected void waitUntilCacheSafeToRead() {
        synchronized (CachedSaxonTransformerFactory.class) {
            while (activeWriters > 0) {
                try {
                    CachedSaxonTransformerFactory.class.wait();
                } catch (InterruptedException e) {
                }
            }
            activeReaders++;
        }
    }

    /**
     * Waits until no reader and no writer is active, so at most one writer touches the cache, and
     * never alongside readers.
     */
    protected void waitUntilCacheSafeToWrite() {
        synchronized (CachedSaxonTransformerFactory.class) {
            while (activeReaders > 0 || activeWriters > 0) {
                try {
                    CachedSaxonTransformerFactory.class.wait();
                } catch (InterruptedException e) {
                }
            }
            activeWriters++;
        }
    }

    /**
     * Accepts the file scheme in any letter case. A system ID that is not a valid URI becomes a
     * TransformerConfigurationException.
     */
    @Override public Transformer newTransformer(Source source) throws TransformerConfigurationException {
        Logger.d(TAG, "New transformer");
        if (source instanceof StreamSource) {
            try {
                URI uri = new URI(source.getSystemId());
                String scheme = uri.getScheme();
                if ("file".equalsIgnoreCase(scheme)) {
                    File f = new File(uri);
                    return newTransformer(f);
                }
            } catch (URISyntaxException e) {
                throw new TransformerConfigurationException(e);
            }
        }
        return super.newTransformer(source);
    }

    public static void clear(String fileName) {
        clear(new File(fileName));
    }

    /**
     * Resolves the name to its absolute path before removing the entry, so a relative name is
     * taken against the working directory.
     */
    public synchronized static void clear(File file) {
        String filename = file.getAbsolutePath();
        templatesCache.remove(filename);
    }

    /**
     * Returns a new Transformer on every call, built from the shared Templates. This is because
     * JAXP Templates may be shared across threads, while Transformers may not.
     */
    protected Transformer newTransformer(File file) throws TransformerConfigurationException {

        String filename = file.getAbsolutePath();
        MapEntry entry = getMapEntry(filename);

        // Was it cached?
        if (entry != null) {
            // Has the file been updated?
            if (entry.lastModified < file.lastModified()) {
                entry = null;
            }
        }

        // Create Transformer from file.
        if (entry == null) {
            Logger.d(TAG, "Loading transformation [" + file.getAbsolutePath() + "].");

            // Existence is checked only on a miss or a stale entry; a valid cached entry skips
            // this check.
            if (!file.exists()) {
                throw new TransformerConfigurationException("Requested transformation [" + file.getAbsolutePath() + "] does not exist.");
            }

            try {
                StreamSource xsltSource = new StreamSource(file);
                // Compiles through the superclass, so the extension functions registered on this
                // configuration are available to the stylesheet.
                Templates stylesheet = super.newTemplates(xsltSource);
                entry = new MapEntry(file.lastModified(), stylesheet);

                Logger.d(TAG, "\n\n\nFILE NOT IN CACHE:" + file.getAbsolutePath());
                // Two threads that miss at the same moment both compile the file, and the later
                // put replaces the earlier entry.
                putMapEntry(file.getAbsolutePath(), entry);

            } catch (Exception e) {
                // Any compile failure is logged and wrapped, and nothing is cached for that path.
                Logger.e(TAG, null, e);
                throw new TransformerConfigurationException(e);
            }
        }

        // Use the cached transformation.
        else {
            Logger.d(TAG, "Using cached transformation [" + file.getAbsolutePath() + "].");
        }

        return entry.templates.newTransformer();
    }
}
