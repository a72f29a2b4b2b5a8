// Stand-in for the AIR runtime's native extension function: the game's ActionScript calls land here.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
