// Stand-in for the AIR runtime's extension context: it gives the runtime's activity and carries
// status events back to the game, kept here in order as the game's StatusEvent listener sees them.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import air.tqlyzf.twbz.game.AppEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    private static final String TAG = "FREContext";

    /** Each event as {code, level}, in the order dispatched. */
    public final List<String[]> events = new ArrayList<String[]>();

    public abstract Map<String, FREFunction> getFunctions();

    public Activity getActivity() {
        return AppEntry.current;
    }

    /**
     * Records at once, unlike AIR's asynchronous dispatch.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        Log.i(TAG, "StatusEvent " + code + " " + level);
        events.add(new String[]{code, level});
    }
}
