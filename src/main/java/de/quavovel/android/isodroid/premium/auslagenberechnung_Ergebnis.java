/*
 * Shows the result for the length and angle sent by auslagenberechnung_Eingabe. onCreate copies
 * both extras into its own IsoCalc and asks it for getAuslage. It then writes length, angle and
 * that result into three TextViews with their units. The info and market buttons behave as they do
 * on the input screen.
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

/*********************************************************************
 * - Activity - Auslagenberechnung hier werden die Ergebnisse 
 * angezeigt 
 *  
 ********************************************************************/

public class auslagenberechnung_Ergebnis extends Activity 
{
	
	/**
	 * A separate instance from the one on the input screen; it only receives values through the
	 * intent extras.
	 */
	IsoCalc calc = new IsoCalc();
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ergebnis_auslagenberechnung);
        
        Bundle extras = getIntent().getExtras(); 
    	// Without extras, the result labels keep their layout text and only the buttons are wired.
    	if (extras != null) 
    	{   
    		// getDouble returns 0.0 for an absent key, so a key that does not match the sender
    		// silently yields 0.
    		calc.Baulaenge = extras.getDouble("Baulaenge");
    		calc.BogenWinkel = extras.getDouble("Bogenwinkel");

    		calc.getAuslage();
    		TextView tvBaulaenge= (TextView)findViewById(R.id.tvResBaulaenge);
    		TextView tvWinkel= (TextView)findViewById(R.id.tvResWinkel);
    		TextView tvAuslage= (TextView)findViewById(R.id.tvResAuslage);
    		
    		tvBaulaenge.setText(calc.roundToDecimals(calc.Baulaenge, 2).toString() + " mm");
    		tvWinkel.setText(calc.roundToDecimals(calc.BogenWinkel, 2).toString() + "°");
    		// getAuslage is called again here for the shown value; unlike length and angle, this
    		// class does not pass it through roundToDecimals.
    		tvAuslage.setText(calc.getAuslage().toString() + " mm");
    	}
    	
    	ImageView btnInfo = (ImageView)findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(clkInfo);
		
		ImageView btnMarket = (ImageView)findViewById(R.id.btnmarket);
		btnMarket.setOnClickListener(clkmarket); 
        
    }
    
    /**
     * Gives 50 ms of vibration feedback and opens InfoPage.
     */
    View.OnClickListener clkInfo = new View.OnClickListener() {
		
		public void onClick(View v) {
			Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  	         // Vibrator erzeugen
	    	v2.vibrate(50);
			Intent i = new Intent(auslagenberechnung_Ergebnis.this, InfoPage.class);
			startActivity(i);
		}
	};
	
	View.OnClickListener clkmarket = new View.OnClickListener() {
		
		public void onClick(View v) {
			Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  	         // Vibrator erzeugen
	    	v2.vibrate(50);
	    	// The market search falls back to doing nothing when no app can handle the URI.
	    	Intent intent = new Intent(Intent.ACTION_VIEW);
	    	intent.setData(Uri.parse("market://search?q=sample vendor"));
	    	try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }
		}
	};
}
