/*
 * Collects the four inputs for a room-diagonal calculation and passes them to the result screen.
 * Each of the four input images opens a numeric dialog. Its OK button parses the text into one
 * field of the shared IsoCalc and shows that value, rounded to two places, in a TextView. The
 * table button instead lets the user pick a Rohr, whose Bauhoehe fills the same Baulaenge field.
 * The calculate button refuses to continue while any of the four fields is zero; otherwise it
 * packs them into an Intent for Raumdiagonale_Ergebnis. All dialogs are built on the context
 * field, so onCreate must set it before any click arrives.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import de.renberel.licensing.R;

import java.util.ArrayList;

public class Raumdiagonale_Eingabe extends Activity {
	
	/**
	 * Set to this activity in onCreate. Every dialog, EditText and ListView below is built on it,
	 * so it is null until then.
	 */
	Context context;
	/**
	 * Shared by all listeners: the input dialogs and the table picker write a, b, c and Baulaenge
	 * here, and clkCalculate reads them back.
	 */
	IsoCalc calc = new IsoCalc();
	
	/**
	 * Opens the height dialog and stores the result in calc.a, shown in tvhoehe2. The value string
	 * is a field of this listener, so it lives across clicks, but each OK overwrites it before it
	 * is read.
	 */
	View.OnClickListener ocEingabeHoehe = new View.OnClickListener() {
		String value = "0.0";
		public void onClick(View v) {
			Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE); 
			vibrator.vibrate(100);
			
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
		 	alert.setTitle("Eingabe der Höhe");
		 	alert.setMessage("Bitte geben Sie die Höhe in mm an");
		 	final EditText input = new EditText(context); 
		 	// The number class plus the decimal flag lets the keyboard offer digits and a decimal
		 	// point.
		 	input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); 
		 	alert.setView(input);
		 	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		 		public void onClick(DialogInterface dialog, int whichButton) {
		 			// An empty field counts as 0.0, which clkCalculate later treats as missing
		 			// input.
		 			if (input.getText().length() > 0) {
		 			    value = input.getText().toString();
		 			}
		 			else {
		 				value = "0.0";
		 			}
		 			calc.a = calc.toDouble(value);
		 			TextView Hoehe = (TextView) findViewById(R.id.tvhoehe2);
		 			String Ergebnis = Double.toString(calc.roundToDecimals(calc.a,2));
		 			Hoehe.setText(Ergebnis);
		 			
		 		}
		 	});
		 	// Cancel only resets this listener's value string; calc.a and the TextView keep
		 	// whatever the last OK stored.
		 	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		 		public void onClick(DialogInterface dialog, int whichButton) {
		 			value = "0.0";
		 		}
		 	});
		 	
			// show() returns the dialog so the focus listener below can reach its window. The
			// listener is attached after the dialog is already on screen.
			final Dialog dialog = alert.show();
			
		 	// When the EditText gains focus, the dialog window is switched to keep the soft
		 	// keyboard visible while the user types.
		 	input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		 		  public void onFocusChange(View v, boolean hasFocus) {
		 		    if (hasFocus)
		 		    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		 		  }
		 		});
			
		 	
		}
		
	};
	
	/**
	 * Same flow as the height dialog, writing calc.b and tvBreite2.
	 */
	View.OnClickListener ocEingabeBreite = new View.OnClickListener() {
		String value = "0.0";
		public void onClick(View v) {
			Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE); 
			vibrator.vibrate(100);
			
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
		 	alert.setTitle("Eingabe der Breite");
		 	alert.setMessage("Bitte geben Sie die Breite in mm an."); 
		 	final EditText input = new EditText(context); 
		 	input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); 
		 	alert.setView(input);
		 	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		 		public void onClick(DialogInterface dialog, int whichButton) {
		 			if (input.getText().length() > 0) {
		 			    value = input.getText().toString();
		 			}
		 			else {
		 				value = "0.0";
		 			}
		 			calc.b = calc.toDouble(value);
		 			TextView Breite = (TextView) findViewById(R.id.tvBreite2);
		 			String Ergebnis = Double.toString(calc.roundToDecimals(calc.b,2));
		 			Breite.setText(Ergebnis);
		 			
		 		}
		 	});
		 	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		 		public void onClick(DialogInterface dialog, int whichButton) {
		 			value = "0.0";
		 		}
		 	});
		 	
			final Dialog dialog =  alert.show();
			
			
		 	input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		 		  public void onFocusChange(View v, boolean hasFocus) {
		 		    if (hasFocus)
		 		    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		 		  }
		 		});
			
		 	
		}
		
	};
	
	/**
	 * Same flow, writing calc.c and tvLaenge2, with a 50 ms instead of a 100 ms vibration.
	 */
	View.OnClickListener ocEingabeLaenge = new View.OnClickListener() {
		String value = "0.0";
		public void onClick(View v) {
			Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(50);
			
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
		 	alert.setTitle("Eingabe der Länge");
		 	alert.setMessage("Bitte geben Sie die Länge in mm an."); 
		 	final EditText input = new EditText(context); 
		 	input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); 
		 	alert.setView(input);
		 	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		 		public void onClick(DialogInterface dialog, int whichButton) {
		 			if (input.getText().length() > 0) {
		 			    value = input.getText().toString();
		 			}
		 			else {
		 				value = "0.0";
		 			}
		 			calc.c = calc.toDouble(value);
		 			TextView Laenge = (TextView) findViewById(R.id.tvLaenge2);
		 			String Ergebnis = Double.toString(calc.roundToDecimals(calc.c,2));
		 			Laenge.setText(Ergebnis);
		 		}
		 	});
		 	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		 		public void onClick(DialogInterface dialog, int whichButton) {
		 			value = "0.0";
		 		}
		 	});
		 	
		 	final Dialog dialog = alert.show();
		 	
		 	input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		 		  public void onFocusChange(View v, boolean hasFocus) {
		 		    if (hasFocus)
		 		    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		 		  }
		 		});
			
		 	
		}
		
	};
	
	/**
	 * Same flow for Baulaenge. Its TextView tvBauhoehe is also written by the table picker in
	 * ocbtnTabelle, so whichever ran last decides both calc.Baulaenge and the shown text.
	 */
	View.OnClickListener ocEingabeBauLaenge = new View.OnClickListener() {
		String value = "0.0";
		public void onClick(View v) {
			Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(50);
			
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
		 	alert.setTitle("Eingabe der Baulänge");
		 	alert.setMessage("Bitte geben Sie die Baulänge in mm an."); 
		 	final EditText input = new EditText(context); 
		 	input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); 
		 	alert.setView(input);
		 	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		 		public void onClick(DialogInterface dialog, int whichButton) {
		 			if (input.getText().length() > 0) {
		 			    value = input.getText().toString();
		 			}
		 			else {
		 				value = "0.0";
		 			}
		 			calc.Baulaenge = calc.toDouble(value);
		 			TextView BauLaenge = (TextView) findViewById(R.id.tvBauhoehe);
		 			String Ergebnis = Double.toString(calc.roundToDecimals(calc.Baulaenge,2));
		 			BauLaenge.setText(Ergebnis);
		 			
		 			
		 		}
		 	});
		 	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		 		public void onClick(DialogInterface dialog, int whichButton) {
		 			value = "0.0";
		 		}
		 	});
		 	
		 	final Dialog dialog = alert.show();
		 	
		 	input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		 		  public void onFocusChange(View v, boolean hasFocus) {
		 		    if (hasFocus)
		 		    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		 		  }
		 		});
			
		 	
		}
		
	};
		
	/**
	 * Gate before the result screen: all four fields must be non-zero.
	 */
	View.OnClickListener clkCalculate  = new View.OnClickListener(){
		public void onClick(View v) {
			
			
			// The single | evaluates all four comparisons. Any field still at zero, for example a
			// height left at 0 after an empty OK, shows the missing-input alert, and no activity
			// is started.
			if (calc.a == 0 | calc.b == 0 | calc.c == 0 | calc.Baulaenge == 0) {
				
				AlertDialog.Builder alert = new AlertDialog.Builder(context);
			 	alert.setTitle("Fehlende Eingaben");
			 	alert.setMessage("Bitte füllen Sie alle Felder aus.");
			 	alert.setPositiveButton("Ok", null);
			 	alert.show();
				
			}
			else {

				calc.GetRaumDiag();
				
				Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
				vibrator.vibrate(100);
				
				Intent i = new Intent(Raumdiagonale_Eingabe.this, Raumdiagonale_Ergebnis.class);
				// Keys are shifted against the field names: height a goes out as "d", width b as
				// "a", and length c as "b". Raumdiagonale_Ergebnis reads those keys back into its
				// own a, b and d, so both sides must change together.
				i.putExtra("d", calc.a);
				i.putExtra("a", calc.b);
				i.putExtra("b", calc.c);
				i.putExtra("baulaenge", calc.Baulaenge);
				startActivity(i);
			
			}
		}
		
	};
	
	View.OnClickListener clkInfo  = new View.OnClickListener(){
		public void onClick(View v) {

			Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(50);
			Intent i = new Intent(Raumdiagonale_Eingabe.this, InfoPage.class);
			startActivity(i);
			
		}
	};
	
	View.OnClickListener clkmarket  = new View.OnClickListener(){
		public void onClick(View v) {

			Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(50);
			Intent intent = new Intent (Intent.ACTION_VIEW);
			intent.setData(Uri.parse ("market://search?q=example software"));
			try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }
			
		}
	};
	
	/**
	 * Offers a table of pipe bends as an alternative to typing the Baulaenge.
	 */
	View.OnClickListener ocbtnTabelle = new View.OnClickListener() {
		
		public void onClick(View v) {
			ArrayList<Rohr> rohre = new ArrayList<Rohr>();
			ArrayFiller Filler = new ArrayFiller();
			// Fill's return value replaces the empty list created above, and that returned list is
			// what the adapter shows.
			rohre = Filler.Fill(rohre);
			
			
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
			alert.setTitle("Wählen Sie den gewünschten Rohrbogen");
			final ListView Rohrbogen = new ListView(context);
			RohrRowAdapter rohradapter = new RohrRowAdapter(context, rohre);
			Rohrbogen.setAdapter(rohradapter);
			alert.setView(Rohrbogen);
			// Kept as alert2 so the item click can dismiss it. The dialog has no buttons, so
			// choosing a row is the code's way to close it.
			final Dialog alert2 = alert.show();
			
			Rohrbogen.setOnItemClickListener(new OnItemClickListener() {
		         public void onItemClick(AdapterView<?> arg0, View v,
		                 int myItemInt, long mylng) {
		        	
		        	 // The adapter's getItem returns the Rohr at that position, so the cast holds.
		        	 Rohr selected = (Rohr) Rohrbogen.getItemAtPosition(myItemInt);
		         	// The picked bend's Bauhoehe becomes calc.Baulaenge and appears in the same
		         	// TextView the Baulaenge dialog writes.
		         	calc.Baulaenge =  selected.getBauhoehe();
			 			TextView Bauhoehe = (TextView) findViewById(R.id.tvBauhoehe);
			 			String Ergebnis = Double.toString(calc.roundToDecimals(calc.Baulaenge,2));
			 			Bauhoehe.setText(Ergebnis);
		        	 
			 		alert2.dismiss();
		         }
		     });
			
		}
		
	};
		
	

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
    
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eingabe_raumdiagonale);
        // Must be set before any dialog opens. The listeners are field initializers and read
        // context only when clicked.
        context = this;
        
        // findViewById returns null for an id missing from eingabe_raumdiagonale, and the
        // setOnClickListener calls below would then throw.
        ImageView Hoehe = (ImageView) findViewById(R.id.inpHeight);
        ImageView Breite = (ImageView) findViewById(R.id.inpWidth);
        ImageView Laenge = (ImageView) findViewById(R.id.inpLength);
        ImageView Calculate = (ImageView) findViewById(R.id.btnCalculate);
        ImageView Bauhoehe = (ImageView) findViewById(R.id.inpBauLaenge);
        ImageView btnTabelle = (ImageView) findViewById(R.id.asabtabelle);
        
        Hoehe.setOnClickListener(ocEingabeHoehe);
        Breite.setOnClickListener(ocEingabeBreite);
        Laenge.setOnClickListener(ocEingabeLaenge);
        Bauhoehe.setOnClickListener(ocEingabeBauLaenge);
        Calculate.setOnClickListener(clkCalculate);
        
        
        ImageView btnInfo = (ImageView) findViewById(R.id.btnInfo);
        btnInfo.setOnClickListener(clkInfo);
        ImageView btnMarket = (ImageView) findViewById(R.id.btnmarket);
        btnMarket.setOnClickListener(clkmarket);
        
        btnTabelle.setOnClickListener(ocbtnTabelle);
        
        
    }
    
 
    
}
