// Stand-in for the AIR runtime's native extension entry point: the runtime asks it for a context.
package com.adobe.fre;

public interface FREExtension {
    /**
     * AIR's interface also declares initialize and dispose.
     */
    FREContext createContext(String contextType);
}
