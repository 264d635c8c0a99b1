/*
 * Holds a JSON payload and its signature and parses the payload into a JSONObject right away, so
 * malformed JSON makes the constructor throw JSONException. equals compares both strings with
 * TextUtils.equals, while the hash uses json alone. Equal objects always share json, so equal
 * objects also share hashes.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseInfo {
    public final String json;
    public final String signature;
    public final JSONObject jsonObject;

    public PurchaseInfo(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.jsonObject = new JSONObject(this.json);
        // Reading these static fields loads their classes.
        int sharedFlag = bn3.s;
        Object[] sharedValues = mn3.y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseInfo)) {
            return false;
        }
        PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
        return TextUtils.equals(this.json, purchaseInfo.json) && TextUtils.equals(this.signature, purchaseInfo.signature);
    }

    @Override
    public final int hashCode() {
        return this.json.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null json into the text "null" instead of failing the concat.
        return "Purchase. Json: ".concat(String.valueOf(this.json));
    }
}
