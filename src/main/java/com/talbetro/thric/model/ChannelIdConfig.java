package com.talbetro.thric.model;

/**
 * The channel the app is distributed through, sent to the policy server.
 */
public class ChannelIdConfig {
    private static final String CHANNEL_ID = "official";

    public static String getValue() {
        return CHANNEL_ID;
    }
}
