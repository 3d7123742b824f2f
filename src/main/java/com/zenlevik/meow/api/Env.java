/*
 * Integer codes for the three environments, with UNSET as -1 meaning none chosen.
 */
package com.zenlevik.meow.api;

public interface Env {
    int DEV = 0;
    int STG = 1;
    int PROD = 2;
    int UNSET = -1;
}
