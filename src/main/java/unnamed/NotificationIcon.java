/*
 * A value holder that pairs a metadata name with an optional background color string and compares
 * by both.
 */
package unnamed;

public final class NotificationIcon {
    public final String backgroundColorRgb;

    public final String metaDataName;

    public NotificationIcon(String metaDataName, String backgroundColorRgb) {
        this.metaDataName = metaDataName;
        this.backgroundColorRgb = backgroundColorRgb;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // metaDataName is dereferenced here and in hashCode, so it must not be null;
            // backgroundColorRgb may be null.
            return obj instanceof NotificationIcon notificationIcon &&
                    metaDataName.equals(notificationIcon.metaDataName) &&
                    EqualityUtil.areEqual(backgroundColorRgb, notificationIcon.backgroundColorRgb);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name hash plus the background color hash, with 0 for a null
        // color, which matches the fields equals compares.
        int hash = metaDataName.hashCode() * 31;
        String str = backgroundColorRgb;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        String str = metaDataName;
        return StringConcat.concat("NotificationIcon(metaDataName=", str, ", backgroundColorRgb=", backgroundColorRgb, ")");
    }
}
