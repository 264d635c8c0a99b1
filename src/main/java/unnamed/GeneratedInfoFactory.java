package unnamed;

/**
 * Supplies schema info for message classes, with behaviour chosen by type. Only type 0, the shared
 * INSTANCE, is handled. For that type, supports accepts GeneratedMessageLite subclasses and
 * infoFor obtains the info from the class's default instance through dispatch(3).
 */
public final class GeneratedInfoFactory
        implements SchemaInfoFactory {
    public static final GeneratedInfoFactory INSTANCE = new GeneratedInfoFactory(0);
    public final int type;

    public GeneratedInfoFactory(int type) {
        this.type = type;
    }

    @Override
    public final SchemaInfo infoFor(Class class_) {
        switch (this.type) {
            case 0: {
                boolean assignable = GeneratedMessageLite.class.isAssignableFrom(class_);
                SchemaInfo info = null;
                if (assignable) {
                    try {
                        // Any exception from the default-instance lookup or the dispatch goes to
                        // ErrorReporter.fail; if that call returns, null is returned.
                        info = (SchemaInfo) GeneratedMessageLite.defaultInstanceOf(class_.asSubclass(GeneratedMessageLite.class)).dispatch(3);
                    } catch (Exception exception) {
                        ErrorReporter.fail("Unable to get message info for ".concat(class_.getName()), exception);
                    }
                } else {
                    // A class that is not a GeneratedMessageLite is reported through
                    // Checks.reportUnsupported and gets no info.
                    Checks.reportUnsupported("Unsupported message type: ".concat(class_.getName()));
                }
                return info;
            }
        }
        // Any type other than 0 ends here.
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean supports(Class class_) {
        switch (this.type) {
            case 0: {
                return GeneratedMessageLite.class.isAssignableFrom(class_);
            }
        }
        // Factories of any type other than 0 support no class.
        return false;
    }
}
