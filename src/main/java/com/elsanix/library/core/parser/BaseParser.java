/*
 * Turns a source document into a typed object in two stages. First, an XSLT stylesheet, named by
 * each subclass through xsltFileName, renders the source into JSON text. Then Gson binds that text
 * to the requested class. Stylesheets are compiled through one shared
 * CachedSaxonTransformerFactory. The map passed to setParams is fed to the transformer as
 * stylesheet parameters and is also read for the URL when a failure is reported. parse returns
 * null when no stylesheet file is found or when any step throws an Exception.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.core.RequestInfo;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.services.PickS3BucketFile;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;

import java.io.File;
import java.io.StringWriter;
import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;

import org.springframework.http.converter.HttpMessageNotReadableException;

public abstract class BaseParser<T> implements Parser<T> {

    private static final String TAG = BaseParser.class.getSimpleName();

    /**
     * Shared by every parser instance. parse replaces it when creating a transformer fails. Its
     * template cache is static, so a replacement still holds the stylesheets compiled earlier.
     */
    private static CachedSaxonTransformerFactory transformerFactory = new CachedSaxonTransformerFactory();

    /**
     * Set through setParams. It may be null, in which case the stylesheet gets no parameters and
     * failures are not reported.
     */
    private Map<String, Object> params;

    private Map<String, Object> getParams() {
        return params;
    }

    // The S3 aspect replaces this body and supplies the file from the bucket.
    @PickS3BucketFile private File pickXsltFile(String bucketName, String key) {
        return null;
    }

    /**
     * Reports only when the params hold a String under KEY_URL; otherwise the message is dropped.
     */
    private void reportHockeyIssueIfPossible(String message) {
        Map<String, Object> params = getParams();
        if (params != null && params.containsKey(RequestInfo.KEY_URL)) {
            Object url = params.get(RequestInfo.KEY_URL);
            if (url != null && url instanceof String) {
                AllAnalyticsServices.getInstance().xslForHtmlFailed((String) url, message);
            }
        }
    }

    @Override
    public T parse(String data, Source xslLocator, Class<T> clazz) {
        T parsed = null;
        try {
            // The bucket name is fixed, and the subclass's xsltFileName supplies the key. A null
            // or missing file skips the transform, so parsed stays null.
            File xsltFile = pickXsltFile("schemas", xsltFileName());
            if (xsltFile != null && xsltFile.exists()) {
                Transformer transformer;
                try {
                    transformer = transformerFactory.newTransformer(xsltFile);
                } catch (Exception e) {
                    if (VelvetroApplication.DEBUG) Logger.e(TAG, "Broken transformerFactory instance, create a new one");
                    transformerFactory = new CachedSaxonTransformerFactory();
                    transformer = transformerFactory.newTransformer(xsltFile);
                }

                if (transformer != null) {
                    StringWriter output = new StringWriter();
                    Result result = new StreamResult(output);
                    Map<String, Object> params = getParams();
                    if (params != null) {
                        // Each entry becomes a stylesheet parameter of the same name. JAXP
                        // parameters only take effect if set before transform.
                        for (String key : params.keySet()) {
                            transformer.setParameter(key, params.get(key));
                        }
                    }
                    long start = System.currentTimeMillis();
                    // Reads the document from xslLocator and writes the JSON text into output,
                    // which then replaces data.
                    transformer.transform(xslLocator, result);
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "Transformed from HTML to JSON in " + (System.currentTimeMillis() - start) + "ms");
                    data = output.toString();
                    try {
                        start = System.currentTimeMillis();
                        parsed = GsonHelper.getInstance().fromJson(data, clazz);
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, "JSON parsed in " + (System.currentTimeMillis() - start) + "ms");
                    } catch (Exception e) {
                        // The bind failure is reported together with the request URL before it is
                        // wrapped and thrown on.
                        reportHockeyIssueIfPossible(e.getMessage());
                        if (VelvetroApplication.DEBUG) Logger.e(TAG, data);
                        throw new HttpMessageNotReadableException("Could not read JSON: " + e.getMessage(), e);
                    }
                }
            }
        } catch (TransformerException e) {
            reportHockeyIssueIfPossible(e.getMessage());
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
        }
        return parsed;
    }

    @Override
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
