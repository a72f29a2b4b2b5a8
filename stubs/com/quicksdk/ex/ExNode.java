// Stand-in for QuickSDK's list of places an error report can come from.
package com.quicksdk.ex;

public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
