/*
 * Keeps a growing list of string-to-string records under one preferences key. Both methods parse
 * the whole stored JSON array again: addRecord appends one object and writes the full array back,
 * and getRecords rebuilds each object as a HashMap.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The saved daily-bonus claim dates: a list of maps of field name to decimal string, kept as a JSON
 * array in a preferences file of its own so that it survives restarts.
 */
public class RecordStore {
    /**
     * This is both the name of the preferences file and the key of the single entry in it.
     */
    private static final String RECORDS_KEY = "DailyRecords";
    private SharedPreferences prefs;

    public RecordStore(Context context) {
        prefs = context.getSharedPreferences(RECORDS_KEY, Context.MODE_PRIVATE);
    }

    public ArrayList getRecords() {
        ArrayList records = new ArrayList();
        try {
            // A missing entry reads as "[]", so a new store gives an empty list. If parsing fails
            // partway, the maps built before the failure are returned.
            JSONArray array = new JSONArray(prefs.getString(RECORDS_KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                HashMap record = new HashMap();
                Iterator keys = object.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    record.put(key, object.getString(key));
                }
                records.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return records;
    }

    public void addRecord(HashMap record) {
        try {
            JSONArray array = new JSONArray(prefs.getString(RECORDS_KEY, "[]"));
            JSONObject object = new JSONObject();
            for (Object entry : record.entrySet()) {
                // String.valueOf turns each key and value into text, so an Integer 5 is stored and
                // later read back as "5".
                object.put(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
            }
            array.put(object);
            // apply() updates the in-memory preferences at once and writes them to disk later.
            prefs.edit().putString(RECORDS_KEY, array.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
