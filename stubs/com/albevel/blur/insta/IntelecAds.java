package com.albevel.blur.insta;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the IntelecAds ad service, which cannot be had here: it shows and fetches
 * nothing, and only logs each call that Common makes.
 */
public class IntelecAds {

	static final String TAG = "IntelecAds";

	public static void inicializar(Activity actividad, String banner, String interstitial) {
		Log.i(TAG, "inicializar " + banner + " " + interstitial);
	}

	public static void cargarInterstitial(Activity actividad) {
		Log.i(TAG, "cargarInterstitial");
	}

	public static void cargarBanner(Activity actividad, String tag) {
		Log.i(TAG, "cargarBanner " + tag);
	}

	public static void mostrarInterstitial(Activity actividad, String tag) {
		Log.i(TAG, "mostrarInterstitial " + tag);
	}

	public static void cargarAppDia(Activity actividad, String tag) {
		Log.i(TAG, "cargarAppDia " + tag);
	}

	public static void cargarAppWall(Activity actividad, String tag) {
		Log.i(TAG, "cargarAppWall " + tag);
	}
}
