// Stands in for the component library's factory of a library-version entry whose version is read
// from the context; kind 6 is the only kind built.
package unnamed;

import android.content.Context;

public final class ServiceBinder {
    public final String name;
    public final int kind;
    public final ComponentDefinition extractor;

    public ServiceBinder(String name, int kind, ComponentDefinition extractor) {
        this.name = name;
        this.kind = kind;
        this.extractor = extractor;
    }

    public final ComponentInfo create(Context context) {
        return new ComponentInfo(this.name, this.extractor.extract(context));
    }
}
