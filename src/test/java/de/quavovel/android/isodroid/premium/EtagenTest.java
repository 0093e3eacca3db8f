/*
 * Tests the two Etagen (offset) calculators with Robolectric: the menu that chooses between them,
 * worked results, alerts for bad input and Bauhöhe taken from the bend table. Inputs are set
 * through the shared Bedienung helpers. The test then checks the text on the input screen and on
 * the result screen opened with the input screen's intent.
 */
package de.quavovel.android.isodroid.premium;

import static de.quavovel.android.isodroid.premium.Bedienung.oeffne;
import static de.quavovel.android.isodroid.premium.Bedienung.eingeben;
import static de.quavovel.android.isodroid.premium.Bedienung.meldung;
import static de.quavovel.android.isodroid.premium.Bedienung.nurPunkt;
import static de.quavovel.android.isodroid.premium.Bedienung.starte;
import static de.quavovel.android.isodroid.premium.Bedienung.startetNach;
import static de.quavovel.android.isodroid.premium.Bedienung.text;
import static de.quavovel.android.isodroid.premium.Bedienung.waehleRohr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.renberel.licensing.R;

@RunWith(RobolectricTestRunner.class)
public class EtagenTest {

	/**
	 * Each tap's intent is taken off the queue, so the second assertion sees only the second
	 * button's start.
	 */
	@Test
	public void menueStartetBeideEtagen() {
		Etagen_Menu menu = starte(Etagen_Menu.class);
		assertEquals(Etagen1_Eingabe.class.getName(), startetNach(menu, R.id.imageView_etagen_button1));
		assertEquals(Etagen2_Eingabe.class.getName(), startetNach(menu, R.id.imageView_etagen_button2));
	}

	@Test
	public void etageMitZweiGleichenBoegen() {
		// Etagen1 uses two bends of the same angle. The inputs are Bauhöhe 100, width b 400 and
		// height a 300.
		Etagen1_Eingabe eingabe = starte(Etagen1_Eingabe.class);
		eingeben(eingabe, R.id.imageView_etagen1_eingabe_button_bauhoehe, "100");
		eingeben(eingabe, R.id.imageView_etagen1_eingabe_button_laenge_b, "400");
		eingeben(eingabe, R.id.imageView_etagen1_eingabe_button_hoehe_a, "300");
		// The angle is atan(300/400) = 36.869°, which shows as 36.86. The value is cut to two
		// decimals, not rounded, as the 416.66 in the next test also shows.
		assertEquals("36.86", text(eingabe, R.id.tvWinkel2));

		// Hypotenuse √(300² + 400²) = 500. The Auslage per bend is 100 × tan(36.87°/2) = 100 × 1/3
		// = 33.33. The fitting piece is 500 − 2 × 33.33 = 433.33.
		Etagen1_Ergebnis ergebnis = oeffne(eingabe, R.id.button_jetzt_berechnen, Etagen1_Ergebnis.class);
		assertEquals("433.33 mm", text(ergebnis, R.id.ergebnis_etagen1_passstueck_2));
		assertEquals("36.86°", text(ergebnis, R.id.ergebnis_etagen1_bogen_2));
		assertEquals("33.33 mm", text(ergebnis, R.id.ergebnis_etagen1_auslage_2));
		assertEquals("500.0 mm", text(ergebnis, R.id.ergebnis_etagen1_ohne_abzuege_2));
		assertEquals("300.0 mm", text(ergebnis, R.id.ergebnis_etagen1_hoehe));
		assertEquals("400.0 mm", text(ergebnis, R.id.ergebnis_etagen1_breite));
		assertEquals("100.0 mm", text(ergebnis, R.id.ergebnis_etagen1_bauhoehe_bogen));

		// A typed hypotenuse reaches the result screen as it was typed.
		eingeben(eingabe, R.id.imageView_etagen1_eingabe_button_hypo_c, "510");
		ergebnis = oeffne(eingabe, R.id.button_jetzt_berechnen, Etagen1_Ergebnis.class);
		assertEquals("510.0 mm", text(ergebnis, R.id.ergebnis_etagen1_ohne_abzuege_2));
	}

