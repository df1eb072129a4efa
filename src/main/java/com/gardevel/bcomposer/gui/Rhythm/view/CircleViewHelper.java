/*
 * Builds and edits the pie-slice notes of a circular rhythm view. notasConfiguration splits a
 * circle into equal wedges; each wedge gets a closed arc path, a hit-test Region and an inner
 * label point. getSelectedElement and flingSelectionNotas test touch points against those regions,
 * and flingCreationNota merges two neighbouring wedges into one. addSelectNota keeps a selection
 * list free of overlapping wedges, and selectNotasConfiguration rebuilds geometry for selected
 * notes around a new center. The hit tests read arcRegion directly, so a note must pass through
 * one of the builders first.
 */
package com.gardevel.bcomposer.gui.Rhythm.view;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.gardevel.bcomposer.gui.Rhythm.model.ArcView;
import com.gardevel.bcomposer.gui.Types.TempoUnit;

import java.util.ArrayList;

public class CircleViewHelper {

	public  void selectNotasConfiguration(ArrayList<ArcView> selectNotas, PointF center) {
		for (ArcView nota : selectNotas) {
			int diametro = nota.diametro;
			// Integer division, so an odd diameter loses half a pixel: 101 gives 50.0.
			float radio = diametro/2;
			// Top-left corner of the square enclosing the circle, one radius up and left of the
			// center.
			PointF position = new PointF(center.x-radio,center.y-radio);
			nota.position = position;
			
			Path pathNota = new Path();
			RectF rectNota = new RectF(nota.getBoundsByPosition(diametro)); 
			pathNota.addArc(rectNota, nota.startAngle, nota.sweepAngle);
			// Joining the arc end to the center makes a pie wedge rather than a chord segment;
			// close() then draws the second radius.
			pathNota.lineTo( nota.getBoundsByPosition(diametro).exactCenterX(),  nota.getBoundsByPosition(diametro).exactCenterY());
			pathNota.close();
			// Overwrites rectNota with the wedge's own bounds, which then clip the Region so it
			// covers just the wedge.
			pathNota.computeBounds(rectNota, true);
			Region regionNota = new Region();
			regionNota.setPath(pathNota, new Region((int)rectNota.left, (int)rectNota.top, (int)rectNota.right,(int)rectNota.bottom));
			nota.arcRegion = regionNota;
			nota.arcPath = pathNota;
			
			
			float startX = center.x;
			float startY = center.y;
			// The label point sits 20 px inside the rim on the wedge's bisector; for start -90 and
			// sweep 90 the bisector is -45 degrees, up and to the right.
			float radius = radio-20;
			float angle = (float) ( ((nota.startAngle + nota.sweepAngle/2)* Math.PI) / 180 );
			float stopX = (float) (startX + radius * Math.cos(angle));
			float stopY = (float) (startY + radius * Math.sin(angle));
			nota.TonePosition = new PointF(stopX,stopY);
		}
		
	}
	
	public  ArcView[] notasConfiguration(int cant, PointF center, int diametro,TempoUnit tempoUnit, String NotaID) {
		ArcView[] notas = new ArcView[cant];
		float radio = diametro/2;
		PointF positionCircle = new PointF(center.x-radio,center.y-radio);
		
		// A negative cant fails when the array is created; cant 0 gives an empty array.
		float angle = 360.0F /cant ;
		
		for (int i = 0; i < cant; i++) {
			ArcView nota = new ArcView();
			nota.id = String.format("%s-%s", NotaID,i);
			// Every note in the returned array shares this one PointF instance.
			nota.position = positionCircle;
			// Android arc angles run clockwise from 3 o'clock, so -90 puts wedge 0 at 12 o'clock;
			// with cant 4 the starts are -90, 0, 90 and 180.
			nota.startAngle = angle * i - 90;
			nota.sweepAngle = angle ;
			nota.order = i;
			nota.tempoUnit = tempoUnit;
			nota.diametro = diametro;
			// Each wedge's share of the beat, 0.25 when cant is 4.
			nota.timeSoundFraction = 1.0/cant;
			
			Path PathNota = new Path();
			RectF rectNota = new RectF(nota.getBoundsByPosition(diametro)); 
			PathNota.addArc( rectNota, nota.startAngle ,nota.sweepAngle);
			PathNota.lineTo( nota.getBoundsByPosition(diametro).exactCenterX(),  nota.getBoundsByPosition(diametro).exactCenterY());
			PathNota.close();
			PathNota.computeBounds(rectNota, true);
			Region region = new Region();
			region.setPath(PathNota, new Region((int)rectNota.left, (int)rectNota.top, (int)rectNota.right,(int)rectNota.bottom));
			nota.arcRegion = region;
			nota.arcPath = PathNota;
		
			float startX = center.x;
			float startY = center.y;
			float radius = radio-20;
			float angleP = (float) ( ((nota.startAngle + nota.sweepAngle/2)* Math.PI) / 180 );
			float stopX = (float) (startX + radius * Math.cos(angleP));
			float stopY = (float) (startY + radius * Math.sin(angleP));
			nota.TonePosition = new PointF(stopX,stopY);
			
			nota.fling = false;
			notas[i]=nota;
		}
		return notas;
	}

