/*
 * Draws a single note symbol at a given center point by scaling bitmap resources to the staff
 * spacing the helper was built with. drawNotaByTempo picks one drawing method by duration. Each
 * method decodes its body image and, for every duration except REDONDA, a tail image. It then
 * computes frames from space_width and the up flag, scales the images to those frames, and paints
 * the tail before the body. Resources are decoded and scaled again on every call.
 */
package com.gardevel.bcomposer.gui.Sheet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.gardevel.bcomposer.circleGUI.R;
import com.gardevel.bcomposer.gui.Types.TempoUnit;

public class SheetViewHelper {
	/**
	 * Gap between staff lines in pixels; a note head is two of these wide and a stem six tall.
	 */
	private int space_width;
	private Context myContext;

	/**
	 * SheetView builds a new helper on each layout, so this spacing stays fixed for the helper's
	 * life.
	 */
	public SheetViewHelper(Context context, int space) {
		this.myContext = context;
		this.space_width = space;
	}

	/**
	 * Called once per matched line during SheetView's note pass; isUp comes from that line and is
	 * not used for REDONDA.
	 */
	public void drawNotaByTempo(Canvas canvas, Point centerNotePosition, TempoUnit tempo, boolean isUp) {
		// Switching on a null tempo throws NullPointerException, so every note needs a tempo.
		switch (tempo) {
		case SEMIFUSA:
			drawSemifusa(canvas, centerNotePosition, isUp);
			break;
		case FUSA:
			drawFusa(canvas, centerNotePosition, isUp);
			break;
		case SEMICORCHEA:
			drawSemicorhea(canvas, centerNotePosition, isUp);
			break;
		case CORCHEA:
			drawCorhea(canvas, centerNotePosition, isUp);
			break;
		case NEGRA:
			drawNegra(canvas, centerNotePosition, isUp);
			break;
		case BLANCA:
			drawBlanca(canvas, centerNotePosition, isUp);
			break;
		case REDONDA:
			drawRedonda(canvas, centerNotePosition);
			break;
		// Durations not listed above draw nothing.
		default:
			break;
		}
	}
	
