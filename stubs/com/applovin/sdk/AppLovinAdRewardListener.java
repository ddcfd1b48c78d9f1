// Stand-in for the AppLovin SDK type AppLovinAdRewardListener.
package com.applovin.sdk;

public interface AppLovinAdRewardListener {}
