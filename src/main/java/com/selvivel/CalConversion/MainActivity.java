package com.selvivel.CalConversion;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;

/**
 * The one screen: the equation line, the total and transform values, and the keypad (CalcFrag)
 * below them. Holds the calculator state that CalcFrag's keys write.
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
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.keypad, CalcFrag.newInstance("Latin")).commit();
    }

    /**
     * Shows value in the given view.
     */
    public void displayVals(BigDecimal value, Conversion view) {
        view.setText(value.toPlainString());
    }
}
