// Stands in for the protobuf runtime's message contract: a message writes its fields to a coded output.
package unnamed;

import java.io.IOException;

public interface BaseMessage {
    void writeTo(CodedOutput output) throws IOException;
}
