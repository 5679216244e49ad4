package com.albevel.blur.insta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * El arranque de la app en Robolectric, su anfitrión aquí; no es un test. Abre la actividad
 * lanzadora del manifiesto, pulsa Gallery y contesta con la foto de -Dfoto (la galería es
 * otra app), deja abrir Editor y guarda lo que muestra cada pantalla en target/splash.png y
 * target/editor.png:
 *   mvn test -Dtest=Arranque -Dfoto=ejemplo.png
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> clase = Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(clase, lanzador).setup().get();
		pantalla(splash, "splash");

		// GALERIA: el anfitrión contesta con la foto
		splash.findViewById(R.id.galeria).performClick();
		ShadowActivity s = shadowOf(splash);
		Intent pedido = s.peekNextStartedActivityForResult().intent;
		s.receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(System.getProperty("foto")))));

		Intent siguiente = s.getNextStartedActivity();
		Class<? extends Activity> claseEditor = Class.forName(siguiente.getComponent().getClassName()).asSubclass(Activity.class);
		Activity editor = Robolectric.buildActivity(claseEditor, siguiente).setup().get();
		ShadowLooper.idleMainLooper();
		pantalla(editor, "editor");
	}

	static void pantalla(Activity a, String nombre) throws Exception {
		View v = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/" + nombre + ".png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("target/" + nombre + ".png");
	}
}
