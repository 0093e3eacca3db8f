/*
 * Drives the Auslage, Raumdiagonale and Winkel schneiden screens with typed values and compares
 * the result texts with worked numbers. It also checks the alert each input screen shows instead
 * of starting its result screen: an angle over 90°, a missing field, or a lone ".".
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.renberel.licensing.R;

/** The Auslage, Raumdiagonale and Winkel schneiden calculators. */
@RunWith(RobolectricTestRunner.class)
public class RechnerTest {

	@Test
	public void auslageEinesBogens() {
		auslagenberechnung_Eingabe eingabe = starte(auslagenberechnung_Eingabe.class);
		eingeben(eingabe, R.id.btnBaulaenge, "100");
		eingeben(eingabe, R.id.btnWinkel, "45");
		auslagenberechnung_Ergebnis ergebnis = oeffne(eingabe, R.id.btncalculate,
				auslagenberechnung_Ergebnis.class);
		// The Auslage is 100 × tan(45°/2) = 100 × 0.41421 = 41.42.
		assertEquals("41.42 mm", text(ergebnis, R.id.tvResAuslage));
		assertEquals("100.0 mm", text(ergebnis, R.id.tvResBaulaenge));
		assertEquals("45.0°", text(ergebnis, R.id.tvResWinkel));
	}

	@Test
	public void auslageMeldetUngueltigenWinkelUndFehlendeBaulaenge() {
		auslagenberechnung_Eingabe eingabe = starte(auslagenberechnung_Eingabe.class);
		// The angle is checked first. With no Baulänge typed, 95 still gives the invalid-angle
		// alert. Only after the angle is 45 does the missing Baulänge show.
		eingeben(eingabe, R.id.btnWinkel, "95");
		assertNull(startetNach(eingabe, R.id.btncalculate));
		assertEquals("Ungültiger Winkel", meldung());
		eingeben(eingabe, R.id.btnWinkel, "45");
		assertNull(startetNach(eingabe, R.id.btncalculate));
		assertEquals("Fehlende Eingaben", meldung());
	}

	@Test
	public void raumdiagonale() {
		Raumdiagonale_Eingabe eingabe = starte(Raumdiagonale_Eingabe.class);
		eingeben(eingabe, R.id.inpHeight, "300");
		eingeben(eingabe, R.id.inpWidth, "400");
		eingeben(eingabe, R.id.inpLength, "1200");
		eingeben(eingabe, R.id.inpBauLaenge, "100");
		Raumdiagonale_Ergebnis ergebnis = oeffne(eingabe, R.id.btnCalculate, Raumdiagonale_Ergebnis.class);
		// The diagonal is √(300² + 400² + 1200²) = √1690000 = 1300.
		assertEquals("1300.0mm", text(ergebnis, R.id.tvRese2));
		// The bend angle is atan(500/1200) = 22.62°, cut to 22.61, and both bends get it. The
		// twist is atan(400/300) = 53.13°.
		assertEquals("22.61°", text(ergebnis, R.id.tvResBiegewinkel2));
		assertEquals("22.61°", text(ergebnis, R.id.tvResBiegewinkel2_2));
		assertEquals("53.13°", text(ergebnis, R.id.tvResVerdrehung2));
		// The Auslage is 100 × tan(11.31°) = 100 × 0.2 = 20. The piece between bends is 1300 − 2 ×
		// 20 = 1260.
		assertEquals("20.0mm", text(ergebnis, R.id.tvResAuslage));
		assertEquals("1260.0mm", text(ergebnis, R.id.tvReseema2));
		assertEquals("300.0mm", text(ergebnis, R.id.tvResd2));
	}

	@Test
	public void raumdiagonaleMeldetLeeresFeld() {
		Raumdiagonale_Eingabe eingabe = starte(Raumdiagonale_Eingabe.class);
		eingeben(eingabe, R.id.inpHeight, "300");
		eingeben(eingabe, R.id.inpWidth, "400");
		// An empty string confirms the dialog with nothing in it, the same as leaving the length
		// out.
		eingeben(eingabe, R.id.inpLength, "");
		eingeben(eingabe, R.id.inpBauLaenge, "100");
		assertNull(startetNach(eingabe, R.id.btnCalculate));
		assertEquals("Fehlende Eingaben", meldung());
	}

