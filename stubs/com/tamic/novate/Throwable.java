// Stand-in for Novate (com.tamic.novate): only the members this app calls.
package com.tamic.novate;

/** The error a request callback gets: its message is the cause's. */
public class Throwable extends Exception {
    public Throwable(java.lang.Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
