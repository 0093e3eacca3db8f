package de.quavovel.android.isodroid.premium;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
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
		Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> klasse = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(klasse, start).setup().get();
		List<String> woerter = new ArrayList<>();
		sammle(menu.findViewById(android.R.id.content), woerter);
		System.out.println(menu.getClass().getSimpleName() + ": " + woerter);
		assertEquals("[Etagen, Auslage eines Bogens, Raumdiagonale, Winkel schneiden, Formeln und Tabellen]",
				woerter.toString());
	}

	private static void sammle(View view, List<String> woerter) {
		if (view instanceof TextView) {
			woerter.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
				sammle(((ViewGroup) view).getChildAt(n), woerter);
			}
		}
	}
}
