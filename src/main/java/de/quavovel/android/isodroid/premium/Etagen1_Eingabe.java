/*
 * Gathers the inputs for a bend calculation through numeric dialogs and passes them as intent
 * extras to Etagen1_Ergebnis. Each input button opens its own dialog, and each dialog's OK handler
 * writes into the one shared IsoCalc instance. Height, length, hypotenuse and angle handlers can
 * also fill in related fields from values already stored. The calculate button checks what has
 * been collected before it starts the result screen. A pipe list dialog can set the Bauhöhe
 * instead of typing it, and two more buttons open an info page and a store search.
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import de.renberel.licensing.R;

import java.util.ArrayList;

public class Etagen1_Eingabe extends Activity {
    /**
     * Holds every entered and derived value for as long as the activity lives. All dialogs read
     * and write it, and clkCalculate only reads it, so the order in which the user fills the
     * fields decides which values get derived.
     */
    IsoCalc calc = new IsoCalc();
    /**
     * Keeps a reference to the activity for use inside the anonymous listeners, where this would
     * mean the listener rather than the activity.
     */
    Context context = this;
    /**
     * berechnet die eingegebenen Werte
     * */
    OnClickListener clkCalculate = new OnClickListener()
    {
        // Gives a 50 ms vibration, which needs the VIBRATE permission. It then builds the intent,
        // and only starts it if height, length and Bauhöhe are all nonzero and the angle is at
        // most 90.
        public void onClick(View v)
        {
            Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibe.vibrate(50);
            // The extras are copied from calc before the checks run, but the intent is only used
            // on the path that passes both checks.
            Intent i = new Intent(Etagen1_Eingabe.this,Etagen1_Ergebnis.class);
            i.putExtra("Hoehe",calc.a);
            i.putExtra("Laenge",calc.b);
            i.putExtra("Hypotenuse",calc.c);
            i.putExtra("Bauhoehe",calc.dBauhoehe);
            i.putExtra("Winkel",calc.BogenWinkel);

            /**
             * prüft, ob eine Berechnung überhaupt möglich ist und löst dann den Intent aus
             * */
            if(calc.a==0 |calc.b==0 | calc.dBauhoehe==0)
            {
                // The preceding test uses the non-short-circuit operator, so all three fields are
                // compared. A zero in any one of them, including one cleared by an empty OK, shows
                // this notice and nothing is started.
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Fehlende Eingabem");
                alert.setMessage("Geben Sie die Höhe, Länge und Bauhöhe an");
                alert.setPositiveButton("Ok", null);
                alert.show();
            }
            else{
                // Only the upper bound is checked here, so an angle of exactly 90 or of 0 still
                // reaches the result screen.
                if(calc.BogenWinkel>90)
                {
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setTitle("Ungültiger Winkel");
                    alert.setMessage("Der Winkel darf 90° nicht übersteigen");
                    alert.setPositiveButton("Ok", null);
                    alert.show();
                }
                else{
                    // The result screen gets the five values as doubles under the keys Hoehe,
                    // Laenge, Hypotenuse, Bauhoehe and Winkel.
                    startActivity(i);
                }
            }
        }
    };
    /**
     * Eingabe für Höhe
     * */
        OnClickListener ocEingabeHoehe = new OnClickListener() {
        // The text of the last confirmed entry is kept per listener and survives between clicks.
        // The OK handler always overwrites it before use, so the earlier content never reaches
        // calc.
        String value = "0.0";
        public void onClick(View v){
            Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibe.vibrate(100);
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle("Eingabe der Höhe");
            alert.setMessage("Bitte geben Sie die Höhe in mm an");

            final EditText input = new EditText(context);
            alert.setView(input);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // An empty field on OK becomes "0.0", so confirming with nothing typed resets
                    // the height to zero rather than keeping the old value.
                    if(input.getText().length()>0){value = input.getText().toString();}
                    else{value="0.0";}

                    // Height is stored before the derivations below, as in the length dialog.
                    calc.a = calc.toDouble(value);
                    //Berechnet eventuell direkt einige Werte
                    if(calc.c==0 && calc.b!=0){
                        // Getc is only called when no hypotenuse is stored yet and a length
                        // exists. Once the hypotenuse is nonzero, later height changes leave it as
                        // it is.
                        calc.Getc(calc.a, calc.b);
                    }
                    // The angle is worked out only while it is still zero. A typed or earlier
                    // derived angle is therefore kept, and the angle label is only refreshed in
                    // that case.
                    if(calc.BogenWinkel==0 && calc.b!=0){
                        calc.BogenWinkel = calc.Winkela(calc.a,calc.b,calc.c);
                        TextView tvWinkel = (TextView) findViewById(R.id.tvWinkel2);
                        tvWinkel.setText(calc.roundToDecimals(calc.BogenWinkel, 2).toString());
                    }

                    // The height label shows the stored value rounded to two decimals, and it is
                    // written after any derivation.
                    TextView Hoehe = (TextView)findViewById(R.id.tvhoehe2);
                    String Ergebnis = Double.toString(calc.roundToDecimals(calc.a, 2));
                    Hoehe.setText(Ergebnis);

                }
            });

            // Cancel only resets the listener's text. calc and the labels keep the previously
            // stored height.
            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    value = "0.0";
                }
            });
            // The shown dialog is kept so that the focus listener below can reach its window.
            final Dialog dialog = alert.show();
            input.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
                public void onFocusChange(View v, boolean hasFocus)
                {
                    if (hasFocus)
                    {
                        // When the field gets focus, the soft keyboard is forced visible so the
                        // user can type at once.
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
            });
        }
    };
    /**
     *Eingabe für Länge
     */
        OnClickListener ocEingabeLaenge = new OnClickListener() {
        String value = "0.0";
        public void onClick(View v) {
            Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibe.vibrate(50);
            AlertDialog.Builder alert = new AlertDialog.Builder(context);

            alert.setTitle("Eingabe der Länge");
            alert.setMessage("Bitte geben Sie die Länge in mm an.");

            final EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            alert.setView(input);

            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if(input.getText().length()>0){value = input.getText().toString();}
                    else{value="0.0";}

                    // Same pattern as the height dialog: the length is stored first, and the
                    // rounded label text is prepared before the optional derivations run.
                    calc.b = calc.toDouble(value);
                    TextView Laenge = (TextView)findViewById(R.id.tvLaenge2);
                    String Ergebnis = Double.toString(calc.roundToDecimals(calc.b, 2));
                    //Berechnet eventuell direkt einige Werte
                    if(calc.c==0 && calc.a!=0){
                        // Mirrors the height dialog. Getc runs only if the hypotenuse is still
                        // zero and a height is already stored, so the first dialog confirmed never
                        // triggers it.
                        calc.Getc(calc.a, calc.b);
                    }
                    if(calc.BogenWinkel==0 && calc.a!=0){
                        calc.BogenWinkel = calc.Winkela(calc.a,calc.b,calc.c);
                        TextView tvWinkel = (TextView) findViewById(R.id.tvWinkel2);
                        tvWinkel.setText(calc.roundToDecimals(calc.BogenWinkel, 2).toString());

                    }

                    // The label is set last, using the text built before the derivations.
                    Laenge.setText(Ergebnis);
                    
                }
            });

            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    value = "0.0";
                }
            });
            final Dialog dialog = alert.show();
            input.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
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
    /**
     *Eingabe für Diagonale / Hypotenuse
     */
        OnClickListener ocEingabeDiagonale = new OnClickListener() {
        String value = "0.0";

        public void onClick(View v) {
            Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibe.vibrate(50);
            AlertDialog.Builder alert = new AlertDialog.Builder(context);

            alert.setTitle("Eingabe der Hypotenuse");
            alert.setMessage("Bitte geben Sie die Hypotenuse in mm an.");

            final EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            alert.setView(input);

            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if(input.getText().length()>0){value = input.getText().toString();}
                    else{value="0.0";}
                    // Whatever hypotenuse was derived earlier is replaced by the typed one. The
                    // angle is not recomputed here.
                    calc.c = calc.toDouble(value);
                    TextView Diagonale = (TextView)findViewById(R.id.tvDiagonale);
                    String Ergebnis = Double.toString(calc.roundToDecimals(calc.c, 2));
                    //Berechnet eventuell direkt einige Werte
                    if(calc.a==0 && calc.b!=0){
                        // Geta is called only when the height is empty and the length is set, and
                        // the height label is then refreshed. If both height and length are zero,
                        // or both are nonzero, nothing is derived.
                        calc.Geta(calc.b,calc.c);
                        TextView Hoehe = (TextView)findViewById(R.id.tvhoehe2);
                        Hoehe.setText(calc.roundToDecimals(calc.a, 2).toString());
                    }
                    if(calc.b==0 && calc.a!=0){
                        // The symmetric case: with a height but no length, Getb is called and the
                        // length label is updated from calc.b.
                        calc.Getb(calc.a, calc.c);
                        TextView Laenge = (TextView)findViewById(R.id.tvLaenge2);
                        Laenge.setText(calc.roundToDecimals(calc.b, 2).toString());
                    }
                    // The hypotenuse label is written last, from the text rounded right after the
                    // entry.
                    Diagonale.setText(Ergebnis);
                    
                }
            });

            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    value = "0.0";
                }
            });
            final Dialog dialog = alert.show();
            input.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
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
    /**
     *Eingabe für Bauhoehe manuell
     */
        OnClickListener ocEingabeBauhoehe = new OnClickListener() {
        String value = "0.0";

        public void onClick(View v) {
            Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibe.vibrate(100);
            AlertDialog.Builder alert = new AlertDialog.Builder(context);

            alert.setTitle("Eingabe der Bauhoehe");
            alert.setMessage("Bitte geben Sie die Bauhöhe in mm an");

            final EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            alert.setView(input);
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if(input.getText().length()>0){value = input.getText().toString();}
                    else{value="0.0";}
                    // The Bauhöhe is stored and shown with no derivation. Whether it comes from
                    // here or from the pipe list, this is the value clkCalculate requires to be
                    // nonzero.
                    calc.dBauhoehe = calc.toDouble(value);
                    TextView Bauhoehe = (TextView)findViewById(R.id.tvBauhoehe2);
                    String Ergebnis = Double.toString(calc.roundToDecimals(calc.dBauhoehe, 2));
                    Bauhoehe.setText(Ergebnis);
                }
            });

            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    value = "0.0";
                }
            });
            final Dialog dialog = alert.show();
            input.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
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
    /**
     *Eingabe des Winkels
     */
        OnClickListener ocEingabeWinkel = new OnClickListener() {
        String value = "0.0";
        public void onClick(View v) {
            Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibe.vibrate(50);
            AlertDialog.Builder alert = new AlertDialog.Builder(context);

            alert.setTitle("Eingabe des Winkels");
            alert.setMessage("Bitte geben Sie den Winkel in Grad an.");

            final EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            alert.setView(input);
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if(input.getText().length()>0){value = input.getText().toString();}
                    else{value="0.0";}
                    // The typed angle replaces any derived one. The branches below treat the value
                    // as degrees.
                    calc.BogenWinkel = calc.toDouble(value);
                    TextView Winkel = (TextView)findViewById(R.id.tvWinkel2);
                    String Ergebnis = Double.toString(calc.roundToDecimals(calc.BogenWinkel, 2));
                    //Berechnet eventuell direkt einige Werte
                    if(calc.a==0){
                        // With no height, the hypotenuse is the length divided by the cosine. For
                        // example, length 100 and 60° give 100 / 0.5 = 200, and Geta is then
                        // called with 100 and 200. If the length is also zero, the result is 0.
                        calc.c = calc.b / Math.cos(Math.toRadians(calc.BogenWinkel));
                        calc.Geta(calc.b,calc.c);

                    }
                    if(calc.b==0){
                        // With no length, the hypotenuse is the height divided by the sine. For
                        // example, height 50 and 30° give 50 / 0.5 = 100 before Getb is called.
                        // Both branches run when height and length are both zero.
                        calc.c = calc.a / Math.sin(Math.toRadians(calc.BogenWinkel));
                        calc.Getb(calc.a, calc.c);
                    }

                    // Only the angle label is updated. Values derived above are not shown here;
                    // they reach the result screen through the extras.
                    Winkel.setText(Ergebnis);
                    
                }
            });

            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    value = "0.0";
                }
            });
            final Dialog dialog = alert.show();
            input.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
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
    /**
     * Suche in der Tabelle
     * */
    OnClickListener ocbtnTabelle = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The pipe list is rebuilt by ArrayFiller on every click, so no list is kept between
            // openings.
            ArrayList<Rohr> rohre = new ArrayList<Rohr>();
            ArrayFiller Filler = new ArrayFiller();
            rohre = Filler.Fill(rohre);

            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle("Wählen Sie das gewünschte Rohr");

            final ListView Rohrbogen = new ListView(context);
            RohrRowAdapter rohradapter=new RohrRowAdapter(context,rohre);
            Rohrbogen.setAdapter(rohradapter);

            alert.setView(Rohrbogen);
            // The dialog has no buttons, so the reference is kept to close it after a selection.
            final Dialog alert2 = alert.show();
            Rohrbogen.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                public void onItemClick(AdapterView<?> arg0, View v,int myItemInt, long mylng) {
                    // The tapped row's item is cast to Rohr, and only its Bauhöhe is copied into
                    // calc.
                    Rohr selected = (Rohr) Rohrbogen.getItemAtPosition(myItemInt);
                    calc.dBauhoehe = selected.getBauhoehe();
                    TextView tvBauhoehe = (TextView) findViewById(R.id.tvBauhoehe2);
                    String Ergebnis = Double.toString(calc.roundToDecimals(calc.dBauhoehe, 2));
                    tvBauhoehe.setText(Ergebnis);


                    // Without this call the list would stay open after a pick.
                    alert2.dismiss();
                }
            });
        }

    };
    OnClickListener clkInfo = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibe.vibrate(50);
            // Starts InfoPage with no extras, and calc is left unchanged.
            Intent i = new Intent(context,InfoPage.class);
            startActivity(i);

        }
    };
    OnClickListener clkmarket = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibe.vibrate(50);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=Beispiel Software"));
            // If no app handles the market scheme, the exception is caught and the tap has no
            // effect.
            try { startActivity(intent); } catch (ActivityNotFoundException e) { /* no store app: nothing opens */ }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.eingabe_etagen1);

        // Each image button is tied to one of the listener fields above. All of them share the
        // single calc instance.
        ImageView btnCalculate = (ImageView) findViewById(R.id.button_jetzt_berechnen);
        btnCalculate.setOnClickListener(clkCalculate);

        ImageView btnHoehe = (ImageView) findViewById(R.id.imageView_etagen1_eingabe_button_hoehe_a);
        btnHoehe.setOnClickListener(ocEingabeHoehe);

        ImageView btnLaenge = (ImageView) findViewById(R.id.imageView_etagen1_eingabe_button_laenge_b);
        btnLaenge.setOnClickListener(ocEingabeLaenge);

        ImageView btnHypotenuse = (ImageView) findViewById(R.id.imageView_etagen1_eingabe_button_hypo_c);
        btnHypotenuse.setOnClickListener(ocEingabeDiagonale);

        ImageView btnWinkel = (ImageView) findViewById(R.id.imageView_etagen1_eingabe_button_winkel);
        btnWinkel.setOnClickListener(ocEingabeWinkel);

        ImageView btnBauhoehe = (ImageView) findViewById(R.id.imageView_etagen1_eingabe_button_bauhoehe);
        btnBauhoehe.setOnClickListener(ocEingabeBauhoehe);

        ImageView btnTabelle = (ImageView) findViewById(R.id.imageView_etagen1_eingabe_button_asa_b);
        btnTabelle.setOnClickListener(ocbtnTabelle);

        ImageView btnInfo = (ImageView)findViewById(R.id.btnInfo);
        btnInfo.setOnClickListener(clkInfo);

        ImageView btnMarket = (ImageView)findViewById(R.id.btnmarket);
        btnMarket.setOnClickListener(clkmarket);
        
    }
}
