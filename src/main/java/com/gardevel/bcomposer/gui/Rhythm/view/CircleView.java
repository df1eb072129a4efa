/*
 * Draws a rhythm circle as seven concentric rings of arc segments, one ring per TempoUnit, and
 * turns touch gestures on those rings into CircleListener callbacks. onMeasure sets the size and
 * center, then runs dimensionConfiguration, configureSelectNotasDiameter and circleInitialization
 * in that order, because the later steps read the diameters and center set by the earlier ones;
 * onFling and zoomQuarterCirlce repeat the same chain. onDraw reads the ring arrays, the pointer
 * and selectNotas that this chain and the selection methods maintain. setCircleListener must be
 * called before any tap, move or fling reaches the view, since those paths call the listener
 * without a null check.
 */
package com.gardevel.bcomposer.gui.Rhythm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.gardevel.bcomposer.circleGUI.R;
import com.gardevel.bcomposer.gui.Rhythm.RhtyhmConfiguration;
import com.gardevel.bcomposer.gui.Rhythm.listener.CircleGestureListener;
import com.gardevel.bcomposer.gui.Rhythm.listener.CircleListener;
import com.gardevel.bcomposer.gui.Rhythm.model.ArcView;
import com.gardevel.bcomposer.gui.Rhythm.model.ZoomQuarter;
import com.gardevel.bcomposer.gui.Types.NoteSound;
import com.gardevel.bcomposer.gui.Types.TempoUnit;

import java.util.ArrayList;

public class CircleView extends View {
	/**
	 * Each ring's string is handed to helper.notasConfiguration together with that ring's count,
	 * diameter and TempoUnit.
	 */
	String REDONDA_PRE_ID = "Redonda";
	String BLANCA_PRE_ID = "Blanca";
	String NEGRA_PRE_ID = "Negra";
	String CORCHEA_PRE_ID = "Corchea";
	String SEMICORCHEA_PRE_ID = "Semicorchea";
	String FUSA_PRE_ID = "Fusa";
	String SEMIFUSA_PRE_ID = "Semifusa";

	/**
	 * Multiplies circleMaxWidth; it is 1 normally and 2 after zooming into a quarter, and
	 * onMeasure resets it to 1.
	 */
	int zoom = 1;
	public RhtyhmConfiguration signature;

	CircleViewHelper helper;

	/**
	 * When false, onTouchEvent feeds neither detector and reports the event as unconsumed.
	 */
	boolean isTouchEnable;

	public String circleViewID;
	/**
	 * Set only in onMeasure, so both stay zero until the view is first measured.
	 */
	public int _width;
	public int _height;

	/**
	 * Passed to every hit test but not reassigned within this class.
	 */
	float _offsety = 0;
	float _offsetx = 0;

	/**
	 * Rings of note segments rebuilt by circleInitialization; semifusas, the outermost ring, also
	 * carries the metronome flags.
	 */
	public ArcView redondas[];
	public ArcView blancas[];
	public ArcView negras[];
	public ArcView corcheas[];
	public ArcView semicorcheas[];
	public ArcView fusas[];
	public ArcView semifusas[];
	/**
	 * Drawn only when non-null; this class never assigns it.
	 */
	public ArcView pointer;

	/**
	 * Notes drawn as translucent overlays; their diameters are re-applied whenever the ring sizes
	 * change.
	 */
	public ArrayList<ArcView> selectNotas;
	private Bitmap startPointerBitmap;

	/**
	 * Diameter of the outermost ring; circleInnerSpace is one seventh of it, the step between
	 * adjacent rings.
	 */
	int circleMaxWidth;
	int circleInnerSpace;

	int diametro_redonda;
	int diametro_blanca;
	int diametro_negra;
	int diametro_corchea;
	int diametro_semicorchea;
	int diametro_fusa;
	int diametro_semifusa;

	Paint paintText;
	Paint paintNota;
	Paint paintBorder;
	Paint paintSelection;
	Paint paintBorderSelection;
	Paint paintMetronomeSelect;
	Paint paintTresilloSelection;

	/**
	 * Circle center in view coordinates; zoomQuarterCirlce moves it to a corner or edge so only
	 * one quarter of the enlarged circle shows.
	 */
	PointF center;

	/**
	 * Holds "none" or the id of the note last found under the finger by onMove.
	 */
	String notaString;

