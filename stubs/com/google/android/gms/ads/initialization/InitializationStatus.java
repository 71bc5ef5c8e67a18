/*
 * Stand-in for the ad service's start-up status (the ad service is not rebuilt here).
 */
package com.google.android.gms.ads.initialization;

/**
 * This is a class here; the real one is an interface.
 */
public class InitializationStatus {
}
