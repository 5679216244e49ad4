package com.telvovex.gestosandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Una capa de un ViewPort: un bitmap o un Picture pintado a través de su matriz. Un dedo la
 * arrastra; dos la escalan y la giran sobre su punto medio.
 */
public class Layer {

	public Matrix matrix = new Matrix();
	/** Contenido de la capa; ViewPort.ImagenCambiada lo sustituye */
	public Bitmap bitmap;
	Picture picture;
	int w, h;
	ViewPort vp;

	// Estado del gesto en el último evento: punto medio, distancia y ángulo entre dos dedos
	float xAnterior, yAnterior, distAnterior, anguloAnterior;

	public Layer(Context context, ViewPort vp, Bitmap bitmap) {
		this.vp = vp;
		this.bitmap = bitmap;
	}

	public Layer(Context context, ViewPort vp, Picture picture, int w, int h) {
		this.vp = vp;
		this.picture = picture;
		this.w = w;
		this.h = h;
	}

	// Un bitmap manda su propio tamaño; un Picture se pinta en w x h
	int ancho() {
		return bitmap != null ? bitmap.getWidth() : w;
	}

	int alto() {
		return bitmap != null ? bitmap.getHeight() : h;
	}

	public void draw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, matrix, null);
		}
		else {
			canvas.save();
			canvas.concat(matrix);
			// Un Picture se pinta en w x h, y no fuera
			canvas.clipRect(0, 0, w, h);
			canvas.drawPicture(picture, new RectF(0, 0, w, h));
			canvas.restore();
		}
	}

	/**
	 * Si el punto del evento cae sobre la capa tal como se pinta.
	 */
	public boolean contains(MotionEvent event) {
		Matrix inversa = new Matrix();
		matrix.invert(inversa);
		float[] p = { event.getX(), event.getY() };
		inversa.mapPoints(p);
		return p[0] >= 0 && p[1] >= 0 && p[0] < ancho() && p[1] < alto();
	}

	public boolean onTouchEvent(MotionEvent event) {
		int accion = event.getActionMasked();
		// Los dos primeros dedos que siguen en pantalla; el que se levanta ya no cuenta
		int fuera = accion == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		int a = -1, b = -1;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i == fuera) continue;
			if (a < 0) a = i;
			else if (b < 0) b = i;
		}
		float x = event.getX(a), y = event.getY(a), dist = 0, angulo = 0;
		if (b >= 0) {
			float dx = event.getX(b) - x, dy = event.getY(b) - y;
			x += dx / 2;
			y += dy / 2;
			dist = (float) Math.hypot(dx, dy);
			angulo = (float) Math.toDegrees(Math.atan2(dy, dx));
		}

		if (accion == MotionEvent.ACTION_MOVE) {
			// MOVER con el punto medio, ESCALAR y GIRAR sobre él
			matrix.postTranslate(x - xAnterior, y - yAnterior);
			if (b >= 0 && distAnterior > 0) {
				matrix.postScale(dist / distAnterior, dist / distAnterior, x, y);
				matrix.postRotate(angulo - anguloAnterior, x, y);
			}
			vp.invalidate();
		}
		xAnterior = x;
		yAnterior = y;
		distAnterior = dist;
		anguloAnterior = angulo;
		return true;
	}

	/**
	 * Voltea la capa de izquierda a derecha sobre su centro.
	 */
	public void voltear() {
		matrix.preScale(-1, 1, ancho() / 2f, alto() / 2f);
	}
}
