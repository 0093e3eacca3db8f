/*
 * Menu screen whose imageView_button_asab button opens the pipe list dialog used on the input
 * screen, beside the info and market buttons. Picking a pipe here only closes the list.
 */
package de.quavovel.android.isodroid.premium;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import de.renberel.licensing.R;

import java.util.ArrayList;

public class menu_formeln_und_tabellen extends Activity {
	
	/**
	 * Set when the activity object is constructed and used only inside click handlers, once the
	 * activity is running, as the context for dialogs and the list.
	 */
	Context context = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.main_formeln_und_tabellen);
	    // Rechner : Asa - Asb ( EINGABE - BILD )
	    ImageView btnAsa = (ImageView)findViewById(R.id.imageView_button_asab);
	    // This button is bound to the pipe table listener, not to a separate input screen.
	    btnAsa.setOnClickListener(ocbtnTabelle);	
	    
        ImageView btnInfo = (ImageView)findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(clkInfo);
		
		ImageView btnMarket = (ImageView)findViewById(R.id.btnmarket);
		btnMarket.setOnClickListener(clkmarket); 
	}
	
	View.OnClickListener ocbtnTabelle = new View.OnClickListener() {
		
		public void onClick(View v) {
			
  			// Builds the list from ArrayFiller.Fill on every click, as auslagenberechnung_Eingabe
  			// does.
  			final ArrayList<Rohr> Rohrliste = new ArrayList<Rohr>();
		    ArrayFiller Filler = new ArrayFiller();
		    ArrayList<Rohr> rohre = Filler.Fill(Rohrliste);
				    
  			final Dialog alert2;
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
			
			alert.setTitle("Wählen Sie das gewünschte Rohr");				    
		    
		    final ListView Rohrbogen = new ListView(context);
		    RohrRowAdapter rohradapter = new RohrRowAdapter(context, rohre);
			Rohrbogen.setAdapter(rohradapter);
			alert.setView(Rohrbogen);
			
			// The dialog is shown first so the item listener can capture the resulting Dialog.
			alert2 = alert.show();
			Rohrbogen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position,
						long id) {
	     	   		// A tap only closes the dialog; the chosen Rohr is neither read nor stored, so
	     	   		// the list serves for viewing.
	     	   		alert2.dismiss();
				}
			});     			  			    
		}
	};
	
	/**
	 * Vibrates for 50 ms and opens InfoPage.
	 */
	View.OnClickListener clkInfo = new View.OnClickListener() {
		
		public void onClick(View v) {
			Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  	         // Vibrator erzeugen
	    	v2.vibrate(50);
			Intent i = new Intent(menu_formeln_und_tabellen.this, InfoPage.class);
			startActivity(i);
		}
	};
	
	View.OnClickListener clkmarket = new View.OnClickListener() {
		
		// Same feedback, then starts the market search; the catch below keeps a missing store app
		// from crashing the screen.
		public void onClick(View v) {
			Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  	         // Vibrator erzeugen
	    	v2.vibrate(50);
	    	Intent intent = new Intent(Intent.ACTION_VIEW);
	    	intent.setData(Uri.parse("market://search?q=sample vendor"));
	    	try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }
		}
	};
}
