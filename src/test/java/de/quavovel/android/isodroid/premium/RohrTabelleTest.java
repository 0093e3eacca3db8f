/*
 * Tests the pipe-table dialog on the formulas-and-tables screen. It lists every bend size from the
 * fixed table with its four values and alternates the row background. Choosing a row closes the
 * dialog. Rows are built straight from the dialog's ListView adapter, so the test sees exactly
 * what the list would show.
 */
package de.quavovel.android.isodroid.premium;

import static de.quavovel.android.isodroid.premium.Bedienung.starte;
import static de.quavovel.android.isodroid.premium.Bedienung.tippe;
import static de.quavovel.android.isodroid.premium.Bedienung.waehleRohr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import de.renberel.licensing.R;

@RunWith(RobolectricTestRunner.class)
public class RohrTabelleTest {

	@Test
	public void tabelleListetJedesRohrInStreifen() {
		menu_formeln_und_tabellen seite = starte(menu_formeln_und_tabellen.class);
		tippe(seite, R.id.imageView_button_asab);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ListView liste = (ListView) shadowOf(dialog).getView();
		ListAdapter zeilen = liste.getAdapter();
		// 15 is the number of rows in the table that ArrayFiller builds.
		assertEquals(15, zeilen.getCount());

		// Passing null as convertView makes the adapter build a fresh row rather than reuse one.
		View erste = zeilen.getView(0, null, liste);
		assertEquals("DN 15", ((TextView) erste.findViewById(R.id.name)).getText().toString());
		assertEquals("1/2\"", ((TextView) erste.findViewById(R.id.Inch)).getText().toString());
		assertEquals("21.3", ((TextView) erste.findViewById(R.id.Diameter2)).getText().toString());
		assertEquals("38.1", ((TextView) erste.findViewById(R.id.Bauhoehe2)).getText().toString());
		// The backgrounds form stripes: rows 0 and 2 share a colour and row 1 differs.
		assertNotEquals(farbe(erste), farbe(zeilen.getView(1, null, liste)));
		assertEquals(farbe(erste), farbe(zeilen.getView(2, null, liste)));

		// Tapping row 3 (DN 32) must dismiss the dialog.
		assertFalse(waehleRohr(seite, R.id.imageView_button_asab, 3).isShowing());
	}

	/**
	 * Takes the top-left pixel of the row's background image as its colour. This assumes the
	 * drawable is a BitmapDrawable.
	 */
	private static int farbe(View zeile) {
		ImageView hintergrund = (ImageView) zeile.findViewById(R.id.ivTabelle);
		return ((BitmapDrawable) hintergrund.getDrawable()).getBitmap().getPixel(0, 0);
	}
}
