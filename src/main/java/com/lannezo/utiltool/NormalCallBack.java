package com.lannezo.utiltool;

/**
 * A callback with no arguments; regGameCenterOpen runs it when the game centre gives the award.
 */
public interface NormalCallBack {
    void doCallBack();
}
