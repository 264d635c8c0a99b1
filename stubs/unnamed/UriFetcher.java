// Stands in for the image loader's fetchers of app-bundled URIs: kind 0 an asset URI
// (file:///android_asset/...), kind 1 an android.resource URI (by id, or by type and name). fetch
// opens the asset or raw resource through the request's context.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class UriFetcher implements SourceFetcher {
    public final Uri uri;
    public final FetchOptions options;
    public final int kind;

    public UriFetcher(Uri uri, FetchOptions options, int kind) {
        this.uri = uri;
        this.options = options;
        this.kind = kind;
    }

    public final InputStream fetch() throws IOException {
        Context context = this.options.context;
        List<String> segments = this.uri.getPathSegments();
        if (this.kind == 0) {
            // The path after the android_asset segment names the asset.
            return context.getAssets().open(String.join("/", segments.subList(1, segments.size())));
        }
        String packageName = this.uri.getAuthority();
        Resources resources;
        try {
            resources = context.getPackageName().equals(packageName) ? context.getResources()
                    : context.getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new FileNotFoundException("Unknown package in '" + this.uri + "'.");
        }
        int id = segments.size() == 1 ? Integer.parseInt(segments.get(0))
                : resources.getIdentifier(segments.get(1), segments.get(0), packageName);
        if (id == 0) {
            throw new FileNotFoundException("Invalid android.resource URI: " + this.uri);
        }
        return resources.openRawResource(id);
    }
}
