// Stands in for the protobuf runtime's list of a repeated field (a72 is its growable form).
package unnamed;

import java.util.List;

public interface s21 extends List {
}
