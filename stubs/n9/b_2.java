// Stand-in for an obfuscated Firebase App Check internal (package n9; not the real SDK): an App Check token. d reads a token stored
// as JSON ({"token":..., "receivedAt":..., "expiresIn":...}), c takes a raw token as it is; both give null for
// text they cannot read.
package n9;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public final String token;
    public final long receivedAtMillis;
    public final long expiresInMillis;

    public b_2(String token, long receivedAtMillis, long expiresInMillis) {
        this.token = token;
        this.receivedAtMillis = receivedAtMillis;
        this.expiresInMillis = expiresInMillis;
    }

    public static b_2 d(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new b_2(object.getString("token"), object.optLong("receivedAt"), object.optLong("expiresIn"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static b_2 c(String rawToken) {
        if (rawToken == null || rawToken.isEmpty()) {
            return null;
        }
        return new b_2(rawToken, System.currentTimeMillis(), 0L);
    }
}
