/*
 * Entry point from which the AIR runtime gets the extension context; every context, whatever its
 * type string, exposes one function, QuickSDKFunction.
 */
package com.quick.Extension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The extension's start: its one context maps "QuickSDKFunction" to the QuickSDK bridge.
 */
public class QuickSDKExtension implements FREExtension {
    @Override
    public FREContext createContext(String contextType) {
        return new FREContext() {
            @Override
            public Map<String, FREFunction> getFunctions() {
                // The map is rebuilt on each getFunctions call, and its one entry is whatever
                // QuickSDKFunction.getInstance() returns.
                Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
                functions.put("QuickSDKFunction", QuickSDKFunction.getInstance());
                return functions;
            }
        };
    }
}
