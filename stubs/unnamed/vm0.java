// Stands in for the Flutter loader's result of its background initialization under its short name:
// the app storage, engine caches and data directory paths.
package unnamed;

public final class vm0 {
    public final String a;
    public final String b;
    public final String c;

    public vm0(String appStoragePath, String engineCachesPath, String dataDirPath) {
        this.a = appStoragePath;
        this.b = engineCachesPath;
        this.c = dataDirPath;
    }
}
