/*
 * An immutable record of one subtitle's download URL, display label, language, format and
 * priority, all fixed by the constructor.
 */
package unnamed;

/** One downloadable subtitle found by the subtitle pack search. */
public final class SubtitleFile {
    public final String url;
    public final String label;
    public final String language;
    public final String format;
    public final int priority;

    public SubtitleFile(String url, String label, String language, String format, int priority) {
        this.url = url;
        this.label = label;
        this.language = language;
        this.format = format;
        this.priority = priority;
    }
}
