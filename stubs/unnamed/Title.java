// Stands in for the media library's chapter title: a text, compared by value.
package unnamed;

import java.util.Objects;

public final class Title {
    public final String text;

    public Title(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Title && Objects.equals(this.text, ((Title) obj).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.text);
    }

    @Override
    public String toString() {
        return String.valueOf(this.text);
    }
}
