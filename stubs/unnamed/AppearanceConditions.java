// Stands in for the colour library's viewing conditions of the CAM16 colour appearance model,
// worked out from the model's published definition for the default environment: D65 white, an
// adapting luminance of 200/pi times the luminance of L* 50, a mid-grey (L* 50) background and an
// average surround, illuminant not discounted.
package unnamed;

public final class AppearanceConditions {
    public static final AppearanceConditions DEFAULT = make(new float[] {95.047f, 100.0f, 108.883f},
            (float) (200.0 / Math.PI * yFromLstar(50.0) / 100.0), 50.0f, 2.0f, false);

    /** Background luminance relative to the white point's. */
    public final float n;
    /** Achromatic response of the white point. */
    public final float aw;
    public final float nbb;
    public final float ncb;
    /** Surround exponential nonlinearity. */
    public final float c;
    /** Chromatic induction factor. */
    public final float nc;
    /** Degree-of-adaptation factors for the red, green and blue cone responses. */
    public final float[] rgbD;
    /** Luminance-level adaptation factor, and its fourth root. */
    public final float fl;
    public final float flRoot;
    /** Base exponent of lightness. */
    public final float z;

    public AppearanceConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl,
            float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    /** CIE luminance Y (0 to 100) of lightness L*. */
    public static double yFromLstar(double lStar) {
        double ft = (lStar + 16.0) / 116.0;
        return lStar > 8.0 ? 100.0 * ft * ft * ft : 100.0 * lStar / (24389.0 / 27.0);
    }

    public static AppearanceConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar,
            float surround, boolean discountingIlluminant) {
        // CAM16 cone response matrix (XYZ to sharpened RGB).
        double[][] m16 = {{0.401288, 0.650173, -0.051461}, {-0.250268, 1.204414, 0.045854},
                {-0.002079, 0.048952, 0.953127}};
        double[] rgbW = new double[3];
        for (int i = 0; i < 3; i++) {
            rgbW[i] = m16[i][0] * whitePoint[0] + m16[i][1] * whitePoint[1] + m16[i][2] * whitePoint[2];
        }
        double f = 0.8 + surround / 10.0;
        double c = f >= 0.9 ? 0.59 + (0.69 - 0.59) * ((f - 0.9) * 10.0) : 0.525 + (0.59 - 0.525) * ((f - 0.8) * 10.0);
        double d = discountingIlluminant ? 1.0
                : f * (1.0 - (1.0 / 3.6) * Math.exp((-adaptingLuminance - 42.0) / 92.0));
        d = Math.max(0.0, Math.min(1.0, d));
        float[] rgbD = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbD[i] = (float) (d * (100.0 / rgbW[i]) + 1.0 - d);
        }
        double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
        double k4 = k * k * k * k;
        double k4F = 1.0 - k4;
        double fl = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);
        double n = yFromLstar(backgroundLstar) / whitePoint[1];
        double z = 1.48 + Math.sqrt(n);
        double nbb = 0.725 / Math.pow(n, 0.2);
        double aw = 0.0;
        double[] weights = {2.0, 1.0, 0.05};
        for (int i = 0; i < 3; i++) {
            double factor = Math.pow(fl * rgbD[i] * rgbW[i] / 100.0, 0.42);
            aw += weights[i] * (400.0 * factor / (factor + 27.13));
        }
        aw *= nbb;
        return new AppearanceConditions((float) n, (float) aw, (float) nbb, (float) nbb, (float) c, (float) f, rgbD,
                (float) fl, (float) Math.pow(fl, 0.25), (float) z);
    }
}
