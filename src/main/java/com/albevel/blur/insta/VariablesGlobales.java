package com.albevel.blur.insta;

import android.graphics.Bitmap;

public class VariablesGlobales {

	// La foto escogida en Splash, que Editor abre
	public static Bitmap mFotoEscogida;
}
