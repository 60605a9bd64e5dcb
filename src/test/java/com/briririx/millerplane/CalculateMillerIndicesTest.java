/*
 * Drives the Miller-index calculator screen under Robolectric by typing intercepts or a lattice
 * constant into its fields, clicking its buttons, and reading back the shown text and visibility.
 * JUnit builds a new test instance for each method, so each test gets its own freshly launched
 * activity. The distance depends on the indices from the last Miller calculation, so distanceFor
 * only means something after millerFor.
 */
package com.briririx.millerplane;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculateMillerIndicesTest {

    private final calculate_miller_indices activity = Launcher.start(calculate_miller_indices.class);

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void millerFor(String p, String q, String r) {
        ((EditText) activity.findViewById(R.id.p)).setText(p);
        ((EditText) activity.findViewById(R.id.q)).setText(q);
        ((EditText) activity.findViewById(R.id.r)).setText(r);
        activity.findViewById(R.id.calcu_miller).performClick();
    }

    private void distanceFor(String a) {
        ((EditText) activity.findViewById(R.id.lattice_const)).setText(a);
        activity.findViewById(R.id.calc_dist).performClick();
    }

    @Test
    public void interceptsGiveMillerIndicesAndShowTheResultArea() {
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.calc_dist_layout).getVisibility());
        millerFor("2", "3", "0");
        // Intercepts 2, 3, 0 give reciprocals 1/2, 1/3 and a zero index for the zero intercept;
        // times 6 that is 3 2 0.
        assertEquals("3 2 0", text(R.id.hkl));
        assertEquals("", text(R.id.calc_info2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.calc_dist_layout).getVisibility());
    }

    @Test
    public void emptyOrAllZeroInterceptsAreRejected() {
        // The cases are an empty field, all zeros, and a value larger than any int.
        for (String[] bad : new String[][] {{"2", "", "1"}, {"0", "0", "0"}, {"2", "99999999999", "1"}}) {
            // A valid run first fills the index text and shows the result area, so the assertions
            // below prove that bad input clears and hides them again.
            millerFor("2", "3", "0");
            millerFor(bad[0], bad[1], bad[2]);
            assertEquals("Please Enter Valid Numbers for intercepts", text(R.id.calc_info2));
            assertEquals("", text(R.id.hkl));
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.calc_dist_layout).getVisibility());
        }
    }

    @Test
    public void indicesAreResetBetweenCalculations() {
        millerFor("0", "0", "4");
        assertEquals("0 0 1", text(R.id.hkl));
        // 1/4, 1/6, 1/12 times 12 give 3 2 1, with nothing left over from the 0 0 1 before it.
        millerFor("4", "6", "12");
        assertEquals("3 2 1", text(R.id.hkl));
    }

    @Test
    public void latticeConstantGivesInterplanarDistanceOfLastIndices() {
        millerFor("2", "3", "0");
        distanceFor("1");
        // d = a / sqrt(h² + k² + l²) = 1 / sqrt(9 + 4 + 0) = 1 / sqrt(13) ≈ 0.2773501.
        assertEquals(0.2773501, Float.parseFloat(text(R.id.distance)), 1e-6);
        // An empty or unparsable lattice constant leaves the earlier distance in place.
        distanceFor("");
        assertEquals(0.2773501, Float.parseFloat(text(R.id.distance)), 1e-6);
        distanceFor(".");
        assertEquals(0.2773501, Float.parseFloat(text(R.id.distance)), 1e-6);
    }
}
