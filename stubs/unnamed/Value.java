// Stand-in for the SQLite driver's connection (library internal): a StatementDatabase.
package unnamed;

public interface Value extends StatementDatabase {
}
