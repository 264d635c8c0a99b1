/*
 * Turns exceptions into short text and builds logging payloads through the bu3, xt3 and zt3
 * builders. Each builder method catches its own failure, logs it under the "BillingLogger" tag and
 * returns null. No builder method throws to its caller.
 */
package unnamed;

public abstract class BillingLogs {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        int initValue = uo3.p;
    }

    /**
     * Returns "SimpleName:message", with an empty message part when getMessage() is null, capped
     * at 40 characters. A null exception gives null, and so does any failure while formatting.
     */
    public static String describeException(Exception exc) {
        if (exc == null) {
            return null;
        }
        try {
            String simpleName = exc.getClass().getSimpleName();
            String message = exc.getMessage();
            String str = simpleName + ":" + (message == null ? "" : message);
            int loggerValue = lm3.a;
            // For example, IllegalStateException with message "bad state" gives
            // "IllegalStateException:bad state" (31 characters), which is kept whole; anything
            // longer keeps only its first 40 characters.
            if (str.length() > 40) {
                return str.substring(0, 40);
            }
            return str;
        } catch (Throwable th) {
            lm3.i("BillingLogger", "Unable to get truncated exception info", th);
            return null;
        }
    }

    /**
     * Builds an event from eventInfo and wraps it with i2 and the action. i is set only when
     * nonzero, str only when non-null, and eventInfo.b only when nonzero. A null eventInfo or
     * action throws inside the try and yields null.
     */
    public static xt3 buildEventPayload(int i, int i2, di eventInfo, String str, du3 action) {
        try {
            au3 eventBuilder = bu3.q();
            eventBuilder.e(eventInfo.a);
            String str2 = eventInfo.c;
            // Each direct write into a builder's r field comes right after b() on that builder,
            // here and below; keep that pairing when adding fields.
            eventBuilder.b();
            bu3.s((bu3) eventBuilder.r, str2);
            int i4 = eventInfo.b;
            if (i4 != 0) {
                eventBuilder.b();
                bu3.u((bu3) eventBuilder.r, i4);
            }
            if (i != 0) {
                eventBuilder.d(i);
            }
            if (str != null) {
                eventBuilder.b();
                bu3.r((bu3) eventBuilder.r, str);
            }
            wt3 payloadBuilder = xt3.s();
            payloadBuilder.d(eventBuilder);
            payloadBuilder.f(i2);
            // An unspecified action is left off the payload rather than written.
            if (!action.equals(du3.BROADCAST_ACTION_UNSPECIFIED)) {
                payloadBuilder.b();
                xt3.v((xt3) payloadBuilder.r, action);
            }
            return (xt3) payloadBuilder.a();
        } catch (Throwable th) {
            lm3.i("BillingLogger", "Unable to create logging payload", th);
            return null;
        }
    }

    /**
     * Catches Exception only, unlike buildEventPayload, which catches every Throwable.
     */
    public static zt3 buildSummaryPayload(int i, du3 action) {
        try {
            ir3 summaryBuilder = zt3.q();
            summaryBuilder.b();
            zt3.p((zt3) summaryBuilder.r, i);
            if (!action.equals(du3.BROADCAST_ACTION_UNSPECIFIED)) {
                summaryBuilder.b();
                zt3.s((zt3) summaryBuilder.r, action);
            }
            return (zt3) summaryBuilder.a();
        } catch (Exception e) {
            lm3.i("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
