/*
 * Checks the Miller-plane drawing screen by entering an index string, clicking draw, and sampling
 * exact pixels of the bitmap shown in the image view. Each test gets a freshly launched activity,
 * because JUnit makes a new instance per method. The pixel coordinates are only valid at the fixed
 * display size set on the class. Besides drawing, the tests check the message bar and the image
 * visibility for rejected input and for the axes checkboxes.
 */
package com.briririx.millerplane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A 1200 px wide display keeps the 1200x1200 drawing at scale 1, so pixels sit where the code puts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1200dp-h1600dp-mdpi")
public class DrawMillerPlaneTest {

    private final draw_miller_plane activity = Launcher.start(draw_miller_plane.class);

    private void draw(String miller) {
        ((EditText) activity.findViewById(R.id.miller)).setText(miller);
        activity.findViewById(R.id.draw_miller).performClick();
    }

    private Bitmap drawing() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv)).getDrawable()).getBitmap();
    }

    private String message() {
        return ((TextView) activity.findViewById(R.id.message_bar)).getText().toString();
    }

    private static boolean shaded(int pixel) {
        // Matches any strongly blue pixel with no red, whatever its green, so each tone of the
        // plane's fill counts.
        return Color.red(pixel) == 0 && Color.blue(pixel) > 200;
    }

    /** The red origin dot, beside its corner where no edge or axis crosses it. */
    private static boolean origin(Bitmap bitmap, int x, int y) {
        return bitmap.getPixel(x - 10, y - 10) == Color.RED;
    }

    @Test
    public void millerIndexIsDrawnAsPlaneInTheCube() {
        draw("111");
        Bitmap bitmap = drawing();
        assertEquals("", message());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv).getVisibility());
        assertEquals(1200, bitmap.getWidth());
        // For 111 the shaded plane covers (488, 665), fixed yellow and cyan marks sit at (700,
        // 200) and (1100, 800), and the origin is at the (400, 800) corner.
        assertTrue(shaded(bitmap.getPixel(488, 665)));
        assertEquals(Color.YELLOW, bitmap.getPixel(700, 200));
        assertEquals(Color.CYAN, bitmap.getPixel(1100, 800));
        assertTrue(origin(bitmap, 400, 800));
        // 222 shares a factor of 2 with 111 and must give a bitmap identical pixel for pixel.
        draw("222");
        assertTrue(drawing().sameAs(bitmap));
    }

    @Test
    public void zeroIndicesDrawPlanesParallelToTheirAxes() {
        String[] millers = {"001", "010", "100", "011", "101", "110"};
        // Each pair is a point that lies inside the plane drawn for the index at the same position
        // in millers.
        int[][] inside = {{363, 694}, {532, 297}, {832, 597}, {531, 597}, {531, 597}, {532, 597}};
        for (int i = 0; i < millers.length; i++) {
            draw(millers[i]);
            assertTrue(millers[i], shaded(drawing().getPixel(inside[i][0], inside[i][1])));
        }
    }

    @Test
    public void invalidMillerIndicesAreRejected() {
        // All zeros count as invalid indices, while only two digits count as missing ones; both
        // hide the image, and a valid draw afterwards shows it again.
        draw("000");
        assertEquals("Please Enter Valid Miller Indices ", message());
        assertEquals(View.GONE, activity.findViewById(R.id.iv).getVisibility());
        draw("11");
        assertEquals("Please Enter Miller Indices ", message());
        assertEquals(View.GONE, activity.findViewById(R.id.iv).getVisibility());
        draw("111");
        assertEquals("", message());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv).getVisibility());
    }

    @Test
    public void checkboxesChooseTheOriginCorner() {
        activity.findViewById(R.id.checkbox_none).performClick();
        draw("111");
        assertEquals("Please Select Appropriate\nAxes Configuration ", message());
        assertEquals(View.GONE, activity.findViewById(R.id.iv).getVisibility());

        activity.findViewById(R.id.checkbox_x).performClick();
        draw("111");
        assertEquals("", message());
        // Choosing the x checkbox moves the origin from (400, 800) to (1000, 800), and the plane's
        // sample point shifts 200 px right, from 488 to 688.
        assertTrue(origin(drawing(), 1000, 800));
        assertFalse(origin(drawing(), 400, 800));
        assertTrue(shaded(drawing().getPixel(688, 665)));

        // Clicking none after x gives the invalid-indices message for the same 111 rather than the
        // axes message, so the result depends on the earlier checkbox clicks.
        activity.findViewById(R.id.checkbox_none).performClick();
        draw("111");
        assertEquals("Please Enter Valid Miller Indices ", message());
    }
}
