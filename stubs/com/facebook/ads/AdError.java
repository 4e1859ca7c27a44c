/* Stand-in for the Facebook Audience Network SDK, not the real one: only what AdManager calls. */
package com.facebook.ads;

/** A load error; getErrorMessage() gives its message. */
public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