	/**
	 * Base layout that the other stemmed methods repeat, changing only the images and, for some,
	 * the tail width.
	 */
	private void drawNegra(Canvas canvas, Point position, boolean up) {
		Bitmap bodyIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.negra_body);
		Bitmap tailIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.simple_tail);
		Rect bodyFrame = new Rect();
		Rect tailFrame = new Rect();
		
		// The head is a square two spaces wide centered on the point; nota_center is half of that,
		// one space.
		int nota_width = space_width * 2; 
		int nota_center = nota_width / 2;
		
		int startXTail, endXTail, startYTail, endYTail;
		
		// The up branch keeps the head centered on the line and the tail above it.
		if(up) {
			// Example with space_width 40 at point (110, 400): nota_width 80 and nota_center 40
			// give a body of (70, 360, 150, 440).
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y + (nota_center));
			
			// The tail covers the last 5 px of the body's width and rises six spaces from the note
			// center: x 145 to 150 and y 160 to 400 in the example.
			startXTail = bodyFrame.right - 5; endXTail = bodyFrame.right; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			// Rect takes left, top, right, bottom, so the higher end, endYTail, goes second.
			tailFrame.set(startXTail, endYTail, endXTail, startYTail);
		}else {
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y - (nota_width + nota_center));

			startXTail = bodyFrame.right - 5; endXTail = bodyFrame.right; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			tailFrame.set(startXTail, startYTail, endXTail, endYTail);
		}
		
		// Both images are stretched to their frames with filtering, without keeping the source
		// aspect ratio.
		Bitmap bodyResizeIcon = Bitmap.createScaledBitmap(bodyIcon, bodyFrame.width(), bodyFrame.height(), true);
		Bitmap tailResizeIcon = Bitmap.createScaledBitmap(tailIcon, tailFrame.width(), tailFrame.height(), true);
		
		// The tail is drawn first so the head covers its lower end where they overlap, y 360 to
		// 400 in the example.
		canvas.drawBitmap(tailResizeIcon, tailFrame.left, tailFrame.top, null);
		canvas.drawBitmap(bodyResizeIcon, bodyFrame.left, bodyFrame.top, null);
	}
	
	/**
	 * Same frames as drawNegra, except that the tail frame is one space wide to hold its wider
	 * tail image: x 145 to 185 in the example.
	 */
	private void drawCorhea(Canvas canvas, Point position, boolean up) {
		Bitmap bodyIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.negra_body);
		Bitmap tailIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.corchea_tail);
		Rect bodyFrame = new Rect();
		Rect tailFrame = new Rect();
		
		int nota_width = space_width * 2; 
		int nota_center = nota_width / 2;
		
		int startXTail, endXTail, startYTail, endYTail;
		
		if(up) {
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y + (nota_center));
			
			// endXTail is measured from startXTail, so the frame is nota_center wide; the tail
			// image is stretched into that width and the full six-space height.
			startXTail = bodyFrame.right - 5; endXTail = startXTail + nota_center; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			tailFrame.set(startXTail, endYTail, endXTail, startYTail);
		}else {
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y - (nota_width + nota_center));

			startXTail = bodyFrame.right - 5; endXTail = startXTail + nota_center; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			tailFrame.set(startXTail, startYTail, endXTail, endYTail);
		}
		
		Bitmap bodyResizeIcon = Bitmap.createScaledBitmap(bodyIcon, bodyFrame.width(), bodyFrame.height(), true);
		Bitmap tailResizeIcon = Bitmap.createScaledBitmap(tailIcon, tailFrame.width(), tailFrame.height(), true);
		
		canvas.drawBitmap(tailResizeIcon, tailFrame.left, tailFrame.top, null);
		canvas.drawBitmap(bodyResizeIcon, bodyFrame.left, bodyFrame.top, null);
	}
	
	/**
	 * Same layout as drawCorhea; only the tail image differs.
	 */
	private void drawSemicorhea(Canvas canvas, Point position, boolean up) {
		Bitmap bodyIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.negra_body);
		Bitmap tailIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.semirochea_tail);
		Rect bodyFrame = new Rect();
		Rect tailFrame = new Rect();
		
		int nota_width = space_width * 2; 
		int nota_center = nota_width / 2;
		
		int startXTail, endXTail, startYTail, endYTail;
		
		if(up) {
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y + (nota_center));
			
			startXTail = bodyFrame.right - 5; endXTail = startXTail + nota_center; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			tailFrame.set(startXTail, endYTail, endXTail, startYTail);
		}else {
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y - (nota_width + nota_center));

			startXTail = bodyFrame.right - 5; endXTail = startXTail + nota_center; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			tailFrame.set(startXTail, startYTail, endXTail, endYTail);
		}
		
		Bitmap bodyResizeIcon = Bitmap.createScaledBitmap(bodyIcon, bodyFrame.width(), bodyFrame.height(), true);
		Bitmap tailResizeIcon = Bitmap.createScaledBitmap(tailIcon, tailFrame.width(), tailFrame.height(), true);
		
		canvas.drawBitmap(tailResizeIcon, tailFrame.left, tailFrame.top, null);
		canvas.drawBitmap(bodyResizeIcon, bodyFrame.left, bodyFrame.top, null);
	}
	
	/**
	 * Same layout as drawCorhea, with its own tail image.
	 */
	private void drawFusa(Canvas canvas, Point position, boolean up) {
		Bitmap bodyIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.negra_body);
		Bitmap tailIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.fusa_tail);
		Rect bodyFrame = new Rect();
		Rect tailFrame = new Rect();
		
		int nota_width = space_width * 2; 
		int nota_center = nota_width / 2;
		
		int startXTail, endXTail, startYTail, endYTail;
		
		if(up) {
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y + (nota_center));
			
			startXTail = bodyFrame.right - 5; endXTail = startXTail + nota_center; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			tailFrame.set(startXTail, endYTail, endXTail, startYTail);
		}else {
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y - (nota_width + nota_center));

			startXTail = bodyFrame.right - 5; endXTail = startXTail + nota_center; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			tailFrame.set(startXTail, startYTail, endXTail, endYTail);
		}
		
		Bitmap bodyResizeIcon = Bitmap.createScaledBitmap(bodyIcon, bodyFrame.width(), bodyFrame.height(), true);
		Bitmap tailResizeIcon = Bitmap.createScaledBitmap(tailIcon, tailFrame.width(), tailFrame.height(), true);
		
		canvas.drawBitmap(tailResizeIcon, tailFrame.left, tailFrame.top, null);
		canvas.drawBitmap(bodyResizeIcon, bodyFrame.left, bodyFrame.top, null);
	}
	
	/**
	 * Same layout as drawCorhea, with its own tail image.
	 */
	private void drawSemifusa(Canvas canvas, Point position, boolean up) {
		Bitmap bodyIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.negra_body);
		Bitmap tailIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.semifusa_tail);
		Rect bodyFrame = new Rect();
		Rect tailFrame = new Rect();
		
		int nota_width = space_width * 2; 
		int nota_center = nota_width / 2;
		
		int startXTail, endXTail, startYTail, endYTail;
		
		if(up) {
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y + (nota_center));
			
			startXTail = bodyFrame.right - 5; endXTail = startXTail + nota_center; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			tailFrame.set(startXTail, endYTail, endXTail, startYTail);
		}else {
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y - (nota_width + nota_center));

			startXTail = bodyFrame.right - 5; endXTail = startXTail + nota_center; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			tailFrame.set(startXTail, startYTail, endXTail, endYTail);
		}
		
		Bitmap bodyResizeIcon = Bitmap.createScaledBitmap(bodyIcon, bodyFrame.width(), bodyFrame.height(), true);
		Bitmap tailResizeIcon = Bitmap.createScaledBitmap(tailIcon, tailFrame.width(), tailFrame.height(), true);
		
		canvas.drawBitmap(tailResizeIcon, tailFrame.left, tailFrame.top, null);
		canvas.drawBitmap(bodyResizeIcon, bodyFrame.left, bodyFrame.top, null);
	}
	
	/**
	 * Frames match drawNegra, including the 5 px tail, but the head uses a different body image.
	 */
	private void drawBlanca(Canvas canvas, Point position, boolean up) {
		Bitmap bodyIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.blanca_body);
		Bitmap tailIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.simple_tail);
		Rect bodyFrame = new Rect();
		Rect tailFrame = new Rect();
		
		int nota_width = space_width * 2; 
		int nota_center = nota_width / 2;
		
		int startXTail, endXTail, startYTail, endYTail;
		
		if(up) {
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y + (nota_center));
			
			// A narrow tail, as in drawNegra: the frame ends at the body's right edge.
			startXTail = bodyFrame.right - 5; endXTail = bodyFrame.right; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			tailFrame.set(startXTail, endYTail, endXTail, startYTail);
		}else {
			bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y - (nota_width + nota_center));

			startXTail = bodyFrame.right - 5; endXTail = bodyFrame.right; startYTail = position.y; endYTail = startYTail - (space_width * 6);
			tailFrame.set(startXTail, startYTail, endXTail, endYTail);
		}
		
		Bitmap bodyResizeIcon = Bitmap.createScaledBitmap(bodyIcon, bodyFrame.width(), bodyFrame.height(), true);
		Bitmap tailResizeIcon = Bitmap.createScaledBitmap(tailIcon, tailFrame.width(), tailFrame.height(), true);
		
		canvas.drawBitmap(tailResizeIcon, tailFrame.left, tailFrame.top, null);
		canvas.drawBitmap(bodyResizeIcon, bodyFrame.left, bodyFrame.top, null);
	}
	
	/**
	 * Draws only a head, centered the same way as the other notes and without a tail, so no
	 * direction is needed.
	 */
	private void drawRedonda(Canvas canvas, Point position) {
		Bitmap bodyIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.redonda);
		Rect bodyFrame = new Rect();
		
		int nota_width = (space_width * 2);
		int nota_center = (nota_width / 2);
		
		// At space_width 40 and point (110, 400) the frame is (70, 360, 150, 440), the same square
		// as the other heads.
		bodyFrame.set(position.x - nota_center, position.y - nota_center, position.x + (nota_center), position.y + (nota_center));
		
		Bitmap bodyResizeIcon = Bitmap.createScaledBitmap(bodyIcon, bodyFrame.width(), bodyFrame.height(), true);
		
		canvas.drawBitmap(bodyResizeIcon, bodyFrame.left, bodyFrame.top, null);
	}
}
