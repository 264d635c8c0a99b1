/*
 * Immutable record of one program entry, with start and end times in milliseconds and value
 * equality over all eight fields. title must be non-null, and id must be non-null for equals and
 * hashCode to work.
 */
package unnamed;

public final class ZappingProgram {
    public final String category;
    public final String catchupId;
    public final String description;
    public final long endMs;
    public final String iconUrl;
    public final String id;
    public final long startMs;
    public final String title;

    public ZappingProgram(String id, String title, String description, String category, String iconUrl, long startMs, long endMs, String catchupId) {
        // getClass() throws NullPointerException on a null title, so construction fails at once.
        title.getClass();
        this.id = id;
        this.title = title;
        this.description = description;
        this.category = category;
        this.iconUrl = iconUrl;
        this.startMs = startMs;
        this.endMs = endMs;
        this.catchupId = catchupId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ZappingProgram) {
            ZappingProgram zappingProgram = (ZappingProgram) obj;
            // id and both times are compared directly; the remaining strings go through w21.b.
            if (this.id.equals(zappingProgram.id) && w21.b(this.title, zappingProgram.title) && w21.b(this.description, zappingProgram.description) && w21.b(this.category, zappingProgram.category) && w21.b(this.iconUrl, zappingProgram.iconUrl) && this.startMs == zappingProgram.startMs && this.endMs == zappingProgram.endMs && w21.b(this.catchupId, zappingProgram.catchupId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds the hash in field order, id first and catchupId last, over the same fields as
        // equals; nullable strings add 0 when null, and the inline steps multiply the running
        // value by 31 before the next field.
        int titleHash = StringConcat.hashField(this.title, this.id.hashCode() * 31, 31);
        String description = this.description;
        int descriptionHash = (titleHash + (description == null ? 0 : description.hashCode())) * 31;
        String category = this.category;
        int categoryHash = (descriptionHash + (category == null ? 0 : category.hashCode())) * 31;
        String iconUrl = this.iconUrl;
        int timesHash = TrackLogWriter.hashLong(this.endMs, TrackLogWriter.hashLong(this.startMs, (categoryHash + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31, 31), 31);
        String catchupId = this.catchupId;
        return timesHash + (catchupId != null ? catchupId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces ZappingProgram(id=..., title=..., ..., catchupId=...) with all eight fields in
        // constructor order.
        StringBuilder builder = Logs.startBuilder("ZappingProgram(id=", this.id, ", title=", this.title, ", description=");
        TrackLogWriter.appendPair(builder, this.description, ", category=", this.category, ", iconUrl=");
        builder.append(this.iconUrl);
        builder.append(", startMs=");
        builder.append(this.startMs);
        builder.append(", endMs=");
        builder.append(this.endMs);
        builder.append(", catchupId=");
        return StringConcat.appendClose(builder, this.catchupId, ")");
    }
}
