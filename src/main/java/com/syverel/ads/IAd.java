/*
 * Minimal ad contract: load it, ask whether it is loaded, then show it.
 */
package com.syverel.ads;

public interface IAd {
    void show(int type, String channel);

    boolean isLoaded();

    void load();
}
