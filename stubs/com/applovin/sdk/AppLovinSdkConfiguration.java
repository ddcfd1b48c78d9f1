// Stand-in for the AppLovin SDK's initialization result.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {}
