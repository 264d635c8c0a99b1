// Stands in for the colour library's CAM16 colour appearance of an sRGB colour (hue, chroma,
// lightness J and the CAM16-UCS coordinates J*, a*, b*), worked out from the model's published
// definition; colours are read and made in the default viewing conditions.
package unnamed;

/**
 * Keeps only hue, chroma, J and the UCS coordinates; the library's CAM16 class also carries
 * brightness Q, colourfulness M and saturation s, which this stub does not keep.
 */
public final class ColorAppearance {
    static final double[][] SRGB_TO_XYZ = {{0.41233895, 0.35762064, 0.18051042}, {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478}};
    static final double[][] XYZ_TO_SRGB = {{3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}};
    static final double[][] XYZ_TO_CAM16RGB = {{0.401288, 0.650173, -0.051461}, {-0.250268, 1.204414, 0.045854},
            {-0.002079, 0.048952, 0.953127}};
    static final double[][] CAM16RGB_TO_XYZ = {{1.8620678, -1.0112547, 0.14918678}, {0.38752654, 0.62144744, -0.00897398},
            {-0.01584150, -0.03412294, 1.0499644}};

    public final float hue;
    public final float chroma;
    public final float j;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    public ColorAppearance(float hue, float chroma, float j, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    public static ColorAppearance fromArgb(int argb) {
        AppearanceConditions vc = AppearanceConditions.DEFAULT;
        double[] linear = {linearize((argb >> 16) & 255), linearize((argb >> 8) & 255), linearize(argb & 255)};
        double[] xyz = multiply(SRGB_TO_XYZ, linear);
        double[] cone = multiply(XYZ_TO_CAM16RGB, xyz);
        double[] adapted = new double[3];
        for (int i = 0; i < 3; i++) {
            double d = vc.rgbD[i] * cone[i];
            double f = Math.pow(vc.fl * Math.abs(d) / 100.0, 0.42);
            adapted[i] = Math.signum(d) * 400.0 * f / (f + 27.13);
        }
        double a = (11.0 * adapted[0] - 12.0 * adapted[1] + adapted[2]) / 11.0;
        double b = (adapted[0] + adapted[1] - 2.0 * adapted[2]) / 9.0;
        double u = (20.0 * adapted[0] + 20.0 * adapted[1] + 21.0 * adapted[2]) / 20.0;
        double p2 = (40.0 * adapted[0] + 20.0 * adapted[1] + adapted[2]) / 20.0;
        double hue = Math.toDegrees(Math.atan2(b, a));
        if (hue < 0.0) {
            hue += 360.0;
        } else if (hue >= 360.0) {
            hue -= 360.0;
        }
        double ac = p2 * vc.nbb;
        double j = 100.0 * Math.pow(ac / vc.aw, vc.c * vc.z);
        double huePrime = hue < 20.14 ? hue + 360.0 : hue;
        double eHue = 0.25 * (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
        double p1 = 50000.0 / 13.0 * eHue * vc.nc * vc.ncb;
        double t = p1 * Math.hypot(a, b) / (u + 0.305);
        double alpha = Math.pow(t, 0.9) * Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73);
        double chroma = alpha * Math.sqrt(j / 100.0);
        return fromJchIn(j, chroma, hue, vc);
    }

    public static ColorAppearance fromJch(float j, float chroma, float hue) {
        return fromJchIn(j, chroma, hue, AppearanceConditions.DEFAULT);
    }

    static ColorAppearance fromJchIn(double j, double chroma, double hue, AppearanceConditions vc) {
        double m = chroma * vc.flRoot;
        double jStar = (1.0 + 100.0 * 0.007) * j / (1.0 + 0.007 * j);
        double mStar = Math.log1p(0.0228 * m) / 0.0228;
        double hueRadians = Math.toRadians(hue);
        return new ColorAppearance((float) hue, (float) chroma, (float) j, (float) jStar,
                (float) (mStar * Math.cos(hueRadians)), (float) (mStar * Math.sin(hueRadians)));
    }

    /** The sRGB colour of this appearance in the given viewing conditions, clamped to the gamut. */
    public final int toArgb(AppearanceConditions vc) {
        double alpha = this.chroma == 0.0f || this.j == 0.0f ? 0.0 : this.chroma / Math.sqrt(this.j / 100.0);
        double t = Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        double hueRadians = Math.toRadians(this.hue);
        double eHue = 0.25 * (Math.cos(hueRadians + 2.0) + 3.8);
        double ac = vc.aw * Math.pow(this.j / 100.0, 1.0 / vc.c / vc.z);
        double p1 = eHue * (50000.0 / 13.0) * vc.nc * vc.ncb;
        double p2 = ac / vc.nbb;
        double hSin = Math.sin(hueRadians);
        double hCos = Math.cos(hueRadians);
        double gamma = 23.0 * (p2 + 0.305) * t / (23.0 * p1 + 11.0 * t * hCos + 108.0 * t * hSin);
        double a = gamma * hCos;
        double b = gamma * hSin;
        double[] adapted = {(460.0 * p2 + 451.0 * a + 288.0 * b) / 1403.0, (460.0 * p2 - 891.0 * a - 261.0 * b) / 1403.0,
                (460.0 * p2 - 220.0 * a - 6300.0 * b) / 1403.0};
        double[] cone = new double[3];
        for (int i = 0; i < 3; i++) {
            double base = Math.max(0.0, 27.13 * Math.abs(adapted[i]) / (400.0 - Math.abs(adapted[i])));
            cone[i] = Math.signum(adapted[i]) * (100.0 / vc.fl) * Math.pow(base, 1.0 / 0.42) / vc.rgbD[i];
        }
        double[] rgb = multiply(XYZ_TO_SRGB, multiply(CAM16RGB_TO_XYZ, cone));
        return 0xFF000000 | (delinearize(rgb[0]) << 16) | (delinearize(rgb[1]) << 8) | delinearize(rgb[2]);
    }

    static double[] multiply(double[][] matrix, double[] vector) {
        double[] out = new double[3];
        for (int i = 0; i < 3; i++) {
            out[i] = matrix[i][0] * vector[0] + matrix[i][1] * vector[1] + matrix[i][2] * vector[2];
        }
        return out;
    }

    /** An sRGB channel (0 to 255) as linear light (0 to 100). */
    static double linearize(int channel) {
        double v = channel / 255.0;
        return 100.0 * (v <= 0.040449936 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4));
    }

    static int delinearize(double linear) {
        double v = linear / 100.0;
        double encoded = v <= 0.0031308 ? v * 12.92 : 1.055 * Math.pow(v, 1.0 / 2.4) - 0.055;
        return (int) Math.max(0, Math.min(255, Math.round(encoded * 255.0)));
    }
}
