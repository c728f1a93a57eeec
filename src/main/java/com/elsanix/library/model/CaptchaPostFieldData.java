package com.elsanix.library.model;

/**
 * The hidden form field that sends a solved captcha's token.
 */
public final class CaptchaPostFieldData extends PostFieldData {

    public CaptchaPostFieldData(String name, String token) {
        setName(name);
        setValue(token);
        setFieldType(FieldType.hidden);
    }
}
