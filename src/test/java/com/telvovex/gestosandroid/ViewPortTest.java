/*
 * Robolectric tests that put a ViewPort holding one 100x100 red bitmap layer inside a bare
 * Activity, feed it synthetic touch events and check each layer's matrix by mapping points through
 * it. tocar builds the multi-finger events and advances the shared clock t, so the timing between
 * taps depends on the order of calls. donde reports where a point in layer coordinates lands on
 * screen.
 */
package com.telvovex.gestosandroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewPortTest {

	Activity act;
	ViewPort vp;
	/**
	 * Event time shared by all tocar calls: it starts at 1000 and each event adds 100, so
	 * consecutive events are 100 ms apart.
	 */
	long t = 1000;

	@Before
	public void abrir() {
		// Como en Editor: un ViewPort con la foto, dentro de la actividad
		act = Robolectric.buildActivity(Activity.class).setup().get();
		vp = new ViewPort(cuadro(100), act, "", "");
		act.setContentView(vp);
	}

	static Bitmap cuadro(int lado) {
		Bitmap b = Bitmap.createBitmap(lado, lado, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		return b;
	}

	// Evento con un dedo por cada par x, y
	boolean tocar(int accion, float... xy) {
		// Each x, y pair becomes one pointer whose id equals its index, so an odd trailing value
		// is dropped.
		int n = xy.length / 2;
		PointerProperties[] pp = new PointerProperties[n];
		PointerCoords[] pc = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new PointerProperties();
			pp[i].id = i;
			pc[i] = new PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
		}
		t += 100;
		// The boolean from onTouchEvent is what the tests read as whether the view took the touch.
		return vp.onTouchEvent(MotionEvent.obtain(0, t, accion, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	static float[] donde(Layer l, float x, float y) {
		float[] p = { x, y };
		// mapPoints overwrites p in place with the layer-to-view mapping of (x, y).
		l.matrix.mapPoints(p);
		return p;
	}

	@Test
	public void arrastrarMueveLaCapa() {
		assertTrue(tocar(MotionEvent.ACTION_DOWN, 10, 10));
		tocar(MotionEvent.ACTION_MOVE, 40, 30);
		tocar(MotionEvent.ACTION_UP, 40, 30);
		// The finger moved by (30, 20), so the layer origin ends at (30, 20).
		assertArrayEquals(new float[] { 30, 20 }, donde(vp.layers.get(0), 0, 0), 1e-4f);
	}

	@Test
	public void dosDedosEscalanYGiranSobreSuPuntoMedio() {
		Layer l = vp.layers.get(0);
		tocar(MotionEvent.ACTION_DOWN, 40, 50);
		// The shift puts pointer index 1 into the action bits, so the second pair is the finger
		// that went down.
		tocar(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 40, 50, 60, 50);
		tocar(MotionEvent.ACTION_MOVE, 30, 50, 70, 50);
		// The fingers go from 20 to 40 apart around the fixed midpoint (50, 50), a scale of 2, so
		// the origin maps to 50 + 2 * (0 - 50) = -50 on each axis.
		assertArrayEquals(new float[] { -50, -50 }, donde(l, 0, 0), 1e-3f);
		tocar(MotionEvent.ACTION_MOVE, 50, 30, 50, 70);
		// Same distance and midpoint, now vertical, a 90 degree turn: the offset (-100, -100)
		// becomes (100, -100), which lands at (150, -50).
		assertArrayEquals(new float[] { 150, -50 }, donde(l, 0, 0), 1e-3f);

		// Al levantar un dedo, el otro sigue arrastrando sin saltos
		tocar(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 50, 30, 50, 70);
		// The remaining finger at (50, 30) moves 10 right, so the origin shifts from 150 to 160.
		tocar(MotionEvent.ACTION_MOVE, 60, 30);
		assertArrayEquals(new float[] { 160, -50 }, donde(l, 0, 0), 1e-3f);
	}

	@Test
	public void toqueFueraDeLasCapasNoSeToma() {
		// (150, 150) lies outside the 100x100 layer.
		assertFalse(tocar(MotionEvent.ACTION_DOWN, 150, 150));
	}

	@Test
	public void dobleToqueYOkBorranLaCapaTocada() {
		for (int i = 0; i < 2; i++) {
			tocar(MotionEvent.ACTION_DOWN, 20, 20);
			tocar(MotionEvent.ACTION_UP, 20, 20);
		}
		// Deletion is off, so a double tap opens no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		vp.setBorradoImagenes(true);
		// Puts an extra second between this pair of taps and the first pair.
		t += 1000;
		for (int i = 0; i < 2; i++) {
			tocar(MotionEvent.ACTION_DOWN, 20, 20);
			tocar(MotionEvent.ACTION_UP, 20, 20);
		}
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs work still queued on the main looper so the deletion takes effect before the check.
		ShadowLooper.idleMainLooper();
		assertTrue(vp.layers.isEmpty());
	}

	@Test
	public void voltearEspejaLaCapaTocada() {
		Layer l = vp.layers.get(0);
		// This touch hits no layer, so voltear leaves the matrix unchanged.
		tocar(MotionEvent.ACTION_DOWN, 150, 150);
		vp.voltear();
		assertArrayEquals(new float[] { 0, 0 }, donde(l, 0, 0), 1e-4f);

		tocar(MotionEvent.ACTION_DOWN, 20, 20);
		vp.voltear();
		// Mirrored across the 100-pixel width, x becomes 100 - x and y stays the same.
		assertArrayEquals(new float[] { 100, 0 }, donde(l, 0, 0), 1e-4f);
		assertArrayEquals(new float[] { 0, 30 }, donde(l, 100, 30), 1e-4f);
	}

	@Test
	public void laCapaTocadaPasaAlFrenteSiSePide() {
		Layer grande = vp.layers.get(0);
		vp.addLayer(act, cuadro(50));
		Layer pequena = vp.layers.get(1);

		vp.setBringLayersToFront(false);
		// (80, 80) hits the large layer, and the test takes the end of the list as the front.
		tocar(MotionEvent.ACTION_DOWN, 80, 80);
		assertSame(pequena, vp.layers.get(1));

		vp.setBringLayersToFront(true);
		tocar(MotionEvent.ACTION_DOWN, 80, 80);
		assertSame(grande, vp.layers.get(1));
	}

	@Test
	public void capaDePictureSePintaYSeTocaEnSuTamano() {
		Picture p = new Picture();
		p.beginRecording(10, 10).drawColor(Color.BLUE);
		p.endRecording();
		// The Picture is recorded at 10x10 but the layer is given 50x40, so blue at (45, 35) and
		// clear pixels beyond x = 50 and y = 40 show it is drawn and hit-tested at 50x40.
		vp = new ViewPort(p, act, "", "", 50, 40);
		Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		vp.draw(new Canvas(b));
		assertEquals(Color.BLUE, b.getPixel(45, 35));
		assertEquals(0, b.getPixel(55, 20));
		assertEquals(0, b.getPixel(20, 45));
		assertTrue(tocar(MotionEvent.ACTION_DOWN, 45, 35));
		assertFalse(tocar(MotionEvent.ACTION_DOWN, 55, 20));
	}
}
