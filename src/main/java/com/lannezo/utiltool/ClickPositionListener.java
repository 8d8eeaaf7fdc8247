/*
 * Click callback that receives the x and y of the click.
 */
package com.lannezo.utiltool;

public interface ClickPositionListener {
    public void onClick(int x,int y);
}
