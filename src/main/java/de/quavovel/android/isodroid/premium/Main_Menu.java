/*
 * Launcher screen that links five image buttons to five activities. onCreate pairs each button id
 * with a target class by position in two parallel arrays. It stores the class in the button's tag
 * and gives every button the one shared listener. On a tap, the listener vibrates briefly, reads
 * the class back from the tag and starts that activity.
 */
package de.quavovel.android.isodroid.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import de.renberel.licensing.R;

/**
 * Main menu, the launcher: each of its five buttons starts one calculator or the tables.
 */
public class Main_Menu extends Activity {

	/** The buttons of main_isodroid, each beside the activity it starts. */
	static final int[] KNOEPFE = { R.id.main_buttons_etagen, R.id.btnmainauslage, R.id.btnRaumdiagonale,
			R.id.main_button_winkelschneiden, R.id.main_button_formeln_und_tabellen };
	/**
	 * Must stay the same length and in the same order as KNOEPFE. Entry n is the target of button
	 * n. A shorter array throws in onCreate, and a reordered one sends buttons to the wrong
	 * screen.
	 */
	static final Class<?>[] ZIELE = { Etagen_Menu.class, auslagenberechnung_Eingabe.class,
			Raumdiagonale_Eingabe.class, WinkelSchneidenEingabe.class, menu_formeln_und_tabellen.class };

	/**
	 * One listener serves all five buttons. It does not switch on the view id and relies only on
	 * the tag that onCreate set.
	 */
	android.view.View.OnClickListener clkMenu = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Vibrator mVibrator01;
			mVibrator01 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// Vibrates for 50 ms before the next screen starts, as feedback for the tap.
			mVibrator01.vibrate(50);
			//Intent um die nächste Activity zu Starten; das Ziel steht im Tag des Buttons
			Intent i = new Intent(Main_Menu.this, (Class<?>) v.getTag());
			startActivity(i);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_isodroid);

		for (int n = 0; n < KNOEPFE.length; n++) {
			ImageView btn = (ImageView) findViewById(KNOEPFE[n]);
			// The tag must be set before any click can happen. Otherwise the Class cast in onClick
			// gets a null tag.
			btn.setTag(ZIELE[n]);
			btn.setOnClickListener(clkMenu);
		}
	}
}
