// Stand-in for the AppLovin SDK's communicator message.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {}
