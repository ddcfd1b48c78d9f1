// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.mediation.b;

public class f_2 {}
