package com.telvovex.cargarimagenes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Carga una imagen de la galería o de la cámara: el constructor lanza la elección y
 * localOnActivityResult lee la imagen cuando la actividad recibe el resultado.
 */
public class CargarImagen implements Parcelable {

	static final int GALERIA = 1001;
	static final int CAMARA = 1002;

	// Contexto de la aplicación: la galería se lee con él aunque la actividad se haya recreado
	static Context contexto;

	String rutaFoto; // Fichero donde la cámara escribe la foto; null con la galería
	boolean cargaCancelada;

	/**
	 * @param origen "galeria" o "camara"
	 * @param carpeta carpeta bajo el almacenamiento externo, que se crea si falta
	 */
	public CargarImagen(Activity actividad, String origen, String carpeta) {
		contexto = actividad.getApplicationContext();
		File dir = new File(Environment.getExternalStorageDirectory(), carpeta);
		dir.mkdirs();
		if ("camara".equals(origen)) {
			File foto = new File(dir, "foto_" + System.currentTimeMillis() + ".jpg");
			rutaFoto = foto.getPath();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(foto));
			actividad.startActivityForResult(intent, CAMARA);
		}
		else {
			actividad.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALERIA);
		}
	}

	/**
	 * Lee la imagen elegida; si el resultado no es OK o no es de esta carga, o no hay imagen,
	 * la carga cuenta como cancelada y devuelve null.
	 * @param ladoMaximo lado mayor permitido, -1 sin límite
	 * @param grados grados que se gira la imagen, 0 ninguno
	 */
	public Bitmap localOnActivityResult(int requestCode, int resultCode, Intent data, int ladoMaximo, int grados) {
		Bitmap b = null;
		if (resultCode == Activity.RESULT_OK && requestCode == (rutaFoto != null ? CAMARA : GALERIA)) {
			if (rutaFoto != null) {
				b = BitmapFactory.decodeFile(rutaFoto);
			}
			else if (data != null && data.getData() != null) {
				try (InputStream is = contexto.getContentResolver().openInputStream(data.getData())) {
					b = BitmapFactory.decodeStream(is);
				} catch (IOException e) {
					b = null;
				}
			}
		}
		cargaCancelada = b == null;
		if (b == null) {
			return null;
		}

		int lado = Math.max(b.getWidth(), b.getHeight());
		if (ladoMaximo > 0 && lado > ladoMaximo) {
			float f = (float) ladoMaximo / lado;
			b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * f), Math.round(b.getHeight() * f), true);
		}
		if (grados != 0) {
			Matrix m = new Matrix();
			m.postRotate(grados);
			b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
		}
		return b;
	}

	public boolean isCargaCancelada() {
		return cargaCancelada;
	}

	// PARCELABLE: lo que hace falta para acabar la carga tras recrear la actividad
	protected CargarImagen(Parcel in) {
		rutaFoto = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(rutaFoto);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CargarImagen> CREATOR = new Creator<CargarImagen>() {
		@Override
		public CargarImagen createFromParcel(Parcel in) {
			return new CargarImagen(in);
		}

		@Override
		public CargarImagen[] newArray(int size) {
			return new CargarImagen[size];
		}
	};
}
