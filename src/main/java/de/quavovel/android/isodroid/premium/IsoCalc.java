package de.quavovel.android.isodroid.premium;

/**
 * 
 * In dieser Klasse werden alle wichtigen Daten gespeichert und berechnet
 * 
 *
 */

public class IsoCalc {
	Double Auslage = 0.0;         			//Auslage auf der Seite A
	Double Auslage2 = 0.0;					//Auslage auf der Seite B
	Double Baulaenge = 0.0;       			//Tatsächliche Baulänge des Bogens
	Double BogenWinkel = 0.0;     			//Gesamtwinkel des Bogens Seite A
	Double BogenWinkel2 = 0.0;				//Gesamtwinkel des Bogens Seite B
	Double a = 0.0;        					//Abstand der Rohre (Höhenunterschied der Rohre)
	Double b = 0.0;       					//verdeckte Breite
	Double c = 0.0;   						//Hypotenuse (Abstand zwischen Anfang und Ende)
	Double d = 0.0;        					//Tiefe
	Double Bieg = 0.0;         				//Neigung zur Horizontalen
	Double Verdrehung = 0.0;   				//Verdrehung zur Vertikalen 
	Double RaumDiag = 0.0;     				//Raumdiagonale
	Double dBauhoehe = 0.0;					//Gesamtbreite/Gesamthöhe
	Double dRohrdurchmesser = 0.0; 			//Rohrdurchmesser
	Integer iWunschWinkel = 0; 				//Gewünschter Winkel auf B
	Double dA1 = 0.0;						//Länge des äußeren Bogens bis zum Wunschwinkel
	Double dA2 = 0.0;						//Rest des äußeren Bogens bis 90 Grad
	Double dB1 = 0.0;						//Länge des inneren Bogens bis zum Wunschwinkel
	Double dB2 = 0.0;						//Rest des inneren Bogens bis 90 Grad
	
	/**
	 * Splits a 90° bend into the part up to iWunschWinkel and the rest, on the outer and inner
	 * surface. Example: dBauhoehe 100, diameter 40, 30° gives A=188.50, B=125.66, dA1=62.83,
	 * dA2=125.66.
	 */
	public void calculateCuts() {
			// Quarter circumference at radius dBauhoehe plus half the pipe diameter.
			Double A = ((dBauhoehe + (dRohrdurchmesser/ 2.0)) * 2.0 * Math.PI) / 4.0; //length of 90 degree turn on outer layer
			Double B = ((dBauhoehe - (dRohrdurchmesser/ 2.0)) * 2.0 * Math.PI) / 4.0;	//length of 90 degree turn on inner layer
	 
			//calculate the desired angle:
	 
			dA1 = (A / 90.0) * iWunschWinkel; 	//the a and b length up to the desired angle
			dB1 = (B / 90.0) * iWunschWinkel;
			dA2 = A  - dA1;								//the rest of a and b up to 90 degree
			dB2 = B  - dB1;
	}	
	public Double getAuslage(){
	
        // The offset is tan(angle/2) times Baulaenge, so a 90° bend gives exactly Baulaenge.
        Double winkelalpha = Math.tan(Math.toRadians(BogenWinkel / 2));
        Auslage = winkelalpha * Baulaenge;
    
	return roundToDecimals(Auslage, 2);
	
	}
	public Double getAuslage2(){
		
        Double winkelalpha2 = Math.tan(Math.toRadians(BogenWinkel2 / 2));
        Auslage2 = winkelalpha2 * Baulaenge;
	
	return roundToDecimals(Auslage2, 2);
	
	}
	
	/**
	 * Reads a typed entry. Text that is no number, such as a lone ".", counts as 0.0 like an empty
	 * field, so the calculate check treats it as missing.
	 */
	public Double toDouble(String value) {
		try {
			return Double.valueOf(value);
		} catch (NumberFormatException e) {
			return 0.0;
		}
	}

	/**
	 * Truncates toward zero rather than rounding: 12.349 gives 12.34 and -1.239 gives -1.23. The
	 * int cast clamps values above Integer.MAX_VALUE / 10^c.
	 */
	public Double roundToDecimals(double d, int c) {
        int temp= (int)(d * Math.pow(10,c));    
  return temp/Math.pow(10,c);
}
	
////////////////////////////////////////Dreierecksberechnungen//////////////////////////
	//Gesucht ist Seite C
	//Länge, Höhenunterschied, pythagoras
	
	public Double Getc(double a, double b){
	
	// Sets field c as a side effect as well as returning it.
	c =  Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
	return c;
	
	}
	//Gesucht ist Seite A
	//Länge, Hypotenuse, pythagoras
	
	public Double Geta(double b, double c){
	
	// If c < b the square root is NaN.
	a =  Math.sqrt(Math.pow(c, 2) - Math.pow(b, 2));
	return a;
	
	}
	//Gesucht ist Seite B
	//Höhenunterschied, Hypotenuse, pythagoras
	public Double Getb(double a, double c){
		
	b =  Math.sqrt(Math.pow(c, 2) - Math.pow(a, 2));
	return b;
	
	} 	
	//Tiefe, Höhenunterschied, Länge, pythagoras um Raumdiagonale rauszukriegen
	public Double GetRaumDiag(){
	
	RaumDiag =  Math.sqrt(Math.pow(d,2) + Math.pow(a,2) + Math.pow(b,2));
	return RaumDiag;
	
	}

	

	//Tangens zwischen gegen und ankathete
	
	public Double Biegewinkel(){
		
		// Getc overwrites field c with the hypotenuse of d and a.
		Bieg = this.Getc(d, a);
		Bieg = Math.atan(Bieg / b) * (180 / Math.PI);
		
		return Bieg;
	}
	

	//Sinus zwischen Gegenkathete und Hypotenuse
	public Double Winkela(Double Hoehe, Double Laenge, Double Hypotenuse){
		
		Double y = 0.0;
		Double dWinkelx = 0.0;
		// Both branches set y to Hoehe, so the comparison does not change the result.
		if (Hoehe >= Laenge) {
			y = Hoehe;
			dWinkelx = Hoehe;
			} else {
			y = Hoehe;
			dWinkelx = Laenge;
		//Der Winkel auf Seite A ist immer die eingegebene Höhe, der Winkel auf Seite B ist immer die eingegebene Breite
			}	
		// A ratio above 1, or a zero hypotenuse, makes asin return NaN.
		Double sinalpha = (y / Hypotenuse);
		Double Winkel = Math.toDegrees(Math.asin(sinalpha));		
		return Winkel;
		
	}	

	//Verdrehung zur Vertikalen
	public Double Verdrehung(){
		
		// If d is 0, the angle is ±90°, or NaN when a is also 0.
		Verdrehung = Math.atan(a / d) * (180 / Math.PI);
		return Verdrehung;
	}
}
