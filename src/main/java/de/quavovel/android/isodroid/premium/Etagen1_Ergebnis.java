/*
 * Shows the result of a one-level offset calculation. onCreate reads height, length, hypotenuse,
 * angle and construction height from the launching intent's extras into an IsoCalc. It fills in
 * the hypotenuse and angle when they arrive as zero, derives the offset and the fitting piece, and
 * writes rounded values into the layout's text views. Two image buttons vibrate briefly, then open
 * the info page or a store search.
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

public class Etagen1_Ergebnis extends Activity {

	/**
	 * Holds the inputs and derived values for this screen; onCreate fills it from the extras.
	 */
	IsoCalc calc = new IsoCalc();

	View.OnClickListener clkInfo = new View.OnClickListener() {

		public void onClick(View arg0) {
			Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// A 50 ms buzz confirms the tap before the info page opens.
			v1.vibrate(50);
			Intent menu = new Intent(Etagen1_Ergebnis.this, InfoPage.class);
			startActivity(menu);
		}

	};

	View.OnClickListener clkmarket = new View.OnClickListener() {

		public void onClick(View arg0) {
			Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			v1.vibrate(50);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=Example Apps"));
			// If no installed app handles the market link, the exception is swallowed and the tap
			// only vibrates.
			try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }

		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ergebnis_etagen1);

		// getExtras returns null when the intent carries no extras, which would fail on the next
		// line; a missing key reads as 0.0.
		Bundle Uebergabe = getIntent().getExtras();
		calc.dBauhoehe = Uebergabe.getDouble("Bauhoehe");
		calc.a = Uebergabe.getDouble("Hoehe");
		calc.b = Uebergabe.getDouble("Laenge");
		calc.c = Uebergabe.getDouble("Hypotenuse");
		calc.BogenWinkel = Uebergabe.getDouble("Winkel");

		// A zero hypotenuse counts as not entered, so Getc is called with height and length before
		// c is used below.
		if (calc.c == 0) {
			calc.Getc(calc.a, calc.b);
		}
		if (calc.BogenWinkel == 0) {
			calc.BogenWinkel = calc.Winkela(calc.a, calc.b,
					calc.c);
		}
		// Baulaenge and all inputs are set before getAuslage is called.
		calc.Baulaenge = calc.dBauhoehe;

		calc.getAuslage();

		// The fitting piece is the hypotenuse minus one offset at each end, e.g. c = 500 mm and
		// Auslage = 60 mm give 380 mm.
		Double dPassStueck = calc.c - 2 * calc.Auslage;

		TextView tvPassStueck = (TextView) findViewById(R.id.ergebnis_etagen1_passstueck_2);
		TextView tvPassStueckOhne2 = (TextView) findViewById(R.id.ergebnis_etagen1_ohne_abzuege_2);

		TextView tvWinkela = (TextView) findViewById(R.id.ergebnis_etagen1_bogen_2);
		TextView tvWinkela2 = (TextView) findViewById(R.id.ergebnis_etagen1_bogen_2_2);

		TextView tvBauhoehe = (TextView) findViewById(R.id.ergebnis_etagen1_bauhoehe_bogen);

		TextView tvAuslagea = (TextView) findViewById(R.id.ergebnis_etagen1_auslage_2);

		TextView tvHoehe = (TextView) findViewById(R.id.ergebnis_etagen1_hoehe);

		TextView tvLaenge = (TextView) findViewById(R.id.ergebnis_etagen1_breite);

		tvPassStueck.setText(calc.roundToDecimals(dPassStueck, 2).toString() + " mm");

		tvWinkela.setText(calc.roundToDecimals(calc.BogenWinkel, 2).toString() + "°");

		tvWinkela2.setText(calc.roundToDecimals(calc.BogenWinkel, 2).toString() + "°");

		tvAuslagea.setText(calc.roundToDecimals(calc.Auslage, 2).toString() + " mm");

		tvPassStueckOhne2.setText(calc.roundToDecimals(calc.c, 2).toString()
				+ " mm");

		tvHoehe.setText(calc.roundToDecimals(calc.a, 2).toString() + " mm");
		tvLaenge.setText(calc.roundToDecimals(calc.b, 2).toString() + " mm");

		// The construction height is shown unrounded, unlike the other values.
		tvBauhoehe.setText(calc.dBauhoehe.toString() + " mm");

		ImageView btnInfo = (ImageView) findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(clkInfo);

		ImageView btnMarket = (ImageView) findViewById(R.id.btnmarket);
		btnMarket.setOnClickListener(clkmarket);

	}
}
