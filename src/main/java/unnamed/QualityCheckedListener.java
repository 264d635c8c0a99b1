package unnamed;

import android.widget.RadioGroup;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.List;

/** The quality picker: the checked id is the position in the variant list; another variant plays, with its channel's stored headers. */
public final class QualityCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final List variants;
    public final NativePlayerActivity activity;

    public QualityCheckedListener(List variants, NativePlayerActivity activity) {
        this.variants = variants;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        QualityVariant variant = (QualityVariant) CollectionUtil.getOrNull(checkedId, this.variants);
        if (variant == null || RuntimeChecks.areEqual(variant.id, this.activity.currentChannelId)) {
            return;
        }
        this.activity.requestQualityVariant(variant);
    }
}
