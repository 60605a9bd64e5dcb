/*
 * Turns three plane intercepts typed by the user into Miller indices, and then into an interplanar
 * spacing. The Miller button reads the intercepts and takes their least common multiple through
 * lcm and gcd. It divides that multiple by each nonzero intercept and stores the results in the
 * three index fields. The distance button later reads those stored fields together with a lattice
 * constant, so the spacing follows the most recent successful index calculation. Empty or invalid
 * intercept input shows a message and hides the result layout, leaving the stored indices as they
 * were.
 */
package com.briririx.millerplane;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class calculate_miller_indices extends Activity {

    /**
     * Shared by the two click handlers: written only by a successful Miller calculation and read
     * by the distance calculation.
     */
    int hIndex = 1;
    int kIndex = 1;
    int lIndex = 1;

    LinearLayout resultLayout;

    Button millerButton;
    Button distanceButton;

    /**
     * Dividing by the gcd before multiplying gives the least common multiple without the full
     * product overflowing. For 4 and 6 that is 4 / 2 * 6 = 12.
     */
    public int lcm(int numberA, int numberB) {
        return numberA / gcd(numberA, numberB) * numberB;
    }

    /**
     * Euclid's algorithm runs on the larger and smaller input, and a zero argument returns the
     * other one unchanged. For 4 and 6: 6 % 4 = 2, then 4 % 2 = 0, so 2 is returned.
     */
    public int gcd(int int1, int int2) {
        if (int1 == 0) {
            return int2;
        }
        if (int2 == 0) {
            return int1;
        }
        int bigInt = int1 > int2 ? int1 : int2;
        int smallInt = int1 < int2 ? int1 : int2;
        int remainder = bigInt % smallInt;


        while (remainder != 0) {
            bigInt = smallInt;
            smallInt = remainder;
            remainder = bigInt % smallInt;
        }

        return smallInt;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc_miller_indices);

        resultLayout = findViewById(R.id.calc_dist_layout);
        millerButton = findViewById(R.id.calcu_miller);
        distanceButton = findViewById(R.id.calc_dist);

        millerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView calc_info2 = findViewById(R.id.calc_info2);
                TextView calc_info3 = findViewById(R.id.calc_info3);
                TextView hkl = findViewById(R.id.hkl);

                EditText p = findViewById(R.id.p);
                EditText q = findViewById(R.id.q);
                EditText r = findViewById(R.id.r);
                // If any of the three fields is empty, parsing is skipped and the same message as
                // for invalid input is shown.
                if (p.getText().length() > 0 && q.getText().length() > 0 && r.getText().length() > 0) {
                    int intP, intQ, intR;
                    try {
                        intP = Integer.parseInt(p.getText().toString());
                        intQ = Integer.parseInt(q.getText().toString());
                        intR = Integer.parseInt(r.getText().toString());
                    } catch (NumberFormatException e) {
                        // An entry that does not parse, such as a lone minus sign or a value
                        // beyond int range, is treated as all zeros so that it reaches the error
                        // branch.
                        intP = intQ = intR = 0;
                    }

                    // An all-zero or unreadable input means no plane, so the result area is
                    // hidden instead of being computed.
                    if (intP == 0 && intQ == 0 && intR == 0) {
                        calc_info2.setText("Please Enter Valid Numbers for intercepts");
                        calc_info3.setText("");
                        resultLayout.setVisibility(View.INVISIBLE);
                        hkl.setText("");
                    } else {
                        // Resetting first matters because the zero checks below read these fields,
                        // and a 0 left from an earlier run would otherwise skip a nonzero
                        // intercept.
                        hIndex = 1;
                        kIndex = 1;
                        lIndex = 1;

                        // A zero intercept marks its index as 0; 1 stands in for it in the LCM
                        if (intP == 0) {
                            hIndex = 0;
                            intP = 1;
                        }
                        if (intQ == 0) {
                            kIndex = 0;
                            intQ = 1;
                        }
                        if (intR == 0) {
                            lIndex = 0;
                            intR = 1;
                        }

                        // Zeros were already replaced by 1, so gcd never receives two zeros here.
                        // Intercepts 2, 3, 0 become 2, 3, 1, giving lcm(6, 1) = 6; the divisions
                        // then give 6 / 2 = 3 and 6 / 3 = 2, while l stays 0, and the text reads 3
                        // 2 0.
                        int lcm = lcm(lcm(intP, intQ), intR);

                        if (hIndex != 0) {
                            hIndex = lcm / intP;
                        }

                        if (kIndex != 0) {
                            kIndex = lcm / intQ;
                        }

                        if (lIndex != 0) {
                            lIndex = lcm / intR;
                        }

                        String indicesText = Integer.toString(hIndex) + " " + Integer.toString(kIndex) + " " + Integer.toString(lIndex);

                        calc_info2.setText("");
                        calc_info3.setText("");
                        hkl.setText(indicesText);

                        // The result layout becomes visible only after a successful calculation
                        // and is hidden again in both error branches.
                        resultLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    calc_info2.setText("Please Enter Valid Numbers for intercepts");
                    calc_info3.setText("");
                    resultLayout.setVisibility(View.INVISIBLE);
                    hkl.setText("");
                }
            }
        });

        distanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView dist = findViewById(R.id.distance);
                EditText lCon = findViewById(R.id.lattice_const);
                // An empty constant field does nothing, so the previously shown distance stays on
                // screen.
                if (lCon.getText().length() > 0) {
                    float latticeConstant;
                    try {
                        latticeConstant = Float.parseFloat(lCon.getText().toString());
                    } catch (NumberFormatException e) {
                        // A lone dot or sign is no number, so it is left alone like an empty field.
                        return;
                    }
                    // The indices are whatever the last Miller calculation stored. Before any
                    // calculation they are the initial 1 1 1, so a = 1 then gives 1/sqrt(3).
                    // Interplanar spacing d = a / sqrt(h² + k² + l²). For a = 1 and indices 3 2 0
                    // this gives 1/sqrt(13), about 0.277.
                    float result = latticeConstant / (float) Math.sqrt((double) hIndex * hIndex + (double) kIndex * kIndex + (double) lIndex * lIndex);

                    // Float.toString switches to scientific notation for very small or very large
                    // results, so such values appear in E form.
                    dist.setText(Float.toString(result));
                }
            }
        });
    }

}
