/*
 * Tests of Splash started the way the launcher starts it. A gallery result opens Editor with the
 * chosen photo and finishes Splash, a cancelled one keeps Splash open with nothing started, and
 * the ad calls are counted from the IntelecAds log lines.
 */
package com.albevel.blur.insta;

import static com.albevel.blur.insta.EditorTest.anuncios;
import static com.albevel.blur.insta.EditorTest.guardarFoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	// Como el lanzador: la actividad MAIN/LAUNCHER del manifiesto
	static Splash lanzar() {
		Context app = RuntimeEnvironment.getApplication();
		Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the manifest's MAIN/LAUNCHER activity is not Splash.
		assertEquals(Splash.class.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(Splash.class, i).setup().get();
	}

	@Test
	public void galeriaAbreEditorConLaFoto() throws Exception {
		Splash s = lanzar();
		s.findViewById(R.id.galeria).performClick();
		Intent pedido = shadowOf(s).getNextStartedActivity();
		Bitmap f = CargarImagenTest.verde();
		// The answer reuses the request just made. CargarImagen decodes the file, and Splash
		// stores the photo, starts Editor and finishes.
		shadowOf(s).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(guardarFoto(f)));
		Intent siguiente = shadowOf(s).getNextStartedActivity();
		assertEquals(Editor.class.getName(), siguiente.getComponent().getClassName());
		assertTrue(s.isFinishing());

		// Editor is built from the recorded intent, and it finds the photo in the static field
		// that Splash set.
		Editor e = Robolectric.buildActivity(Editor.class, siguiente).setup().get();
		ShadowLooper.idleMainLooper();
		CargarImagenTest.muestraLaVerde(e);
	}

	@Test
	public void cargaCanceladaSeQuedaEnSplash() {
		Splash s = lanzar();
		s.findViewById(R.id.galeria).performClick();
		Intent pedido = shadowOf(s).getNextStartedActivity();
		shadowOf(s).receiveResult(pedido, Activity.RESULT_CANCELED, null);
		// After a cancel no activity is started and Splash does not finish.
		assertNull(shadowOf(s).getNextStartedActivity());
		assertFalse(s.isFinishing());
	}

	@Test
	public void arrancaLaPublicidadYMasAppsLlegaAlAppWall() {
		Splash s = lanzar();
		assertEquals(1, anuncios("cargarAppDia"));
		// Only a lower bound is checked for inicializar, while cargarAppDia must appear exactly
		// once.
		assertTrue(anuncios("inicializar") >= 1);
		assertEquals(0, anuncios("cargarAppWall"));
		s.findViewById(R.id.mas_apps).performClick();
		// cargarAppWall is logged only once the more-apps button has been clicked.
		assertEquals(1, anuncios("cargarAppWall"));
	}
}
