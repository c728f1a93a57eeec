package com.valvonex.sdk.customevent;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates custom events by class name through their static getInstance(String), so that the
 * classes of other ad sources stay optional. A class that is not of the wanted kind throws
 * ClassCastException.
 */
public class CustomEventFactory {

    public static CustomEventBanner createBanner(CustomEventAd ad) throws ClassNotFoundException,
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (CustomEventBanner) create(ad);
    }

    public static CustomEventInterstitial createInterstitial(CustomEventAd ad) throws ClassNotFoundException,
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (CustomEventInterstitial) create(ad);
    }

    private static Object create(CustomEventAd ad) throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        Class<?> cls = Class.forName(ad.getClassName());
        return cls.getMethod("getInstance", String.class).invoke(null, ad.getServerParams());
    }
}
