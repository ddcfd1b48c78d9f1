// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;
import java.util.List;

public class aa {
    public static void a(aa a, List l) {}

    public static void c(aa a, GetTopicsRequest r) {}

    public static void e(aa a, String s) {}
}
