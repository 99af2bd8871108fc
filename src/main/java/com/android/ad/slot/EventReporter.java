/*
 * Turns ad and app events into calls on one static StatsReporter. Each public wrapper takes a key
 * from FogStrings.decode and passes an event name, an optional type string and an optional JSON
 * body to sendEvent, which adds the cached remote config's id. Bodies come from buildBody,
 * buildFour or buildFive, which store their string slots through putIfPresent; buildBody also lets
 * an AdRequestInfo add its fields. Wrappers differ mostly in which argument goes to which slot, so
 * one caller value can land under different keys depending on the wrapper.
 */
package com.android.ad.slot;

import core.andrutil.nnad.config.AdConfigManager;
import mobi.melvono.ads.StatsReporter;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    public static int appId = 12333;
    /**
     * This is the shared sink for every event. While it is null, sendEvent returns at once, so
     * events raised before it is assigned are dropped rather than queued.
     */
    public static StatsReporter reporter;

    static {
        FogStrings.decode("");
        FogStrings.decode("");
        FogStrings.decode("");
        FogStrings.decode("");
        FogStrings.decode("");
        FogStrings.decode("");
        FogStrings.decode("");
        FogStrings.decode("");
        FogStrings.decode("");
        FogStrings.decode("");
    }

    public static void init() {
    }

    /**
     * Every wrapper ends here. The name, type and data values reach the reporter as given, so a
     * null type or null data is passed on as null.
     */
    public static void sendEvent(String event, String name, String type, String data) {
        if (reporter == null) {
            return;
        }
        // The config is read on each event, so a config cached later is picked up by later events;
        // with nothing cached, the id sent is null.
        RemoteAdConfig config = AdConfigManager.getCachedConfig();
        reporter.report(FogStrings.decode(""), event, name, type, data, config != null ? config.configId : null);

    }

    /**
     * Name-only event, with no type string and no body.
     */
    public static void sendName(String name) {
        sendEvent(FogStrings.decode(""), name, null,null);
    }


    /**
     * All four string slots are null, so the body holds only adInfo's fields; with a null adInfo
     * it is the text of an empty JSON object, "{}".
     */
    public static void sendWithBody(String name, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), name, null, buildBody(null,null,null,null, adInfo));
    }

    public static void sendPair(String name, String first) {
        sendEvent(FogStrings.decode(""), name, first, null);
    }

    /**
     * The name is sent twice: once as the event name and again inside the body, in buildBody's
     * third slot, which is written first.
     */
    public static void sendPairWithBody(String name, String first, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), name, first, buildBody(null,null,name,null, adInfo));
    }

    /**
     * The first and second values are the only body entries, and no type string is sent.
     */
    public static void sendTriple(String event, String first, String second) {
        sendEvent(FogStrings.decode(""), event, null, buildFour(first, second,null,null));
    }
    /**
     * Same argument-to-slot mapping as sendTriple.
     */
    public static void sendTripleD(String event, String first, String second) {
        sendEvent(FogStrings.decode(""), event, null, buildFour(first, second,null,null));
    }

    public static void sendTripleWithBody(String event, String first, String second, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), event,null, buildBody(null,null,first,second, adInfo));
    }

    /**
     * Worked mapping: sendQuadWithBody(e, "a", "b", "c", info) calls buildBody("b", "c", "a",
     * null, info). So "a" is written first under the third key, then "b" and "c" under the first
     * and second keys, and the fourth key is skipped because its value is null.
     */
    public static void sendQuadWithBody(String event, String first, String second, String third, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), event,null, buildBody(second,third,first,null, adInfo));
    }

    /**
     * The name goes to buildFive's third slot and extra to its fifth. The fourth slot is null
     * here, whereas sendSextet fills it with its own extra argument.
     */
    public static void sendQuint(String event, String name, String type, String data, String extra) {
        sendEvent(FogStrings.decode(""),event,null,buildFive(type,data, name, null, extra));
    }

    /**
     * The first value is sent as the type string, not in the body. The second, third and fourth
     * values fill the body's third, first and second slots, so they are written in that order.
     */
    public static void sendQuintWithBody(String event, String first, String second, String third, String fourth, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), event, first, buildBody(third,fourth,second,null, adInfo));
    }

    public static void sendSextet(String event, String name, String type, String data, String extra, String suffix) {
        sendEvent(FogStrings.decode(""), event, null, buildFive(type, data, name, extra, suffix));
    }

    /**
     * The boolean travels as the type string, "true" or "false" via String.valueOf. The event
     * value goes into buildFour's third slot, so it is written before the first and second values.
     */
    public static void sendFlag(String name, String event, boolean value, String first, String second) {
        sendEvent(FogStrings.decode(""), name, String.valueOf(value), buildFour(first, second, event,null));
    }

    /**
     * Null and empty values are both skipped, so passing "" gives the same body as passing null,
     * and no key is written with an empty value. Every builder relies on this to leave unused
     * slots out.
     */
    public static void putIfPresent(JSONObject json, String key, String value) throws JSONException {
        if (value != null && !value.isEmpty()) {
            json.put(key, value);
        }
    }

    /**
     * Slots are written in the order third, fourth, first, second, and then a non-null adInfo adds
     * its own fields to the same object. Any JSONException raised inside the try discards the
     * partial object and returns an empty string, so the event is still sent, with empty data.
     */
    public static String buildBody(String first, String second, String third, String fourth, AdRequestInfo adInfo) {
        JSONObject json = new JSONObject();
        try {
            putIfPresent(json, FogStrings.decode(""), third);
            putIfPresent(json, FogStrings.decode(""), fourth);
            putIfPresent(json, FogStrings.decode(""), first);
            putIfPresent(json, FogStrings.decode(""), second);
            if (adInfo != null) {
                adInfo.fillJson(json);
            }
            return json.toString();
        } catch (JSONException ignored) {
            return "";
        }
    }

    /**
     * Uses buildBody's slot order without the AdRequestInfo step; when all four values are null or
     * empty, the result is "{}".
     */
    public static String buildFour(String first, String second, String third, String fourth) {
        JSONObject json = new JSONObject();
        try {
            putIfPresent(json, FogStrings.decode(""), third);
            putIfPresent(json, FogStrings.decode(""), fourth);
            putIfPresent(json, FogStrings.decode(""), first);
            putIfPresent(json, FogStrings.decode(""), second);
            return json.toString();
        } catch (JSONException ignored) {
            return "";
        }
    }

    /**
     * Writes the third, fourth, first and second slots and then the fifth, so a present fifth
     * value is always the last entry added.
     */
    public static String buildFive(String first, String second, String third, String fourth, String fifth) {
        JSONObject json = new JSONObject();
        try {
            putIfPresent(json, FogStrings.decode(""), third);
            putIfPresent(json, FogStrings.decode(""), fourth);
            putIfPresent(json, FogStrings.decode(""), first);
            putIfPresent(json, FogStrings.decode(""), second);
            putIfPresent(json, FogStrings.decode(""), fifth);
            return json.toString();
        } catch (JSONException ignored) {
            return "";
        }
    }


    /**
     * Same mapping as sendQuadWithBody: the body is written as first, second, third.
     */
    public static void sendBodyA(String event, String first, String second, String third, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), event, null, buildBody(second,third,first,null, adInfo));
    }

    /**
     * The first value becomes the type string. The second and third take buildBody's third and
     * fourth slots, and the first two slots stay empty.
     */
    public static void sendBodyB(String event, String first, String second, String third, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""),event,first, buildBody(null,null,second,third, adInfo));
    }

    public static void sendTripleC(String first, String second, String third) {
        sendEvent(FogStrings.decode(""), first, null, buildFour(second, third,null,null));
    }

    /**
     * The second value becomes the type string, and the third and fourth are the only body
     * entries.
     */
    public static void sendQuadC(String first, String second, String third, String fourth) {
        sendEvent(FogStrings.decode(""), first, second, buildFour(third, fourth,null,null));
    }

    /**
     * The param value sits in the third slot, so it is written before first and second.
     */
    public static void sendQuadBodyC(String name,  String param, String first, String second, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""),  name, null, buildBody(first,second,param,null, adInfo));
    }

    /**
     * The param value is the type string, and the body is written as first, second, third.
     */
    public static void sendQuintBodyC(String name, String param, String first, String second, String third, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), name, param, buildBody(second,third,first,null, adInfo));
    }

    public static void sendBodyD(String group, String item, String param, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""),  group, null, buildBody(param,extra,item,null, adInfo));
    }

    /**
     * Same mapping as sendBodyH: item is the type string, and the body carries only param and
     * extra plus adInfo's fields.
     */
    public static void sendBodyE(String group, String item, String param, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), group, item, buildBody(param,extra,null,null, adInfo));
    }

    public static void sendBodyF(String group, String item, String param, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), group, null, buildBody(param,extra,item,null, adInfo));
    }

    /**
     * Unlike sendBodyF, param goes into the fourth slot. The body is written as item, param,
     * extra, and the first slot stays empty.
     */
    public static void sendBodyG(String group, String item, String param, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), group,null , buildBody(null,extra,item,param, adInfo));
    }

    public static void sendBodyH(String group, String item, String param, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), group, item,buildBody(param,extra,null,null, adInfo));
    }

    public static void sendTripleB(String group, String item, String extra) {
        sendEvent(FogStrings.decode(""), group, null, buildFour(item, extra,null,null));
    }

    public static void sendBodyI(String group, String item, String param, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), group, null, buildBody(param,extra,item,null, adInfo));
    }

    /**
     * This is the only buildBody caller here that fills all four string slots; they are written as
     * item, param, extra, suffix.
     */
    public static void sendQuintBodyE(String group, String item, String param, String extra, String suffix, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), group, null, buildBody(extra,suffix,item,param, adInfo));
    }

    public static void sendBodyJ(String group, String item, String param, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""),group,null, buildBody(param,extra,item,null, adInfo));
    }

    /**
     * Like sendName, this sends a name-only event.
     */
    public static void reportName(String group) {
        sendEvent(FogStrings.decode(""), group, null, null);
    }

    public static void reportPairB(String group, String item) {
        sendEvent(FogStrings.decode(""), group, item, null);
    }

    public static void reportTripleB(String group, String item, String param) {
        sendEvent(FogStrings.decode(""), group, null, buildFour(item, param,null,null));
    }

    /**
     * The suffix fills buildFour's third slot, so it is written before item and extra.
     */
    public static void reportQuadB(String group, String item, String extra, String suffix) {
        sendEvent(FogStrings.decode(""), group, null, buildFour(item, extra, suffix,null));
    }

    public static void reportBodyB(String group, String item, String param, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), group, null, buildBody(param,extra,item,null, adInfo));
    }

    /**
     * The action value is the type string, and the body is written as item, param, extra.
     */
    public static void reportQuintBodyB(String group, String action, String item, String param, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), group, action, buildBody(param,extra,item,null, adInfo));
    }

    public static void logName(String event) {
        sendEvent(FogStrings.decode(""), event, null, null);
    }

    public static void logPair(String event, String value) {
        sendEvent(FogStrings.decode(""), event, value, null);
    }

    public static void logTriple(String event, String first, String second) {
        sendEvent(FogStrings.decode(""), event, null, buildFour(first, second,null,null));
    }

    public static void logQuad(String event, String zone, String name, String value) {
        sendEvent(FogStrings.decode(""), event, null, buildFour(zone, name, value,null));
    }

    /**
     * The type value takes the third slot and code the fifth, which gives the body order type,
     * tag, category, code, with the fourth slot left empty.
     */
    public static void logQuint(String event, String type, String tag, String category, String code) {
        sendEvent(FogStrings.decode(""),event,null,buildFive(tag,category, type, null, code));
    }

    /**
     * The type value is the type string, and the body is written as tag, category, code.
     */
    public static void logQuintBody(String event, String type, String tag, String category, String code, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), event, type, buildBody(category,code,tag,null, adInfo));
    }

    /**
     * Unlike logQuintBody, type goes into the body rather than the type slot, and the body is
     * written as type, tag, category.
     */
    public static void logBody(String event, String type, String tag, String category, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), event, null, buildBody(tag,category,type,null, adInfo));
    }

    public static void trackName(String group) {
        sendEvent(FogStrings.decode(""), group, null, null);
    }

    public static void trackPair(String group, String action) {
        sendEvent(FogStrings.decode(""), group, action, null);
    }

    public static void trackTriple(String group, String action, String item) {
        sendEvent(FogStrings.decode(""), group, null, buildFour(action, item,null,null));
    }

    /**
     * The body is written as action, item, extra, because action takes buildFour's third slot.
     */
    public static void trackQuad(String group, String action, String item, String extra) {
        sendEvent(FogStrings.decode(""),group, null, buildFour(item, extra, action,null));
    }

    public static void trackBody(String group, String action, String item, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""),group, null, buildBody(item,extra,action,null, adInfo));
    }

    /**
     * The action value is the type string, and the body is written as item, param, extra.
     */
    public static void trackQuintBody(String group, String action, String item, String param, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), group, action, buildBody(param,extra,item,null, adInfo));
    }

    public static void pushName(String tag) {
        sendEvent(FogStrings.decode(""), tag, null, null);
    }

    public static void pushTriple(String tag, String status, String type) {
        sendEvent(FogStrings.decode(""), tag, null, buildFour(status, type,null,null));
    }

    /**
     * The status value takes buildFour's third slot, so the body is written as status, type,
     * value.
     */
    public static void pushQuad(String tag, String status, String type, String value) {
        sendEvent(FogStrings.decode(""), tag, null, buildFour(type, value, status,null));
    }

    /**
     * The key value takes the third slot, so the body is written as key, status, type.
     */
    public static void pushBody(String tag, String key, String status, String type, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), tag, null, buildBody(status,type,key,null, adInfo));
    }

    public static void pushQuintBody(String tag, String action, String status, String type, String value, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), tag, action, buildBody(type,value,status,null, adInfo));
    }

    public static void pushTripleB(String tag, String category, String action) {
        sendEvent(FogStrings.decode(""), tag, null, buildFour(category, action,null,null));
    }

    /**
     * The first slot stays empty, and the body is written as label, category, action.
     */
    public static void pushBodyB(String tag, String label, String category, String action, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), tag, null, buildBody(null,action,label,category, adInfo));
    }

    /**
     * The category value is the type string, and the body is written as action, label, extra.
     */
    public static void pushQuintBodyB(String tag, String category, String action, String label, String extra, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), tag, category, buildBody(label,extra,action,null, adInfo));
    }

    public static void postTriple(String category, String action, String label) {
        sendEvent(FogStrings.decode(""), category, null, buildFour(action, label,null,null));
    }

    /**
     * The tag value takes the third slot, so the body is written as tag, action, label.
     */
    public static void postBody(String category, String tag, String action, String label, AdRequestInfo adInfo) {
        sendEvent(FogStrings.decode(""), category, null, buildBody(action,label,tag,null, adInfo));
    }
}
