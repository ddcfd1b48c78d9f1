// Stand-in for an AppLovin media-player internal.
package com.applovin.exoplayer2.l;

public class m {}
