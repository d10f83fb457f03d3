/*
 * Builds the calculator keypad fragment for one of several script names passed in its arguments.
 * newInstance stores the name, and onCreateView reads it back to pick a mirrored or normal layout.
 * It then looks up the keypad buttons and gives each the font index or label for that script. It
 * also wires a long press on TS that resets the host activity's calculation state and its
 * displays. The host must be MainActivity, since the fragment casts the activity and writes its
 * fields.
 */
package com.selvivel.CalConversion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;

public class CalcFrag extends Fragment {

    private static final String SCRIPT = "";

    /**
     * Use this factory rather than the bare constructor: onCreateView reads the script name back
     * from these arguments and throws a NullPointerException if they or the string are missing.
     */
    public static CalcFrag newInstance(String script){
        CalcFrag f= new CalcFrag();
        Bundle b=new Bundle();
        b.putString(SCRIPT, script);
        f.setArguments(b);
        return f;
    }

    /**
     * Host activity, cached in onCreateView; the long-press handler reads and resets its
     * inputString, totalFloat and transformFloat through it.
     */
    public MainActivity main;

    private View rootView;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         // Nko and Adlam get calc_frag_rtl; every other name, Arabic included, gets calc_frag.
         if (getArguments().getString(SCRIPT).equals("Nko") || getArguments().getString(SCRIPT).equals("Adlam")) {
            rootView = inflater.inflate(R.layout.calc_frag_rtl, container, false);
        }
        else {
            rootView = inflater.inflate(R.layout.calc_frag, container, false);
        }

        // The matching views in both layouts must be MyButton instances, or these casts throw.
        final MyButton TS=(MyButton)rootView.findViewById(R.id.dummy_button3);
        final MyButton f2=(MyButton)rootView.findViewById(R.id.dummy_button1);
        final MyButton n4=(MyButton)rootView.findViewById(R.id.dummy_button5);
        final MyButton n5=(MyButton)rootView.findViewById(R.id.dummy_button6);
        final MyButton n6=(MyButton)rootView.findViewById(R.id.dummy_button7);
        final MyButton n1=(MyButton)rootView.findViewById(R.id.dummy_button9);
        final MyButton n2=(MyButton)rootView.findViewById(R.id.dummy_button10);
        final MyButton n3=(MyButton)rootView.findViewById(R.id.dummy_button11);
        final MyButton exp=(MyButton)rootView.findViewById(R.id.dummy_button13);
        final MyButton zero=(MyButton)rootView.findViewById(R.id.dummy_button14);
        final MyButton dot=(MyButton)rootView.findViewById(R.id.dummy_button15);
        final MyButton one = (MyButton)rootView.findViewById(R.id.dummy_button18);
        final MyButton eql = (MyButton)rootView.findViewById(R.id.dummy_button16a);
        final MyButton CL=(MyButton)rootView.findViewById(R.id.dummy_button17);
        final MyButton DL=(MyButton)rootView.findViewById(R.id.dummy_button8a);
        final MyButton cu=(MyButton)rootView.findViewById(R.id.dummy_button20a);
        final MyButton rp = (MyButton) rootView.findViewById(R.id.dummy_button4);
        final MyButton lp = (MyButton) rootView.findViewById(R.id.dummy_button4a);

        // Must be set before any long press can arrive, because the handler below works through
        // main.
        main = (MainActivity) getActivity();

        // Digit and operator buttons get the font index for the script: 1 for Nko, 2 for Adlam, 3
        // for Arabic and 0 otherwise. TS takes 1 in every branch except Adlam. Buttons that a
        // branch leaves alone keep the index read from their layout attributes.
        if (getArguments().getString(SCRIPT).equals("Nko")) {
            TS.setScript(1);
            n4.setScript(1);
            n5.setScript(1);
            n6.setScript(1);
            n1.setScript(1);
            n2.setScript(1);
            n3.setScript(1);
            exp.setScript(1);
            zero.setScript(1);
            dot.setScript(1);
            one.setScript(1);
            cu.setScript(1);
            eql.setScript(1);
            f2.setText("\u07e6\u07df\u07cc");
        }
        else if (getArguments().getString(SCRIPT).equals("Adlam")) {
            TS.setScript(2);
            n4.setScript(2);
            n5.setScript(2);
            n6.setScript(2);
            n1.setScript(2);
            n2.setScript(2);
            n3.setScript(2);
            exp.setScript(2);
            zero.setScript(2);
            dot.setScript(2);
            one.setScript(2);
            cu.setScript(2);
            eql.setScript(2);
            f2.setText("\ud83a\udd03\ud83a\udd0b\ud83a\udd15\ud83a\udd46");
        }
        else if (getArguments().getString(SCRIPT).equals("Arabic")){
            TS.setScript(1);
            n4.setScript(3);
            n5.setScript(3);
            n6.setScript(3);
            n1.setScript(3);
            n2.setScript(3);
            n3.setScript(3);
            exp.setScript(3);
            zero.setScript(3);
            dot.setScript(3);
            one.setScript(3);
            cu.setScript(3);
            eql.setScript(3);
            DL.setScript(3);
            CL.setScript(3);
            // For Arabic the paren labels come from string resources, and each button is flipped
            // horizontally by scaling X by -1.
            rp.setText(R.string.buttoncloseparen);
            rp.setScaleX(-1);
            lp.setText(R.string.buttonopenparen);
            lp.setScaleX(-1);
        }
        else {
            TS.setScript(1);
            TS.setText("b");
            n4.setScript(0);
            n5.setScript(0);
            n6.setScript(0);
            n1.setScript(0);
            n2.setScript(0);
            n3.setScript(0);
            exp.setScript(0);
            zero.setScript(0);
            dot.setScript(0);
            one.setScript(0);
            cu.setScript(0);
        }

        TS.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // These are looked up from the window's root view, so the displays are found even
                // when they sit outside this fragment's own layout.
                Conversion total = (Conversion) v.getRootView().findViewById(R.id.total);
                TextView equation = (TextView) v.getRootView().findViewById(R.id.equation);
                Conversion transform = (Conversion) v.getRootView().findViewById(R.id.transform);
                main.inputString = "";

                equation.setText("");
                // Each value is zeroed before displayVals redraws its view, so the display shows 0
                // instead of the previous result.
                main.totalFloat = BigDecimal.ZERO;
                ((MainActivity) getActivity()).displayVals(main.totalFloat, total);
                main.transformFloat = BigDecimal.ZERO;
                ((MainActivity) getActivity()).displayVals(main.transformFloat, transform);
                // Returning true consumes the long press, so no ordinary click is delivered for
                // it.
                return true;
            }
        });

        return rootView;
    }
}
