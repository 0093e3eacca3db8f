/*
 * Gathers height, length, hypotenuse, angle and Bauhoehe for one calculation, each through its own
 * numeric input dialog, and keeps them in the single IsoCalc held by the activity. A field still
 * at zero counts as "not entered". Each Ok handler writes its own field, then fills in the
 * hypotenuse, a side or the angle from the others when enough of them are nonzero, and shows the
 * values rounded in the layout's text views. Bauhoehe can also be picked from a list of Rohr
 * entries. The calculate button checks the stored values and only then passes them as extras to
 * Etagen2_Ergebnis.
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

public class Etagen2_Eingabe extends Activity  {
	
	/**
	 * Set at construction to the activity itself, so every listener field below can use it to
	 * build dialogs and views.
	 */
	Context context = this;
	
	/**
	 * Shared state of the whole screen: every dialog writes into this one object and reads the
	 * other dialogs' values from it, so the order in which fields are entered decides which
	 * derivations run.
	 */
	IsoCalc calc = new IsoCalc();
	
	//	Listener für den Click des Buttons zum Berechnen und starten der Rechnung
	View.OnClickListener clkCalculate = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
    		// Each button vibrates briefly first; Vibrator.vibrate needs the VIBRATE permission,
    		// otherwise Android throws a SecurityException.
    		Vibrator vb = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    		vb.vibrate(50);
    		
    		// The extras are copied from calc here, before validation; the intent is started only
    		// if both checks below pass.
    		Intent i = new Intent(Etagen2_Eingabe.this, Etagen2_Ergebnis.class);
    		i.putExtra("Hoehe", calc.a);
    		i.putExtra("Laenge", calc.b);
    		i.putExtra("Hypotenuse", calc.c);
    		i.putExtra("Bauhoehe", calc.dBauhoehe);
    		i.putExtra("Winkel", calc.BogenWinkel);
			
    		boolean nullfields = false;
    		
    		// Hypotenuse and angle are not checked, so either may still be 0 when the result
    		// screen starts.
    		if(calc.a == 0 )
    			nullfields = true;
    		if(calc.b == 0 )
    			nullfields = true;
    		if(calc.dBauhoehe == 0 )
    			nullfields = true;
    			
    		if(nullfields == true)
    		{
    			AlertDialog.Builder alert = new AlertDialog.Builder(context);
    			alert.setTitle("Fehlende Eingabem");
    			alert.setMessage("Geben Sie die Höhe, Länge und Bauhöhe an");
    			alert.setPositiveButton("Ok",null);
    			
    			alert.show();
    		}else
    		{
    			// Exactly 90 passes: for example 90.0 starts the result screen, while 90.5 shows
    			// this alert instead.
    			if(calc.BogenWinkel > 90)
    			{
    				AlertDialog.Builder alert = new AlertDialog.Builder(context);
        			alert.setTitle("Ungültiger Winkel");
        			alert.setMessage("Der Winkel darf 90° nicht übersteigen");
        			alert.setPositiveButton("Ok",null);
        			
        			alert.show();
    			}else
    			{
    				startActivity(i);
    			}
    		}
		}
	};
	
	//	Listener für den Click des Buttons zum Anzeigen der Tabelle mit den ASA Bogen
	View.OnClickListener ocbtnTabelle = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// The list is rebuilt on every click, and the list returned by Fill replaces this
			// empty one.
			ArrayList<Rohr> rohre = new ArrayList<Rohr>();
			
			
			
			ArrayFiller Filler = new ArrayFiller();
			rohre = Filler.Fill(rohre);
			
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
			alert.setTitle("Wählen Sie das gewünschte Rohr");
			
			// Final so the item listener below can read the clicked entry from it.
			final ListView Rohrbogen = new ListView(context);
			
			RohrRowAdapter rohradapter = new RohrRowAdapter(context,rohre);
			
			Rohrbogen.setAdapter(rohradapter);
	
			
			alert.setView(Rohrbogen);
			// show() returns the Dialog that the item listener must dismiss, so that listener is
			// attached only after this call.
			final Dialog alert2 = alert.show();
			
			Rohrbogen.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> arg0, View v, int myItemInt,long mylng ) 
				{
					Rohr selected = (Rohr) Rohrbogen.getItemAtPosition(myItemInt);
					
					// Only dBauhoehe changes; picking a row runs none of the derivations that the
					// other dialogs run.
					calc.dBauhoehe = selected.getBauhoehe();
					
					TextView tvBauhoehe = (TextView)findViewById(R.id.tvBauhoehe2);
					// The rounded value is used only for the text; calc keeps the value exactly as
					// getBauhoehe returned it.
					String Ergebnis = Double.toString(calc.roundToDecimals(calc.dBauhoehe, 2));
					tvBauhoehe.setText(Ergebnis);
					
					alert2.dismiss();
				}
			});
		}	
	};
	
	//	Listener für den Click des Buttons zur Eingabe der Bauhöhe
	View.OnClickListener ocEingabeBauhoehe = new View.OnClickListener() 
	{
		// Holds the text of the latest Ok. It is reassigned on every Ok before it is used, so a
		// value left by an earlier dialog never reaches calc.
		String value = "0.0";
	    public void onClick(View v) 
	    {
	    		Vibrator vb = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
	    		vb.vibrate(100);
	    		
	    	  AlertDialog.Builder alert = new AlertDialog.Builder(context);

	    	  alert.setTitle("Eingabe der Bauhoehe");
	    	  alert.setMessage("Bitte geben Sie die Bauhöhe in mm an");

	    	  // Set an EditText view to get user input 
	    	  final EditText input = new EditText(context);
	    	  // Numeric input with a decimal point but without the signed flag, so a minus sign is
	    	  // not accepted.
	    	  input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    	  alert.setView(input);

	    	  alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() 
	    	  {
	    		  public void onClick(DialogInterface dialog, int whichButton) 
	    		  {
	    			  // An empty field becomes "0.0", so the value counts as not entered. Text
	    			  // that is not a number, such as a lone ".", counts the same in toDouble.
	    			  if(input.getText().length() > 0)
	    	    	  {
	    				  value = input.getText().toString();
	    	    	  }else
	    	    	  {
	    	    		  value = "0.0";
	    	    	  }
	    	    	  
	    			  calc.dBauhoehe = calc.toDouble(value);
	    			  
	    			  TextView Bauhoehe = (TextView)findViewById(R.id.tvBauhoehe2);
	    				Double Zwischenergebnis = calc.roundToDecimals(calc.dBauhoehe, 2);
	    				String Ergebnis = Double.toString(Zwischenergebnis);
	    				Bauhoehe.setText(Ergebnis);
	    		  }
	    	  });
	    	  
	    	  alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	    		// Cancel only resets the listener's text; calc and the shown value stay as they
	    		// were.
	    		public void onClick(DialogInterface dialog, int whichButton) 
	    		{
	    			value = "0.0";
	    		}
	    	});

	    		final Dialog dialog = alert.show();
	    		// When the field gains focus, the dialog window is told to keep the soft keyboard
	    		// visible. This needs the Dialog returned by show(), so it is set up after
	    		// showing.
	    		input.setOnFocusChangeListener(new View.OnFocusChangeListener()
	    		{
	    			public void onFocusChange(View v,boolean hasFocus)
	    			{
	    				if(hasFocus)
	    				{
	    					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	    				}
	    			}
	    		});
	    }
	};
	
	//	Listener für den Click des Buttons zur Eingabe der Hypotenuse
	View.OnClickListener ocEingabeDiagonale = new View.OnClickListener() 
	{
		String value = "0.0";
	    public void onClick(View v) {
	    		Vibrator vb = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
	    		vb.vibrate(50);
	      AlertDialog.Builder alert = new AlertDialog.Builder(context);

	      alert.setTitle("Eingabe der Hypotenuse");
	      alert.setMessage("Bitte geben Sie die Hypotenuse in mm an.");

	      // Set an EditText view to get user input 
	      final EditText input = new EditText(context);
	      input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	      alert.setView(input);

	      alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int whichButton) {
	    	  if(input.getText().length() > 0)
	    	  {
	    		  value = input.getText().toString();
	    	  }else
	    	  {
	    		  value = "0.0";
	    	  }
	      
	    	// With a and b both 0, neither derivation below runs and only the hypotenuse is
	    	// stored.
	    	calc.c = calc.toDouble(value);
	        
	    	TextView Diagonale = (TextView)findViewById(R.id.tvDiagonale);
			Double Zwischenergebnis = calc.roundToDecimals(calc.c, 2);
			String Ergebnis = Double.toString(Zwischenergebnis);
	    	
	    	// A missing side is derived only when exactly one of a and b is known. At most one of
	    	// the two blocks runs: this one requires b != 0 and the next one b == 0.
	    	if(calc.a == 0 && calc.b != 0 )
	    	{
	    		// The height view then shows calc.a as it stands after Geta(b, c).
	    		calc.Geta(calc.b, calc.c);
	    		TextView Hoehe = (TextView)findViewById(R.id.tvhoehe2);
	    		Hoehe.setText(calc.roundToDecimals(calc.a,2).toString());
	    	}
	    	
	    	if(calc.b == 0 && calc.a != 0 )
	    	{
	    		calc.Getb(calc.a, calc.c);
	    		TextView Laenge = (TextView)findViewById(R.id.tvLaenge2);
	    		Laenge.setText(calc.roundToDecimals(calc.b,2).toString());
	    	}
	    	
	    	// The hypotenuse view is set last, from the text computed before the derivations.
	    	Diagonale.setText(Ergebnis);
	      }
	      });
	      
	      alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int whichButton) 
	    		{
	    			value = "0.0";
	    		}
	    	});

	    		final Dialog dialog = alert.show();
	    		input.setOnFocusChangeListener(new View.OnFocusChangeListener()
	    		{
	    			public void onFocusChange(View v,boolean hasFocus)
	    			{
	    				if(hasFocus)
	    				{
	    					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	    				}
	    			}
	    		});
	    }
	};
	
	//	Listener für den Click des Buttons zur Eingabe der Höhe
	View.OnClickListener ocEingabeHoehe = new View.OnClickListener() {
	String value = "0.0";
	    public void onClick(View v) {
	    	Vibrator vb = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    		vb.vibrate(100);
	      AlertDialog.Builder alert = new AlertDialog.Builder(context);

	      alert.setTitle("Eingabe der Höhe");
	      alert.setMessage("Bitte geben Sie die Höhe in mm an");

	      // Set an EditText view to get user input 
	      final EditText input = new EditText(context);
	      alert.setView(input);
	      input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	      alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int whichButton) {
	    	  if(input.getText().length() > 0)
	    	  {
	    		  value = input.getText().toString();
	    	  }else
	    	  {
	    		  value = "0.0";
	    	  }
	    	   
	    	// Height is stored before the derivations below, as in the length dialog.
	    	calc.a = calc.toDouble(value);
	    	// The hypotenuse is derived from a and b only while it is still 0, so a hypotenuse
	    	// typed earlier is kept.
	    	if(calc.c == 0.0 && calc.b != 0.0 )
	    	{
	    		calc.Getc(calc.a, calc.b);
	    	}
	    	
	      // The angle is computed only while it is still 0. Once it is set, later changes of a or
	      // b do not recompute it.
	      if(calc.BogenWinkel == 0.0 && calc.b != 0.0 )
	    	{
	    		// Winkela gets c as derived just above or as typed earlier.
	    		calc.BogenWinkel = calc.Winkela(calc.a, calc.b, calc.c);
	    		TextView tvWinkel = (TextView)findViewById(R.id.tvWinkel2);
	    		tvWinkel.setText(calc.roundToDecimals(calc.BogenWinkel, 2).toString());
	    	}
	    	
	 	    TextView Hoehe = (TextView)findViewById(R.id.tvhoehe2); 
	 	    Double Zwischenergebnis = calc.roundToDecimals(calc.a, 2);
			String Ergebnis = Double.toString(Zwischenergebnis);
			Hoehe.setText(Ergebnis);
	      }
	      });
	      
	      alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int whichButton) 
	    		{
	    			value = "0.0";
	    		}
	    	});

	    		final Dialog dialog = alert.show();
	    		input.setOnFocusChangeListener(new View.OnFocusChangeListener()
	    		{
	    			public void onFocusChange(View v,boolean hasFocus)
	    			{
	    				if(hasFocus)
	    				{
	    					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	    				}
	    			}
	    		});
	    }
	};
	
	//	Listener für den Click des Buttons zur Eingabe der Länge
	View.OnClickListener ocEingabeLaenge = new View.OnClickListener() {
	String value = "0.0";
	    public void onClick(View v) {
	    		Vibrator vb = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
	    		vb.vibrate(50);
	      AlertDialog.Builder alert = new AlertDialog.Builder(context);

	      alert.setTitle("Eingabe der Länge");
	      alert.setMessage("Bitte geben Sie die Länge in mm an.");

	      // Set an EditText view to get user input 
	      final EditText input = new EditText(context);
	      input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	      alert.setView(input);

	      alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int whichButton) {
	    	  if(input.getText().length() > 0)
	    	  {
	    		  value = input.getText().toString();
	    	  }else
	    	  {
	    		  value = "0.0";
	    	  }
	    	  
	    	 // Stored before the derivations, so Getc and Winkela below see the new length.
	    	 calc.b = calc.toDouble(value);
	    	
	    	 TextView Laenge = (TextView)findViewById(R.id.tvLaenge2);
			 Double Zwischenergebnis = calc.roundToDecimals(calc.b, 2);
			 String Ergebnis = Double.toString(Zwischenergebnis);
			
			 // Both checks test a, because b was just set; c is filled only if unset, then the
			 // angle only if unset.
			 if(calc.c == 0 && calc.a != 0 )
		    	{
		    		calc.Getc(calc.a, calc.b);  
		    	}
		    	if(calc.BogenWinkel == 0 && calc.a != 0 )
		    	{
		    		calc.BogenWinkel = calc.Winkela(calc.a, calc.b, calc.c);
		    		TextView tvWinkel = (TextView)findViewById(R.id.tvWinkel2);
		    		tvWinkel.setText(calc.roundToDecimals(calc.BogenWinkel, 2).toString());
		    	}
	    	
			 Laenge.setText(Ergebnis);
	    	
	      }
	      });
	      
	      alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int whichButton) 
	    		{
	    			value = "0.0";
	    		}
	    	});

	    		final Dialog dialog = alert.show();
	    		input.setOnFocusChangeListener(new View.OnFocusChangeListener()
	    		{
	    			public void onFocusChange(View v,boolean hasFocus)
	    			{
	    				if(hasFocus)
	    				{
	    					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	    				}
	    			}
	    		});
	    }
	};
	
	//	Listener für den Click des Buttons zur Eingabe des Winkels
	View.OnClickListener ocEingabeWinkel = new View.OnClickListener() {
		String value = "0.0";
	    public void onClick(View v) {
	    		Vibrator vb = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
	    		vb.vibrate(50);
	      AlertDialog.Builder alert = new AlertDialog.Builder(context);

	      alert.setTitle("Eingabe des Winkels");
	      alert.setMessage("Bitte geben Sie den Winkel in Grad an.");

	      // Set an EditText view to get user input 
	      final EditText input = new EditText(context);
	      alert.setView(input);
	      input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	      alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int whichButton) {
	    	  if(input.getText().length() > 0)
	    	  {
	    		  value = input.getText().toString();
	    	  }else
	    	  {
	    		  value = "0.0";
	    	  }
	    	    
	    	// Entering the angle derives the hypotenuse, and then the missing side, from whichever
	    	// of a and b is known.
	    	calc.BogenWinkel = calc.toDouble(value);
	    	
	    	TextView Winkel = (TextView)findViewById(R.id.tvWinkel2);
			Double Zwischenergebnis = calc.roundToDecimals(calc.BogenWinkel, 2);
			String Ergebnis = Double.toString(Zwischenergebnis);
	        
			// With a unset, b is used as the side next to the angle: c = b / cos(angle). For
			// example, b = 100 and 60° give a cosine of about 0.5, so c is about 200, and then
			// Geta(b, c) is called.
			if(calc.a == 0)
	    	{
	    		
	    		// At 90° the cosine in double arithmetic is about 6e-17, not 0, so c becomes very
	    		// large and no exception is thrown.
	    		calc.c = calc.b / (Math.cos(Math.toRadians(calc.BogenWinkel)) );
	    		
	    		calc.Geta(calc.b, calc.c);
	    		
	    	}
	    	
	    	// With b unset, a is used as the side opposite the angle: c = a / sin(angle). For
	    	// example, a = 100 and 30° give about 200. With an angle of 0 this is a / 0, which in
	    	// double arithmetic gives Infinity, or NaN when a is 0. If a and b are both 0, both
	    	// blocks run in order.
	    	if(calc.b == 0)
	    	{
	    		calc.c = calc.a / (Math.sin(Math.toRadians(calc.BogenWinkel)) );
	    		
	    		calc.Getb(calc.a, calc.c);
	    	}
	    	
	    	Winkel.setText(Ergebnis);
	      }
	      });
	      
	      alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int whichButton) 
	    		{
	    			value = "0.0";
	    		}
	    	});

	    		final Dialog dialog = alert.show();
	    		input.setOnFocusChangeListener(new View.OnFocusChangeListener()
	    		{
	    			public void onFocusChange(View v,boolean hasFocus)
	    			{
	    				if(hasFocus)
	    				{
	    					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	    				}
	    			}
	    		});
	    }
	};
		
	//	Listener für den Click des Info-Logos
	 View.OnClickListener clkInfo = new View.OnClickListener()
	 {
		public void onClick(View v)
		{
			Vibrator vb = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    		vb.vibrate(50);
			// Opens the info screen; nothing from calc is passed.
			Intent i = new Intent(Etagen2_Eingabe.this, InfoPage.class);
			startActivity(i);
		}
	 };
	 
	 View.OnClickListener clkmarket = new View.OnClickListener()
	 {
		public void onClick(View v)
		{
			Vibrator vb = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    		vb.vibrate(50);
    		Intent intent = new Intent(Intent.ACTION_VIEW);
    		// If no app handles market: URIs, startActivity throws ActivityNotFoundException, caught below.
    		intent.setData(Uri.parse("market://search?q=beispiel software"));
    		try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }
		}
	 };
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);        
        // The layout must be set before the findViewById calls below, or they find none of these
        // ids.
        setContentView(R.layout.eingabe_etagen_2);       
          
        //	Instanziierung sämtlicher UI-Objekte
        ImageView btnCalculate = (ImageView)findViewById(R.id.button_jetzt_berechnen);
        // The listener fields are initialized when the activity is constructed, so they already
        // exist when onCreate attaches them to the image buttons.
        btnCalculate.setOnClickListener(clkCalculate);
        
        ImageView btnHoehe = (ImageView)findViewById(R.id.imageView_etagen2_eingabe_button_hoehe_a);
        btnHoehe.setOnClickListener(ocEingabeHoehe);
        
        ImageView btnLaenge = (ImageView)findViewById(R.id.imageView_etagen2_eingabe_button_laenge_b);
        btnLaenge.setOnClickListener(ocEingabeLaenge);
        
        ImageView btnHypotenuse = (ImageView)findViewById(R.id.imageView_etagen2_eingabe_button_hypo_c);
        btnHypotenuse.setOnClickListener(ocEingabeDiagonale);
        
        ImageView btnWinkel = (ImageView)findViewById(R.id.imageView_etagen2_eingabe_button_winkel);
        btnWinkel.setOnClickListener(ocEingabeWinkel);
        
        ImageView btnBauhoehe = (ImageView)findViewById(R.id.imageView_etagen2_eingabe_button_bauhoehe);
        btnBauhoehe.setOnClickListener(ocEingabeBauhoehe);
        
        ImageView btnTabelle = (ImageView)findViewById(R.id.imageView_etagen1_eingabe_button_asa_b);
        btnTabelle.setOnClickListener(ocbtnTabelle);
        
        ImageView btnInfo = (ImageView)findViewById(R.id.btnInfo);
        btnInfo.setOnClickListener(clkInfo);
        
        ImageView btnMarket = (ImageView)findViewById(R.id.btnmarket);
        btnMarket.setOnClickListener(clkmarket);
    }
}
