/*
 * Holds the version string constant; the private constructor blocks instances.
 */
package com.bradelin;

public class Tags {

    public static final String VERSION = "1.0.0";

    private Tags() {}
}
