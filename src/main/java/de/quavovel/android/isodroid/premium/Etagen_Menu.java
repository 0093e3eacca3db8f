/*
 * Menu screen for the two offset calculations. onCreate binds four image buttons of the
 * main_etagen layout to listener fields. Each listener first vibrates for 50 ms, then starts the
 * first or second input screen, the info page or a store search. The listeners exist from
 * construction but take effect only once onCreate attaches them.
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

import de.renberel.licensing.R;

public class Etagen_Menu extends Activity {
    
	android.view.View.OnClickListener clkEtagen1 = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Vibrator.vibrate needs the VIBRATE permission, and every listener here repeats this
			// lookup on each click.
			Vibrator mVibrator01;
	        mVibrator01 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	        mVibrator01.vibrate(50);
	        //Intent um die nächste Activity zu Starten
	        Intent i = new Intent(Etagen_Menu.this, Etagen1_Eingabe.class);
	        startActivity(i);

		}
	};
	android.view.View.OnClickListener clkEtagen2 = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Vibrator mVibrator01;
	        mVibrator01 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	        mVibrator01.vibrate(50);
	        //Intent um die nächste Activity zu Starten
	        Intent i = new Intent(Etagen_Menu.this, Etagen2_Eingabe.class);
	        startActivity(i);
		}
	};
	

	android.view.View.OnClickListener clkInfo = new android.view.View.OnClickListener() {
	
		@Override
		public void onClick(View v) {
			Vibrator mVibrator01;
			mVibrator01 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			mVibrator01.vibrate(50);
			//Intent um die nächste Activity zu Starten
			Intent i = new Intent(Etagen_Menu.this, InfoPage.class);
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
			// Uri.parse takes the query text unchanged and does not encode the space in it.
			intent.setData(Uri.parse("market://search?q=example developer"));
		    // A missing store app raises ActivityNotFoundException, which is swallowed, so the
		    // click then only vibrates.
		    try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }
		}
	};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_etagen);
        
        // findViewById returns null for an id missing from main_etagen, and setOnClickListener
        // would then throw, so these ids must match the layout.
        ImageView btnEtagen1 = (ImageView)findViewById(R.id.imageView_etagen_button1);
        btnEtagen1.setOnClickListener(clkEtagen1);
        ImageView btnEtagen2 = (ImageView)findViewById(R.id.imageView_etagen_button2);
        btnEtagen2.setOnClickListener(clkEtagen2);
        ImageView btnInfo = (ImageView)findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(clkInfo);
		ImageView btnMarket = (ImageView)findViewById(R.id.btnmarket);
		btnMarket.setOnClickListener(clkmarket);
        }
}
