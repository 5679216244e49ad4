package com.albevel.blur.insta;

import android.graphics.Bitmap;

public class Blur {

	/**
	 * Devuelve un bitmap nuevo: la imagen escalada por scale, con cada píxel igual a la media
	 * del cuadrado de lado 2·radius+1 a su alrededor, repitiendo los bordes. Radio 0 la deja
	 * nítida. La imagen original no cambia.
	 */
	public static Bitmap fastblur(Bitmap sentBitmap, float scale, int radius) {
		int w = Math.max(1, Math.round(sentBitmap.getWidth() * scale));
		int h = Math.max(1, Math.round(sentBitmap.getHeight() * scale));
		Bitmap escalado = Bitmap.createScaledBitmap(sentBitmap, w, h, true);

		int[] pix = new int[w * h];
		escalado.getPixels(pix, 0, w, 0, 0, w, h);
		if (radius > 0) {
			int[] tmp = new int[w * h];
			// Dos pasadas de caja con sumas acumuladas: filas y luego columnas
			pasada(pix, tmp, h, w, w, 1, radius);
			pasada(tmp, pix, w, h, 1, w, radius);
		}

		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	// Media de caja a lo largo de cada línea: lineas líneas de largo píxeles, separados por paso
	private static void pasada(int[] ent, int[] sal, int lineas, int largo, int saltoLinea, int paso, int r) {
		int div = 2 * r + 1;
		for (int l = 0; l < lineas; l++) {
			int base = l * saltoLinea;
			int a = 0, rr = 0, g = 0, b = 0;
			for (int i = -r; i <= r; i++) {
				int p = ent[base + limite(i, largo) * paso];
				a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
			}
			for (int i = 0; i < largo; i++) {
				sal[base + i * paso] = (a / div) << 24 | (rr / div) << 16 | (g / div) << 8 | (b / div);
				int sale = ent[base + limite(i - r, largo) * paso];
				int entra = ent[base + limite(i + r + 1, largo) * paso];
				a += (entra >>> 24) - (sale >>> 24);
				rr += ((entra >> 16) & 0xff) - ((sale >> 16) & 0xff);
				g += ((entra >> 8) & 0xff) - ((sale >> 8) & 0xff);
				b += (entra & 0xff) - (sale & 0xff);
			}
		}
	}

	private static int limite(int i, int largo) {
		return Math.max(0, Math.min(i, largo - 1));
	}
}
