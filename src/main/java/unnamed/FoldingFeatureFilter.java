/*
 * Function1 adapter over isInvalidFold that takes one SidecarDisplayFeature and returns a Boolean.
 * INSTANCE is a shared instance built with arity 1, which matches invoke's single parameter.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class FoldingFeatureFilter extends p61 implements Function1 {
    public static final FoldingFeatureFilter INSTANCE = new FoldingFeatureFilter(1);

    public FoldingFeatureFilter(int arity) {
        super(arity);
    }

    // True for features that are not folds (type 1) or whose bounds are empty.
    public final Boolean isInvalidFold(SidecarDisplayFeature sidecarDisplayFeature) {
        return Boolean.valueOf(sidecarDisplayFeature.getType() != 1 || sidecarDisplayFeature.getRect().width() == 0 || sidecarDisplayFeature.getRect().height() == 0);
    }

    @Override
    public final Object invoke(Object o) {
        // The cast means an argument of any other type throws ClassCastException.
        return isInvalidFold((SidecarDisplayFeature) o);
    }
}
