/*
 * Callback contract with a single hook for when Ohayoo finishes initialising.
 */
package com.syverel;

public interface IOhayooInitCallback {
    void onOhayooInit();
}
