/*
 * port starts at 9978 and is public and mutable; getPort returns its value at the time of the
 * call.
 */
package com.github.catvod;

// The app's local server.
public class Proxy {

    public static int port = 9978;

    public static int getPort() {
        return port;
    }
}
