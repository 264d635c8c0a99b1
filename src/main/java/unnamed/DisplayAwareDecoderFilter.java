/*
 * Serves two roles, depending on what target holds. As a success listener it saves the enabled
 * flag in preferences under "proxy_retention". As a codec selector it filters the decoder list for
 * a MIME type. selectDecoders first drops decoders whose names are in the factory's failed set. It
 * then applies per-MIME rules that keep the list, strip decoders whose names contain "dolby", or
 * return EmptyItems.instance so that none of the looked-up decoders are used.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DisplayAwareDecoderFilter implements CodecSelector, SuccessListener {
    /**
     * Must be a Context when used as a SuccessListener and a DisplayAwareRenderersFactory when
     * used as a CodecSelector, or the cast throws ClassCastException.
     */
    public final Object target;
    /**
     * Saved by onSuccess; in selectDecoders, false strips Dolby-named decoders for
     * "video/dolby-vision" and "video/hevc".
     */
    public final boolean enabled;

    public DisplayAwareDecoderFilter(Object target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(Object obj) {
        Context context = (Context) this.target;
        SharedPreferences.Editor edit = PreferenceStore.of(context).edit();
        edit.putBoolean("proxy_retention", this.enabled);
        edit.apply();
    }

    @Override
    public List selectDecoders(String str, boolean z, boolean z2) throws DecoderLookupException {
        DisplayAwareRenderersFactory factory = (DisplayAwareRenderersFactory) this.target;
        Set collection = factory.failedDecoderNames;
        List e = CodecLookup.getDecoderInfos(str, z, z2);
        // Keeps the lookup order and drops a decoder only if its exact name appears in
        // failedDecoderNames.
        ArrayList arrayList = new ArrayList();
        for (Object obj : e) {
            if (!collection.contains(((DecoderInfo) obj).name)) {
                arrayList.add(obj);
            }
        }
        // The sizes differ only when something was removed, so the excluded entries are collected
        // again just for this log line.
        if (arrayList.size() != e.size()) {
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : e) {
                if (collection.contains(((DecoderInfo) obj2).name)) {
                    arrayList2.add(obj2);
                }
            }
            Log.i("DisplayAwareRenderers", "Excluding failed decoder(s) for " + str + ": " + CollectionUtil.joinToString(arrayList2, null, null, null, new ThrowableFilter(3), 31));
        }
        if (!arrayList.isEmpty()) {
            Log.d("DisplayAwareRenderers", "Codecs for '" + str + "': " + CollectionUtil.joinToString(arrayList, null, null, null, new ThrowableFilter(4), 31));
        }
        boolean z3 = factory.forceSoftwareAudio;
        List list = EmptyItems.instance;
        // Checked before the Dolby rules, so forced software audio wins over them; for example,
        // "audio/eac3" on an NVIDIA device still returns the empty list here.
        if (z3 && StringPrefix.startsWith(str, "audio/", false)) {
            if (!arrayList.isEmpty()) {
                Log.i("DisplayAwareRenderers", "forceSoftwareAudio: excluding " + arrayList.size() + " hardware decoder(s) for " + str);
            }
            return list;
        }
        // forceSoftwareVideo affects only these three MIME types; "video/dolby-vision", for
        // instance, falls through to the later rules.
        boolean z5 = str.equals("video/avc") || str.equals("video/hevc") || str.equals("video/mpeg2");
        if (factory.forceSoftwareVideo && z5) {
            if (!arrayList.isEmpty()) {
                Log.i("DisplayAwareRenderers", "forceSoftwareVideo: excluding " + arrayList.size() + " hardware decoder(s) for " + str);
            }
            return list;
        }
        boolean a = str.equals("audio/eac3");
        boolean a2 = str.equals("audio/ac3");
        if (a || a2) {
            boolean z0 = StringPrefix.equalsIgnoreCase(Build.MANUFACTURER, "NVIDIA");
            // SHIELD devices below API 31 need software decoding of E-AC3/AC3
            boolean z6 = z0 && Build.VERSION.SDK_INT < 31;
            // An NVIDIA device at API 31 or above keeps every surviving decoder, Dolby ones
            // included; below 31, z6 is true and the next branch empties the list.
            if (z0 && !z6) {
                Log.i("DisplayAwareRenderers", "SHIELD detected (API " + Build.VERSION.SDK_INT + ") — keeping hardware Dolby audio decoder(s) for " + str + ": " + CollectionUtil.joinToString(arrayList, null, null, null, new ThrowableFilter(5), 31));
                return arrayList;
            }
            if (z6) {
                Log.i("DisplayAwareRenderers", "SHIELD API 30 detected — excluding ALL hardware E-AC3/AC3 decoders to force FFmpeg software decode (audio clock fix). Decoders: " + CollectionUtil.joinToString(arrayList, null, null, null, new ThrowableFilter(6), 31));
                return list;
            }
            // Reached only on non-NVIDIA devices. Only decoders whose name contains "dolby" are
            // removed, so a list holding one Dolby-named and one other AC3 decoder leaves just the
            // other.
            ArrayList arrayList3 = new ArrayList();
            for (Object obj3 : arrayList) {
                DecoderInfo decoderInfo = (DecoderInfo) obj3;
                String str4 = decoderInfo.name;
                boolean isDolby = StringUtils.contains(str4, "dolby", true);
                if (isDolby) {
                    Log.i("DisplayAwareRenderers", "Excluding Dolby audio decoder '" + decoderInfo.name + "' → FFmpeg software fallback");
                }
                if (!isDolby) {
                    arrayList3.add(obj3);
                }
            }
            return arrayList3;
        }
        boolean a3 = str.equals("audio/vnd.dts") || str.equals("audio/vnd.dts.hd");
        boolean a4 = str.equals("audio/true-hd");
        // Types other than DTS, DTS-HD and TrueHD are settled inside this block; those three skip
        // to the end and lose every hardware decoder.
        if (!a3 && !a4) {
            if (!this.enabled && (str.equals("video/dolby-vision") || str.equals("video/hevc"))) {
                ArrayList arrayList4 = new ArrayList();
                for (Object obj4 : arrayList) {
                    DecoderInfo decoderInfo2 = (DecoderInfo) obj4;
                    String str5 = decoderInfo2.name;
                    boolean isDolby2 = StringUtils.contains(str5, "dolby", true);
                    if (isDolby2) {
                        Log.i("DisplayAwareRenderers", "Excluding Dolby video decoder '" + decoderInfo2.name + "' for " + str);
                    }
                    if (!isDolby2) {
                        arrayList4.add(obj4);
                    }
                }
                // Keeps video from being left with no decoders: if every candidate was
                // Dolby-named, the unfiltered list is returned instead.
                if (arrayList4.isEmpty() && !arrayList.isEmpty()) {
                    Log.w("DisplayAwareRenderers", "All video decoders for " + str + " were Dolby — keeping originals");
                    return arrayList;
                }
                return arrayList4;
            }
            return arrayList;
        }
        if (!arrayList.isEmpty()) {
            Log.i("DisplayAwareRenderers", "Excluding " + arrayList.size() + " hardware decoder(s) for " + str + " → FFmpeg software fallback");
        }
        return list;
    }
}
