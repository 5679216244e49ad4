package com.telvovex.gestosandroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

/**
 * Un ViewPort contiene una o varias Layers y las pinta en su método onDraw().
 * Además, gestiona el toque en las capas: selecciona la capa tocada y le
 * pasa los eventos de toque.
 */
public class ViewPort extends View {
	/**
	 * Flag that indicates if a double tap on a layer offers to delete it.
	 */
	boolean activarBorrado = false;

	/** The layer touched within ViewPort, or null, if none */
	private Layer target;

	/** La capa de la imagen original, que mueven ImagenMovida e ImagenCambiada */
	private Layer imagen;
	
	
	boolean bringLayersToFront = true;
    /** Collection of all layers handled by ViewPort  */
    List<Layer> layers = new LinkedList<>();
	final GestureDetector detectorGestos = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if(activarBorrado) {
				// The dialog answers later, and the detector recycles e, so a copy of the tap is
				// kept for the Ok handler to find the layer under it.
				evento = MotionEvent.obtain(e);
				alertView(texto); // Muestra el mensaje para borrar imagen solo si se ha pulsado sobre el viewport
				Log.e("", "Longpress detected");	
			}
			return true;
		}
	});

	//Double tap: borrado imagen
	MotionEvent evento;

	Activity actividad;
	String titulo;
	String texto;
	
	/**
	 * Constructs a ViewPort from a bitmap, initially composed by one layer.
	 * @param bitmap Content shown in the layer.
	 */
	public ViewPort(Bitmap bitmap, Activity act, String titulo_dialog_borrado, String texto_dialog_borrado) {
		super(act);
		Layer l = new Layer(act, this, bitmap);
		layers.add(l);
		imagen = l;
		this.actividad = act;
		this.titulo = titulo_dialog_borrado;
		this.texto = texto_dialog_borrado;
	}
	
	public ViewPort(Picture bitmap, Activity act, String titulo_dialog_borrado, String texto_dialog_borrado, int w, int h) {
		super(act);
		Layer l = new Layer(act, this, bitmap, w, h);
		layers.add(l);
		imagen = l;
		this.actividad = act;
		this.titulo = titulo_dialog_borrado;
		this.texto = texto_dialog_borrado;
	}
	
	public void ImagenMovida(int x, int y)
	{
		if(this.layers.size() >= 1)
		{
			// The original layer is kept apart, since with bringLayersToFront on touches reorder
			// the list.
			imagen.matrix.postTranslate(x, y);
		}
	}
	
	public void ImagenCambiada(Bitmap bitmap)
	{
		imagen.bitmap = bitmap;
	}

	 /**
	  * Flag that indicates if the tapped layer must be brought to the
	  * front of all layers.
	  *
	  * @param value
	  *            true if the layer must be brought to the front; false
	  *            otherwise
	  */
	 public void setBringLayersToFront(boolean value) {
		 this.bringLayersToFront = value;
	 }

	/**
	 * Calls Layer.voltear() on the touched layer and redraws.
	 */
	public void voltear() {
		if (target != null) {
			target.voltear();
			this.invalidate();
		}
	}

	/**
	 * Shows a dialog that alerts to the user of an advise before doing an action.
	 * @param message Text shown by the alert.
	 */
	private void alertView( String message ) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(actividad);
		dialog.setTitle(titulo)
				.setMessage(message)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialoginterface, int i){
						// Same top-down search as the touch handler; at most one layer is removed.
						for( int j = layers.size() - 1; j >= 0; j-- ) {
							Layer l = layers.get(j);
							if (l.contains(evento)) {
								layers.remove(l);
								invalidate();
								break;
							}
						}
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Do Nothing
					}
				}).show();
	}
	
	/**
	 * Draws all layers of this ViewPort on a canvas.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		for (Layer l: layers) {
			l.draw(canvas);
		}
		
	}
	
	/**
	 * Creates a new layer in the ViewPort.
	 * @param context Context of the app.
	 * @param bitmap Content shown in the layer.
	 */
	public void addLayer(Context context, Bitmap bitmap) {
		Layer l = new Layer(context, this, bitmap);
		layers.add(l);
		invalidate();
	}

	/**
	 * Establishes the flag activarBorrado
	 * @param borrado Indicate in order to activate the deletion of image or not.
	 */
	public void setBorradoImagenes(boolean borrado)
	{
		this.activarBorrado = borrado;
	}
	
	/**
	 * Selects the touched layer on ACTION_DOWN and forwards the event to it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The detector sees every event before the target is chosen, so a double tap fires even on
		// empty space.
		detectorGestos.onTouchEvent(event);
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			target = null;
			// Walks from the end because layers are drawn in list order, so the last one is on top
			// and the topmost layer under the finger wins.
			for (int i = layers.size() - 1; i >= 0; i--) {
				Layer l = layers.get(i);
				if (l.contains(event)) {
					target = l;
					if (bringLayersToFront) {
						// Moving the hit layer to the end makes it drawn last, and found first on
						// the next touch.
						layers.remove(l);
						layers.add(l);
					}
					invalidate();
					break;
				}
			}
		}
		// Returning false on ACTION_DOWN when no layer is hit means the rest of that gesture is
		// not delivered to this view.
		return target == null ? false : target.onTouchEvent(event);
	}
}
