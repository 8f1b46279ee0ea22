/*
 * Plain holder for an array of string keys, with a no-argument constructor.
 */
package com.lanrimex.settingswapper;

public class Config {
    public String[] keys;

    public Config() {}
}
