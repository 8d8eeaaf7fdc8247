package com.lannezo.utiltool;

/**
 * A callback with no arguments, used for consent, text links and button taps.
 */
public interface lanneZoCback {
    void doCallBack();
}
