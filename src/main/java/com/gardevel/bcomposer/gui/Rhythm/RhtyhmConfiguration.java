/*
 * Holds, in public mutable fields, a signature size and one count per note value from redondas
 * down to semifusas. The controller fills these per time signature and hands them to CircleView.
 */
package com.gardevel.bcomposer.gui.Rhythm;

public class RhtyhmConfiguration {

	public int signature_size;
	
	public int cant_redondas;

	public int cant_blancas;

	public int cant_negras;

	public int cant_corcheas;

	public int cant_semicorcheas;
	
	public int cant_fusas;
	
	public int cant_semifusas;
	
	/**
	 * Leaves every field at 0 for callers that set them one by one.
	 */
	public RhtyhmConfiguration(){
		
	}
	
	public RhtyhmConfiguration(int signature_size, int cant_redondas, int cant_blancas, int cant_negras, int cant_corches, int cant_semicorches, int cant_fusas, int cant_semifusas) {
		
		this.cant_redondas = cant_redondas ;
		this.cant_blancas = cant_blancas;
		this.cant_negras = cant_negras;
		this.cant_corcheas = cant_corches;
		this.cant_semicorcheas = cant_semicorches;
		this.cant_fusas = cant_fusas;
		this.cant_semifusas = cant_semifusas;
		this.signature_size = signature_size;
		
	}
}
