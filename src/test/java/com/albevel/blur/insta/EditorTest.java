/*
 * Robolectric tests of Editor: opening with the photo from VariablesGlobales, dragging it, frame
 * colours and weights, blur mode and its level, saving, sharing, going home and interstitial
 * pacing. The helpers abrir, foto, tocar, guardarFoto and anuncios are shared with
 * CargarImagenTest and SplashTest. abrir and tocar idle the main looper, so work posted after
 * layout or touch has already run before any assertion.
 */
package com.albevel.blur.insta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	static final int ROJO = 0xffff0000, AZUL = 0xff0000ff;

	// Foto de w x h: mitad izquierda roja, derecha azul
	static Bitmap foto(int w, int h) {
		// Fills everything red, then clips to the columns from w/2 onwards and paints them blue.
		// For w = 5, columns 0–1 are red and columns 2–4 are blue.
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(ROJO);
		Canvas c = new Canvas(b);
		c.clipRect(w / 2, 0, w, h);
		c.drawColor(AZUL);
		return b;
	}

	// Editor abierto como lo abre Splash, tras su primer layout
	static Editor abrir(Bitmap b) {
		// Editor takes its photo from this static field, so it must be set before the activity is
		// built.
		VariablesGlobales.mFotoEscogida = b;
		Editor e = Robolectric.buildActivity(Editor.class).setup().get();
		ShadowLooper.idleMainLooper();
		return e;
	}

	static void tocar(View v, int accion, float x, float y) {
		// Builds an event with both times at 0 and no meta state, and sends it through
		// dispatchTouchEvent so the view's own touch handling receives it.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, accion, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	// Fichero PNG de la foto, como el que devuelve la galería
	static Uri guardarFoto(Bitmap b) throws IOException {
		// nanoTime in the name keeps apart files written within the same test.
		File f = new File(Environment.getExternalStorageDirectory(), "elegida_" + System.nanoTime() + ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(f);
	}

	static long anuncios(String llamada) {
		// Counts the log lines under the IntelecAds tag that start with the call name, which lets
		// tests count ad calls.
		return ShadowLog.getLogsForTag("IntelecAds").stream().filter(l -> l.msg.startsWith(llamada)).count();
	}

	static float peso(View v) {
		return ((LinearLayout.LayoutParams) v.getLayoutParams()).weight;
	}

	@Test
	public void abreConLaFotoReducidaAjustadaYCentrada() {
		// Apaisada: se reduce a 1000x666, ocupa el ancho y se centra en vertical
		Editor e = abrir(foto(3000, 2000));
		// The container is square.
		int w = e.contenedor.getWidth();
		assertEquals(w, e.contenedor.getHeight());
		// Per these assertions, 3000x2000 is reduced to 1000x666 and the square bitmap is 666
		// wide.
		assertEquals(666, e.nuestroBitmapCuadrado.getWidth());
		assertEquals(w, e.nuestroBitmap.getWidth());
		// arriba is the top margin of the centred photo. Sampling 2 pixels on each side of an edge
		// checks for white outside it and the photo's colours inside it.
		int alto = e.nuestroBitmap.getHeight(), arriba = (w - alto) / 2;
		Bitmap vista = Editor.getBitmapFromView(e.contenedor);
		assertEquals(Color.WHITE, vista.getPixel(w / 4, arriba - 2));
		assertEquals(ROJO, vista.getPixel(w / 4, arriba + 2));
		assertEquals(AZUL, vista.getPixel(3 * w / 4, arriba + alto - 2));
		assertEquals(Color.WHITE, vista.getPixel(w / 4, arriba + alto + 2));

		// Vertical: ocupa el alto y se centra en horizontal
		e = abrir(foto(2000, 3000));
		// For the portrait 2000x3000 the square bitmap is expected to be 1000 wide.
		assertEquals(1000, e.nuestroBitmapCuadrado.getWidth());
		int ancho = e.nuestroBitmap.getWidth(), izquierda = (w - ancho) / 2;
		assertEquals(w, e.nuestroBitmap.getHeight());
		vista = Editor.getBitmapFromView(e.contenedor);
		assertEquals(Color.WHITE, vista.getPixel(izquierda - 2, w / 2));
		assertEquals(ROJO, vista.getPixel(izquierda + 2, w / 2));
		assertEquals(AZUL, vista.getPixel(izquierda + ancho - 2, w / 2));
		assertEquals(Color.WHITE, vista.getPixel(izquierda + ancho + 2, w / 2));
	}

	@Test
	public void elDedoArrastraLaFotoDentroDelCuadrado() {
		Editor e = abrir(foto(400, 300));
		int w = e.contenedor.getWidth();
		// Before the drag, 5 pixels in from the left at mid-height falls inside the photo, which
		// fills the width.
		assertEquals(ROJO, Editor.getBitmapFromView(e.contenedor).getPixel(5, w / 2));
		tocar(e.contenedor, MotionEvent.ACTION_DOWN, w / 2, w / 2);
		// A 20-pixel move to the right shifts the photo, so x = 5 now shows the white background
		// while x = 25 is still red.
		tocar(e.contenedor, MotionEvent.ACTION_MOVE, w / 2 + 20, w / 2);
		assertEquals(Color.WHITE, Editor.getBitmapFromView(e.contenedor).getPixel(5, w / 2));
		assertEquals(ROJO, Editor.getBitmapFromView(e.contenedor).getPixel(25, w / 2));
	}

	@Test
	public void colorPintaMarcosYFondo() {
		Editor e = abrir(foto(400, 300));
		// There are 21 swatches. The one at index 8 paints the four frames and the container the
		// same colour.
		assertEquals(21, e.ll_colores.getChildCount());
		e.ll_colores.getChildAt(8).performClick();
		for (View v : new View[] { e.msup, e.minf, e.mizq, e.mder, e.contenedor }) {
			assertEquals(0xfffa6d6d, ((ColorDrawable) v.getBackground()).getColor());
		}
	}

	@Test
	public void barrasDeMarcoCambianLosPesos() {
		Editor e = abrir(foto(400, 300));
		tocar(e.barra_horizontal, MotionEvent.ACTION_MOVE, 100, 5);
		// The expected weight is the touch x minus half the knob's width plus 1, over the content
		// width. For x = 100 and a 30-pixel knob that is 86 / width, and the centre takes the
		// remaining 1 - perc.
		float perc = (100 - e.punto_horizontal.getWidth() / 2 + 1) / (float) e.contenido.getWidth();
		assertEquals(perc, peso(e.mizq), 1e-6);
		assertEquals(perc, peso(e.mder), 1e-6);
		assertEquals(1 - perc, peso(e.centro_horizontal), 1e-6);
		assertTrue(e.mizq.getWidth() > 0);

		tocar(e.barra_vertical, MotionEvent.ACTION_MOVE, 5, 100);
		// The vertical weight divides by the bar's own height, not by the content's.
		perc = (100 - e.punto_vertical.getHeight() / 2 + 1) / (float) e.barra_vertical.getHeight();
		assertEquals(perc, peso(e.msup), 1e-6);
		assertEquals(perc, peso(e.minf), 1e-6);
		assertEquals(1 - perc, peso(e.centro_vertical), 1e-6);
		assertTrue(e.msup.getHeight() > 0);
	}

	@Test
	public void desenfoqueYVueltaAlColor() {
		Editor e = abrir(foto(400, 300));
		e.ll_colores.getChildAt(8).performClick();
		e.findViewById(R.id.desenfoque).performClick();
		assertEquals(View.INVISIBLE, e.scroll_colores.getVisibility());
		assertEquals(View.VISIBLE, e.barra_abajo_blur.getVisibility());
		assertEquals(View.INVISIBLE, e.msup.getVisibility());
		Bitmap fondo = ((BitmapDrawable) e.contenedor.getBackground()).getBitmap();
		// Blur mode hides the colour strip and the frames, shows the lower bar, and sets a
		// background blurred from the square bitmap at radius 20. sameAs compares it pixel by
		// pixel.
		assertTrue(fondo.sameAs(Blur.fastblur(e.nuestroBitmapCuadrado, 1f, 20)));

		// En modo desenfoque las barras encogen y mueven la foto
		ShadowLooper.idleMainLooper();
		// In blur mode the same bar shrinks and moves vp instead of changing frame weights.
		int ancho = e.vp.getWidth();
		tocar(e.barra_horizontal, MotionEvent.ACTION_MOVE, 100, 5);
		assertTrue(e.vp.getWidth() < ancho);
		assertTrue(e.vp.getX() > 0);

		// Returning to colour mode restores the visibility and the colour chosen earlier.
		e.findViewById(R.id.colorines).performClick();
		assertEquals(View.VISIBLE, e.scroll_colores.getVisibility());
		assertEquals(View.INVISIBLE, e.barra_abajo_blur.getVisibility());
		assertEquals(View.VISIBLE, e.msup.getVisibility());
		assertEquals(0xfffa6d6d, ((ColorDrawable) e.contenedor.getBackground()).getColor());
	}

	@Test
	public void nivelDeDesenfoqueAlLevantarElDedo() {
		Editor e = abrir(foto(400, 300));
		e.findViewById(R.id.desenfoque).performClick();
		Drawable antes = e.contenedor.getBackground();
		tocar(e.barra_horizontal_abajo, MotionEvent.ACTION_MOVE, 150, 5);
		// MOVE only places the knob. The background is replaced only on UP.
		assertSame(antes, e.contenedor.getBackground());

		tocar(e.barra_horizontal_abajo, MotionEvent.ACTION_UP, 150, 5);
		// The level is the knob position as a percentage of the content width, truncated to an int
		// and used as the blur radius. For a 20-pixel knob at x = 150 in a 400-wide content, that
		// is 141/400·100 = 35.
		int nivel = (int) ((150 - e.punto_horizontal_abajo.getWidth() / 2 + 1) / (float) e.contenido.getWidth() * 100);
		Bitmap fondo = ((BitmapDrawable) e.contenedor.getBackground()).getBitmap();
		assertTrue(fondo.sameAs(Blur.fastblur(e.nuestroBitmapCuadrado, 1f, nivel)));
	}

	@Test
	public void guardarEscribeUnJpegDe1080() {
		Editor e = abrir(foto(400, 300));
		// RUTA_FOTOS must exist, because saving writes exactly one saved_<digits>.jpg file there.
		File carpeta = new File(e.RUTA_FOTOS);
		carpeta.mkdirs();
		e.findViewById(R.id.guardar).performClick();
		File[] guardadas = carpeta.listFiles();
		assertEquals(1, guardadas.length);
		String ruta = guardadas[0].getPath();
		assertTrue(guardadas[0].getName().matches("saved_\\d+\\.jpg"));
		BitmapFactory.Options o = new BitmapFactory.Options();
		Bitmap guardada = BitmapFactory.decodeFile(ruta, o);
		assertEquals("image/jpeg", o.outMimeType);
		assertEquals(1080, guardada.getWidth());
		assertEquals(1080, guardada.getHeight());
		// (270, 540) lies in the left, red half of the 1080 square, allowing for JPEG loss.
		assertTrue(Color.red(guardada.getPixel(270, 540)) > 200 && Color.blue(guardada.getPixel(270, 540)) < 60);
		assertEquals("Picture saved!", ShadowToast.getTextOfLatestToast());
		// The saved path is also handed to the media scanner.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(ruta));

		// Sin la carpeta no se escribe nada y se avisa del error
		guardadas[0].delete();
		// With the folder removed nothing can be written, and the error toast is shown instead.
		carpeta.delete();
		e.guardar();
		assertEquals("Error saving picutre", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void compartirEnviaLaFotoGuardada() {
		Editor e = abrir(foto(400, 300));
		// Sharing writes the photo first, so the folder must exist. The chooser wraps an
		// ACTION_SEND whose stream points at a file in that folder.
		new File(e.RUTA_FOTOS).mkdirs();
		e.findViewById(R.id.compartir).performClick();
		Intent selector = shadowOf(e).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
		Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envio.getAction());
		File enviada = new File(((Uri) envio.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(enviada.isFile());
		assertEquals(new File(e.RUTA_FOTOS), enviada.getParentFile());
	}

	@Test
	public void homeVuelveASplash() {
		Editor e = abrir(foto(400, 300));
		e.findViewById(R.id.home).performClick();
		// Home starts Splash and finishes Editor.
		assertEquals(Splash.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
		assertTrue(e.isFinishing());
	}

	@Test
	public void publicidadComoMuchoUnInterstitialPorMinutoYAnalytics() {
		// The pacing state is static and shared by all tests, so it is reset here to let the first
		// interstitial through.
		Common.ultimoInterstitial = 0;
		Common.tracker = null;
		Editor e = abrir(foto(400, 300));
		assertNotNull(Common.tracker);
		assertEquals(1, anuncios("cargarBanner"));
		assertEquals(1, anuncios("mostrarInterstitial"));

		// Guardar pide otros dos dentro del minuto: no se muestra ninguno
		e.findViewById(R.id.guardar).performClick();
		// Saving inside the same minute requests two more interstitials, and neither is shown.
		assertEquals(1, anuncios("mostrarInterstitial"));

		// Pasado el minuto vuelve a mostrarse uno
		Common.ultimoInterstitial -= 60000;
		e.findViewById(R.id.guardar).performClick();
		assertEquals(2, anuncios("mostrarInterstitial"));
	}
}
