/*
 * Draws a horizontal strip with one note icon per circle view it was given. Measuring keeps the
 * offered width but fixes the height at 50 pixels. Drawing walks the list in order, placing
 * 50-pixel-square icons 53 pixels apart from the left edge. The list is read only at draw time, so
 * its contents at that moment decide how many icons show.
 */
package com.gardevel.bcomposer.gui.Rhythm.Navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.gardevel.bcomposer.circleGUI.R;
import com.gardevel.bcomposer.gui.Rhythm.view.CircleView;

import java.util.ArrayList;

public class NavigationCircleView extends View{

	private int _height, _width;
	private Paint _paintBorder, _paintNota;
	ArrayList<CircleView> circlesView;
	
	/**
	 * The list must not be null, since drawing iterates it without a check.
	 */
	public NavigationCircleView(Context context, ArrayList<CircleView> circles) {
		super(context);
		paintConfiguration();
		circlesView = circles;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		_height = MeasureSpec.getSize(heightMeasureSpec);
		_width = MeasureSpec.getSize(widthMeasureSpec);
		navigationCircleInitialization();
		//el height es fijo, no depende del heightMeasureSpec recibido
		this.setMeasuredDimension(_width, 50);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		drawNavigationCircle(canvas);
		
	}
	
	private void drawNavigationCircle(Canvas canvas) {
		
		Rect bounds;
		Bitmap b;
		// x is the left edge of the next icon; with three circles the icons start at 0, 53 and
		// 106, and the last one ends at 156.
		int x = 0;
		
		//TODO por el momento se dibuja el mismo icono para cada circulo, sin tener en cuenta la duracion de sus notas
		 for (CircleView elem: circlesView){
			 bounds = new Rect (x + 0, 0, x + 50, 50);
			 
			 // The resource is decoded and scaled again for each circle on every draw.
			 b = BitmapFactory.decodeResource(getResources(), R.drawable.notes);
			 b = Bitmap.createScaledBitmap(b, bounds.width(), bounds.height(), true);
			 canvas.drawBitmap(b, bounds.left, bounds.top, null);
			 // The extra 3 pixels leave a gap between neighbouring icons.
			 x = x + 50 + 3;
			 
		 }
		 
	}
	
	private void paintConfiguration(){
		//circle paint configuration
		_paintBorder = new Paint();
		_paintBorder.setStyle(Paint.Style.STROKE);
		_paintBorder.setStrokeWidth(7);
		_paintBorder.setColor(Color.BLACK);

		//paint of notes

		_paintNota = new Paint();
		_paintNota.setColor(Color.parseColor("#FFFFFF"));
		_paintNota.setStyle(Paint.Style.FILL);
		
		_paintNota = new Paint();
		_paintNota.setColor(Color.parseColor("#FFFFFF"));
		_paintNota.setStyle(Paint.Style.FILL);
	}
	
	private void navigationCircleInitialization(){
		
	}
}
