// Stand-in for the AppLovin SDK type AppLovinAd.
package com.applovin.sdk;

public interface AppLovinAd {}
