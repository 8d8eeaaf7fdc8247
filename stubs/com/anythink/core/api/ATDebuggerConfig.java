/*
 * Stand-in for the ad network SDK (com.anythink.*), which no registry here serves: only the members
 * that com.lannezo.channel_ad calls. Loads answer on the main looper, as a network answer would.
 */
package com.anythink.core.api;

public class ATDebuggerConfig {
    public final int networkFirmId;

    ATDebuggerConfig(int networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public static class Builder {
        final int networkFirmId;

        public Builder(int networkFirmId) {
            this.networkFirmId = networkFirmId;
        }

        public ATDebuggerConfig build() {
            return new ATDebuggerConfig(networkFirmId);
        }
    }
}
