/*
 * Converts a BPEntitasUang to and from JSON with a new default Gson instance on each call.
 */
package id.go.briratra.customer.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BPEntitasUangConverter {

    public static BPEntitasUang fromString(String value) {
        Type listType = new TypeToken<BPEntitasUang>() {}.getType();
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return new Gson().fromJson(value, listType);
    }

    public static String fromBPEntitasUang(BPEntitasUang BPEntitasUang) {
        Gson gson = new Gson();

        return gson.toJson(BPEntitasUang);
    }
}
