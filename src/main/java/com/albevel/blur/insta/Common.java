package com.albevel.blur.insta;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class Common {
    //Banners para los botones
    public static final String tagNuestroBanner= "1475833570";
    //Interstitiales para los botones
    public static final String tagNuestroInterstitial = "1475833572";
    //Apps del Día
    public static final String tagAppDia = "1475833576";
    //AppWall
    public static final String tagAppWall = "1475833574";

    /**
     * Static and shared by all instances: once any method sets it, the load methods skip
     * IntelecAds.inicializar, but inicializar always calls it again.
     */
    public static boolean inicializado = false;
    public Activity activity;

    //GOOGLE ANALYTICS
    static String codigoGA = "UA-00000000-0";
    public static Tracker tracker;
    public static GoogleAnalytics analytics;

    /**
     * Static, so the one-minute limit is shared by every Common instance.
     */
    static long ultimoInterstitial = 0;


    boolean interston = false;

    String bannerAdmob = "ca-app-pub-0000000000000000/0000000000";
    String interstitialAdmob = "ca-app-pub-0000000000000000/1111111111";

    public void inicializar(Activity actividad){
        IntelecAds.inicializar(actividad, bannerAdmob, interstitialAdmob);
        IntelecAds.cargarInterstitial(actividad);
        inicializado = true;
    }

    /**
     * Carga la Apps del Dia
     */
    public void cargarAppDay(Activity actividad){
        // Each load method overwrites this field with the latest activity passed in.
        activity = actividad;
        if (!inicializado)
            IntelecAds.inicializar(actividad, bannerAdmob, interstitialAdmob);
        inicializado = true;
        IntelecAds.cargarAppDia(actividad, Common.tagAppDia);
    }

    /**
     * Carga el Banner en la ventana de Opciones
     */
    public void cargarBannerOp(Activity actividad){
        activity = actividad;
        if (!inicializado) {
            IntelecAds.inicializar(actividad, bannerAdmob, interstitialAdmob);
            inicializado = true;
        }
        IntelecAds.cargarBanner(actividad, Common.tagNuestroBanner);
    }

    /**
     * Carga el Interstitial Intelec, como mucho uno por minuto
     */
    public void cargarInterstitialOp(Activity actividad){
        activity = actividad;
        // ultimoInterstitial starts at 0, so the first call always passes; any later call within
        // 60000 ms (one minute) of the last accepted one returns without showing anything.
        if(System.currentTimeMillis() - ultimoInterstitial < 60000)
            return;
        // The time is recorded before showing, so an accepted call counts toward the limit even if
        // nothing ends up displayed.
        ultimoInterstitial = System.currentTimeMillis();
        interston = true;
        if (!inicializado){
            IntelecAds.inicializar(actividad, bannerAdmob, interstitialAdmob);
            inicializado = true;
        }
        IntelecAds.mostrarInterstitial(actividad, Common.tagNuestroInterstitial);
    }

    /**
     * Carga la AppWall Personalizada
     */
    public void cargarMoreApps(Activity actividad){
        activity = actividad;
        if (!inicializado)
            IntelecAds.inicializar(actividad, bannerAdmob, interstitialAdmob);
        inicializado = true;
        IntelecAds.cargarAppWall(actividad, Common.tagAppWall);
    }

    /**
     * Inicializa Google Analytics
     */
    public static void analytics(Activity actividad){
// Obtiene una instancia del objeto de GoogleAnalytics.
        analytics = GoogleAnalytics.getInstance(actividad);

// Establece los segundos entre cada dispatch de los envíos regulares.
        analytics.setLocalDispatchPeriod(1800);

// Crea el rastreador para el número de seguimiento de propiedad web que recibirá los datos.
        tracker = analytics.newTracker(Common.codigoGA);
            tracker.enableExceptionReporting(true);
            tracker.enableAdvertisingIdCollection(true);
            tracker.enableAutoActivityTracking(true);



    }
}
