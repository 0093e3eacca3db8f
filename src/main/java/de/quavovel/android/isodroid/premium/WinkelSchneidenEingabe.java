/*
 * Collects the three inputs for an angled pipe cut and opens the result screen with them: build
 * height, pipe diameter and wanted angle. Each value can be typed into its own numeric popup, or
 * height and diameter can be set together by picking a pipe bend from a list. Every input listener
 * parses its text through calc, stores the number in one of the activity fields dBauhoehe,
 * dRohrdurchmesser or iWunschWinkel, and echoes it into a TextView. clkCalculate reads only those
 * three fields, so they are the state shared by all listeners. It refuses an angle over 90 or any
 * value still at zero, and otherwise sends them as intent extras to WinkelschneidenErgebnis.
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
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import de.renberel.licensing.R;

import java.util.ArrayList;

public class WinkelSchneidenEingabe extends Activity {
	
	/**
	 * Set in onCreate and used by the anonymous listeners to build dialogs and views, so no
	 * listener may run before onCreate.
	 */
	Context context;
	
	/**
	 * Parses and rounds the inputs, and serves as a scratch holder for the pipe-bend pick list.
	 */
	IsoCalc calc = new IsoCalc();
	/**
	 * Zero stands for "not entered yet"; clkCalculate will not go on while any of the three inputs
	 * is still zero.
	 */
	Double dBauhoehe = 0.0;
	Double dRohrdurchmesser = 0.0;
	Integer iWunschWinkel = 0;
	
	/**
	 * The listener fields are set by field initializers when the activity is constructed, so they
	 * already exist when onCreate attaches them here.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.eingabe_winkel_schneiden);
		
		context = this;
		
		ImageView btnInfo = (ImageView) findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(clkInfo);
		
		ImageView btnMarket = (ImageView) findViewById(R.id.btnmarket);
		btnMarket.setOnClickListener(clkmarket);
		
		ImageView btnCalculate = (ImageView) findViewById(R.id.button_jetzt_berechnen);
		btnCalculate.setOnClickListener(clkCalculate);
		
		ImageView btnBauhoehe = (ImageView) findViewById(R.id.button_solo_winkel_schneiden_eingabe_schritt_1);
		btnBauhoehe.setOnClickListener(ocEingabeBauhoehe);
		
		ImageView btnRohrdurchmesser = (ImageView) findViewById(R.id.button_solo_winkel_schneiden_eingabe_schritt_2);
		btnRohrdurchmesser.setOnClickListener(ocEingabeRohrdurchmesser);
	
		ImageView btnWunschWinkel = (ImageView) findViewById(R.id.button_solo_winkel_schneiden_eingabe_schritt_3);
		btnWunschWinkel.setOnClickListener(ocEingabeWunschwinkel);
		
		ImageView btnTabelle = (ImageView) findViewById(R.id.iv2);
		btnTabelle.setOnClickListener(ocbtnTabelle);
	}
	
	View.OnClickListener clkCalculate = new View.OnClickListener() {
	    	public void onClick(View v) {
	    	    
	    		// The angle is checked before missing inputs, so an angle of 95 with the other
	    		// fields empty shows only the angle message.
	    		if(iWunschWinkel > 90){
	    			
	    			AlertDialog.Builder alert = new AlertDialog.Builder(context);
	           	 	
	    			alert.setTitle("Ungültiger Winkel");
	    			alert.setMessage("Der Winkel darf 90° nicht übersteigen");
	    			
	    			alert.setPositiveButton("Ok", null);
	    			alert.show();
	    			
	    		}  else {
	    			// The single | evaluates all three tests and unboxes each field; an Ok on an
	    			// empty popup stores 0 and lands here.
	    			if (dBauhoehe == 0 | dRohrdurchmesser == 0 | iWunschWinkel == 0) {

	    				AlertDialog.Builder alert = new AlertDialog.Builder(context);
	    	        	 
	    				alert.setTitle("Fehlende Eingaben");
	    				alert.setMessage("Bitte geben Sie die Bauhöhe, der Rohrdurchmesser und den gewünschten Winkel an");
	    				
	    				alert.setPositiveButton("Ok", null);
	    				alert.show();
	    			} else {
	    				Vibrator mVibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	    				mVibrate.vibrate(50);
	
	    				Intent i = new Intent(WinkelSchneidenEingabe.this, WinkelschneidenErgebnis.class);

	    				// These keys and value types must match what
	    				// WinkelschneidenErgebnis.onCreate reads with getDouble and getInt.
	    				i.putExtra("Bauhoehe", dBauhoehe);
	    				i.putExtra("Rohrdurchmesser", dRohrdurchmesser);
	    				i.putExtra("WunschWinkel", iWunschWinkel);
	    				
	    				startActivity(i);
	    			}
	    		}
	    		
	    	}
	    };
	
	    View.OnClickListener ocEingabeBauhoehe = new View.OnClickListener() {

		    // This field lives in the listener object, so it keeps the last text across openings
		    // of the popup until Ok or Cancel overwrites it.
		    String value ="0.0";
		    
			public void onClick(View v) {
				Vibrator mVibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				mVibrate.vibrate(50);

			    AlertDialog.Builder alert = new AlertDialog.Builder(context);
			    
			    //Titel des Popups
			    alert.setTitle("Eingabe der Bauhöhe");
			    //Nachricht des Popups
			    alert.setMessage("Bitte geben Sie die Bauhöhe in mm an.");
			    
			    //InputField für den Popup
			    final EditText input = new EditText(context);
			    
			    //Was bei Öffnen der Tastatur einzugeben ist
			    input.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
			    alert.setView(input);
			    
			    //Positive Aktion für Popup
			    alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						
						// An empty Ok falls back to "0.0", which sets the height to zero and
						// blocks the calculation until a new value is entered.
						if(input.getText().length() > 0) {
							value = input.getText().toString();
						} else {
							value = "0.0";
						}
						
						dBauhoehe = calc.toDouble(value);
						TextView Bauhoehe = (TextView) findViewById(R.id.tvWSSchritt1);
						// Only the displayed text goes through roundToDecimals with 2 places;
						// dBauhoehe keeps the parsed value as it was.
						String Ergebnis = Double.toString(calc.roundToDecimals(dBauhoehe,2));
				    	Bauhoehe.setText(Ergebnis);
					}
				});
			 
			    alert.setNegativeButton("Cancel",
			      new DialogInterface.OnClickListener() {
			    	  public void onClick(DialogInterface dialog,
			    			  int whichButton) {
								// Cancel resets only the local text; dBauhoehe and the shown value
								// keep the previous entry.
								value = "0.0";
			    		  }
			    	  });
				
			    // The dialog returned by show() is kept because the focus listener needs its
			    // window, which exists only after showing.
			    final Dialog dialog = alert.show();
				input.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View arg0, boolean hasFocus) {
						
						if (hasFocus){
		    				  // Once the input field gets focus, the soft keyboard is forced
		    				  // visible so the user can type at once.
		    				  dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
						}
						
					}

				});
			    
			 }
	    };
    
	    /**
	     * Same flow as the height popup, but it writes dRohrdurchmesser and tvWSSchritt2.
	     */
	    View.OnClickListener ocEingabeRohrdurchmesser = new View.OnClickListener() {

		    String value ="0.0";
		    
			public void onClick(View v) {
				Vibrator mVibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				mVibrate.vibrate(50);

			    AlertDialog.Builder alert = new AlertDialog.Builder(context);
			    
			    //Titel des Popups
			    alert.setTitle("Eingabe des Rohrdurchmessers");
			    //Nachricht des Popups
			    alert.setMessage("Bitte geben Sie den Rohrdurchmesser in mm an.");
			    
			    //InputField für den Popup
			    final EditText input = new EditText(context);
			    
			    //Was bei Öffnen der Tastatur einzugeben ist
			    input.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
			    alert.setView(input);
			    
			    //Positive Aktion für Popup
			    alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						
						if(input.getText().length() > 0) {
							value = input.getText().toString();
						} else {
							value = "0.0";
						}
						
						// An empty entry gives 0 here, which clkCalculate reports as a missing
						// input.
						dRohrdurchmesser = calc.toDouble(value);
						TextView Rohrdurchmesser = (TextView) findViewById(R.id.tvWSSchritt2);
						String Ergebnis = Double.toString(calc.roundToDecimals(dRohrdurchmesser,2));
				    	Rohrdurchmesser.setText(Ergebnis);
					}
				});
			 
			    alert.setNegativeButton("Cancel",
			      new DialogInterface.OnClickListener() {
			    	  public void onClick(DialogInterface dialog,
			    			  int whichButton) {
								value = "0.0";
			    		  }
			    	  });
				
			    final Dialog dialog = alert.show();
				input.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View arg0, boolean hasFocus) {
						
						if (hasFocus){
		    				  dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
						}
						
					}

				});
			    
			 }
	    };
	    
	    /**
	     * The keyboard allows decimals, but the angle is stored as a whole number.
	     */
	    View.OnClickListener ocEingabeWunschwinkel = new View.OnClickListener() {

		    String value ="0.0";
		    
			public void onClick(View v) {
				Vibrator mVibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				mVibrate.vibrate(50);

			    AlertDialog.Builder alert = new AlertDialog.Builder(context);
			    
			    //Titel des Popups
			    alert.setTitle("Eingabe des gewünschten Winkels");
			    //Nachricht des Popups
			    alert.setMessage("Bitte geben Sie den Wunschwinkel in Grad an.");
			    
			    //InputField für den Popup
			    final EditText input = new EditText(context);
			    
			    //Was bei Öffnen der Tastatur einzugeben ist
			    input.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
			    alert.setView(input);
			    
			    //Positive Aktion für Popup
			    alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						
						if(input.getText().length() > 0) {
							value = input.getText().toString();
						} else {
							value = "0.0";
						}
						
						// parse as decimal so that "0.0" and decimal input do not throw
						iWunschWinkel = calc.toDouble(value).intValue();
						// intValue truncates toward zero, so 45.7 is stored and shown as 45, and
						// 0.9 becomes 0, which counts as missing.
						TextView WunschWinkel = (TextView) findViewById(R.id.tvWSSchritt3);
						String Ergebnis = Integer.toString(iWunschWinkel);
				    	WunschWinkel.setText(Ergebnis);
					}
				});
			 
			    alert.setNegativeButton("Cancel",
			      new DialogInterface.OnClickListener() {
			    	  public void onClick(DialogInterface dialog,
			    			  int whichButton) {
								// Cancel leaves iWunschWinkel and its text unchanged.
								value = "0.0";
			    		  }
			    	  });
				
			    final Dialog dialog = alert.show();
				input.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View arg0, boolean hasFocus) {
						
						if (hasFocus){
		    				  dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
						}
						
					}

				});
			    
			 }
	    };
		
	    View.OnClickListener clkInfo = new View.OnClickListener() {
			public void onClick(View v) {

				Vibrator mVibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				mVibrate.vibrate(50);
				
				Intent i = new Intent(WinkelSchneidenEingabe.this, InfoPage.class);
				
				startActivity(i);
			}
		};
	              
		View.OnClickListener clkmarket = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Vibrator mVibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				mVibrate.vibrate(50);
					
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://search?q=sample vendor"));
				
				// Without an app that handles market links, the exception is swallowed and the
				// click only vibrates.
				try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }
				
			}
		};
	
		/**
		 * A pick from this list fills height and diameter together; the angle must still be
		 * entered through its own popup.
		 */
		View.OnClickListener ocbtnTabelle = new View.OnClickListener(){
		
			@Override
			public void onClick(View v) {

				ArrayList<Rohr> rohre = new ArrayList<Rohr>();
				ArrayFiller Filler = new ArrayFiller();
				// The filled list returned by Fill is the one handed to the adapter.
				rohre = Filler.Fill(rohre);
				
				AlertDialog.Builder alert = new AlertDialog.Builder(context);
				
				alert.setTitle("Wählen Sie den gewünschten Rohrbogen");
				
				final ListView Rohrbogen =new ListView(context);
				
				RohrRowAdapter rohradapter = new RohrRowAdapter(context,rohre);
				
				Rohrbogen.setAdapter(rohradapter);
	
				alert.setView(Rohrbogen);
				
				// Kept so the item handler can close the list after a pick.
				final Dialog alert2 = alert.show();

			    Rohrbogen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			    	 
					@Override
					public void onItemClick(AdapterView<?> arg0, View v,
							int myItemInt, long mylng) {
						Rohr selected = (Rohr) (Rohrbogen.getItemAtPosition(myItemInt));
						// The picked values pass through calc's fields first, and are copied into
						// the activity fields further down.
						calc.Baulaenge = selected.getBauhoehe();
						calc.dRohrdurchmesser = selected.getDiameter();
						TextView Baulaenge = (TextView) findViewById(R.id.tvWSSchritt1);
						TextView Durchmesser = (TextView) findViewById(R.id.tvWSSchritt2);
						String Ergebnis =Double.toString(calc.roundToDecimals(calc.Baulaenge,2));
						Baulaenge.setText(Ergebnis);
						// The diameter is shown with toString, without rounding, unlike the
						// height.
						Durchmesser.setText(calc.dRohrdurchmesser.toString());
						
						// Required because clkCalculate reads only the activity fields, not
						// calc's.
						dBauhoehe = calc.Baulaenge;
						dRohrdurchmesser =calc.dRohrdurchmesser;
						
						// Closes the list after a single pick.
						alert2.dismiss();
					}
		    	});
			}
		};
	
}
