// Stands in for the fragment library's pending back-stack operation: fills records and their pop
// flags and says whether it added any.
package unnamed;

import java.util.ArrayList;

public interface ValidatorCallback {
    boolean validate(ArrayList records, ArrayList isPop);
}
