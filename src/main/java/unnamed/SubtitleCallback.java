package unnamed;

import java.util.List;

/** Receives the subtitle languages found (code and label pairs) and every file of the search. */
public interface SubtitleCallback {
    void invoke(List languages, List files);
}