	@Test
	public void etageMitBoegenZu90Grad() {
		// Etagen2 uses the same inputs as above, but the second bend makes up the rest to 90°: 90
		// − 36.87 = 53.13°.
		Etagen2_Eingabe eingabe = starte(Etagen2_Eingabe.class);
		eingeben(eingabe, R.id.imageView_etagen2_eingabe_button_bauhoehe, "100");
		eingeben(eingabe, R.id.imageView_etagen2_eingabe_button_laenge_b, "400");
		eingeben(eingabe, R.id.imageView_etagen2_eingabe_button_hoehe_a, "300");
		assertEquals("36.86", text(eingabe, R.id.tvWinkel2));

		Etagen2_Ergebnis ergebnis = oeffne(eingabe, R.id.button_jetzt_berechnen, Etagen2_Ergebnis.class);
		assertEquals("36.86°", text(ergebnis, R.id.ergebnis_etagen2_bogen_2));
		assertEquals("53.13°", text(ergebnis, R.id.ergebnis_etagen2_bogen_2_2));
		// The Auslagen are 100 × tan(18.43°) = 33.33 and 100 × tan(26.57°) = 50. The fitting piece
		// is 500 − 33.33 − 50 = 416.67, cut to 416.66.
		assertEquals("33.33 mm", text(ergebnis, R.id.ergebnis_etagen2_auslage_a));
		assertEquals("50.0 mm", text(ergebnis, R.id.ergebnis_etagen2_auslage_b));
		assertEquals("416.66 mm", text(ergebnis, R.id.ergebnis_etagen2_passstueck_2));
		assertEquals("500.0 mm", text(ergebnis, R.id.ergebnis_etagen2_3));
	}

	/** Both input screens refuse a missing Bauhöhe, then an angle over 90°, and start nothing. */
	@Test
	public void fehlendeEingabeUndWinkelUeber90WerdenGemeldet() {
		pruefeMeldungen(starte(Etagen1_Eingabe.class), R.id.imageView_etagen1_eingabe_button_hoehe_a,
				R.id.imageView_etagen1_eingabe_button_laenge_b, R.id.imageView_etagen1_eingabe_button_winkel,
				R.id.imageView_etagen1_eingabe_button_bauhoehe);
		pruefeMeldungen(starte(Etagen2_Eingabe.class), R.id.imageView_etagen2_eingabe_button_hoehe_a,
				R.id.imageView_etagen2_eingabe_button_laenge_b, R.id.imageView_etagen2_eingabe_button_winkel,
				R.id.imageView_etagen2_eingabe_button_bauhoehe);
	}

	/**
	 * Runs two checks in order. First, height and length without a Bauhöhe gives the missing-input
	 * alert. Then, once the Bauhöhe is given, an angle of 95 gives the invalid-angle alert.
	 * Neither case starts the result screen.
	 */
	private static void pruefeMeldungen(Activity eingabe, int hoehe, int laenge, int winkel, int bauhoehe) {
		eingeben(eingabe, hoehe, "300");
		eingeben(eingabe, laenge, "400");
		assertNull(startetNach(eingabe, R.id.button_jetzt_berechnen));
		// The expected title must match the alert text on these two screens character for
		// character.
		assertEquals("Fehlende Eingabem", meldung());

		eingeben(eingabe, bauhoehe, "100");
		eingeben(eingabe, winkel, "95");
		assertNull(startetNach(eingabe, R.id.button_jetzt_berechnen));
		assertEquals("Ungültiger Winkel", meldung());
	}

	/** A lone "." in any dialog of either input screen counts as an empty field. */
	@Test
	public void punktAlleinZaehltAlsLeeresFeld() {
		// All five dialogs, including the hypotenuse, get "." and none of them may count as a
		// number.
		nurPunkt(starte(Etagen1_Eingabe.class), R.id.button_jetzt_berechnen, "Fehlende Eingabem",
				R.id.imageView_etagen1_eingabe_button_hoehe_a, R.id.imageView_etagen1_eingabe_button_laenge_b,
				R.id.imageView_etagen1_eingabe_button_hypo_c, R.id.imageView_etagen1_eingabe_button_winkel,
				R.id.imageView_etagen1_eingabe_button_bauhoehe);
		nurPunkt(starte(Etagen2_Eingabe.class), R.id.button_jetzt_berechnen, "Fehlende Eingabem",
				R.id.imageView_etagen2_eingabe_button_hoehe_a, R.id.imageView_etagen2_eingabe_button_laenge_b,
				R.id.imageView_etagen2_eingabe_button_hypo_c, R.id.imageView_etagen2_eingabe_button_winkel,
				R.id.imageView_etagen2_eingabe_button_bauhoehe);
	}

	/** Both input screens take the Bauhöhe of the bend picked from the table (DN 50). */
	@Test
	public void tabelleSetztBauhoehe() {
		Etagen1_Eingabe etage1 = starte(Etagen1_Eingabe.class);
		// Position 5 of the table is DN 50, whose Bauhöhe is 76.2.
		waehleRohr(etage1, R.id.imageView_etagen1_eingabe_button_asa_b, 5);
		assertEquals("76.2", text(etage1, R.id.tvBauhoehe2));
		Etagen2_Eingabe etage2 = starte(Etagen2_Eingabe.class);
		// The Etagen2 screen is driven through the button id that carries the Etagen1 name.
		waehleRohr(etage2, R.id.imageView_etagen1_eingabe_button_asa_b, 5);
		assertEquals("76.2", text(etage2, R.id.tvBauhoehe2));
	}
}
