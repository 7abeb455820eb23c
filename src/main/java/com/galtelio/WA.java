package com.galtelio;

/**
 * Runnable that calls {@link Loader#applyWelcomeNow()}.
 */
public class WA implements Runnable {
    /**
     * Lets applyWelcomeNow() be posted to a Handler or View.
     */
    @Override public void run() { Loader.applyWelcomeNow(); }
}
