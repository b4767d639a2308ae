/*
 * Loads the settings asset lazily into a static JSON object and then answers string lookups from
 * that cache. On the first call, getImageUrl has read() pull the whole asset into memory as UTF-8
 * text and parses it. Later calls reuse the parsed object.
 */
package id.go.briratra.customer.model;

import id.go.briratra.customer.app.AppController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server addresses and keys of the app, read from the settings file assets/settings.json.
 */
public class MbcModelImage {

    private static JSONObject settings;

    public static String getImageUrl(String key) throws UnsupportedEncodingException, JSONException {
        if (settings == null) {
            settings = new JSONObject(read("settings.json"));
        }
        // The org.json getString method throws JSONException when the key is absent.
        return settings.getString(key);
    }

    private static String read(String asset) throws UnsupportedEncodingException {
        try (InputStream in = AppController.getInstance().getAssets().open(asset)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw e;
        } catch (IOException e) {
            // Other I/O failures, such as a missing asset, are rethrown as unchecked exceptions
            // with the asset name as the message.
            throw new IllegalStateException(asset, e);
        }
    }
}
