// Stands in for the image loader's request builder under its readable name: the url to load and the
// view to show it in; build() gives the same request as p01.a().
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public final class ImageRequestBuilder extends p01 {
    public String url;

    public ImageRequestBuilder(Context context) {
        super(context);
    }

    public final void into(ImageView view) {
        b(view);
    }

    public final p01 build() {
        this.e = this.url;
        return a();
    }
}
