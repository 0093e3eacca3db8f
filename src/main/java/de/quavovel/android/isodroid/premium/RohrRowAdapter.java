/*
 * Feeds a list of Rohr objects to a ListView, one row_rohr layout per entry, showing name, inch
 * size, diameter and Bauhoehe. The constructor keeps the caller's list reference rather than a
 * copy. Rows are recycled through convertView, and their background alternates between two images
 * by position.
 */
package de.quavovel.android.isodroid.premium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.renberel.licensing.R;

import java.util.List;

public class RohrRowAdapter  extends BaseAdapter {

private Context mContext;
	
	private List<Rohr> elements = null;
	
	

	public RohrRowAdapter(Context context, List<Rohr> elements) {
		this.mContext = context;
		this.elements = elements;
		
		
	}
	
	
	@Override
	public int getCount() {
		return elements.size();
	}

	@Override
	public Object getItem(int position) {
		return elements.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the row id.
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout rowLayout;
		Rohr rohr = elements.get(position);

		
		// A recycled row is reused as is. All four texts and the background image are overwritten
		// below, so nothing from its previous entry remains.
		if (convertView == null) {
			rowLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.row_rohr, parent, false);
		} else {
			rowLayout = (LinearLayout) convertView;
		}

		TextView tvName = (TextView) rowLayout.findViewById(R.id.name);
		TextView tvInch = (TextView) rowLayout.findViewById(R.id.Inch);
		TextView tvDiameter = (TextView) rowLayout.findViewById(R.id.Diameter2);
		TextView tvBauhoehe = (TextView) rowLayout.findViewById(R.id.Bauhoehe2);
		
		ImageView ivBackground = (ImageView) rowLayout.findViewById(R.id.ivTabelle);
		// Position 0 gets window_baulaengen_01, position 1 gets _02, and position 2 gets _01
		// again, giving striped rows.
		if(isOdd(position)) {
			ivBackground.setImageResource(R.drawable.window_baulaengen_02);
		}
		else
		{
			ivBackground.setImageResource(R.drawable.window_baulaengen_01);
		}
		
		tvName.setText(rohr.getPipeName());
		tvInch.setText(rohr.getPipeInch());
		tvDiameter.setText(rohr.getDiameter().toString());
		tvBauhoehe.setText(rohr.getBauhoehe().toString());
		

		return rowLayout;
	}
	
	/**
	 * Tests the lowest bit: 5 & 1 = 1, so 5 is odd; 4 & 1 = 0, so 4 is even.
	 */
	private boolean isOdd(int val) { 
		return (val & 0x01) != 0;
	}

	
}
