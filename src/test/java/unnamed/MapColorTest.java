/*
 * Checks MapUtils' colour helpers. convertColorSpace re-expresses a D65 RGB space against the D50
 * white point, and createColorTransform picks an identity connector for a space and itself but a
 * converting connector otherwise. scaleBy scales the alpha of a packed colour, and two matrix
 * helpers move a 4x4 column-major array into an Android Matrix and back. Only the static SRGB
 * space is shared between tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Colour spaces: Bradford adaptation to D50, connectors between RGB spaces, alpha scaling, matrix layouts. */
@RunWith(RobolectricTestRunner.class)
public class MapColorTest {
    // sRGB's linear RGB to XYZ matrix (D65), column-major.
    private static final float[] SRGB_D65 = {0.4124564f, 0.2126729f, 0.0193339f, 0.3575761f, 0.7151522f, 0.1191920f,
        0.1804375f, 0.0721750f, 0.9503041f};
    /**
     * Both transfer functions are the identity, so a conversion through this space stays linear
     * and the expected values follow from the matrices alone.
     */
    private static final RgbColorSpace SRGB = new RgbColorSpace("sRGB", new float[6], new ChromaticPoint(0.31271f, 0.32902f),
            SRGB_D65, x -> x, x -> x, 0f, 1f, null, 0);

    @Test
    public void d65SrgbAdaptedToD50MatchesTheBradfordMatrix() {
        RgbColorSpace d50 = (RgbColorSpace) MapUtils.convertColorSpace(SRGB);
        assertSame(Illuminants.D50, d50.whitePoint);
        assertArrayEquals(new float[] {0.4360747f, 0.2225045f, 0.0139322f, 0.3850649f, 0.7168786f, 0.0971045f,
            0.1430804f, 0.0606169f, 0.7141733f}, d50.transform, 1e-3f);
        // A space whose white point is already D50 comes back as the same instance instead of
        // being adapted again.
        assertSame(d50, MapUtils.convertColorSpace(d50));

        assertTrue(MapUtils.createColorTransform(SRGB, SRGB) instanceof IdentityConnector);
        ColorConnector toD50 = MapUtils.createColorTransform(SRGB, d50);
        // The D50 copy is the same colours: adapting the source to D50 cancels against the destination.
        assertArrayEquals(new float[] {1f, 0f, 0f}, toD50.convert(new float[] {1f, 0f, 0f}), 1e-4f);
    }

    @Test
    public void scaleByFadesOnlyBelowOne() {
        // The ARGB value sits in the upper 32 bits of the long, and the lower half stays zero.
        long opaqueRed = 0xFFFF0000L << 32;
        assertEquals(0.5f, ColorUtils.getAlpha(MapUtils.scaleBy(opaqueRed, 0.5f)), 0.01f);
        // A factor of 1.5 and a NaN factor both return the input long unchanged.
        assertEquals(opaqueRed, MapUtils.scaleBy(opaqueRed, 1.5f));
        assertEquals(opaqueRed, MapUtils.scaleBy(opaqueRed, Float.NaN));
    }

    @Test
    public void columnMajor4x4RoundTripsThroughAnAndroidMatrix() {
        // In column-major order, 2 and 3 on the diagonal scale x and y, and 5 and 7 in the fourth
        // column translate them, so point (1, 1) maps to (2*1+5, 3*1+7) = (7, 10).
        float[] m = {2f, 0f, 0f, 0f, 0f, 3f, 0f, 0f, 0f, 0f, 1f, 0f, 5f, 7f, 0f, 1f};
        Matrix matrix = new Matrix();
        MapUtils.applyTransposedMatrix(matrix, m);
        float[] point = {1f, 1f};
        matrix.mapPoints(point);
        assertArrayEquals(new float[] {7f, 10f}, point, 1e-6f);
        float[] back = new float[16];
        // Zero tolerance: the 16 floats come back exactly, including the z row and column that the
        // 3x3 Android Matrix does not hold.
        MapUtils.toColumnMajor4x4(matrix, back);
        assertArrayEquals(m, back, 0f);
    }
}
