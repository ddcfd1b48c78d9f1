// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.sdk.d;

public class e_2 {
    public interface a_2 { Object getUpdatedValue(Object value); }
}
