/*
 * Draws a music staff as a stack of horizontal lines and places notes on them. The caller first
 * supplies the up, center and down SheetLine arrays. Each measure pass reads their lengths, spaces
 * the lines evenly down the height, sets their start point, visibility, stem direction and default
 * octave, and builds a SheetViewHelper sized to that spacing. Each redraw paints every line, then
 * each note from setSheetNotes on its matching line, moving left to right.
 */
package com.gardevel.bcomposer.gui.Sheet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;

import com.gardevel.bcomposer.gui.Sheet.model.SheetLine;
import com.gardevel.bcomposer.gui.Sheet.model.SheetNote;
import com.gardevel.bcomposer.gui.Types.Octave;

import java.util.ArrayList;
import java.util.Arrays;

public class SheetView extends View{
	
	//Objects to Draw
	private SheetLine[] downLines;	
	private SheetLine[] centerLines;	
	private SheetLine[] upLines;	
	
	//Information of state Sheet
	private ArrayList<SheetNote> sheetNotes;
	
	//Components to Draw
	private int _width;
	private int _height;
	/**
	 * Every line of the three arrays, filled by layout in the order down, center, up; both draw
	 * passes walk this list.
	 */
	private ArrayList<SheetLine> partitura;

	//variables to Initializing Sheet View
	private int cant_lines;
	/**
	 * Vertical gap between lines: _height divided by the total line count, using integer division.
	 * SheetViewHelper also uses it as the unit for note sizes.
	 */
	private int space_width;
	private int start_draw_x;
	private int start_draw_y;
	/**
	 * X offset of the next note from a line's start; reset to 100 before each note pass, then
	 * grown by three spaces per drawn note.
	 */
	private int offset_nota_draw;

	//Components to Draw in Screen
	private Paint _paintBorder;
	private Paint _paintBlackCircle;
	private Paint _paintCircle;
	private Paint _paintCircleReonda;
	private Paint _paintInvisibleLine;
	private Paint _paintLine;
	private Paint _paintLineNote;
	
	private Context myContext;
	private SheetViewHelper helper;

	public SheetView(Context context) {
		super(context);
		paintConfiguration();
		this.myContext = context;
	}
	
	/**
	 * Takes the dimensions (_width, _height) of the widget and lays out the sheet.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both sizes are taken from the specs as given, whatever the measure mode.
		_height = MeasureSpec.getSize(heightMeasureSpec);
		_width = MeasureSpec.getSize(widthMeasureSpec);
		// Layout runs on every measure pass and needs all three line arrays set beforehand,
		// because it reads their lengths.
		this.partituraViewInitialization();
		setMeasuredDimension(_width, _height);
	}

	/**
	 * Function which is executed in every refresh of the sheet.
	 */
	protected void onDraw(Canvas canvas) {
		// Lines go first so that notes are painted over them.
		drawPartitura(canvas);
		drawNotasPartitura(canvas);
	}
	
	private void drawKey(Canvas canvas) {
	}
	
	private void drawAramduras(Canvas canvas) {
	}
	
	/**
	 * Draw the notes of the sheet, each on the line matching its sound and octave.
	 */
	private void drawNotasPartitura(Canvas canvas) {
		// With no notes set, only the staff is drawn.
		if(sheetNotes != null) {
			// Notes start at the same offset on every redraw.
			offset_nota_draw = 100;
			for (SheetNote nota : sheetNotes) {
				// Each note scans every line, so a note matching several lines is drawn on each
				// and moves the offset once per match. With space_width 40, the first match lands
				// at x 10 + 100 = 110 and the next at 230.
				for (SheetLine line : partitura) {					
					int startX = (int) line.getStartPoint().x + offset_nota_draw;
					int startY = (int) line.getStartPoint().y;
					
					Point centerNotePosition = new Point(startX, startY);
					
					// A line matches only when both its sound and its octave equal the note's.
					if(nota.getSoundNote().equals(line.getNote()) && nota.getOctave().equals(line.getOctave())) {
						helper.drawNotaByTempo(canvas, centerNotePosition, nota.getTempo(), line.isUp());
						offset_nota_draw += (space_width*3);
					}
				}
			}
		}
	}

	private void drawPartitura(Canvas canvas) {
		for (SheetLine line : partitura) {		
			float startX = line.getStartPoint().x;
			float startY = line.getStartPoint().y;
						
			// Hidden lines are still painted, in white instead of black, over the same span as
			// visible ones.
			if(line.isVisible()) {
				canvas.drawLine(startX, startY, startX + _width, startY, _paintLine);
			}else {
				canvas.drawLine(startX, startY, startX + _width, startY, _paintInvisibleLine);
			}
		}
	}

