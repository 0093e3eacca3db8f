/*
 * Shows the cut dimensions for the inputs passed by WinkelSchneidenEingabe. It copies build
 * height, diameter and angle from the intent extras into calc and runs calc.calculateCuts. It then
 * writes the rounded A1, A2, B1 and B2 values, the angle and the Auslage length into TextViews.
 * calc holds all state between these steps, so its input fields must be set before each
 * calculation call. Footer buttons open the info page or a store search.
 */
package de.quavovel.android.isodroid.premium;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.renberel.licensing.R;

public class WinkelschneidenErgebnis extends Activity {

	IsoCalc calc = new IsoCalc();
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.ergebnis_winkel_schneiden);
        
        // getExtras returns null when the intent has no extras, which would make the next line
        // throw; a missing key makes getDouble or getInt return 0.
        Bundle extras = getIntent().getExtras();
        
        calc.dBauhoehe = extras.getDouble("Bauhoehe");
        calc.dRohrdurchmesser = extras.getDouble("Rohrdurchmesser");
        calc.iWunschWinkel = extras.getInt("WunschWinkel");
        
        // Runs only after all three inputs are copied into calc.
        calc.calculateCuts();
        
        TextView txtErgebnisA1 = (TextView)findViewById(R.id.tvErgebnisA1);
        TextView txtErgebnisA2 = (TextView)findViewById(R.id.tvErgebnisA2);
        TextView txtErgebnisB1 = (TextView)findViewById(R.id.tvErgebnisB1);
        TextView txtErgebnisB2 = (TextView)findViewById(R.id.tvErgebnisB2);
        TextView txtErgebnisWinkel = (TextView)findViewById(R.id.tvErgebnisWinkel);
        TextView txtAuslage = (TextView)findViewById(R.id.text_button_winkelschneiden_ergebnis_auslagebogen_4);
        
        // Each result is rounded to two decimals for display only.
        txtErgebnisA1.setText(calc.roundToDecimals(calc.dA1, 2).toString());
        txtErgebnisA2.setText(calc.roundToDecimals(calc.dA2, 2).toString());
        txtErgebnisB1.setText(calc.roundToDecimals(calc.dB1, 2).toString());
        txtErgebnisB2.setText(calc.roundToDecimals(calc.dB2, 2).toString());
        txtErgebnisWinkel.setText(calc.iWunschWinkel.toString() + "°");
        
        // Set from the inputs before getAuslage runs; an angle of 45 becomes BogenWinkel 45.0.
        calc.BogenWinkel = calc.iWunschWinkel.doubleValue();
        calc.Baulaenge = calc.dBauhoehe;
        
        // Shown as returned, without rounding, with a mm suffix.
        txtAuslage.setText(calc.getAuslage().toString() + " mm");
        
        ImageView btnMarket = (ImageView) findViewById(R.id.button_market);
        btnMarket.setOnClickListener(clkmarket);
        
        ImageView btnInfo = (ImageView) findViewById(R.id.ergebnis_footer);
        btnInfo.setOnClickListener(clkInfo);

    }
    
    View.OnClickListener clkInfo = new View.OnClickListener() {
		public void onClick(View v) {

			Vibrator mVibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			mVibrate.vibrate(50);
			
			Intent i = new Intent(WinkelschneidenErgebnis.this, InfoPage.class);
			
			startActivity(i);
		}
	};

	View.OnClickListener clkmarket = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Vibrator mVibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			mVibrate.vibrate(50);
				
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=sample vendor"));
			
			// Without a store app the exception is swallowed, and the click only vibrates.
			try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }
			
		}
	};

	
}
