/*
 * Bridges the AIR runtime's calls into SDK operations. call reads the operation name from the
 * first argument and an optional JSON object string from the second, turns the JSON into a map,
 * and dispatches to one of seven abstract operations that a subclass implements. The context and
 * its activity are stored on every call. Subclasses can therefore use mActivity inside an
 * operation and send status events later through disPatchEventWithParams. An operation's String
 * result becomes the call's return value, and null stays null.
 */
package com.adobe.air;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The extension's one FREFunction: the first argument names the SDK call, the second holds its
 * params as a JSON object string. Results go back to the game as status events.
 */
public abstract class BaseFunction implements FREFunction {
    private static final String TAG = "BaseFunction";

    protected Activity mActivity;
    private FREContext mContext;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // Each call overwrites mContext, so later events go to the context of the most recent
        // call; before any call it is null and disPatchEventWithParams would throw
        // NullPointerException.
        mContext = context;
        mActivity = context.getActivity();
        // args must hold at least one element, or this line throws ArrayIndexOutOfBoundsException.
        String name = args[0].getAsString();
        // A missing second argument, an empty string and text that is not a JSON object all give
        // an empty map, so operations must handle absent keys.
        HashMap<String, Object> params = toMap(args.length > 1 ? args[1].getAsString() : null);
        Log.i(TAG, "call " + name + " " + params);
        String result;
        if ("sdkInitializeWithParams".equals(name)) {
            result = sdkInitializeWithParams(params);
        } else if ("sdkLogin".equals(name)) {
            result = sdkLogin(params);
        } else if ("sdkLogout".equals(name)) {
            result = sdkLogout(params);
        } else if ("sdkSetRoleWithParams".equals(name)) {
            result = sdkSetRoleWithParams(params);
        } else if ("sdkCreateRole".equals(name)) {
            result = sdkCreateRole(params);
        } else if ("sdkPayWithParams".equals(name)) {
            result = sdkPayWithParams(params);
        } else if ("sdkExitGame".equals(name)) {
            result = sdkExitGame(params);
        } else {
            // No operation runs for an unknown name, so no status event follows and the runtime
            // gets null.
            Log.e(TAG, "unknown function " + name);
            return null;
        }
        return result == null ? null : FREObject.newObject(result);
    }

    /**
     * Copies each top-level key with the value org.json gives it: {"a":"1","b":2} yields a→"1"
     * (String) and b→2 (Integer), and nested objects stay JSONObject. A parse failure happens in
     * the constructor, before any put, so the map comes back empty.
     */
    private static HashMap<String, Object> toMap(String json) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (json == null || json.isEmpty()) {
            return params;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, object.get(key));
            }
        } catch (JSONException e) {
            Log.e(TAG, "params are not a JSON object: " + json);
        }
        return params;
    }

    /**
     * The game receives type as the status event's code and the map, serialised as JSON, as its
     * level; for example "PayLogin" with {code:"1"} arrives with level {"code":"1"}.
     */
    protected void disPatchEventWithParams(String type, HashMap<String, Object> params) {
        mContext.dispatchStatusEventAsync(type, new JSONObject(params).toString());
    }

    /**
     * Each operation gets the parsed params and returns the string handed back to ActionScript, or
     * null for no value.
     */
    protected abstract String sdkInitializeWithParams(HashMap<String, Object> params);

    protected abstract String sdkLogin(HashMap<String, Object> params);

    protected abstract String sdkLogout(HashMap<String, Object> params);

    protected abstract String sdkSetRoleWithParams(HashMap<String, Object> params);

    protected abstract String sdkCreateRole(HashMap<String, Object> params);

    protected abstract String sdkPayWithParams(HashMap<String, Object> params);

    protected abstract String sdkExitGame(HashMap<String, Object> params);
}
