/*
 * The three account operations whose names tag account callback results.
 */
package com.syverel;

public enum LoginType {
    Login,
    Bind,
    Switch
}
