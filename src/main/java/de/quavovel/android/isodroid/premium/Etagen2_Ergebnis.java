/*
 * Shows the result of a two-bend pipe offset. onCreate reads the measurements passed in the
 * starting intent and fills gaps in them through one IsoCalc. It then derives both bend angles,
 * their offsets and the fitting piece, and writes each value into the layout's text views. The
 * calculation runs once, before the views are filled. Two image buttons give a short vibration,
 * then open the info page or a store search.
 */
package de.quavovel.android.isodroid.premium;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.renberel.licensing.R;

public class Etagen2_Ergebnis extends Activity{
	
	/**
	 * Holds every input and result, and its methods write into these fields, so Getc also sets c.
	 */
	IsoCalc calc = new IsoCalc();
	
	/**
	 * Gives a 50 ms vibration, then opens the info page on top of this result.
	 */
	android.view.View.OnClickListener clkInfo = new android.view.View.OnClickListener() {
	
		@Override
		public void onClick(View v) {
			Vibrator mVibrator01;
			mVibrator01 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			mVibrator01.vibrate(50);
			//Intent um die nächste Activity zu Starten
			Intent i = new Intent(Etagen2_Ergebnis.this, InfoPage.class);
			startActivity(i);
		}
	};
	android.view.View.OnClickListener clkmarket = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Vibrator mVibrator02;
			mVibrator02 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			mVibrator02.vibrate(50);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=example developer"));
		    // If no installed app handles market: URIs, startActivity throws
		    // ActivityNotFoundException, which is caught.
		    try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }
		}
	};
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ergebnis_etagen_2);
		
		// Bundle.getDouble gives 0.0 for a missing key, so an omitted hypotenuse or angle falls
		// into the checks below.
		Bundle Uebergabe = getIntent().getExtras();
		calc.dBauhoehe = Uebergabe.getDouble("Bauhoehe");
		calc.a = Uebergabe.getDouble("Hoehe");
		calc.b = Uebergabe.getDouble("Laenge");
		calc.c = Uebergabe.getDouble("Hypotenuse");
		calc.BogenWinkel = Uebergabe.getDouble("Winkel");
		
		// c must be known before the angle, since Winkela divides by it; for example, Hoehe 300
		// and Laenge 400 give c 500.
		if(calc.c == 0){
			
			calc.Getc(calc.a, calc.b);
			
		}
		// Winkela returns asin(Hoehe / c) in degrees on both of its branches, which gives 36.87°
		// in the example.
		if(calc.BogenWinkel == 0){
			
			calc.BogenWinkel = calc.Winkela(calc.a, calc.b, calc.c);
			
		}		

		// getAuslage and getAuslage2 both read Baulaenge, so it is set first.
		calc.Baulaenge = calc.dBauhoehe;
		
		calc.getAuslage();
		// The second bend completes the first to 90°, which is 53.13° in the example, and it must
		// be set before getAuslage2 reads it.
		calc.BogenWinkel2 = 90 - calc.BogenWinkel;
		calc.getAuslage2();
		
		// The fields hold unrounded offsets; only the return values of getAuslage are rounded.
		// Example with Bauhoehe 100: 500 - 33.33 - 50.00 ≈ 416.67. The result is negative when the
		// offsets exceed c.
		Double dPassStueck = calc.c - calc.Auslage - calc.Auslage2;
		
		TextView tvPassStueck = (TextView) findViewById(R.id.ergebnis_etagen2_passstueck_2);	
		TextView tvWinkela = (TextView) findViewById(R.id.ergebnis_etagen2_bogen_2);		
		TextView tvWinkelb = (TextView) findViewById(R.id.ergebnis_etagen2_bogen_2_2);
		TextView tvAuslagea = (TextView) findViewById(R.id.ergebnis_etagen2_auslage_a);	
		TextView tvAuslageb = (TextView) findViewById(R.id.ergebnis_etagen2_auslage_b);
		TextView tvHoehe = (TextView) findViewById(R.id.ergebnis_etagen2_hoehe);		
		TextView tvLaenge = (TextView) findViewById(R.id.ergebnis_etagen2_breite);
		TextView tvPassStueckohne = (TextView) findViewById(R.id.ergebnis_etagen2_3);
		
		// roundToDecimals truncates, so 416.666 is shown as 416.66.
		tvPassStueck.setText(calc.roundToDecimals(dPassStueck, 2).toString() + " mm");
		tvWinkela.setText(calc.roundToDecimals(calc.BogenWinkel, 2).toString() + "°");
		tvWinkelb.setText(calc.roundToDecimals(calc.BogenWinkel2, 2).toString() + "°");	
		tvAuslagea.setText(calc.roundToDecimals(calc.Auslage, 2).toString() + " mm");
		tvAuslageb.setText(calc.roundToDecimals(calc.Auslage2, 2).toString() + " mm");
		tvHoehe.setText(calc.roundToDecimals(calc.a, 2).toString() + " mm");
		tvLaenge.setText(calc.roundToDecimals(calc.b, 2).toString() + " mm");
		ImageView btnInfo = (ImageView)findViewById(R.id.btnInfo);
		tvPassStueckohne.setText(calc.roundToDecimals(calc.c, 2).toString() + " mm");
		btnInfo.setOnClickListener(clkInfo);
		ImageView btnMarket = (ImageView)findViewById(R.id.btnmarket);
		btnMarket.setOnClickListener(clkmarket);
	}

}
