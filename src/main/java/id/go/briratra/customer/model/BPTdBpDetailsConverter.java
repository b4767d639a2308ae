/*
 * Converts between JSON array text and a List of BPTdBpDetails with Gson; the TypeToken makes each
 * element come back as BPTdBpDetails rather than a generic map.
 */
package id.go.briratra.customer.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class BPTdBpDetailsConverter {
    public static List<BPTdBpDetails> fromString(String value) {
        Type listType = new TypeToken<List<BPTdBpDetails>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayList(List<BPTdBpDetails> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }
}
