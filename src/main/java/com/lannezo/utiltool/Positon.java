package com.lannezo.utiltool;

/**
 * The point a move goes to, in the canvas's pixels.
 */
public class Positon {
    public float x;
    public float y;

    public Positon(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
