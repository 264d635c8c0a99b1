/*
 * Builder holding one message instance derived from an immutable default instance. An edit needs
 * the held instance to be mutable. ensureMutable replaces a frozen instance with one obtained from
 * the default and merges the old contents into it. buildChecked and clone freeze the held instance
 * first, so the result shares that frozen object with this builder until ensureMutable replaces
 * it.
 */
package unnamed;

public abstract class GeneratedMessageBuilder implements Cloneable {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    /**
     * A mutable default instance is refused through Checks.fail. The throw that follows means the
     * constructor never completes on that path.
     */
    public GeneratedMessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (!defaultInstance.isMutable()) {
            this.instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null);
            return;
        }
        Checks.fail("Default instance must be immutable.");
        throw null;
    }

    public final void ensureMutable() {
        if (this.instance.isMutable()) {
            return;
        }
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) this.defaultInstance.dynamicMethod(4, null);
        // The frozen instance's contents are merged into the replacement before the swap, so the
        // held instance is never left half-filled.
        SchemaRegistry.INSTANCE.schemaFor(generatedMessageLite.getClass()).mergeFrom(generatedMessageLite, this.instance);
        this.instance = generatedMessageLite;
    }

    public final GeneratedMessageLite buildChecked() {
        boolean initialized = true;
        if (this.instance.isMutable()) {
            GeneratedMessageLite generatedMessageLite = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(generatedMessageLite.getClass()).makeImmutable(generatedMessageLite);
            generatedMessageLite.makeImmutable();
        }
        GeneratedMessageLite generatedMessageLite2 = this.instance;
        // The byte from dynamicMethod(1) decides the outcome: 1 passes and 0 fails. Any other
        // value runs the schema's isInitialized and passes the result to dynamicMethod(2), which
        // receives the message when initialized and null otherwise.
        byte byteValue = ((Byte) generatedMessageLite2.dynamicMethod(1, null)).byteValue();
        if (byteValue != 1) {
            if (byteValue == 0) {
                initialized = false;
            } else {
                initialized = SchemaRegistry.INSTANCE.schemaFor(generatedMessageLite2.getClass()).isInitialized(generatedMessageLite2);
                generatedMessageLite2.dynamicMethod(2, true == initialized ? generatedMessageLite2 : null);
            }
        }
        if (initialized) {
            return generatedMessageLite2;
        }
        throw new MissingFieldsException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    @Override
    public final Object clone() {
        // The clone's instance is the same frozen object as this builder's. A later ensureMutable
        // on either builder replaces it, so the two never write into one shared message.
        GeneratedMessageBuilder builder = (GeneratedMessageBuilder) this.defaultInstance.dynamicMethod(5, null);
        if (this.instance.isMutable()) {
            GeneratedMessageLite generatedMessageLite2 = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(generatedMessageLite2.getClass()).makeImmutable(generatedMessageLite2);
            generatedMessageLite2.makeImmutable();
            builder.instance = this.instance;
            return builder;
        }
        builder.instance = this.instance;
        return builder;
    }
}
