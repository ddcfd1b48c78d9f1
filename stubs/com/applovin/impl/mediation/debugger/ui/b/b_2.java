// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.mediation.debugger.ui.b;

import android.widget.BaseAdapter;

public abstract class b_2 extends BaseAdapter {}
