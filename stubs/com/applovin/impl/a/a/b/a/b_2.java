// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.a.a.b.a;

import android.widget.BaseAdapter;

public abstract class b_2 extends BaseAdapter {}
