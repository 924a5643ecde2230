/*
 * Static hook whose onExit body is empty, so calling it has no effect.
 */
package com.jaltenor.radhekrishna;

/**
 * The hook the players' back key runs before the screen closes. It has nothing to do yet.
 */
public class ExitHandler {

    public static void onExit() {
    }
}
