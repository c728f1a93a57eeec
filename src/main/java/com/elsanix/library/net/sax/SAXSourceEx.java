/*
 * Wraps a string as a SAX source: the constructor stores the text, then init sets an InputSource
 * that reads it through a StringReader.
 */
package com.elsanix.library.net.sax;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.io.StringReader;

import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;

public final class SAXSourceEx extends SAXSource {
    private static final String TAG = "SAXSourceEx";
    private String data;

    public SAXSourceEx(String data) {
        super();
        this.data = data;
        init();
    }

    public String getData() {
        return data;
    }

    public void init() {
        InputSource inputSource = null;
        try {
            String data = getData();
            StringReader dataReader = new StringReader(data);
            inputSource = new InputSource(dataReader);
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
        this.setInputSource(inputSource);
    }
}
