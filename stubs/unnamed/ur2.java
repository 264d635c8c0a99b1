// Stands in for the Flutter embedding's standard method codec: here method calls and envelopes are
// written as UTF-8 JSON (org.json): a call as {"method", "args"}, a success as [result], an error
// as [code, message, details]. Maps, lists, strings, numbers, booleans and null pass through.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns method calls and result or error envelopes into UTF-8 JSON text and parses them back,
 * where Flutter's StandardMethodCodec writes its own binary message format; decoding rebuilds JSON
 * objects as insertion-ordered maps and JSON arrays as lists.
 */
public final class ur2 implements om1 {
    public static final ur2 q = new ur2();

    @Override
    public final ByteBuffer b(em1 call) {
        try {
            JSONObject json = new JSONObject();
            json.put("method", call.method);
            json.put("args", wrap(call.arguments));
            return encode(json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public final ByteBuffer d(Object result) {
        return encode(new JSONArray().put(wrap(result)).toString());
    }

    @Override
    public final ByteBuffer g(String code, String message, Object details) {
        return encode(new JSONArray().put(code).put(wrap(message)).put(wrap(details)).toString());
    }

    @Override
    public final em1 decodeMethodCall(ByteBuffer message) {
        try {
            JSONObject json = new JSONObject(decode(message));
            return new em1(json.getString("method"), unwrap(json.opt("args")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid method call: " + e.getMessage(), e);
        }
    }

    @Override
    public final Object decodeEnvelope(ByteBuffer envelope) {
        try {
            JSONArray array = new JSONArray(decode(envelope));
            if (array.length() == 1) {
                return unwrap(array.opt(0));
            }
            if (array.length() == 3) {
                Object message = unwrap(array.opt(1));
                throw new om1.EnvelopeError(array.getString(0), message == null ? null : message.toString(), unwrap(array.opt(2)));
            }
            throw new IllegalArgumentException("Invalid envelope: " + array);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    public static ByteBuffer encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }

    public static String decode(ByteBuffer buffer) {
        ByteBuffer view = buffer.duplicate();
        view.rewind();
        byte[] bytes = new byte[view.remaining()];
        view.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Arrays go out as JSON arrays, so a byte[] comes back as a list of numbers, whereas the
     * standard codec hands back a byte[].
     */
    public static Object wrap(Object value) {
        return value == null ? JSONObject.NULL : JSONObject.wrap(value);
    }

    public static Object unwrap(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map map = new LinkedHashMap();
            Iterator keys = object.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                map.put(key, unwrap(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            Collection list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.get(i)));
            }
            return list;
        }
        return value;
    }
}
