/* Stand-in for the AdMob SDK, not the real one: only what AdManager calls. */
package com.google.android.gms.ads;

/** Ad request, made by its builder. */
public class c_2 {
    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
