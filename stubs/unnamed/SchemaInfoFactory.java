// Stands in for the protobuf runtime's source of message descriptions by class.
package unnamed;

public interface SchemaInfoFactory {
    boolean supports(Class messageClass);

    SchemaInfo infoFor(Class messageClass);
}
