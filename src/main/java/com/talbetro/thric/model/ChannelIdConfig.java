/*
 * Returns the same fixed channel name for every build.
 */
package com.talbetro.thric.model;

/**
 * The distribution channel sent to the policy server.
 */
public class ChannelIdConfig {
    public static String getValue() {
        return "official";
    }
}
