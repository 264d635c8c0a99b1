// Stands in for the JSON library's java.sql date kind: the date class and which adapter (0 date,
// 1 timestamp) serves it.
package unnamed;

public final class SqlDateType {
    public final Class dateClass;
    public final int kind;

    public SqlDateType(Class dateClass, int kind) {
        this.dateClass = dateClass;
        this.kind = kind;
    }
}
