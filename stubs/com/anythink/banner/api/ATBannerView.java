/*
 * Stand-in for the ad network SDK (com.anythink.*), which no registry here serves: only the members
 * that com.lannezo.channel_ad calls. Loads answer on the main looper, as a network answer would.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * A plain placeholder that shows where the banner stands.
 */
public class ATBannerView extends TextView {
    String placementId;
    ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onBannerFailed(new AdError("no placement id"));
                } else {
                    setText("AD " + placementId);
                    listener.onBannerLoaded();
                    listener.onBannerShow(new ATAdInfo(placementId));
                }
            }
        });
    }
}
