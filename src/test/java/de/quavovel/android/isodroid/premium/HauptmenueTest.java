package de.quavovel.android.isodroid.premium;

import static de.quavovel.android.isodroid.premium.Bedienung.starte;
import static de.quavovel.android.isodroid.premium.Bedienung.startetNach;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.renberel.licensing.R;

@RunWith(RobolectricTestRunner.class)
public class HauptmenueTest {

	@Test
	public void jederKnopfStartetSeineSeite() {
		Main_Menu menu = starte(Main_Menu.class);
		assertEquals(Etagen_Menu.class.getName(), startetNach(menu, R.id.main_buttons_etagen));
		assertEquals(auslagenberechnung_Eingabe.class.getName(), startetNach(menu, R.id.btnmainauslage));
		assertEquals(Raumdiagonale_Eingabe.class.getName(), startetNach(menu, R.id.btnRaumdiagonale));
		assertEquals(WinkelSchneidenEingabe.class.getName(), startetNach(menu, R.id.main_button_winkelschneiden));
		assertEquals(menu_formeln_und_tabellen.class.getName(),
				startetNach(menu, R.id.main_button_formeln_und_tabellen));
	}
}