	public  ArcView getSelectedElement(ArcView[] _Elements, float offsetx, float offsety, float x, float y) {
		
		ArcView selectElement = null;
		for (int i = 0; i < _Elements.length; i++) {
			ArcView element = _Elements[i];
			Region region = element.arcRegion;
			// Touch coordinates are truncated to int; the first containing region wins, and null
			// is returned when none match.
			if (region.contains((int)x, (int)y)) {
				selectElement = element;
				selectElement.lenght = _Elements.length;
				break;
			}
		}
		return selectElement;
	}
	
	/**
	 * Replaces the entry with the same id in place; an absent id leaves the list unchanged.
	 */
	public  void addAccenttNota(ArrayList<ArcView> selectNotas, ArcView newNote) {
		for(int i = 0; i < selectNotas.size(); i++){
			if(selectNotas.get(i).id.equals(newNote.id)){
				selectNotas.set(i, newNote);
				return;
			}
		}
	}
	
	public  boolean existNota(ArrayList<ArcView> selectNotas, ArcView newNote) {
		for(int i = 0; i < selectNotas.size(); i++){
			if(selectNotas.get(i).id.equals(newNote.id)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The same instance toggles off; an id or same-span match is removed; otherwise overlapping
	 * entries are cleared and the note is added.
	 */
	public void addSelectNota(ArrayList<ArcView> selectTimeNotas, ArcView nota) {
		if(selectTimeNotas.contains(nota)){
			selectTimeNotas.remove(nota);
		}else{
			int removeNotaById = removeNotaById(selectTimeNotas, nota);
			if(removeNotaById == -1){
				float a = nota.startAngle;
				float b = nota.startAngle + nota.sweepAngle;
				
				for(int i = 0; i < selectTimeNotas.size(); i++){
					
					float c = selectTimeNotas.get(i).startAngle;
					float d = selectTimeNotas.get(i).startAngle + selectTimeNotas.get(i).sweepAngle; 
					
					// The branches cover the partial, nested and equal overlaps; for new 0..90
					// against existing 45..135, a<c<b<d hits the third.
					if( (c < a && a< d)  && (c < b && b< d)  ){
						selectTimeNotas.remove(i);
						// Removal shifts indices, so -1 restarts the scan at 0 after the
						// increment.
						i=-1;
						
					}else if( c < a && a< d && d<b ){
						selectTimeNotas.remove(i);
						i=-1;
					}else if(a < c && c<b  && b< d){
						selectTimeNotas.remove(i);
						i=-1;
					}else if(a < c && c<b  && (a< d && d<b) ){
						selectTimeNotas.remove(i);
						i=-1;
					}else if(a == c &&  c<b  && b< d   ){
						selectTimeNotas.remove(i);
						i=-1;
					}else if(c < a &&  a<d  && b == d  ){
						selectTimeNotas.remove(i);
						i=-1;
					}else if(c == a &&  a<d  && d<b   ){
						selectTimeNotas.remove(i);
						i=-1;
					}else if(a < c &&  c<b  && d == b  ){
						selectTimeNotas.remove(i);
						i=-1;
					}else if(a == c &&  d == b   ){
						selectTimeNotas.remove(i);
						i=-1;
					}
					
				}
				selectTimeNotas.add(nota);
			}else{
				// Searches again and removes the same index found above.
				selectTimeNotas.remove(removeNotaById(selectTimeNotas, nota));
			}
			
		}
	}
	
	/**
	 * Returns the last match, since the loop never breaks, or -1. A note matches by id or by
	 * identical start and end angles.
	 */
	private int removeNotaById(ArrayList<ArcView> notas, ArcView nota) {
		int index = -1;
		for(int i = 0; i < notas.size(); i++){
			ArcView n = notas.get(i);
			if(n.id.equals(nota.id)){
				index = i;
			}else if(n.startAngle == nota.startAngle && (n.startAngle + n.sweepAngle ) == (nota.startAngle + nota.sweepAngle )){
				index = i;
			}
		}
		return index;
	}

	public ArcView[] flingSelectionNotas(ArcView[] notas, int x1, int y1, int x2, int y2) {
		ArcView[] selections = null;
		int posI = 0;
		int posF = 0;
		// posI and posF start at 0, so a point that hits no region counts as note 0; else-if means
		// a region holding both points sets only posI.
		for(int i = 0; i < notas.length; i++){
			ArcView n = notas[i];
			if(n.arcRegion.contains(x1, y1)){
				posI = i;
			}else if(n.arcRegion.contains(x2, y2)){
				posF = i;
			}
		}
		
		// Only index neighbours qualify, so the last and first wedges, which differ by cant-1,
		// return null.
		if( Math.abs( posI - posF) == 1  ){
			selections = new ArcView[2];
			selections[0] = notas[posI];
			selections[1] = notas[posF];
		}
		return selections;
	}

	public ArcView flingCreationNota( int cant, ArcView[] notas,PointF centerPositionCircle, TempoUnit flingTempoUnit,
			int diametro ) {
		ArcView nota = new ArcView();
		nota.tempoUnit = flingTempoUnit;
		nota.timeSoundFraction = 1.0/cant;
		nota.diametro = diametro;
		
		float radio = diametro/2;
		
		// Expects at least two notes. The span runs from the smaller start to the larger end, and
		// this sweepAngle holds an end angle until the subtraction below.
		float startAngle  = Math.min( notas[0].startAngle, notas[1].startAngle);
		float sweepAngle  = Math.max( (notas[0].startAngle + notas[0].sweepAngle) , (notas[1].startAngle + notas[1].sweepAngle) );
		int order =  Math.min(notas[0].order, notas[1].order );
		PointF position = new PointF(centerPositionCircle.x-radio,centerPositionCircle.y-radio);
		
		
		String id = String.format("union %s %s", nota.tempoUnit,order);
		nota.id = id;
		nota.position = position;
		nota.startAngle  = startAngle ;
		// For wedges -90..0 and 0..90 this gives start -90 and sweep 180.
		nota.sweepAngle  = sweepAngle - startAngle ;
		nota.order  = order;
		// This is 2 for a pair from flingSelectionNotas.
		nota.lenght  = notas.length;
		
		Path path = new Path();
		RectF rect = new RectF(nota.getBoundsByPosition(diametro)); 
		path.addArc(rect, nota.startAngle, nota.sweepAngle);
		path.lineTo( nota.getBoundsByPosition(diametro).exactCenterX(),  nota.getBoundsByPosition(diametro).exactCenterY());
		path.close();
		path.computeBounds(rect, true);
		Region region = new Region();
		region.setPath(path, new Region((int)rect.left, (int)rect.top, (int)rect.right,(int)rect.bottom));
		nota.arcRegion = region;
		nota.arcPath = path;
		nota.fling = true;
		// Keeps both source notes' label points so the merged wedge can refer to its two halves.
		nota.flingPointA = notas[0].TonePosition;
		nota.flingPointB = notas[1].TonePosition;
		return nota;
	}
	
}
