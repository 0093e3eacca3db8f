/*
 * Collects a pipe length and a bend angle and passes them to the result screen. onCreate attaches
 * listener fields to the image buttons. The length and angle listeners each open a numeric input
 * dialog. Each one parses the entry into the shared IsoCalc and shows it in a TextView. The table
 * button lets a pipe chosen from a list set the length instead. clkCalculate reads only what those
 * handlers stored, rejects an angle above 90 or a zero value, and otherwise starts
 * auslagenberechnung_Ergebnis with both numbers as extras.
 */
package de.quavovel.android.isodroid.premium;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import de.renberel.licensing.R;

import java.util.ArrayList;
import java.util.List;

/*********************************************************************
 * - Activity - Auslagenberechnung hier kann der Benutzer den 
 * Winkel und die Baulänge eingeben und berechnen
 *  
 ********************************************************************/

public class auslagenberechnung_Eingabe extends Activity 
{
	
	
	/**
	 * Holds the length and angle between dialogs for the life of the activity, so an earlier entry
	 * stays until it is overwritten, and clkCalculate checks whatever is stored here.
	 */
	IsoCalc calc = new IsoCalc();
	
	//FOR ROHRE
	List<Rohr> Rohrliste;
	
	/**
	 * Used by the listeners as the context for dialogs and views; clicks only arrive after
	 * onCreate has assigned it.
	 */
	Context context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.eingabe_auslagenberechnung);
	    
	    ImageView btnMain = (ImageView)findViewById(R.id.btncalculate);
	    btnMain.setOnClickListener(clkCalculate);
	    
	    context = this;
	    
	    ImageView btnBaulaenge = (ImageView)findViewById(R.id.btnBaulaenge);
	    ImageView btnWinkel = (ImageView)findViewById(R.id.btnWinkel);
	    ImageView btnTabelle = (ImageView)findViewById(R.id.btnTabelle);
	    
	    btnBaulaenge.setOnClickListener(ocEingabeBaulaenge);
	    btnWinkel.setOnClickListener(ocEingabeWinkel);
	    
	    ImageView btnInfo = (ImageView)findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(clkInfo);
		
		ImageView btnMarket = (ImageView)findViewById(R.id.btnmarket);
		btnMarket.setOnClickListener(clkmarket); 
		
	    btnTabelle.setOnClickListener(ocbtnTabelle);
	}
	  
	// calculate 
	View.OnClickListener clkCalculate = new View.OnClickListener() 
	{
	    public void onClick(View v) 
	    {
	    	// The checks run in order, so an angle over 90 is reported first even when the length
	    	// is still 0; for example angle 120 with length 0 shows only the angle message.
	    	if (calc.BogenWinkel > 90.0)
	    	{
	    		AlertDialog.Builder alert = new AlertDialog.Builder(context);
           	 	alert.setTitle("Ungültiger Winkel");
           	 	alert.setMessage("Der Winkel darf 90° nicht übersteigen");      	 	
           	 	alert.setPositiveButton("Ok", null);
           	 	alert.show(); 
	    	}
	    	else if (calc.Baulaenge == 0 | calc.BogenWinkel == 0)
	    	{	    		
	    		// Reached when either value is still 0, for example when a dialog was left empty
	    		// (stored as 0.0) or never confirmed; the single | evaluates both comparisons but
	    		// gives the same result as ||.
	    		AlertDialog.Builder alert = new AlertDialog.Builder(context);
           	 	alert.setTitle("Fehlende Eingaben");
           	 	alert.setMessage("Bitte geben Sie die Baulänge und den Winkel an");      	 	
           	 	alert.setPositiveButton("Ok", null);
           	 	alert.show(); 
	    	}
	    	else
	    	{
		    	Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  	         // Vibrator erzeugen
		    	v2.vibrate(50);
		    	
		    	Intent i = new Intent(auslagenberechnung_Eingabe.this, auslagenberechnung_Ergebnis.class);
		    	// These keys must match the ones read in auslagenberechnung_Ergebnis exactly,
		    	// including the lower-case w in Bogenwinkel.
		    	i.putExtra("Baulaenge", calc.Baulaenge);
	    		i.putExtra("Bogenwinkel", calc.BogenWinkel);
			    startActivity(i);
	    	}
	    }
	};	
	

	// Eingabe Baulänge
	View.OnClickListener ocEingabeBaulaenge = new View.OnClickListener() 
	{
	    // Lives on the listener object across clicks, but the Ok handler always reassigns it
	    // before parsing, so an earlier entry never carries into a new one.
	    String value = "0.0";	
	    public void onClick(View v) 
	    {
	    	Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  	         // Vibrator erzeugen
	    	v2.vibrate(50);
	    	AlertDialog.Builder alert = new AlertDialog.Builder(context);
        	
       	 	alert.setTitle("Eingabe der Baulänge");
       	 	alert.setMessage("Bitte geben Sie die Baulänge in mm an.");
       	 
       	 	final EditText input = new EditText(context);
       	 	// Without the signed flag the keyboard asks for an unsigned number that may contain a
       	 	// decimal point.
       	 	input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
       	 	alert.setView(input);
       	 	
       	 	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() 
        	{
            	public void onClick(DialogInterface dialog, int whichButton) 
            	{
            		// An empty field becomes 0.0, which clkCalculate later reports as a missing
            		// entry.
            		if(input.getText().length()>0)
            		{
            			value = input.getText().toString();
            		}
            		else
            		{
            			value = "0.0";
            		}
  
            		// Variablen zum übertragen starten
            		calc.Baulaenge = calc.toDouble(value);
            		TextView Baulaenge= (TextView)findViewById(R.id.tvBaulaenge);
    	     	    String Ergebnis = Double.toString(calc.roundToDecimals(calc.Baulaenge, 2));
    	     	    // Variablen übertragen
    	     	    Baulaenge.setText(Ergebnis);        		                		
            	}  
       	 	});
       	 
       	 	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
       	 	{
       	 		public void onClick(DialogInterface dialog, int whichButton) 
       	 		{
       	 			// Cancel only resets value; calc.Baulaenge and the label keep what was set
       	 			// before, so cancelling does not clear an earlier entry.
       	 			value = "0.0";		    		  
       	 		}
       	 	});
    
       	 	// The dialog is shown before the focus listener is attached, because the listener
       	 	// needs the shown Dialog's window to keep the keyboard visible once the field has
       	 	// focus.
       	 	final Dialog dialog = alert.show();
       	 	input.setOnFocusChangeListener(new View.OnFocusChangeListener ()
				{
					public void onFocusChange(View v, boolean hasFocus) 
					{
						if (hasFocus) 
	  				  	  {
	  				  		  dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	  				  	  }
	
					}
				});
    }
	};	
	
	// Eingabe Winkel
    View.OnClickListener ocEingabeWinkel = new View.OnClickListener()
    {
	// Same role as in the length listener: it is always reassigned in Ok before it is parsed.
	String value = "0.0";
	
	    public void onClick(View v) 
	    {	    	
	    	Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  	       // Vibrator erzeugen
	    	v2.vibrate(50);
      	 	AlertDialog.Builder alert = new AlertDialog.Builder(context);
       	 	
       	 	alert.setTitle("Eingabe des Bogenwinkels");
       	 	alert.setMessage("Bitte geben Sie den Winkel in Grad an.");
       	 
       	 	final EditText input = new EditText(context);
       	 	input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL); // für Komma Eingabe
       	 	alert.setView(input);
       	 	
       	 	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener()
       	 	{
       	 		
            public void onClick(DialogInterface dialog, int whichButton) 
            {  
           	 	// Same empty-to-0.0 rule as for the length; an angle above 90 is accepted here and
           	 	// only rejected later by clkCalculate.
           	 	if(input.getText().length()>0)
        		{
        			value = input.getText().toString();
        		}
        		else
        		{
        			value = "0.0";        			
        		}
        		// Rechenvariablen starten
        		calc.BogenWinkel = calc.toDouble(value);
        		TextView Winkel= (TextView)findViewById(R.id.tvWinkel);
	     	    String Ergebnis = Double.toString(calc.roundToDecimals(calc.BogenWinkel, 2));
	     	    // Variablen übergeben
	     	   Winkel.setText(Ergebnis);    		                		
         	}  
            });
       	 
            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
            {
       	 		public void onClick(DialogInterface dialog, int whichButton) 
       	 		{
       	 			// As with the length, Cancel leaves calc.BogenWinkel and tvWinkel unchanged.
       	 			value = "0.0";   		  
       	 		}
            });
           
       	 	final Dialog dialog = alert.show();
       		input.setOnFocusChangeListener(new View.OnFocusChangeListener ()
       		{
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if (hasFocus) 
				  {
					  dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				  }

			}
       		}); 
	    }
	};  	
	
	//ocbtntabelle
	View.OnClickListener ocbtnTabelle = new View.OnClickListener() {
		
		public void onClick(View v) {
			
  			// A fresh list is built on each click and passed to ArrayFiller.Fill; the list that
  			// Fill returns is the one the adapter shows.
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
			
			// alert2 is assigned from show() before the item listener is created, because that
			// listener captures it to close the dialog.
			alert2 = alert.show();
			Rohrbogen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position,
						long id) {
					final Rohr selected;
					// The adapter item at the tapped position is cast to Rohr, and its getBauhoehe
					// value replaces the length; whichever of a pick or a typed entry comes last
					// wins.
					selected = (Rohr) Rohrbogen.getItemAtPosition(position);
					// wenn ein Eintrag angeklickt wurde dann übernehme ich den Wert für die Höhe
					// in die Berechnung
					TextView Baulaenge= (TextView)findViewById(R.id.tvBaulaenge); 
					
					// Wert wird übergeben
					calc.Baulaenge = selected.getBauhoehe();
					String Ergebnis = Double.toString(calc.roundToDecimals(calc.Baulaenge, 2));
	     	    	//Variablen müssen übertragen werden
	     	   		Baulaenge.setText(Ergebnis);
	     	   		//Fenster wird geschlossen
	     	   		alert2.dismiss();
				}
			});     			  			    
		}
	};
	
	/**
	 * Vibrates for 50 ms as tap feedback, then opens InfoPage on top of this screen.
	 */
	View.OnClickListener clkInfo = new View.OnClickListener() {
		
		public void onClick(View v) {
			Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  	         // Vibrator erzeugen
	    	v2.vibrate(50);
			Intent i = new Intent(auslagenberechnung_Eingabe.this, InfoPage.class);
			startActivity(i);
		}
	};
	
	View.OnClickListener clkmarket = new View.OnClickListener() {
		
		public void onClick(View v) {
			Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  	         // Vibrator erzeugen
	    	v2.vibrate(50);
	    	// Same 50 ms feedback, then asks any app that handles market: URIs to run the search.
	    	Intent intent = new Intent(Intent.ACTION_VIEW);
	    	// If no installed app handles market: URIs, startActivity throws
	    	// ActivityNotFoundException, which is caught below.
	    	intent.setData(Uri.parse("market://search?q=sample vendor"));
	    	try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }
		}
	};
}
