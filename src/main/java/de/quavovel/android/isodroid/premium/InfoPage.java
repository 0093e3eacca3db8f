/*
 * Shows the static info layout, opened from the info button, with the app's name and the
 * calculations it offers.
 */
package de.quavovel.android.isodroid.premium;

import android.app.Activity;
import android.os.Bundle;

import de.renberel.licensing.R;

/**
 * Info page opened by the info button of every screen: the app's name and what it computes.
 */
public class InfoPage extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen only shows text from the layout and has no input or logic of its own.
		setContentView(R.layout.isodroid_info);
	}
}
