package com.selvivel.CalConversion;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;

/**
 * The one screen: the script chooser, the equation line, the total and transform values, and the
 * keypad (CalcFrag) below them. Holds the calculator state that CalcFrag's keys write.
 */
public class MainActivity extends AppCompatActivity {

    public String inputString = "";
    public BigDecimal totalFloat = BigDecimal.ZERO;
    public BigDecimal transformFloat = BigDecimal.ZERO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        displayVals(totalFloat, (Conversion) findViewById(R.id.total));
        displayVals(transformFloat, (Conversion) findViewById(R.id.transform));

        // The chooser's position is the script index (0 Latin, 1 Nko, 2 Adlam, 3 Arabic) and its
        // item the name CalcFrag compares; its first selection puts the Latin keypad in place.
        Spinner script = (Spinner) findViewById(R.id.script);
        script.setAdapter(new MyArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.scripts)));
        script.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getSupportFragmentManager().beginTransaction().replace(R.id.keypad,
                        CalcFrag.newInstance((String) parent.getItemAtPosition(position))).commit();
                ((Equation) findViewById(R.id.equation)).setScript(position);
                ((Conversion) findViewById(R.id.total)).setScript(position);
                ((Conversion) findViewById(R.id.transform)).setScript(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shows value in the given view.
     */
    public void displayVals(BigDecimal value, Conversion view) {
        view.setText(value.toPlainString());
    }
}
