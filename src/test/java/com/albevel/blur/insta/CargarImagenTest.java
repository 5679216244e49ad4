/*
 * Checks that Editor's gallery and camera buttons replace the shown photo, that cancelled,
 * mismatched or unreadable results leave the same bitmap instance in place, and that a pending
 * load survives recreation through a Parcel. The new photo is a plain green 300x400 picture, so
 * its colour and its portrait shape show that it arrived. It reuses the abrir, foto and
 * guardarFoto helpers from EditorTest.
 */
package com.albevel.blur.insta;

import static com.albevel.blur.insta.EditorTest.abrir;
import static com.albevel.blur.insta.EditorTest.foto;
import static com.albevel.blur.insta.EditorTest.guardarFoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CargarImagenTest {

	static final int VERDE = 0xff00ff00;

	static Bitmap verde() {
		// The picture is portrait, so its height is the long side, and it is one solid colour, so
		// any pixel sampled identifies it.
		Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		b.eraseColor(VERDE);
		return b;
	}

	// La foto nueva, vertical, ocupa el alto del cuadrado
	static void muestraLaVerde(Editor e) {
		// A portrait photo is scaled so that its height equals the square container's side, and
		// the square bitmap is expected to stay 300 wide.
		assertEquals(e.contenedor.getWidth(), e.nuestroBitmap.getHeight());
		assertEquals(VERDE, e.nuestroBitmap.getPixel(10, 10));
		assertEquals(300, e.nuestroBitmapCuadrado.getWidth());
	}

	@Test
	public void galeriaCambiaLaFoto() throws Exception {
		Editor e = abrir(foto(400, 300));
		e.findViewById(R.id.galeria).performClick();
		Intent pedido = shadowOf(e).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pedido.getAction());
		shadowOf(e).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(guardarFoto(verde())));
		muestraLaVerde(e);
	}

	// El escáner de medios del dispositivo, que el anfitrión no trae: desde Android 11 convierte
	// la ruta file:// que se da a la cámara en una content://; aquí lleva la misma ruta
	public static class Medios extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Bundle call(String metodo, String ruta, Bundle extras) {
			Bundle b = new Bundle();
			b.putParcelable(Intent.EXTRA_STREAM, new Uri.Builder().scheme("content").authority(MediaStore.AUTHORITY).path(ruta).build());
			return b;
		}
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void camaraLeeLaFotoDelFicheroPedido() throws Exception {
		// Medios is registered before Editor opens, so calls to the MediaStore authority reach it.
		Robolectric.setupContentProvider(Medios.class, MediaStore.AUTHORITY);
		Editor e = abrir(foto(400, 300));
		e.findViewById(R.id.camara).performClick();
		Intent pedido = shadowOf(e).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pedido.getAction());
		// The output Uri in the request names the file the camera must write, and it has to sit in
		// Editor's RUTA_FOTOS folder.
		File destino = new File(((Uri) pedido.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals(new File(e.RUTA_FOTOS), destino.getParentFile());

		// La cámara escribe la foto allí y no devuelve datos
		try (FileOutputStream out = new FileOutputStream(destino)) {
			verde().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The data is null: with a stored path, the camera branch decodes that file and ignores
		// the intent.
		shadowOf(e).receiveResult(pedido, Activity.RESULT_OK, null);
		muestraLaVerde(e);
	}

	@Test
	public void cargaCanceladaNoCambiaNada() throws Exception {
		Editor e = abrir(foto(400, 300));
		Bitmap antes = e.nuestroBitmap;
		e.findViewById(R.id.galeria).performClick();
		IntentForResult pedido = shadowOf(e).getNextStartedActivityForResult();
		// RESULT_CANCELED gives null, so nuestroBitmap remains the very same instance.
		shadowOf(e).receiveResult(pedido.intent, Activity.RESULT_CANCELED, null);
		assertSame(antes, e.nuestroBitmap);

		// Otra petición, o un fichero que no es una imagen, también cuentan como cancelados
		e.onActivityResult(pedido.requestCode + 1, Activity.RESULT_OK, new Intent().setData(guardarFoto(verde())));
		assertSame(antes, e.nuestroBitmap);
		File texto = new File(e.RUTA_FOTOS, "no_es_foto.png");
		// An empty file decodes to null, which also counts as cancelled.
		new FileOutputStream(texto).close();
		e.onActivityResult(pedido.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(texto)));
		assertSame(antes, e.nuestroBitmap);

		// Y el cambio de modo sigue funcionando
		e.findViewById(R.id.desenfoque).performClick();
		// After these results, the blur button still switches the background to a BitmapDrawable.
		assertTrue(e.contenedor.getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void cargaEnCursoSobreviveALaRecreacion() throws Exception {
		Editor e = abrir(foto(400, 300));
		e.findViewById(R.id.galeria).performClick();
		// The request code is kept so that the recreated activity can be answered with it.
		int codigo = shadowOf(e).getNextStartedActivityForResult().requestCode;
		Bundle estado = new Bundle();
		e.onSaveInstanceState(estado);

		// El estado pasa por un Parcel, como cuando Android destruye la actividad
		Parcel p = Parcel.obtain();
		p.writeBundle(estado);
		p.setDataPosition(0);
		// Editor's class loader is passed so that the CargarImagen parcelable inside the bundle
		// can be read back.
		Bundle leido = p.readBundle(Editor.class.getClassLoader());
		Editor nueva = Robolectric.buildActivity(Editor.class).setup(leido).get();
		ShadowLooper.idleMainLooper();
		// The new Editor only has the restored load. Its path is null for the gallery, so the
		// gallery code is still the one it accepts.
		nueva.onActivityResult(codigo, Activity.RESULT_OK, new Intent().setData(guardarFoto(verde())));
		muestraLaVerde(nueva);
	}
}
