// Stands in for the image loader's request builder: what to load (e), where to show it (b(ImageView)),
// the target size (o), placeholder and error drawables or resource ids (m/a, n/b) and the
// transformations (h_2). a() gives the finished request, a copy that later edits do not change.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.List;

public class p01 {
    public final Context context;
    public Object e;
    public ImageView target;
    public k92 o;
    public Object p;
    public Object q;
    public Object r;
    public Drawable m;
    public Integer a;
    public Drawable n;
    public Integer b;
    public List h_2;

    public p01(Context context) {
        this.context = context;
    }

    /** Sets the view that shows the result. */
    public final void b(ImageView view) {
        this.target = view;
    }

    /** Builds the request. */
    public final p01 a() {
        p01 request = new p01(this.context);
        request.e = this.e;
        request.target = this.target;
        request.o = this.o;
        request.p = this.p;
        request.q = this.q;
        request.r = this.r;
        request.m = this.m;
        request.a = this.a;
        request.n = this.n;
        request.b = this.b;
        request.h_2 = this.h_2;
        return request;
    }
}
