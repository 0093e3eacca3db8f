/*
 * Tests the app's navigation: each main-menu button starts its calculator, the info button opens
 * InfoPage, and the store button sends a view intent. Starts are read from the activity's queue of
 * started intents, so no target screen is actually run, except InfoPage, which is built to read
 * its text.
 */
package de.quavovel.android.isodroid.premium;

import static de.quavovel.android.isodroid.premium.Bedienung.oeffne;
import static de.quavovel.android.isodroid.premium.Bedienung.starte;
import static de.quavovel.android.isodroid.premium.Bedienung.startetNach;
import static de.quavovel.android.isodroid.premium.Bedienung.tippe;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.renberel.licensing.R;

@RunWith(RobolectricTestRunner.class)
public class HauptmenueTest {

	@Test
	public void jederKnopfStartetSeineSeite() {
		Main_Menu menu = starte(Main_Menu.class);
		// The button order here follows the KNOEPFE/ZIELE pairing in Main_Menu.
		assertEquals(Etagen_Menu.class.getName(), startetNach(menu, R.id.main_buttons_etagen));
		assertEquals(auslagenberechnung_Eingabe.class.getName(), startetNach(menu, R.id.btnmainauslage));
		assertEquals(Raumdiagonale_Eingabe.class.getName(), startetNach(menu, R.id.btnRaumdiagonale));
		assertEquals(WinkelSchneidenEingabe.class.getName(), startetNach(menu, R.id.main_button_winkelschneiden));
		assertEquals(menu_formeln_und_tabellen.class.getName(),
				startetNach(menu, R.id.main_button_formeln_und_tabellen));
	}

	@Test
	public void infoKnopfZeigtInfoseite() {
		// InfoPage is reached through the formulas-and-tables screen's info button. Its whole text
		// tree must hold exactly the title and the one description line, in layout order.
		InfoPage info = oeffne(starte(menu_formeln_und_tabellen.class), R.id.btnInfo, InfoPage.class);
		assertEquals("[Rohrleitungsrechner, Berechnet Etagen, die Auslage eines Bogens, Raumdiagonalen und den "
				+ "Zuschnitt eines Bogens auf einen Wunschwinkel.]", Bedienung.woerter(info).toString());
	}

	@Test
	public void storeKnopfSuchtImStore() {
		menu_formeln_und_tabellen seite = starte(menu_formeln_und_tabellen.class);
		tippe(seite, R.id.btnmarket);
		Intent gestartet = shadowOf(seite).getNextStartedActivity();
		// The store button sends an ACTION_VIEW intent with a market search URI, which hands the
		// search to the store app.
		assertEquals(Intent.ACTION_VIEW, gestartet.getAction());
		assertEquals("market://search?q=sample vendor", gestartet.getDataString());
	}
}