	/**
	 * Configuration of the paints used to draw.
	 */
	private void paintConfiguration() {
		_paintBorder = new Paint();
		_paintBorder.setStyle(Paint.Style.STROKE);
		_paintBorder.setStrokeWidth(7);
		_paintBorder.setColor(Color.BLACK);

		_paintLine = new Paint();
		_paintLine.setColor(Color.parseColor("#000000"));
		_paintLine.setStyle(Paint.Style.STROKE);
		_paintLine.setStrokeWidth(5);
		
		_paintBlackCircle = new Paint();
		_paintBlackCircle.setColor(Color.parseColor("#000000"));
		_paintBlackCircle.setStyle(Paint.Style.FILL);
		
		_paintCircle = new Paint();
		_paintCircle.setColor(Color.parseColor("#000000"));
		_paintCircle.setStyle(Paint.Style.STROKE);
		_paintCircle.setStrokeWidth(5);
		
		_paintCircleReonda = new Paint();
		_paintCircleReonda.setColor(Color.parseColor("#000000"));
		_paintCircleReonda.setStyle(Paint.Style.STROKE);
		_paintCircleReonda.setStrokeWidth(5);
		
		_paintLineNote = new Paint();
		_paintLineNote.setColor(Color.parseColor("#000000"));
		_paintLineNote.setStyle(Paint.Style.STROKE);
		_paintLineNote.setStrokeWidth(4);
		
		_paintInvisibleLine = new Paint();
		_paintInvisibleLine.setColor(Color.parseColor("#FFFFFF"));
		_paintInvisibleLine.setStyle(Paint.Style.FILL);
	}
	
	/**
	 *  Geometrical properties of the Sheet View.
	 */
	public void partituraViewInitialization() {
		// A fresh list each time keeps repeated measure passes from adding the lines twice.
		partitura = new ArrayList<SheetLine>();
		
		cant_lines = centerLines.length + downLines.length + upLines.length;
		// Example: 4 up, 9 center and 4 down lines in a 680 px tall view give 17 lines and a space
		// of 40. The first up line then sits at y 40, and each following line sits 40 lower.
		space_width = _height/cant_lines;
		start_draw_y = space_width;
		start_draw_x = 10;
		offset_nota_draw = 100;
		
		helper = new SheetViewHelper(myContext, space_width);
		
		/**
		 * Lines above the staff, placed from the top in array order.
		 */
		for( int i = 0; i < upLines.length; i++ ) {
			PointF startPoint = new PointF(start_draw_x, start_draw_y);
			SheetLine line  = upLines[i];
			line.setStartPoint(startPoint);
			
			// Defaults only fill a missing octave, so octaves set by the caller stay.
			if(line.getOctave() == null) { 
				line.setOctave(Octave.MAJOR); 
			}
			
			start_draw_y += space_width;
		}
		
		/**
		 * Center lines: every other line is visible and the lower half has the stem up.
		 */
		for( int i = 0; i < centerLines.length; i++ ) {
			PointF startPoint = new PointF(start_draw_x, start_draw_y);
			SheetLine line  = centerLines[i];
			line.setStartPoint(startPoint);
			
			// For 9 center lines, 9 / 2 = 4, so indexes 4 to 8 get stems up and indexes 0, 2, 4, 6
			// and 8 are visible. These flags are only ever set true here, never cleared.
			if(i >= centerLines.length / 2) { 
				line.setUp(true); 
			}
			
			if((i % 2) == 0) { 
				line.setVisible(true); 
			}
			
			if(line.getOctave() == null) { 
				line.setOctave(Octave.NORMAL); 
			}
			
			start_draw_y += space_width;
		}
		
		/**
		 * Lines below the staff.
		 */
		for( int i = 0; i < downLines.length; i++ ) {
			PointF startPoint = new PointF(start_draw_x, start_draw_y);
			SheetLine line  = downLines[i];
			line.setStartPoint(startPoint);
			// Every down line gets its stem up.
			line.setUp(true);
			
			if(line.getOctave() == null) { 
				line.setOctave(Octave.MINOR); 
			}
			
			start_draw_y += space_width;
		}
		
		/**
		 * All lines collected in one list: down, center, then up lines.
		 */
		partitura.addAll(Arrays.asList(downLines));
		// This list order differs from the top-down order used for positions, so a note matching
		// lines in several groups is drawn on a down line first.
		partitura.addAll(Arrays.asList(centerLines));
		partitura.addAll(Arrays.asList(upLines));
	}
	
	public SheetLine[] getCenterLines() {
		return centerLines;
	}

	public void setCenterLines(SheetLine[] centerLines) {
		// The array is kept by reference, and layout changes the SheetLine objects in it.
		this.centerLines = centerLines;
	}

	public SheetLine[] getDownLines() {
		return downLines;
	}

	public void setDownLines(SheetLine[] downLines) {
		this.downLines = downLines;
	}

	public SheetLine[] getUpLines() {
		return upLines;
	}

	public void setUpLines(SheetLine[] upLines) {
		this.upLines = upLines;
	}
	
	public ArrayList<SheetNote> getSheetNotes() {
		return sheetNotes;
	}

	public void setSheetNotes(ArrayList<SheetNote> sheetNotes) {
		this.sheetNotes = sheetNotes;
		// Reset so the new notes start at the left; invalidate schedules a redraw.
		this.offset_nota_draw = 100;
		invalidate();
	}
}
