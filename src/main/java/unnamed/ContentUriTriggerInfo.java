package unnamed;

/**
 * Pairs a content URI string with a flag telling whether changes to descendants of that URI also
 * trigger. equals, hashCode and toString all cover both fields.
 */
public final class ContentUriTriggerInfo {
    public final String uri;
    public final boolean triggerForDescendants;

    public ContentUriTriggerInfo(String string2, boolean bl) {
        this.uri = string2;
        this.triggerForDescendants = bl;
    }

    @Override
    public boolean equals(Object object) {
        // Requires the exact same class rather than an instanceof match; a null argument returns
        // false.
        if (object != null && object.getClass().equals(ContentUriTriggerInfo.class)) {
            if (this != object) {
                ContentUriTriggerInfo other = (ContentUriTriggerInfo) object;
                if (!SetUtils2.areEqual(this.uri, other.uri)
                        || !SetUtils2.areEqual(this.triggerForDescendants, other.triggerForDescendants)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the class's own hash times 31, mixes in the uri and then adds the
        // boolean's hash.
        int n = ContentUriTriggerInfo.class.hashCode() * 31;
        int mixed = StringConcat.hashStep(this.uri, n, 31);
        return SetUtils2.hashBoolean(this.triggerForDescendants) + mixed;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ContentUriTrigger(uri=");
        stringBuilder.append(this.uri);
        stringBuilder.append(", triggerForDescendants=");
        stringBuilder.append(this.triggerForDescendants);
        // The printed name is ContentUriTrigger, not the class name.
        stringBuilder.append((char)')');
        return stringBuilder.toString();
    }

}
