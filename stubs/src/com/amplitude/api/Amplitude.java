package com.amplitude.api;

/**
 * Stand-in for the Amplitude analytics client (obfuscated as g.a.a.d in the app), which no
 * package registry serves: only the members the app calls. It sends nothing; see
 * {@link AmplitudeClient}.
 */
public class Amplitude {

    private static final AmplitudeClient INSTANCE = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return INSTANCE;
    }
}
