/*
 * Writes an event's prequest value into a FieldEncoderContext under the "prequest" field name. The
 * event is cast to ExternalPrivacyContext and its prequest field is added as is.
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements ValueEncoder {
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    /**
     * Built once and shared by every encode call.
     */
    public static final FieldName PREQUEST_KEY = FieldName.create("prequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EventWrapper eventWrapper = (EventWrapper)obj;
        FieldEncoderContext fieldEncoderContext = (FieldEncoderContext)obj2;
        // An EventWrapper that is not an ExternalPrivacyContext throws ClassCastException here.
        ExternalPrivacyContext privacyContext = (ExternalPrivacyContext)eventWrapper;
        PrequestValue prequestValue = privacyContext.prequest;
        fieldEncoderContext.add(PREQUEST_KEY, prequestValue);
    }
}
