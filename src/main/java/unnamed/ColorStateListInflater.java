/*
 * Parses a color state list XML resource, a root selector holding item children, into a
 * ColorStateList. For each direct item it resolves the color attribute. A reference to something
 * other than a plain color is inflated recursively, and that nested list's default color is used.
 * The color then gets an alpha multiplier and an optional L* lightness override. The item's
 * remaining attributes become its state spec. Colors and specs gather in parallel arrays that grow
 * as needed and are copied to exact size at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.dorromex.dorromex.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
    /**
     * Holds one TypedValue per thread, reused for every referenced-resource lookup; nested
     * inflation shares it safely because the outer call reads value.type before recursing.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    public static ColorStateList inflate(Resources resources, XmlResourceParser parser, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        int event;
        int type;
        AttributeSet attrs = Xml.asAttributeSet(parser);
        // Skips everything before the first START_TAG (2) or END_DOCUMENT (1).
        while (true) {
            type = parser.next();
            if (type == 2 || type == 1) {
                break;
            }
        }
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = parser.getName();
        if (name.equals("selector")) {
            // Only children exactly one level below the root are treated as items; deeper elements
            // are ignored.
            int innerDepth = parser.getDepth() + 1;
            // Parallel arrays start with room for 20 items and are grown further down.
            int[][] stateSpecs = new int[20][];
            int[] colors = new int[20];
            int count = 0;
            while (true) {
                event = parser.next();
                if (event == 1) {
                    break;
                }
                int depth = parser.getDepth();
                // An END_TAG (3) shallower than the item level means the root element has closed.
                if (depth < innerDepth && event == 3) {
                    break;
                }
                if (event != 2 || depth > innerDepth || !parser.getName().equals("item")) {
                    continue;
                }
                int[] itemAttrs = StyleableAttrs.COLOR_STATE_LIST_ITEM;
                // With a theme, theme attribute references in the item can resolve; without one,
                // only the plain attributes are read.
                TypedArray array = theme == null ? resources.obtainAttributes(attrs, itemAttrs) :
                        theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
                // Index 0 is read as the color; -1 means it is a literal value rather than a
                // resource reference.
                int resourceId = array.getResourceId(0, -1);
                int color;
                if (resourceId == -1) {
                    // The literal is used directly, with a fixed fallback color when the attribute
                    // is absent.
                    color = array.getColor(0, 0xFFFF00FF);
                } else {
                    // A referenced resource that is not a plain color is inflated as a nested color state list
                    TypedValue value = (TypedValue) typedValueCache.get();
                    if (value == null) {
                        value = new TypedValue();
                        typedValueCache.set(value);
                    }
                    resources.getValue(resourceId, value, true);
                    int valueType = value.type;
                    // TypedValue types 28 through 31 are the platform's color-int range; anything
                    // else is tried as an XML color state list.
                    if (valueType < 28 || valueType > 31) {
                        try {
                            XmlResourceParser nestedParser = resources.getXml(resourceId);
                            try {
                                color = inflate(resources, nestedParser, theme).getDefaultColor();
                            } finally {
                                nestedParser.close();
                            }
                        } catch (Exception e) {
                            // If the reference cannot be parsed as XML, the attribute is read as
                            // an ordinary color instead.
                            color = array.getColor(0, 0xFFFF00FF);
                        }
                    } else {
                        color = array.getColor(0, 0xFFFF00FF);
                    }
                }
                // The alpha multiplier comes from index 1, else index 3, else defaults to 1.0.
                float alphaMod = array.hasValue(1) ? array.getFloat(1, 1.0f) :
                        array.hasValue(3) ? array.getFloat(3, 1.0f) : 1.0f;
                // On API 31 (0x1F) and above, index 2 is preferred when present; otherwise index 4
                // is read, and -1 means no L* override.
                float lStar = Build.VERSION.SDK_INT >= 0x1F && array.hasValue(2) ?
                        array.getFloat(2, -1.0f) : array.getFloat(4, -1.0f);
                // The TypedArray is recycled here; the state loop below reads the separate
                // AttributeSet, so it is unaffected.
                array.recycle();
                int attributeCount = attrs.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int specIndex = 0;
                // Every attribute other than color, both alphas and lStar becomes a state entry; a
                // false value is stored negated, so state_pressed="false" yields -state_pressed,
                // meaning "must not be pressed".
                for (int index = 0; index < attributeCount; ++index) {
                    int nameResource = attrs.getAttributeNameResource(index);
                    if (nameResource != android.R.attr.color && nameResource != android.R.attr.alpha
                            && nameResource != R.attr.alpha && nameResource != R.attr.lStar) {
                        int next = specIndex + 1;
                        if (!attrs.getAttributeBooleanValue(index, false)) {
                            nameResource = -nameResource;
                        }
                        stateSpec[specIndex] = nameResource;
                        specIndex = next;
                    }
                }
                // Cuts the spec down to the entries actually filled, e.g. 2 of 5 attributes.
                int[] trimmedSpec = StateSet.trimStateSet(stateSpec, specIndex);
                // Only L* values in [0, 100] count; the -1 default turns the override off.
                boolean useLStar = Float.compare(lStar, 0.0f) >= 0 && Float.compare(lStar, 100.0f) <= 0;
                if (Float.compare(alphaMod, 1.0f) != 0 || useLStar) {
                    // Scales the original alpha with rounding and clamps it to 0–255, e.g. 255 ×
                    // 0.5 + 0.5 = 128.
                    int alpha = (int)(((float)Color.alpha(color)) * alphaMod + 0.5f);
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    else if (alpha > 0xFF) {
                        alpha = 0xFF;
                    }
                    if (useLStar) {
                        ColorAppearance cam = ColorAppearance.fromArgb(color);
                        float hue = cam.hue;
                        float chroma = cam.chroma;
                        AppearanceConditions conditions = AppearanceConditions.DEFAULT;
                    // Searches for a color with the requested L* that keeps the hue and as much chroma as possible
                    search:
                        if (chroma >= 1.0 && Math.round(lStar) > 0.0 && Math.round(lStar) < 100.0) {
                            float clampedHue = Float.compare(hue, 0.0f) < 0 ? 0.0f : Math.min(360.0f, hue);
                            float midChroma = chroma;
                            boolean firstPass = true;
                            float lowChroma = 0.0f;
                            ColorAppearance bestCam = null;
                            // Outer bisection on chroma between lowChroma and chroma, stopping
                            // once the bracket is narrower than 0.4.
                            while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                float bestLDiff = 1000.0f;
                                float highL = 100.0f;
                                float lowL = 0.0f;
                                float bestDistance = 1000.0f;
                                ColorAppearance candidate = null;
                                // Inner bisection on the J input of fromJch, narrowing until the
                                // bracket is under 0.01, steering by the L* measured from the
                                // produced sRGB color.
                                while (Math.abs(lowL - highL) > 0.01f) {
                                    float midL = (highL - lowL) / 2.0f + lowL;
                                    int argb = ColorAppearance.fromJch(midL, midChroma, clampedHue).toArgb(conditions);
                                    float red = PreferenceReader.linearize(Color.red(argb));
                                    float green = PreferenceReader.linearize(Color.green(argb));
                                    float blue = PreferenceReader.linearize(Color.blue(argb));
                                    // Luminance Y is taken from row 1 of RGB_TO_XYZ over the
                                    // linearized channels, then divided by 100.
                                    float y = (blue * PreferenceReader.RGB_TO_XYZ[1][2] + (red * PreferenceReader.RGB_TO_XYZ[1][0] +
                                            green * PreferenceReader.RGB_TO_XYZ[1][1])) / 100.0f;
                                    // CIE L* from Y: linear below 0.008856, otherwise 116·∛Y − 16;
                                    // e.g. Y = 0.18 gives about 116 × 0.5646 − 16 ≈ 49.5.
                                    float computedLStar = y <= 0.008856452f ? y * 903.2963f :
                                            ((float)Math.cbrt(y)) * 116.0f - 16.0f;
                                    float lDiff = Math.abs(lStar - computedLStar);
                                    // A color within 0.2 of the target L* becomes a candidate if
                                    // it also stays close to the requested hue.
                                    if (lDiff < 0.2f) {
                                        ColorAppearance found = ColorAppearance.fromArgb(argb);
                                        ColorAppearance reference = ColorAppearance.fromJch(found.j, found.chroma, clampedHue);
                                        float dJ = found.jStar - reference.jStar;
                                        float dA = found.aStar - reference.aStar;
                                        float dB = found.bStar - reference.bStar;
                                        // Euclidean distance over jStar, aStar and bStar between
                                        // the produced color and the same J and chroma at the
                                        // requested hue, compressed by ^0.63 and scaled by 1.41;
                                        // it measures drift caused by the sRGB round trip.
                                        float distance = (float)(Math.pow(Math.sqrt(dB * dB + (dJ * dJ +
                                                dA * dA)), 0.63) * 1.41);
                                        // Accepted matches overwrite earlier ones, so the last
                                        // acceptable midpoint wins.
                                        if (distance <= 1.0f) {
                                            bestLDiff = lDiff;
                                            bestDistance = distance;
                                            candidate = found;
                                        }
                                    }
                                    // The inner search ends early only on an exact match in both
                                    // L* and distance.
                                    if (Float.compare(bestLDiff, 0.0f) == 0 && Float.compare(bestDistance, 0.0f) == 0) {
                                        break;
                                    }
                                    if (Float.compare(computedLStar, lStar) < 0) {
                                        lowL = midL;
                                    }
                                    else {
                                        highL = midL;
                                    }
                                }
                                // The first pass tries the full original chroma; if that succeeds,
                                // the search ends at once. Otherwise bisection starts between 0
                                // and the original chroma.
                                if (firstPass) {
                                    if (candidate != null) {
                                        color = candidate.toArgb(conditions);
                                        break search;
                                    }
                                    midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                    firstPass = false;
                                }
                                else {
                                    // A failed chroma lowers the upper bound; a success is kept as
                                    // best and raises the lower bound.
                                    if (candidate == null) {
                                        chroma = midChroma;
                                    }
                                    else {
                                        bestCam = candidate;
                                        lowChroma = midChroma;
                                    }
                                    midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                }
                            }
                            // If no chroma level produced a candidate, the color comes from L*
                            // alone.
                            if (bestCam == null) {
                                color = PreferenceReader.argbFromLStar(lStar);
                            }
                            else {
                                color = bestCam.toArgb(conditions);
                            }
                        }
                        else {
                            color = PreferenceReader.argbFromLStar(lStar);
                        }
                    }
                    // The alpha computed above, from the pre-override color, replaces the alpha
                    // byte of the final RGB.
                    color = color & 0xFFFFFF | alpha << 24;
                }
                int newCount = count + 1;
                // Growth rule: 8 slots when count ≤ 4, otherwise double; with the initial 20
                // slots, the 21st item grows both arrays to 40.
                if (newCount > colors.length) {
                    int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    int[][] grownSpecs = new int[count <= 4 ? 8 : count * 2][];
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[count] = trimmedSpec;
                count = newCount;
            }
            // Copies into exact-size arrays, so an empty selector yields a list with no entries.
            int[] colorList = new int[count];
            int[][] stateSpecList = new int[count][];
            System.arraycopy(colors, 0, colorList, 0, count);
            System.arraycopy(stateSpecs, 0, stateSpecList, 0, count);
            return new ColorStateList(stateSpecList, colorList);
        }
        // Reached when the first tag is not selector.
        throw new XmlPullParserException(parser.getPositionDescription() +
                ": invalid color state list tag " + name);
    }
}
