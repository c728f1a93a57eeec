package com.elsanix.library.net.sax;

import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.EntityResolver;

/**
 * Source parser that Saxon uses for the site's pages (CachedSaxonTransformerFactory names it): TagSoup reads
 * HTML as it comes, unclosed tags and all, and reports it as XHTML elements.
 */
public final class SAXParserEx extends Parser {

    /**
     * Pages load no outside entities, so TagSoup keeps its own resolver: the one Saxon hands in cannot resolve the
     * HTML5 doctype, which has no system id.
     */
    @Override
    public void setEntityResolver(EntityResolver resolver) {
    }
}
