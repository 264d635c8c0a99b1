/*
 * Value holding a tag and three FrozenMap fields built from hash maps, compared and hashed over
 * all four fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class MapTriple {
  public final FrozenMap first;
  public final FrozenMap second;
  public final FrozenMap third;
  public final String tag;

  public MapTriple(String str, HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
    this.tag = str;
    this.first = FrozenMap.copyOf(hashMap);
    this.second = FrozenMap.copyOf(hashMap2);
    this.third = FrozenMap.copyOf(hashMap3);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The tag goes through Objects.equals, so two null tags match; the three maps use their own
    // equals.
    return (obj instanceof MapTriple)
              && Objects.equals(this.tag, ((MapTriple) obj).tag)
              && this.first.equals(((MapTriple) obj).first)
              && this.second.equals(((MapTriple) obj).second)
              && this.third.equals(((MapTriple) obj).third);
  }

  @Override
  public final int hashCode() {
    // Hashes the same four fields that equals compares, so equal triples get equal hashes.
    return Objects.hash(new Object[] {this.tag, this.first, this.second, this.third});
  }
}
