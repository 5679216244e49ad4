/*
 * Edits a photo shown inside a square container: the picture gets either a coloured frame around
 * it or a blurred copy of itself behind it, and the result can be saved or shared. The picture
 * comes from VariablesGlobales.mFotoEscogida at start, or from CargarImagen after the camera or
 * gallery returns. Each load is capped in size by reescalarBitmap, cropped to a square for the
 * blur and fitted to the container width. Three touch bars set the inset on each axis and the blur
 * strength, and modoColor decides whether the two inset bars resize the coloured frame views or
 * the ViewPort itself. Saving renders the container to a 1080x1080 JPEG, and sharing saves first
 * and then sends that file.
 */
package com.albevel.blur.insta;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telvovex.cargarimagenes.CargarImagen;
import com.telvovex.gestosandroid.ViewPort;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Editor extends Activity {

	/**
	 * Created by the camera and gallery buttons and read in onActivityResult, so it is kept across
	 * recreation through the saved instance state.
	 */
	CargarImagen ci;
	HorizontalScrollView scroll_colores;
	ViewPort vp;
	
	/**
	 * Index into colores of the last swatch tapped, used to restore the container colour when
	 * returning from blur mode.
	 */
	int colorFondoContenedorActual;
	/**
	 * Size the ViewPort gets in blur mode, computed from the original size and the current bar
	 * position.
	 */
	int widthActualizada, heightActualizada;
	/**
	 * ViewPort size captured once, the first time a bar is touched or the mode changes, guarded by
	 * valorInicial; every later resize is a fraction of it.
	 */
	int widthOriginal, heightOriginal;
	/**
	 * Difference between the previous and the new offset of the ViewPort, passed to ImagenMovida
	 * on each blur-mode bar move.
	 */
	int movWidthContrarrest, movHeightContrarrest;
	/**
	 * Offsets set by the previous bar event, needed to compute the next difference; reinicio puts
	 * them back to zero.
	 */
	int widthAnterior, heightAnterior;
	
	ImageView punto_vertical, punto_horizontal, punto_horizontal_abajo;
	FrameLayout barra_vertical, barra_horizontal, barra_horizontal_abajo;
	View msup, minf, mizq, mder;
	View centro_vertical, centro_horizontal;
	View camara, galeria;
	FrameLayout contenido, contenedor;
	/**
	 * nuestroBitmapCuadrado is the centred square crop that every blur is computed from, and
	 * blurredBitmap is the last blur shown as the container background.
	 */
	Bitmap nuestroBitmap, nuestroBitmapCuadrado, blurredBitmap;
	/**
	 * True for coloured-frame mode and false for blur mode; it picks what the inset bars change
	 * and whether reinicio re-blurs.
	 */
	boolean modoColor;

	String RUTA_FOTOS;
	Common c;

	ImageView colorines, desenfoque;

	/**
	 * Each hex string builds resource names of the form "c_<hex>", used both for the swatch
	 * drawable and for the colour applied on tap.
	 */
	String[] colores = {
		    "ffffff","989898","222222","f9f4d2","f9e668","f9e8d2","f8bb6d",
		    "f9d2d2","fa6d6d","f9d2e6","f96db5","ebd2f9","c66df8",
		    "d2e2f9","6ca5f6","d2f8f9","6af0f4","d2f9e9","6cf9bf",
		    "e4f9d2","adf96b"};

	LinearLayout ll_colores, barra_abajo_blur;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires window features to be requested before setContentView, which is why
		// both window calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.editor);

		modoColor = true;
		
		c = new Common();
		Common.analytics(this);
		c.cargarBannerOp(this);
		c.cargarInterstitialOp(this);
		

		ll_colores = (LinearLayout)findViewById(R.id.ll_colores_pintar);
		
		// CARPETA
		RUTA_FOTOS = Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.slug);
		

		barra_abajo_blur = (LinearLayout)findViewById(R.id.barraAbajoBlur);
		scroll_colores = (HorizontalScrollView)findViewById(R.id.scrollColores);

		desenfoque = (ImageView)findViewById(R.id.desenfoque);
		colorines = (ImageView)findViewById(R.id.colorines);
		
		contenido = (FrameLayout)findViewById(R.id.contenido);
		contenedor = (FrameLayout)findViewById(R.id.contenedor);

		barra_horizontal = (FrameLayout)findViewById(R.id.seekbar_horizontal);
		barra_vertical = (FrameLayout)findViewById(R.id.seekbar_vertical);
		barra_horizontal_abajo = (FrameLayout)findViewById(R.id.seekbar_horizontal_abajo);
		punto_vertical = (ImageView)findViewById(R.id.punto_vertical);
		punto_horizontal = (ImageView)findViewById(R.id.punto_horizontal);
		punto_horizontal_abajo = (ImageView)findViewById(R.id.punto_horizontal_abajo);
		msup = findViewById(R.id.msup);
		minf = findViewById(R.id.minf);
		mizq = findViewById(R.id.mizq);
		mder = findViewById(R.id.mder);

		centro_vertical = findViewById(R.id.centro_vertical);
		centro_horizontal = findViewById(R.id.centro_horizontal);

		camara = findViewById(R.id.camara);
		galeria = findViewById(R.id.galeria);
		
		galeria.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ci = new CargarImagen(Editor.this, "galeria", getResources().getString(R.string.slug));					
			}
		});
		
		camara.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ci = new CargarImagen(Editor.this, "camara", getResources().getString(R.string.slug));					
			}
		});
	    
		cargarColores();
	    
		// BITMAP PRINCIPAL
	    nuestroBitmap = reescalarBitmap(VariablesGlobales.mFotoEscogida);
	    
	    // CONTENIDO PRINCIPAL
		contenido.removeAllViews();
		// The ViewPort is the only child of contenido and is replaced whenever a new picture is
		// loaded.
		vp = new ViewPort(nuestroBitmap, this, "", "");
		contenido.addView(vp);

		
		int ancho = nuestroBitmap.getWidth();
		int alto = nuestroBitmap.getHeight();
		int margen;
		// Centre square crop on the short side, used as the blur background. Example: 1000x666
		// gives margen = 167 and a 666x666 crop from x = 167.
		if (ancho > alto){
			margen = (ancho - alto) / 2;
			nuestroBitmapCuadrado = Bitmap.createBitmap(nuestroBitmap, margen, 0, alto, alto); 
		}
		else {
			margen = (alto - ancho) / 2;
			nuestroBitmapCuadrado = Bitmap.createBitmap(nuestroBitmap, 0, margen, ancho, ancho); 
		}
		
		
		barra_horizontal.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				// Centres the knob on the finger and then clamps it to the bar, so xcm runs from 0
				// to the bar width minus the knob width.
				int xcm = (int) (x - (punto_horizontal.getWidth() / 2));
				xcm = Math.max(0, xcm);
				xcm = Math.min(xcm, barra_horizontal.getWidth() - punto_horizontal.getWidth());
				punto_horizontal.setX(xcm);
				
				// PORCENTAJE SEGUN POSICION DEL CIRCULO
				float perc = (float)(xcm + 1) / (float)contenido.getWidth();
				float percMitad = (float)(xcm + 1) / (float)contenido.getWidth() / 2;
				
				if (valorInicial == 0){
					widthOriginal = vp.getWidth();
					heightOriginal = vp.getHeight();
					valorInicial = 1;
				}
				
				// With widthOriginal 1080 and perc 0.2, the ViewPort becomes 864 wide and starts
				// at 108. If the previous offset was 0, the difference passed on is -108.
				widthActualizada = (int) (widthOriginal * (1-perc));
				int widthIzquierda = (int) (widthOriginal * (percMitad));
				
				movWidthContrarrest = widthAnterior - widthIzquierda;
				
				if (modoColor){
					// HORIZONTAL
					mder.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, perc));
					mizq.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, perc));
					centro_horizontal.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1 - perc));
				}
				else {
					// Blur mode narrows the ViewPort itself and keeps it centred, since the left
					// offset is half the removed width.
					vp.ImagenMovida(movWidthContrarrest, 0);						
					vp.setLayoutParams(new FrameLayout.LayoutParams(widthActualizada, vp.getHeight()));
					vp.setX(widthIzquierda);
				}

				// Must be stored after use so that the next event measures its difference from
				// this position.
				widthAnterior = widthIzquierda;
				
				return true;
			}
		});
		
		
		barra_vertical.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float y = event.getY();
				int ycm = (int) (y - (punto_vertical.getHeight() / 2));
				ycm = Math.max(0, ycm);
				ycm = Math.min(ycm, barra_vertical.getHeight() - punto_vertical.getHeight());
				punto_vertical.setY(ycm);
				// PORCENTAJE CIMA
				float perc = (float)(ycm + 1) / (float)barra_vertical.getHeight();
				float percMitad = (float)(ycm + 1) / (float)barra_vertical.getHeight() / 2;
				if (valorInicial == 0){
					widthOriginal = vp.getWidth();
					heightOriginal = vp.getHeight();
					valorInicial = 1;
				}
				heightActualizada = (int) (heightOriginal * (1-perc));
				// With heightOriginal 1080 and perc 0.3, the height becomes 756 and the top offset
				// 162.
				int heightArriba = (int) (heightOriginal * (percMitad));
				
				movHeightContrarrest = heightAnterior - heightArriba;
				
				if (modoColor){
					// VERTICAL
					msup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, perc));
					minf.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, perc));
					centro_vertical.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1 - perc));					
				}
				else {
					vp.ImagenMovida(0, movHeightContrarrest);
					vp.setLayoutParams(new FrameLayout.LayoutParams(vp.getWidth(), heightActualizada));
					vp.setY(heightArriba);
				}
				heightAnterior = heightArriba;
				return true;
			}
		});
		
		barra_horizontal_abajo.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				int xcm = (int) (x - (punto_horizontal_abajo.getWidth() / 2));
				xcm = Math.max(0, xcm);
				xcm = Math.min(xcm, barra_horizontal_abajo.getWidth() - punto_horizontal_abajo.getWidth());
				punto_horizontal_abajo.setX(xcm);
				
				// PORCENTAJE SEGUN POSICION DEL CIRCULO
				float perc = (float)(xcm + 1) / (float)contenido.getWidth();
				// Maps the knob position to a blur level of roughly 0 to 100; for example, perc
				// 0.45 gives 45.
				int posNivelBlur = (int) (perc * 100);
				
				// The blur is recomputed only when the finger lifts, so dragging moves the knob
				// without blurring the bitmap on every move event.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					blurredBitmap = Blur.fastblur(nuestroBitmapCuadrado, 1.0f, posNivelBlur);
					contenedor.setBackgroundDrawable(new BitmapDrawable(getResources(), blurredBitmap));					
				}
				
				
				return true;
			}
		});
		
		findViewById(R.id.guardar).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				guardar();
			}
		});

		findViewById(R.id.compartir).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				compartir();
			}
		});

		findViewById(R.id.home).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		        onBackPressed();
			}
		});
		

	
		// Sizes depend on measured widths, which are only known after the first layout pass. The
		// listener removes itself first, so it runs once.
		contenido.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() { 
			@Override 
			public void onGlobalLayout() { 
				contenido.getViewTreeObserver().removeGlobalOnLayoutListener(this); 

				int w = contenedor.getWidth();				
				// Makes the container square by giving it a height equal to its width. The saved
				// image relies on this, because it is scaled to a square.
				contenedor.setLayoutParams(new FrameLayout.LayoutParams(w, w));
				
				int wBarra = barra_vertical.getWidth();				
				barra_vertical.setLayoutParams(new FrameLayout.LayoutParams(wBarra, w));
				
				int tamHorizontalWidth;
				int tamHorizontalHeight; 
				int tamVerticalWidth;
				int tamVerticalHeight; 

				float imageToScreenWidth;
				float imageToScreenHeight;

				float ancho = nuestroBitmap.getWidth();
				float alto = nuestroBitmap.getHeight();
				
				// Pixels of picture per pixel of container width. The longer side of the picture
				// is then fitted to the container width.
				imageToScreenWidth = (ancho / (contenedor.getWidth()));
				imageToScreenHeight = (alto / (contenedor.getWidth()));
				
				// VALORES ESCALADOS
				tamHorizontalWidth = contenedor.getWidth();
				tamVerticalHeight = contenedor.getWidth();
				// For a 1000x666 picture in a 1080 container: ratio 0.926, height 719, and the
				// picture is moved down by (1080 - 719) / 2 = 180.
				tamHorizontalHeight = (int) ( alto / imageToScreenWidth);
				// For a 1000x1500 picture in a 1080 container: ratio 1.389, width 720, and the
				// picture is moved right by (1080 - 720) / 2 = 180.
				tamVerticalWidth = (int) ( ancho / imageToScreenHeight);
				
				if (ancho > alto){ // HORIZONTAL		
					nuestroBitmap = getResizedBitmap(nuestroBitmap, tamHorizontalWidth, tamHorizontalHeight);
					vp.ImagenCambiada(nuestroBitmap);
					vp.ImagenMovida(0, (contenedor.getWidth() - nuestroBitmap.getHeight()) / 2);					
				}
				else {
					nuestroBitmap = getResizedBitmap(nuestroBitmap, tamVerticalWidth, tamVerticalHeight);
					vp.ImagenCambiada(nuestroBitmap);
					vp.ImagenMovida((contenedor.getWidth() - nuestroBitmap.getWidth()) / 2, 0);
				}
			} 
		});
		
		

	}
	
	
	private void cargarColores(){

		// Builds one swatch per entry, each with weight 1 and zero width, so all swatches share
		// the row width equally.
		for (int i = 0; i < colores.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setImageResource(getResources().getIdentifier("c_" + colores[i], "drawable", getPackageName()));
			
			// The loop index is copied to a final local because the anonymous listener can only
			// capture final variables.
			final int iF = i;
			iv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// MODO COLOR
					msup.setBackgroundColor(getResources().getColor(getResources().getIdentifier("c_" + colores[iF], "color", getPackageName())));
					minf.setBackgroundColor(getResources().getColor(getResources().getIdentifier("c_" + colores[iF], "color", getPackageName())));
					mizq.setBackgroundColor(getResources().getColor(getResources().getIdentifier("c_" + colores[iF], "color", getPackageName())));
					mder.setBackgroundColor(getResources().getColor(getResources().getIdentifier("c_" + colores[iF], "color", getPackageName())));

					// MODO BLUR
					contenedor.setBackgroundColor(getResources().getColor(getResources().getIdentifier("c_" + colores[iF], "color", getPackageName())));
					colorFondoContenedorActual = iF;					
					
				}
			});
			
			iv.setLayoutParams(new LinearLayout.LayoutParams(
					0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
			iv.setAdjustViewBounds(true);
			ll_colores.addView(iv);
		}
	}
	
	
	
	// ON SAVE INSTANCE
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    if (ci != null){
	    	// Only stored when the camera or gallery was opened; otherwise the bundle has no "ci"
	    	// key, and restoring skips it.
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
		// Relies on ci having been set by a camera or gallery tap before this result arrives.
		Bitmap cargado = ci.localOnActivityResult(requestCode, resultCode, data, -1, 0);		
		if (!ci.isCargaCancelada()) {


			// Repeats the start-up pipeline on the new picture: size cap, centred square crop for
			// the blur, then reinicio.
			nuestroBitmap = reescalarBitmap(cargado);
			
			int ancho = nuestroBitmap.getWidth();
			int alto = nuestroBitmap.getHeight();
			int margen;
			if (ancho > alto){
				margen = (ancho - alto) / 2;
				nuestroBitmapCuadrado = Bitmap.createBitmap(nuestroBitmap, margen, 0, alto, alto); 
			}
			else {
				margen = (alto - ancho) / 2;
				nuestroBitmapCuadrado = Bitmap.createBitmap(nuestroBitmap, 0, margen, ancho, ancho); 
			}
			reinicio();

		}
	}
	
	
	/**
	 * Rebuilds the view for the current nuestroBitmap and mode. The fitting steps use the
	 * container's measured width, so it is meant to run after the first layout.
	 */
	public void reinicio(){
		// CONTENIDO PRINCIPAL
		widthActualizada = 0;
		heightActualizada = 0; 
		
		widthAnterior = 0;
		heightAnterior = 0;
		
		movHeightContrarrest = 0;
		movWidthContrarrest = 0;
		
		contenido.removeAllViews();
		vp = new ViewPort(nuestroBitmap, this, "", "");
		contenido.addView(vp);

		if (! modoColor){
			// Blur mode starts every new picture at level 20, the same level desenfoquePulsado
			// uses.
			blurredBitmap = Blur.fastblur(nuestroBitmapCuadrado, 1.0f, 20);
			contenedor.setBackgroundDrawable(new BitmapDrawable(getResources(), blurredBitmap));					
		}

		// ESCALAR AQUI

		int tamHorizontalWidth;
		int tamHorizontalHeight; 
		int tamVerticalWidth;
		int tamVerticalHeight; 

		float imageToScreenWidth;
		float imageToScreenHeight;

		float ancho = nuestroBitmap.getWidth();
		float alto = nuestroBitmap.getHeight();
		
		imageToScreenWidth = (ancho / (contenedor.getWidth()));
		imageToScreenHeight = (alto / (contenedor.getWidth()));
		
		// VALORES ESCALADOS
		tamHorizontalWidth = contenedor.getWidth();
		tamVerticalHeight = contenedor.getWidth();
		tamHorizontalHeight = (int) ( alto / imageToScreenWidth);
		tamVerticalWidth = (int) ( ancho / imageToScreenHeight);
		
		if (ancho > alto){ // HORIZONTAL		
			nuestroBitmap = getResizedBitmap(nuestroBitmap, tamHorizontalWidth, tamHorizontalHeight);
			vp.ImagenCambiada(nuestroBitmap);
			vp.ImagenMovida(0, (contenedor.getWidth() - nuestroBitmap.getHeight()) / 2);					
		}
		else {
			nuestroBitmap = getResizedBitmap(nuestroBitmap, tamVerticalWidth, tamVerticalHeight);
			vp.ImagenCambiada(nuestroBitmap);
			vp.ImagenMovida((contenedor.getWidth() - nuestroBitmap.getWidth()) / 2, 0);
		}
		// Puts the knobs back at the start, so the offsets reset above match the knob positions.
		quitaMarcos();
	}
	
	public void quitaMarcos(){
		// HORIZONTAL
		float x = 0;
		// Uses the same clamp as the touch handlers with x = 0, so xcm ends at 0 and perc is 1
		// divided by the bar length. This leaves the frames almost empty.
		int xcm = (int) (x - (punto_horizontal.getWidth() / 2));
		xcm = Math.max(0, xcm);
		xcm = Math.min(xcm, barra_horizontal.getWidth() - punto_horizontal.getWidth());
		punto_horizontal.setX(xcm);
		// The blur-level knob is also moved to the start, although the blurred background stays at
		// level 20.
		punto_horizontal_abajo.setX(xcm);
		
		// PORCENTAJE SEGUN POSICION DEL CIRCULO
		float perc = (float)(xcm + 1) / (float)barra_horizontal.getWidth();
		
		mder.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, perc));
		mizq.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, perc));
		centro_horizontal.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1 - perc));					
		
		// VERTICAL
		float y = 0;
		int ycm = (int) (y - (punto_vertical.getHeight() / 2));
		ycm = Math.max(0, ycm);
		ycm = Math.min(ycm, barra_vertical.getHeight() - punto_vertical.getHeight());
		punto_vertical.setY(ycm);
		// PORCENTAJE CIMA
		perc = (float)(ycm + 1) / (float)barra_vertical.getHeight();
		
		msup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, perc));
		minf.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, perc));
		centro_vertical.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1 - perc));		
	}
	
	
	/**
	 * Zero until the original ViewPort size has been captured; set to 1 by whichever bar or mode
	 * switch runs first.
	 */
	int valorInicial = 0;

	/**
	 * Does nothing when already in colour mode. Otherwise it shows the frames, restores the
	 * container colour from the last swatch and gives the ViewPort back its original position and
	 * size before rebuilding.
	 */
	public void colorinesPulsado(View v){
		if (! modoColor){

			if (valorInicial == 0){
				widthOriginal = vp.getWidth();
				heightOriginal = vp.getHeight();
				valorInicial = 1;
			}
			
			modoColor = true;
			barra_abajo_blur.setVisibility(View.INVISIBLE);
			scroll_colores.setVisibility(View.VISIBLE);
			desenfoque.setImageResource(R.drawable.desenfoque_off);
			colorines.setImageResource(R.drawable.color);
			
			msup.setVisibility(View.VISIBLE);
			minf.setVisibility(View.VISIBLE);
			mizq.setVisibility(View.VISIBLE);
			mder.setVisibility(View.VISIBLE);
			contenedor.setBackgroundColor(getResources().getColor(getResources().getIdentifier("c_" + colores[colorFondoContenedorActual], "color", getPackageName())));
			vp.setX(0);
			vp.setY(0);
			vp.setLayoutParams(new FrameLayout.LayoutParams(widthOriginal, heightOriginal));
			reinicio();
		}		
	}
	
	/**
	 * Does nothing when already in blur mode. Otherwise it hides the frames, sets a level-20 blur
	 * of the square crop as the container background and rebuilds.
	 */
	public void desenfoquePulsado(View v){
		if (modoColor){

			if (valorInicial == 0){
				widthOriginal = vp.getWidth();
				heightOriginal = vp.getHeight();
				valorInicial = 1;
			}

			modoColor = false;
			barra_abajo_blur.setVisibility(View.VISIBLE);
			scroll_colores.setVisibility(View.INVISIBLE);
			desenfoque.setImageResource(R.drawable.desenfoque);
			colorines.setImageResource(R.drawable.color_off);

			msup.setVisibility(View.INVISIBLE);
			minf.setVisibility(View.INVISIBLE);
			mizq.setVisibility(View.INVISIBLE);
			mder.setVisibility(View.INVISIBLE);

			
			blurredBitmap = Blur.fastblur(nuestroBitmapCuadrado, 1.0f, 20);
			contenedor.setBackgroundDrawable(new BitmapDrawable(getResources(), blurredBitmap));
			reinicio();
		}
	}
	
	
	public Bitmap reescalarBitmap(Bitmap b){
		// Only pictures with a side of 1500 or more are shrunk. A 3000x2000 picture becomes
		// 1000x666, a 2000x3000 one becomes 1000x1500, and a 1200x800 one is returned unchanged.
		if (b.getHeight() >= 1500 || b.getWidth() >= 1500) {
			if (b.getWidth() > b.getHeight()){
				float proporcion = (float) b.getWidth() / (float) b.getHeight();
				b = getResizedBitmap(b, 1000, (int) (1000 / proporcion));
			}
			else {
				float proporcion = (float) b.getWidth() / (float) b.getHeight();
				b = getResizedBitmap(b, (int)(1500 * proporcion), 1500);
			}
		}
		
		return b;
	}
	
	
	/**
	 * Scales through a matrix with filtering off. For example, 3000x2000 to 1000x666 uses scale
	 * factors of 0.333 on each axis.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {

		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREAR MATRIZ PARA POST CONCATENATION
		Matrix matrix = new Matrix();
		// REDIMENSIONAR MAPA
		matrix.postScale(scaleWidth, scaleHeight);

		// RECREAR BITMAP
		return Bitmap.createBitmap(bm, 0, 0, width,	height, matrix, false);
	}
	
	
	public String guardar() {
		// Captures the container with its colour or blurred background and the ViewPort drawn on
		// top.
		Bitmap bmp = getBitmapFromView(contenedor);
		// I N T E R S T I T I A L

		c.cargarInterstitialOp(this);
		
		// The container was made square in the layout listener, so scaling to 1080x1080 keeps the
		// proportions.
		Bitmap bmp1080 = Bitmap.createScaledBitmap (bmp, 1080, 1080, false);
		
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The JPEG is encoded in memory at quality 95 before any file is opened.
		bmp1080.compress(Bitmap.CompressFormat.JPEG, 95, bytes);

		// The current time in milliseconds makes each file name distinct between saves.
		final String rutaFoto = RUTA_FOTOS + File.separator + "saved_" + System.currentTimeMillis() +  ".jpg";
		File f = new File(rutaFoto);
		String guardada = null;
		try {
			f.createNewFile();
			// write the bytes in file
			FileOutputStream fo = new FileOutputStream(f);
			try {
				fo.write(bytes.toByteArray());
			} finally {
				// The stream is closed in finally, so a write failure still releases the file
				// before the catch shows the error toast.
				fo.close();
			}
			guardada = rutaFoto;
			Toast.makeText(this, "Picture saved!",
					Toast.LENGTH_LONG).show();
			// Asks the media scanner to index the new file so that gallery apps can list it; the
			// completion callback is empty.
			MediaScannerConnection.scanFile(
						this, 
			            new String[] { rutaFoto }, 
			            null, 
			            new MediaScannerConnection.OnScanCompletedListener() {
			                @Override
			                public void onScanCompleted(String path, Uri uri) {
			                }
			            });
		} catch (IOException e) {
			Toast.makeText(this, "Error saving picutre",
					Toast.LENGTH_LONG).show();
		}
		
		// I N T E R S T I T I A L

		c.cargarInterstitialOp(this);
		
		// Null when writing failed, so callers only get the path of a written file.
		return guardada;
	}

	/**
	 * Saves first and shares the file that was written, returning early when saving failed.
	 */
	public void compartir() {
		String ruta = guardar();
		if (ruta == null)
			return;
		Uri imagen = Uri.parse("file://" + ruta);
		Intent intent = new Intent(Intent.ACTION_SEND);
		// Sends the saved JPEG through a system chooser as a file URI in EXTRA_STREAM.
		intent.setType("image/jpg");
		intent.putExtra(Intent.EXTRA_STREAM, imagen);
		startActivity(Intent.createChooser(intent, "Share"));
	}
	
	/**
	 * Creates an ARGB_8888 bitmap the size of the view. It paints the view's background, or white
	 * when the view has none, and then lets the view draw itself on top.
	 */
	public static Bitmap getBitmapFromView(View view) {
        // CREATE A BITMAP
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);

        // Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        // Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            // has background drawable, then draw it on the canvas
        	bgDrawable.draw(canvas);
        } else {
            // does not have background drawable, then draw white background on
            // the canvas
        	canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        // return the bitmap
        return returnedBitmap;
    }
	
	
	@Override
	public void onBackPressed() {
        startActivity(new Intent(this, Splash.class));
        finish();
	}
}
