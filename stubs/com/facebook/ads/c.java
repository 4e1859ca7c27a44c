/* Stand-in for the Facebook Audience Network SDK, not the real one: only what AdManager calls. */
package com.facebook.ads;

/** A load error; b() gives its message. */
public class c {
    private final String message;

    c(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
