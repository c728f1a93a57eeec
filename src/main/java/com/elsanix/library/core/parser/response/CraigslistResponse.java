/*
 * Carries the input of one response (a parser, an XML Source, optional raw html and a code) and
 * hands it to the parser to build a T. One setup overload must run before parse. parse returns
 * null when there is no parser, no RequestInfo or no source. Subclasses only fix T.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.core.RequestInfo;
import com.elsanix.library.core.parser.Parser;
import com.elsanix.library.net.sax.SAXSourceEx;

import javax.xml.transform.Source;

/**
 * Craigslist response object
 * Encapsulates response information & manipulation
 */
public abstract class CraigslistResponse<T> {

    private Parser  parser;
    private String  html;
    private Source  source;

    /**
     * Holds the third setup argument; the html overload always stores -1.
     */
    private int     code;

    @SuppressWarnings("unused")
    private static final String TAG = "CraigslistResponse";

    public void setup(Parser parser, Source source, int error) {
        this.parser = parser;
        this.source = source;
        this.code = error;
    }

    public void setup(Parser parser, String html) {
        this.html = html;
        // html is set before delegating because the three-argument setup never touches html, so a
        // value stored earlier survives a later call of that overload.
        setup(parser, new SAXSourceEx(html), -1);
    }

    private Parser getParser() {
        return parser;
    }

    private Parser prepareParser(RequestInfo info) {
        Parser parser = getParser();
        if (parser == null || info == null) {
            return null;
        } else {
            // Overwrites the parser's params with this request's map on every parse, so the parser
            // reflects the last request parsed.
            parser.setParams(info.getMap());
        }
        return parser;
    }

    public String getHtml() {
        return html;
    }

    public Source getSource() {
        return source;
    }

    public int getCode() {
        return code;
    }

    @SuppressWarnings("unchecked")
    public T parse(RequestInfo info, Class<T> tClass) {
        Parser parser = prepareParser(info);
        if (parser == null) return null;
        Source source = getSource();
        if (source == null) return null;
        // The cast is unchecked, so a parser returning another type fails only at the caller; html
        // is null when setup was given a Source directly.
        return (T) parser.parse(getHtml(), source, tClass);
    }
}
