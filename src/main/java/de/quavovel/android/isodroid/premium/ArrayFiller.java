/*
 * Builds the fixed list of long-radius 90° bend sizes that the pick-a-pipe dialogs show. The
 * caller passes in the list to fill, and the same list is returned. Rows are appended to whatever
 * the list already holds, so passing a list that is not empty gives duplicate sizes.
 */
package de.quavovel.android.isodroid.premium;

import java.util.ArrayList;

/**
 * Fills the pipe table: ASA / ASME B16.9 long-radius 90° bends, Bauhöhe = centre to end, in mm.
 */
public class ArrayFiller {

	/**
	 * Adds one Rohr per bend (name, inch, outside diameter, Bauhöhe) to the given list and returns
	 * that same list.
	 */
	public ArrayList<Rohr> Fill(ArrayList<Rohr> rohre) {
		// Each row holds name, inch size, outside diameter and Bauhöhe, sorted from smallest to
		// largest DN. The tests rely on this order: there are 15 rows, and position 5 is DN 50
		// with 60.3 and 76.2.
		Object[][] tabelle = {
				{ "DN 15", "1/2\"", 21.3, 38.1 },
				{ "DN 20", "3/4\"", 26.7, 38.1 },
				{ "DN 25", "1\"", 33.4, 38.1 },
				{ "DN 32", "1 1/4\"", 42.2, 47.8 },
				{ "DN 40", "1 1/2\"", 48.3, 57.2 },
				{ "DN 50", "2\"", 60.3, 76.2 },
				{ "DN 65", "2 1/2\"", 73.0, 95.2 },
				{ "DN 80", "3\"", 88.9, 114.3 },
				{ "DN 90", "3 1/2\"", 101.6, 133.4 },
				{ "DN 100", "4\"", 114.3, 152.4 },
				{ "DN 125", "5\"", 141.3, 190.5 },
				{ "DN 150", "6\"", 168.3, 228.6 },
				{ "DN 200", "8\"", 219.1, 304.8 },
				{ "DN 250", "10\"", 273.1, 381.0 },
				{ "DN 300", "12\"", 323.9, 457.2 } };
		for (Object[] zeile : tabelle) {
			Rohr rohr = new Rohr();
			// The casts need each number literal to box to Double. A whole number written without
			// ".0" (for example 381 instead of 381.0) would box to Integer and throw
			// ClassCastException here.
			rohr.setPipe((String) zeile[0], (String) zeile[1], (Double) zeile[2], (Double) zeile[3]);
			rohre.add(rohr);
		}
		return rohre;
	}
}
