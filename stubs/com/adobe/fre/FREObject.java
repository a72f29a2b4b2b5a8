// Stand-in for the AIR runtime's value passed between ActionScript and Java; here only a String.
package com.adobe.fre;

/**
 * Strings only, and no checked exceptions, unlike AIR's FREObject.
 */
public class FREObject {
    private final String value;

    private FREObject(String value) {
        this.value = value;
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public String getAsString() {
        return value;
    }
}
