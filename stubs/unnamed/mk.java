// Stand-in for the media engine's subtitle parser factory under its short name.
package unnamed;

public interface mk {
    boolean c(Format2 format);

    Resolver e(Format2 format);

    int i(Format2 format);
}
