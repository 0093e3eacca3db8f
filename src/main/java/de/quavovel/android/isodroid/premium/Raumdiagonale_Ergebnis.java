/*
 * Shows the results for the values sent by Raumdiagonale_Eingabe. onCreate copies the Intent
 * extras into a fresh IsoCalc and shows the inputs with a mm suffix. It then has IsoCalc compute
 * the room diagonal, bending angle, twist and Auslage, and writes each into its TextView. The info
 * and market buttons behave as on the input screen.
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

public class Raumdiagonale_Ergebnis extends Activity {
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ergebnis_raumdiagonale);
        
        IsoCalc calc = new IsoCalc();
        
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
        	// Keys follow the sender's shifted mapping: "a" holds the entered width, "b" the
        	// length and "d" the height.
        	calc.a = extras.getDouble("a");
        	calc.b = extras.getDouble("b");
        	calc.d = extras.getDouble("d");
        	calc.Baulaenge = extras.getDouble("baulaenge");
        }
        
        TextView resa = (TextView) findViewById(R.id.tvResa2);
        TextView resb = (TextView) findViewById(R.id.tvResb2);
        TextView resd = (TextView) findViewById(R.id.tvResd2);
        TextView RaumDiag = (TextView) findViewById(R.id.tvRese2);
        TextView Biegewinkel = (TextView) findViewById(R.id.tvResBiegewinkel2);
        TextView Biegewinkel2 = (TextView) findViewById(R.id.tvResBiegewinkel2_2);
        TextView Verdrehung = (TextView) findViewById(R.id.tvResVerdrehung2);
        TextView RaumdiagBaul = (TextView) findViewById(R.id.tvReseema2);
        TextView Bauhoehe = (TextView) findViewById(R.id.tvResBaulaenge);
        TextView Auslage = (TextView) findViewById(R.id.tvResAuslage);
               
        ImageView btnInfo = (ImageView) findViewById(R.id.btnInfo);
        btnInfo.setOnClickListener(clkInfo);
        ImageView btnMarket = (ImageView) findViewById(R.id.btnmarket);
        btnMarket.setOnClickListener(clkmarket);
        
        // toString is called on the fields themselves, so they are boxed Doubles; the inputs are
        // shown without rounding.
        resa.setText(calc.a.toString() + "mm");
        resb.setText(calc.b.toString() + "mm");
        resd.setText(calc.d.toString() + "mm");
        Bauhoehe.setText(calc.Baulaenge.toString() + "mm");
        
        // The angle is stored on calc before the diagonal, twist and Auslage are requested, and
        // Biegewinkel is called again below for display.
        calc.BogenWinkel = calc.Biegewinkel();
        
        RaumDiag.setText(calc.roundToDecimals(calc.GetRaumDiag(),2).toString() +  "mm");
        Biegewinkel.setText(calc.roundToDecimals(calc.Biegewinkel(),2).toString() + "°");
        // Copies the already formatted text, so both angle views show the same string.
        Biegewinkel2.setText(Biegewinkel.getText());
        Verdrehung.setText(calc.roundToDecimals(calc.Verdrehung(),2).toString() + "°");
        // The diagonal is shortened by one Auslage at each end. For example, a 500 mm diagonal and
        // a 60 mm Auslage give 380 mm, rounded to two places.
        RaumdiagBaul.setText(calc.roundToDecimals(calc.GetRaumDiag()-2*calc.getAuslage(),2).toString() + "mm");
        // Unlike the other results, the Auslage is printed without rounding.
        Auslage.setText(calc.getAuslage().toString() + "mm");
        
	
    }
    
    View.OnClickListener clkInfo  = new View.OnClickListener(){
		public void onClick(View v) {

			Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(50);
			
			Intent i = new Intent(Raumdiagonale_Ergebnis.this, InfoPage.class);
			startActivity(i);
			
		}
	};
	
	View.OnClickListener clkmarket  = new View.OnClickListener(){
		public void onClick(View v) {

			Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(50);
			Intent intent = new Intent (Intent.ACTION_VIEW);
			intent.setData(Uri.parse ("market://search?q=example software"));
			try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }
			
		}
	};
}
