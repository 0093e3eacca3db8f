/*
 * Finds the launcher activity through the package manager, not by naming it, builds it under
 * Robolectric and checks the labels on its buttons. A manifest that points the launcher at another
 * screen fails here, not in the menu tests.
 */
package de.quavovel.android.isodroid.premium;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would, under Robolectric, and prints the words its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startetHauptmenue() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// This is the launch intent the package manager reports for this package, the same one a
		// home screen would use.
		Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws if the launcher class is not an Activity.
		Class<? extends Activity> klasse = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(klasse, start).setup().get();
		List<String> woerter = Bedienung.woerter(menu);
		System.out.println(menu.getClass().getSimpleName() + ": " + woerter);
		// The five labels must appear in layout order, the order of the main menu's buttons.
		assertEquals("[Etagen, Auslage eines Bogens, Raumdiagonale, Winkel schneiden, Formeln und Tabellen]",
				woerter.toString());
	}
}
