/*
 * Lists twelve constants, from SEMIFUSA to REDONDA, which is the type of Note's tempo field.
 */
package com.gardevel.bcomposer.gui.Types;

public enum TempoUnit {
	
	SEMIFUSA,
	FUSA,
	FUSA_PUNTILLO,
	SEMICORCHEA,
	SEMICORCHEA_PUNTILLO,
	CORCHEA,
	CORCHEA_PUNTILLO,
	NEGRA,
	NEGRA_PUNTILLO,
	BLANCA,
	BLANCA_PUNTILLO,
	REDONDA;
}
