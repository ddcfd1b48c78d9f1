// Stand-in for the AppLovin SDK type AppLovinPostbackListener.
package com.applovin.sdk;

public interface AppLovinPostbackListener {}
