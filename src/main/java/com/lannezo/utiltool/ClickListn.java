/*
 * Click callback with no arguments; ExtendButtonView sets one on its MyImageButton.
 */
package com.lannezo.utiltool;

public interface ClickListn {
    void onclick();
}
