/*
 * Fetches JSON from the app's API with blocking HttpURLConnection GET requests. getFromUrl appends
 * a relative path to the client's base URL, reads the body through getResult, and returns null
 * when the request fails or the body sets Error. getVersion builds on it to read a data set's
 * Version. The remaining helpers read nullable strings and percent-encode values for use in such
 * paths. Android throws NetworkOnMainThreadException when network I/O runs on the main thread.
 */
package com.ixtadex.nvkc.managers;

import android.net.Uri;
import android.util.Log;

import com.ixtadex.nvkc.data.ApiClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    private static final String TAG = "JSONHelper";

    public static JSONObject getFromUrl(String url) {
        JSONObject result = null;
        try {
            // url is a path relative to the base URL; values inside it should be encoded with
            // urlEncode first.
            URL api = new URL(ApiClient.INSTANCE.getBASE_URL() + url);
            Log.v(TAG, "URL: " + api);
            HttpURLConnection connection = (HttpURLConnection) api.openConnection();
            connection.setRequestMethod("GET");
            connection.addRequestProperty("Content-type", "application/json; charset=UTF-8");
            connection.addRequestProperty("Accept", "application/json");
            // Only connecting is limited to 10 seconds.
            connection.setConnectTimeout(10000);
            connection.connect();
            String resultString = getResult(connection);
            result = new JSONObject(resultString);
            // A body whose Error is true counts as failure even with HTTP success. Any caught
            // exception returns result, which is null unless the body had already parsed.
            if (result.has("Error") && result.getBoolean("Error")) {
                Log.e(TAG, result.optString("ErrorMessage"));
                return null;
            } else
                return result;

        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IllegalStateException e) {
            Log.e(TAG, "IllegalStateException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "JSONException: " + e.getMessage());
        }

        return result;
    }


    private static String getResult(HttpURLConnection connection) throws IOException {
        StringBuilder result = null;
        // For an HTTP error status, getInputStream throws IOException, which getFromUrl catches.
        InputStream is = connection.getInputStream();

        if (is != null) {
            result = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                // Lines are joined without separators; JSON needs no newlines between tokens.
                while ((line = reader.readLine()) != null)
                    result.append(line);

                reader.close();
            } finally {
                is.close();
            }

            return result.toString();
        }

        return null;
    }

    /**
     * The "Version" of the JSON at url, or null when there is no answer or no version.
     */
    public static String getVersion(String url) {
        JSONObject jsonData = getFromUrl(url);
        if (jsonData == null)
            return null;

        try {
            return jsonData.getString("Version");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * The string under key, or null when the key is missing or JSON null (getString would give
     * the text "null").
     */
    public static String getStringOrNull(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? null : json.getString(key);
    }

    public static String urlEncode(String value) {
        // Android's Uri.encode escapes everything but letters, digits and _-!.~'()*, so "a b"
        // becomes "a%20b".
        return Uri.encode(value);
    }
}
