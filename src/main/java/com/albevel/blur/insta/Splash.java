/*
 * Launch screen: it starts the ads through Common, then the gallery and camera buttons each create
 * a CargarImagen, and creating it is what opens the picker or the camera. When the result comes
 * back, onActivityResult decodes the image through that same object, puts it in
 * VariablesGlobales.mFotoEscogida, opens Editor and finishes. ci is kept in the saved state, so a
 * result that arrives after the activity is recreated still finds the pending load.
 */
package com.albevel.blur.insta;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.telvovex.cargarimagenes.CargarImagen;

public class Splash extends Activity {

	/**
	 * Pending load. It is set on each button press or restored from the saved state, and
	 * onActivityResult reads the image through it.
	 */
	CargarImagen ci;
	Common c;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// PUBLICIDAD Y APP DEL DIA
		c = new Common();
		c.inicializar(this);
		c.cargarAppDay(this);

		findViewById(R.id.galeria).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The constructor itself calls startActivityForResult. The request code and the
				// later decoding both live inside CargarImagen.
				ci = new CargarImagen(Splash.this, "galeria", getResources().getString(R.string.slug));
			}
		});

		findViewById(R.id.camara).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ci = new CargarImagen(Splash.this, "camara", getResources().getString(R.string.slug));
			}
		});

		findViewById(R.id.mas_apps).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				c.cargarMoreApps(Splash.this);
			}
		});
	}

	// ON SAVE INSTANCE: la carga en curso sobrevive a la recreación, como en Editor
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (ci != null) {
			outState.putParcelable("ci", ci);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState.containsKey("ci")) {
			ci = savedInstanceState.getParcelable("ci");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 sets no size limit and 0 means no rotation. A non-OK result, a request code that
		// doesn't match this load's source, or an undecodable image gives null and marks the load
		// as cancelled.
		Bitmap foto = ci.localOnActivityResult(requestCode, resultCode, data, -1, 0);
		// On cancel Splash stays open, so the user can choose again.
		if (!ci.isCargaCancelada()) {
			// Editor reads the photo from this static field, not from the intent.
			VariablesGlobales.mFotoEscogida = foto;
			startActivity(new Intent(this, Editor.class));
			finish();
		}
	}
}
