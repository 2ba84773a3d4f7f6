/*
 * Serializable ratio of a pixel offset to the scaled image size, used for tag positions; toFloat
 * turns it into a share of the image.
 */
package com.cytanix.app.swipe.addtag;

import java.io.Serializable;

public class Fraction implements Serializable{
	private static final long serialVersionUID = -7429031194791299712L;
	
	public int numerator; 
    public int denominator;
    
	public Fraction(int numerator, int denominator) {
		super();
		this.numerator = numerator;
		this.denominator = denominator;
	}
	/**
	 * Float division, so a zero denominator gives infinity or NaN rather than an exception.
	 */
	public float toFloat(){
        return (float)numerator / (float)denominator;
    }
    @Override
    public String toString(){
        return "Fraction [num=" + numerator + ", den=" + denominator + "]";
    }
}
