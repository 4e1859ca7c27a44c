/* Stand-in for the Facebook Audience Network SDK, not the real one: only what AdManager calls. */
package com.facebook.ads;

/** An ad, as the listeners get it. */
public interface a_2 {
}
