/*
 * Stand-in for the ad network SDK (com.anythink.*), which no registry here serves: only the members
 * that com.lannezo.channel_ad calls. Loads answer on the main looper, as a network answer would.
 */
package com.anythink.core.api;

public class ATAdInfo {
    public final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }
}