	/** With the bend taken from the table (DN 50): Bauhöhe 76.2 and diameter 60.3 reach the result. */
	@Test
	public void winkelSchneidenMitRohrAusDerTabelle() {
		WinkelSchneidenEingabe eingabe = starte(WinkelSchneidenEingabe.class);
		// DN 50 fills both Bauhöhe 76.2 and diameter 60.3 from a single pick.
		waehleRohr(eingabe, R.id.iv2, 5);
		assertEquals("76.2", text(eingabe, R.id.tvWSSchritt1));
		assertEquals("60.3", text(eingabe, R.id.tvWSSchritt2));
		eingeben(eingabe, R.id.button_solo_winkel_schneiden_eingabe_schritt_3, "90");
		WinkelschneidenErgebnis ergebnis = oeffne(eingabe, R.id.button_jetzt_berechnen,
				WinkelschneidenErgebnis.class);
		// The arc is (76.2 + 60.3/2) × π/2 = 106.35 × 1.5708 = 167.05.
		assertEquals("167.05", text(ergebnis, R.id.tvErgebnisA1));
	}

	@Test
	public void winkelSchneiden() {
		WinkelSchneidenEingabe eingabe = starte(WinkelSchneidenEingabe.class);
		eingeben(eingabe, R.id.button_solo_winkel_schneiden_eingabe_schritt_1, "100");
		eingeben(eingabe, R.id.button_solo_winkel_schneiden_eingabe_schritt_2, "40");
		eingeben(eingabe, R.id.button_solo_winkel_schneiden_eingabe_schritt_3, "30");
		WinkelschneidenErgebnis ergebnis = oeffne(eingabe, R.id.button_jetzt_berechnen,
				WinkelschneidenErgebnis.class);
		// The arcs are 120 × 0.5236 = 62.83 and 80 × 0.5236 = 41.89, cut to 41.88. Here 120 and 80
		// are 100 ± 40/2, and 0.5236 is 30° in radians. A2 and B2 are twice those values. The
		// Auslage is 100 × tan(15°) = 26.79.
		assertEquals("62.83", text(ergebnis, R.id.tvErgebnisA1));
		assertEquals("125.66", text(ergebnis, R.id.tvErgebnisA2));
		assertEquals("41.88", text(ergebnis, R.id.tvErgebnisB1));
		assertEquals("83.77", text(ergebnis, R.id.tvErgebnisB2));
		assertEquals("30°", text(ergebnis, R.id.tvErgebnisWinkel));
		assertEquals("26.79 mm", text(ergebnis, R.id.text_button_winkelschneiden_ergebnis_auslagebogen_4));
	}

	@Test
	public void winkelSchneidenMeldetUngueltigenWinkelUndFehlendeEingaben() {
		WinkelSchneidenEingabe eingabe = starte(WinkelSchneidenEingabe.class);
		// As with Auslage, the angle is checked before the empty Bauhöhe and diameter fields.
		eingeben(eingabe, R.id.button_solo_winkel_schneiden_eingabe_schritt_3, "95");
		assertNull(startetNach(eingabe, R.id.button_jetzt_berechnen));
		assertEquals("Ungültiger Winkel", meldung());
		eingeben(eingabe, R.id.button_solo_winkel_schneiden_eingabe_schritt_3, "30");
		assertNull(startetNach(eingabe, R.id.button_jetzt_berechnen));
		assertEquals("Fehlende Eingaben", meldung());
	}

	/** A lone "." in any dialog of the three screens counts as an empty field. */
	@Test
	public void punktAlleinZaehltAlsLeeresFeld() {
		// Each screen gets "." in every one of its dialogs, and the calculate button must answer
		// with the missing-input alert.
		nurPunkt(starte(auslagenberechnung_Eingabe.class), R.id.btncalculate, "Fehlende Eingaben",
				R.id.btnBaulaenge, R.id.btnWinkel);
		nurPunkt(starte(Raumdiagonale_Eingabe.class), R.id.btnCalculate, "Fehlende Eingaben",
				R.id.inpHeight, R.id.inpWidth, R.id.inpLength, R.id.inpBauLaenge);
		nurPunkt(starte(WinkelSchneidenEingabe.class), R.id.button_jetzt_berechnen, "Fehlende Eingaben",
				R.id.button_solo_winkel_schneiden_eingabe_schritt_1,
				R.id.button_solo_winkel_schneiden_eingabe_schritt_2,
				R.id.button_solo_winkel_schneiden_eingabe_schritt_3);
	}
}