	ScaleGestureDetector mScaleDetector;
	GestureDetector _gestures;
	CircleGestureListener circleGesture;

	/**
	 * Consumes scale events without changing anything; zoom only changes through
	 * zoomQuarterCirlce.
	 */
	private class ScaleListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {

			return true;
		}
	}

	public CircleView(Context context) {
		super(context);
	}

	/**
	 * Builds paints and detectors first, then forces one measure pass so the ring arrays and
	 * center exist before the first onDraw; with both sizes still zero these geometries are
	 * provisional until the parent measures the view.
	 */
	public CircleView(Context context, RhtyhmConfiguration _signature,
			String circleID, boolean _isTouchEnable) {

		super(context);
		signature = _signature;
		selectNotas = new ArrayList<ArcView>();
		notaString = new String("none");
		circleViewID = circleID;
		helper = new CircleViewHelper();
		isTouchEnable = _isTouchEnable;

		startPointerBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.start_pointer);

		paintConfiguration();
		setupGestures();
		measure(_width, _height);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Takes the full size offered by the parent whatever the spec mode, and resets any quarter
		// zoom back to a centered circle.
		_height = MeasureSpec.getSize(heightMeasureSpec);
		_width = MeasureSpec.getSize(widthMeasureSpec);

		Log.i("MEASURE", "Height = " + _height);
		Log.i("MEASURE", "Width = " + _width);

		center = new PointF(_width / 2, _height / 2);
		zoom = 1;
		dimensionConfiguration(zoom);
		configureSelectNotasDiameter();
		circleInitialization();
		setMeasuredDimension(_width, _height);

	}

	/** TODO: ubicamos el circulo de acuerdo al zoom */
	private void dimensionConfiguration(int _zoom) {

		// Reserves twice the start pointer's height so the pointer bitmap above the outer ring
		// still fits on screen.
		int pointerStart = startPointerBitmap.getHeight() * 2;

		/** ubicamos el circulo de acuerdo al lado menor */
		if (_width <= _height) {
			// Uses the shorter side and the zoom field, not the _zoom argument. Example: width
			// 1080, height 1920 and a 40 px pointer give pointerStart 80, so circleMaxWidth is
			// 1000 at zoom 1 and 2000 at zoom 2.
			circleMaxWidth = (_width - pointerStart) * zoom;
		} else {
			circleMaxWidth = (_height - pointerStart) * zoom;
		}

		circleInnerSpace = circleMaxWidth / 7;

		/** TODO: asignamos los tamaños a cada uno de las notas */
		diametro_semifusa = circleMaxWidth;
		// Each ring shrinks by one integer step. With circleMaxWidth 1000 the step is 142, giving
		// 1000, 858, 716, 574, 432, 290 and 148 from semifusa in to redonda; the division
		// remainder ends up in the redonda diameter.
		diametro_fusa = diametro_semifusa - circleInnerSpace;
		diametro_semicorchea = diametro_fusa - circleInnerSpace;
		diametro_corchea = diametro_semicorchea - circleInnerSpace;
		diametro_negra = diametro_corchea - circleInnerSpace;
		diametro_blanca = diametro_negra - circleInnerSpace;
		diametro_redonda = diametro_blanca - circleInnerSpace;

	}

	/**
	 * Matches each selected note's diameter to its ring size, then lets the helper rebuild their
	 * geometry around the current center; a TempoUnit outside the seven cases keeps its old
	 * diameter.
	 */
	private void configureSelectNotasDiameter() {
		/** TODO: cambiamos el tamaño de los selectNotas */
		for (ArcView nota : selectNotas) {
			switch (nota.tempoUnit) {
			case SEMIFUSA:
				nota.diametro = diametro_semifusa;
				break;
			case FUSA:
				nota.diametro = diametro_fusa;
				break;
			case SEMICORCHEA:
				nota.diametro = diametro_semicorchea;
				break;
			case CORCHEA:
				nota.diametro = diametro_corchea;
				break;
			case NEGRA:
				nota.diametro = diametro_negra;
				break;
			case BLANCA:
				nota.diametro = diametro_blanca;
				break;
			case REDONDA:
				nota.diametro = diametro_redonda;
				break;
			default:
				break;
			}

		}

		helper.selectNotasConfiguration(selectNotas, center);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		/** TODO: pintamos de mayor a menor, de acuerdo al tamaño de la nota */
		drawNotasCircle(canvas, semifusas);
		drawNotasCircle(canvas, fusas);
		drawNotasCircle(canvas, semicorcheas);
		drawNotasCircle(canvas, corcheas);
		drawNotasCircle(canvas, negras);
		drawNotasCircle(canvas, blancas);
		drawNotasCircle(canvas, redondas);
		drawSilencePointer(canvas, pointer);
		drawSelecteNotas(canvas, selectNotas);
		drawStartPointer(canvas);
	}

	private void paintConfiguration() {
		paintText = new Paint();
		paintText.setColor(Color.DKGRAY);
		paintText.setTextSize(32);

		paintMetronomeSelect = new Paint();
		paintMetronomeSelect.setColor(Color.parseColor("#F7D358"));
		paintMetronomeSelect.setStyle(Paint.Style.FILL);

		paintNota = new Paint();
		paintNota.setColor(Color.parseColor("#FFFFFF"));
		paintNota.setStyle(Paint.Style.FILL);

		paintBorder = new Paint();
		paintBorder.setStyle(Paint.Style.STROKE);
		paintBorder.setStrokeWidth(7);
		paintBorder.setColor(Color.BLACK);

		paintSelection = new Paint();
		paintSelection.setColor(Color.RED);
		paintSelection.setAlpha(60);
		paintSelection.setStyle(Paint.Style.FILL);

		paintTresilloSelection = new Paint();
		paintTresilloSelection.setColor(Color.BLUE);
		paintTresilloSelection.setAlpha(60);
		paintTresilloSelection.setStyle(Paint.Style.FILL);

		paintBorderSelection = new Paint();
		paintBorderSelection.setColor(Color.BLACK);
		paintBorderSelection.setStrokeWidth(3);
		paintBorderSelection.setStyle(Paint.Style.STROKE);
	}

	private void drawNotasCircle(Canvas canvas, ArcView notas[]) {

		for (ArcView nota : notas) {

			canvas.save();
			canvas.restore();

			// The border stroke is drawn first and the fill over it, so the fill covers the inner
			// side of the stroke.
			canvas.drawPath(nota.arcPath, paintBorder);
			canvas.drawPath(nota.arcPath, paintNota);

		}

	}

	private void drawStartPointer(Canvas canvas) {
		// The bitmap's left edge sits on the vertical axis through the center and its bottom
		// touches the top of the outermost ring.
		float x = center.x;
		float y = center.y - diametro_semifusa / 2
				- startPointerBitmap.getHeight();

		/** TODO: pintamos el puntero inicial */
		canvas.drawBitmap(startPointerBitmap, x, y, null);

	}

	private void drawSelecteNotas(Canvas canvas, ArrayList<ArcView> selectNotas) {
		for (ArcView nota : selectNotas) {

			canvas.save();
			canvas.restore();

			// The two selection paints are shared across notes, so their alpha is set again for
			// every note: 120 for an accented note, 60 otherwise.
			if (nota.acento) {
				paintSelection.setAlpha(120);
				paintTresilloSelection.setAlpha(120);
			} else {
				paintSelection.setAlpha(60);
				paintTresilloSelection.setAlpha(60);
			}

			/** TODO: diferenciamos si es tresillo o no */
			if (nota.tresillo) {
				canvas.drawPath(nota.arcPath, paintTresilloSelection);

				/** TODO: borde de seccion */
				canvas.drawPath(nota.arcPath, paintBorderSelection);
			} else {
				canvas.drawPath(nota.arcPath, paintSelection);
				/** TODO: borde de seccion */
				canvas.drawPath(nota.arcPath, paintBorderSelection);
			}

			// An icon is drawn only when a sound and a nonzero resource id were both assigned. It
			// is decoded from resources on each draw and centred on TonePosition, using half its
			// width for both axes.
			if (nota.toneSound != null && nota.drawableIconID != 0) {
				Bitmap myBitmap = BitmapFactory.decodeResource(getResources(),
						nota.drawableIconID);

				int delta = myBitmap.getWidth() / 2;

				canvas.drawBitmap(myBitmap, nota.TonePosition.x - delta,
						nota.TonePosition.y - delta, null);

			}

		}
	}

	private void drawSilencePointer(Canvas canvas, ArcView nota) {

		if (nota != null) {
			canvas.drawPath(nota.arcPath, paintBorder);
			canvas.drawPath(nota.arcPath, paintMetronomeSelect);

		}
	}

	private void circleInitialization() {

		// Rebuilds all seven rings from the counts in signature, each at the current center with
		// its own diameter, then flags metronome beats on the outermost ring.
		redondas = helper.notasConfiguration(signature.cant_redondas, center,
				diametro_redonda, TempoUnit.REDONDA, REDONDA_PRE_ID);
		blancas = helper.notasConfiguration(signature.cant_blancas, center,
				diametro_blanca, TempoUnit.BLANCA, BLANCA_PRE_ID);
		negras = helper.notasConfiguration(signature.cant_negras, center,
				diametro_negra, TempoUnit.NEGRA, NEGRA_PRE_ID);
		corcheas = helper.notasConfiguration(signature.cant_corcheas, center,
				diametro_corchea, TempoUnit.CORCHEA, CORCHEA_PRE_ID);
		semicorcheas = helper.notasConfiguration(signature.cant_semicorcheas,
				center, diametro_semicorchea, TempoUnit.SEMICORCHEA,
				SEMICORCHEA_PRE_ID);

		fusas = helper.notasConfiguration(signature.cant_fusas, center,
				diametro_fusa, TempoUnit.FUSA, FUSA_PRE_ID);
		semifusas = helper.notasConfiguration(signature.cant_semifusas, center,
				diametro_semifusa, TempoUnit.SEMIFUSA, SEMIFUSA_PRE_ID);

		configureMetronome(semifusas);

	}

	private void configureMetronome(ArcView[] notas) {

		// Spreads signature_size beats evenly over the ring. Example: 32 semifusas and
		// signature_size 4 give factor 8, so indices 0, 8, 16 and 24 are marked. signature_size
		// must lie between 1 and notas.length for factor to be a positive step.
		int factor = notas.length / signature.signature_size;
		for (int i = 0; i < notas.length; i += factor) {
			notas[i].isMetronome = true;
		}

	}

	private void setupGestures() {
		mScaleDetector = new ScaleGestureDetector(getContext(),
				new ScaleListener());

		circleGesture = new CircleGestureListener(this);
		_gestures = new GestureDetector(getContext(), circleGesture);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean gesture = false;
		/** configuro los gestos */
		if (isTouchEnable) {
			mScaleDetector.onTouchEvent(event);
			gesture = _gestures.onTouchEvent(event);
		}

		return gesture;
	}

	public void onFling(float px1, float py1, float px2, float py2) {

		int x1 = (int) px1;
		int y1 = (int) py1;
		int x2 = (int) px2;
		int y2 = (int) py2;

		ArcView pointNota = null;
		ArcView[] flingNotas = null;

		// Rings are tested from negras outward, and only the first ring with a fling selection
		// counts. The selected segments are merged into one note of the next longer value with
		// that ring's diameter, for example corcheas into a NEGRA. Redondas and blancas are not
		// tested.
		if (helper.flingSelectionNotas(negras, x1, y1, x2, y2) != null) {

			flingNotas = helper.flingSelectionNotas(negras, x1, y1, x2, y2);

			pointNota = helper.flingCreationNota(negras.length, flingNotas,
					center, TempoUnit.BLANCA, diametro_blanca);

			circleListener.onFligNote(pointNota);

		} else if (helper.flingSelectionNotas(corcheas, x1, y1, x2, y2) != null) {

			flingNotas = helper.flingSelectionNotas(corcheas, x1, y1, x2, y2);

			pointNota = helper.flingCreationNota(corcheas.length, flingNotas,
					center, TempoUnit.NEGRA, diametro_negra);

			circleListener.onFligNote(pointNota);

		} else if (helper.flingSelectionNotas(semicorcheas, x1, y1, x2, y2) != null) {

			flingNotas = helper.flingSelectionNotas(semicorcheas, x1, y1, x2,
					y2);

			pointNota = helper.flingCreationNota(semicorcheas.length,
					flingNotas, center, TempoUnit.CORCHEA, diametro_corchea);

			circleListener.onFligNote(pointNota);

		} else if (helper.flingSelectionNotas(fusas, x1, y1, x2, y2) != null) {

			flingNotas = helper.flingSelectionNotas(fusas, x1, y1, x2, y2);

			pointNota = helper.flingCreationNota(fusas.length, flingNotas,
					center, TempoUnit.SEMICORCHEA, diametro_semicorchea);

			circleListener.onFligNote(pointNota);

		} else if (helper.flingSelectionNotas(semifusas, x1, y1, x2, y2) != null) {

			flingNotas = helper.flingSelectionNotas(semifusas, x1, y1, x2, y2);

			pointNota = helper.flingCreationNota(semifusas.length, flingNotas,
					center, TempoUnit.FUSA, diametro_fusa);

			circleListener.onFligNote(pointNota);
		}

		// Rebuilds the ring geometry after any fling, whether or not a note was created.
		dimensionConfiguration(zoom);
		configureSelectNotasDiameter();
		circleInitialization();

	}

	public void onTap(float x, float y) {
		// All seven rings are hit-tested first. The chain below then reports one note only,
		// preferring the innermost ring, redondas, over the outer ones.
		ArcView selectNotaSemifusa = helper.getSelectedElement(semifusas,
				_offsetx, _offsety, x, y);

		ArcView selectNotaFusa = helper.getSelectedElement(fusas, _offsetx,
				_offsety, x, y);

		ArcView selectNotaSemiCorchea = helper.getSelectedElement(
				semicorcheas, _offsetx, _offsety, x, y);

		ArcView selectNotaCorchea = helper.getSelectedElement(corcheas,
				_offsetx, _offsety, x, y);

		ArcView selectNotaNegra = helper.getSelectedElement(negras, _offsetx,
				_offsety, x, y);

		ArcView selectNotaBlanca = helper.getSelectedElement(blancas, _offsetx,
				_offsety, x, y);

		ArcView selectNotaRedonda = helper.getSelectedElement(redondas,
				_offsetx, _offsety, x, y);

		if (selectNotaRedonda != null) {
			circleListener.onSelectNote(selectNotaRedonda);
		} else if (selectNotaBlanca != null) {
			circleListener.onSelectNote(selectNotaBlanca);
		} else if (selectNotaNegra != null) {
			circleListener.onSelectNote(selectNotaNegra);
		} else if (selectNotaCorchea != null) {
			circleListener.onSelectNote(selectNotaCorchea);
		} else if (selectNotaSemiCorchea != null) {
			circleListener.onSelectNote(selectNotaSemiCorchea);
		} else if (selectNotaFusa != null) {
			circleListener.onSelectNote(selectNotaFusa);
		} else if (selectNotaSemifusa != null) {
			circleListener.onSelectNote(selectNotaSemifusa);
		}

	}

	/** selecciono una nota */
	public void selecNote(ArcView note) {
		// These three methods only pass selectNotas and the note to the helper.
		helper.addSelectNota(selectNotas, note);
	}

	/** cambio el acento */
	public void updateNote(ArcView note) {
		helper.addAccenttNota(selectNotas, note);
	}

	public boolean existNote(ArcView note) {
		return helper.existNota(selectNotas, note);
	}

	public void onMove(MotionEvent e1, MotionEvent e2, float dx, float dy) {
		// Uses the current finger position from e2; e1 and the deltas are ignored.
		float x = e2.getX();
		float y = e2.getY();

		ArcView selectNotaSemifusa = helper.getSelectedElement(semifusas,
				_offsetx, _offsety, x, y);

		ArcView selectNotaFusa = helper.getSelectedElement(fusas, _offsetx,
				_offsety, x, y);

		ArcView selectNotaSemiCorchea = helper.getSelectedElement(
				semicorcheas, _offsetx, _offsety, x, y);

		ArcView selectNotaCorchea = helper.getSelectedElement(corcheas,
				_offsetx, _offsety, x, y);

		ArcView selectNotaNegra = helper.getSelectedElement(negras, _offsetx,
				_offsety, x, y);

		ArcView selectNotaBlanca = helper.getSelectedElement(blancas, _offsetx,
				_offsety, x, y);

		ArcView selectNotaRedonda = helper.getSelectedElement(redondas,
				_offsetx, _offsety, x, y);

		if (selectNotaRedonda != null) {
			notaString = selectNotaRedonda.id;
			circleListener.onMoveNote(selectNotaRedonda);

		} else if (selectNotaBlanca != null) {
			notaString = selectNotaBlanca.id;
			circleListener.onMoveNote(selectNotaBlanca);

		} else if (selectNotaNegra != null) {
			notaString = selectNotaNegra.id;
			circleListener.onMoveNote(selectNotaNegra);

		} else if (selectNotaCorchea != null) {
			notaString = selectNotaCorchea.id;
			circleListener.onMoveNote(selectNotaCorchea);

		} else if (selectNotaSemiCorchea != null) {
			notaString = selectNotaSemiCorchea.id;
			circleListener.onMoveNote(selectNotaSemiCorchea);

		} else if (selectNotaFusa != null) {
			notaString = selectNotaFusa.id;
			circleListener.onMoveNote(selectNotaFusa);

		} else if (selectNotaSemifusa != null) {
			notaString = selectNotaSemifusa.id;
			circleListener.onMoveNote(selectNotaSemifusa);

		} else {
			// Reset when the finger is over no segment, so notaString never keeps a stale id.
			notaString = "none";
		}

	}

	public void zoomQuarterCirlce(ZoomQuarter zone) {

		// Each quarter case sets y first and then x on the new point, so both changes survive.
		// UP_LEFT_SIDE puts the center at the bottom-right corner (_width, _height), so the
		// doubled circle's upper-left quarter fills the view. DOWN_RIGTH_SIDE uses (0, 0),
		// UP_RIGHT_SIDE uses (0, _height) and DOWN_LEFT_SIDE uses (_width, 0).
		switch (zone) {
		case UP_LEFT_SIDE:
			zoom = 2;
			center = new PointF(center.x, _height);
			center = new PointF(_width, center.y);
			break;
		case DOWN_RIGTH_SIDE:
			zoom = 2;
			center = new PointF(center.x, 0);
			center = new PointF(0, center.y);
			break;
		case UP_RIGHT_SIDE:
			zoom = 2;
			center = new PointF(center.x, _height);
			center = new PointF(0, center.y);
			break;
		case DOWN_LEFT_SIDE:
			zoom = 2;
			center = new PointF(center.x, 0);
			center = new PointF(_width, center.y);
			break;
		case CENTER:
			zoom = 1;
			center = new PointF(_width / 2, _height / 2);
			break;
		default:
			break;

		}

		// Same rebuild chain as onMeasure, followed by a redraw with the new center and zoom.
		dimensionConfiguration(zoom);
		configureSelectNotasDiameter();
		circleInitialization();
		invalidate();
	}

	/* TODO: seleccionamos todas la notas desde acuerdo al tempounit */
	public void selectAllNotes(TempoUnit type, NoteSound sound,
			int drawableIcon) {

		// Replaces the whole selection, so notes selected before are dropped from the overlay.
		selectNotas = new ArrayList<ArcView>();

		switch (type) {
		case SEMIFUSA:
			selectAll(semifusas, sound, drawableIcon);
			break;
		case FUSA:
			selectAll(fusas, sound, drawableIcon);
			break;
		case SEMICORCHEA:
			selectAll(semicorcheas, sound, drawableIcon);
			break;
		case CORCHEA:
			selectAll(corcheas, sound, drawableIcon);
			break;
		case NEGRA:
			selectAll(negras, sound, drawableIcon);
			break;
		case BLANCA:
			selectAll(blancas, sound, drawableIcon);
			break;
		case REDONDA:
			selectAll(redondas, sound, drawableIcon);
			break;

		default:
			break;
		}

	}

	/**
	 * TODO: seleccionamos todas las opciones de un tempoUnit segun sea el tipo
	 * de pulso
	 */
	private void selectAll(ArcView notas[], NoteSound sound, int drawableIcon) {
		// Gives every note of the ring the same sound and icon and appends each one, so the whole
		// ring is drawn as selected.
		for (ArcView nota : notas) {
			nota.toneSound = sound;
			nota.drawableIconID = drawableIcon;
			/** TODO: lo paso a ser seleccionada */
			selectNotas.add(nota);
		}

	}

	private CircleListener circleListener;

	/**
	 * Stores the single listener that onTap, onMove and onFling report to; a later call replaces
	 * it.
	 */
	public void setCircleListener(CircleListener circleListener) {

		this.circleListener = circleListener;

	}

}
