// Stands in for the protobuf library's UTF-8 processor, the base of the encoder that Utf8Utils picks
// for the platform; the processor itself is EncoderFactory.
package unnamed;

public abstract class Utf8Processor {
}
