/*
 * Holds one row of the pipe-bend table: name, inch size, diameter and Bauhoehe. RohrRowAdapter
 * reads it for display, and the input screen's table picker reads it for the Baulaenge.
 */
package de.quavovel.android.isodroid.premium;

public class Rohr {
	
	
	
	private String m_szPipeName;
	
	private String m_szPipeInch;
	
	/**
	 * These are boxed Doubles, so the getters return null until a value is set. RohrRowAdapter
	 * calls toString on both numeric getters, so every listed Rohr needs them set.
	 */
	private Double m_nDiameter;
	
	private Double m_nBauhoehe;
	
	
	
	/**
	 * Sets all four values at once. The fields stay null until it or the setters run.
	 */
	public void setPipe( String PipeName, String PipeInch, double Diameter, double Bauhoehe) {
		
		
		m_szPipeName 		= PipeName;
		
		m_szPipeInch		= PipeInch;
		
		m_nDiameter			= Diameter;
		
		m_nBauhoehe			= Bauhoehe;

		
		
	}
	
	public String getPipeName() {
		return m_szPipeName;
	}
	
	public void setPipeName(String PipeName) {
		this.m_szPipeName = PipeName;
		}
	
	public String getPipeInch() {
		return m_szPipeInch;
	}
	
	public void setPipeInch(String PipeInch) {
		this.m_szPipeInch = PipeInch;
		}
	
	public Double getDiameter() {
		return m_nDiameter;
	}
	
	public void setDiameter(double Diameter) {
		this.m_nDiameter = Diameter;
		}
	
	public Double getBauhoehe() {
		return m_nBauhoehe;
	}
	
	public void setBauhoehe(double Bauhoehe) {
		this.m_nBauhoehe = Bauhoehe;
		}
	
}
