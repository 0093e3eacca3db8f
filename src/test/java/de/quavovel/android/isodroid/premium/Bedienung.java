/*
 * Provides shared test helpers that drive activities under Robolectric the way a user would. Every
 * action that clicks runs the idle main looper before returning, so dialogs, started intents and
 * text updates are visible to the next assertion. Dialog helpers always act on the most recent
 * AlertDialog, so a tap must open its dialog before the helper reads it. startetNach and oeffne
 * take the next started intent off the shadow's queue, so each call sees only what its own tap
 * started.
 */
package de.quavovel.android.isodroid.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives the screens as a user would: taps, typing into a dialog, picking from the pipe table.
 */
final class Bedienung {

	static <T extends Activity> T starte(Class<T> klasse) {
		// setup() takes the activity through create, start and resume, so the layout and listeners
		// are ready.
		return Robolectric.buildActivity(klasse).setup().get();
	}

	/** Taps a view and lets the main looper run what the tap posted. */
	static void tippe(Activity seite, int id) {
		seite.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps an input button, types the value into its dialog and presses Ok. */
	static void eingeben(Activity seite, int id, String wert) {
		tippe(seite, id);
		// Expects the dialog's custom view to be a bare EditText. The value is set directly, not
		// typed key by key.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(wert);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types a lone "." into each of the dialogs, taps calculate and checks that it alerts instead. */
	static void nurPunkt(Activity seite, int rechnen, String titel, int... felder) {
		for (int feld : felder) {
			eingeben(seite, feld, ".");
		}
		assertNull(startetNach(seite, rechnen));
		assertEquals(titel, meldung());
	}

	/** Opens the pipe table with its button and taps the row at that position. */
	static AlertDialog waehleRohr(Activity seite, int id, int position) {
		tippe(seite, id);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((ListView) shadowOf(dialog).getView()).performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/** The class name of the activity that a tap on id starts, or null when it starts none. */
	static String startetNach(Activity seite, int id) {
		tippe(seite, id);
		// Takes the intent off the queue, so a later call does not see this start again. null
		// means the tap started nothing, for example because it showed an alert instead.
		Intent gestartet = shadowOf(seite).getNextStartedActivity();
		return gestartet == null ? null : gestartet.getComponent().getClassName();
	}

	/** Taps a button and opens the activity that the tap started, with that intent. */
	static <T extends Activity> T oeffne(Activity seite, int id, Class<T> ziel) {
		tippe(seite, id);
		Intent gestartet = shadowOf(seite).getNextStartedActivity();
		assertEquals(ziel.getName(), gestartet.getComponent().getClassName());
		// The result screen is built with the very intent the input screen sent, so it reads the
		// same extras it would get on a device.
		return Robolectric.buildActivity(ziel, gestartet).setup().get();
	}

	/** The title of the latest alert. */
	static String meldung() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	static String text(Activity seite, int id) {
		// Assumes the view is a TextView and returns its current text as a plain String.
		return ((TextView) seite.findViewById(id)).getText().toString();
	}

	/** Every text that the screen's content shows, in layout order. */
	static List<String> woerter(Activity seite) {
		List<String> woerter = new ArrayList<>();
		sammle(seite.findViewById(android.R.id.content), woerter);
		return woerter;
	}

	/**
	 * Walks the tree depth-first in child order. Buttons and EditTexts are TextViews too, so their
	 * labels count. Views that are neither a TextView nor a ViewGroup add nothing.
	 */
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
