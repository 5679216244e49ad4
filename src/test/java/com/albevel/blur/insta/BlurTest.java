package com.albevel.blur.insta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlurTest {

	@Test
	public void unBordeSeExtiendeSoloSobreElRadio() {
		// Negro, con el cuarto de abajo a la derecha blanco
		Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.BLACK);
		for (int x = 20; x < 40; x++)
			for (int y = 20; y < 40; y++)
				b.setPixel(x, y, Color.WHITE);

		Bitmap r = Blur.fastblur(b, 1f, 3);
		assertEquals(40, r.getWidth());
		assertEquals(40, r.getHeight());
		// Zonas planas, también en las esquinas
		assertEquals(Color.BLACK, r.getPixel(0, 0));
		assertEquals(Color.WHITE, r.getPixel(39, 39));
		assertEquals(Color.BLACK, r.getPixel(16, 30));
		assertEquals(Color.BLACK, r.getPixel(30, 16));
		assertEquals(Color.WHITE, r.getPixel(23, 23));
		// Junto al borde: 3 de 7 columnas, o filas, blancas; en la esquina, 3 de 7 por 3 de 7
		assertEquals(0xff6d6d6d, r.getPixel(19, 30));
		assertEquals(0xff6d6d6d, r.getPixel(30, 19));
		assertEquals(0xff2e2e2e, r.getPixel(19, 19));
		assertEquals(Color.BLACK, b.getPixel(19, 19));
	}

	@Test
	public void radioCeroDevuelveLosMismosPixeles() {
		Bitmap b = EditorTest.foto(30, 20);
		Bitmap r = Blur.fastblur(b, 1f, 0);
		assertNotSame(b, r);
		assertTrue(r.sameAs(b));
	}
}
