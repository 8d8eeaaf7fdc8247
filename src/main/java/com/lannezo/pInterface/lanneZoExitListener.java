package com.lannezo.pInterface;

/**
 * The two outcomes of exit(lanneZoExitListener); implementers should handle both.
 */
public interface lanneZoExitListener {
    public void onExit();
    public void onCancel();
}
