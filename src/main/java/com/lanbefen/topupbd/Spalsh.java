/*
 * Launch activity that shows the splash layout without a title bar, slides the logo up, records
 * whether a network is connected and builds the main API service. After a short delay it hands off
 * to SplashNavigationTask, which receives this activity. The public fields set during onCreate,
 * such as connected, repository and prefs, are therefore what the task can use. navigateToSignup
 * is a static exit that opens the sign-up screen.
 */
package com.lanbefen.topupbd;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.topup.data.PreferenceStore;
import app.topup.data.RetrofitClient;
import app.topup.data.UserProfile;
import app.ui.handlers.SplashNavigationTask;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;

import retrofit2.Retrofit;

/**
 * Splash screen shown at launch.
 */
public class Spalsh extends AppCompatActivity {

    // ==================== UI Components ====================
    public ImageView logoView;

    // ==================== Core Dependencies ====================
    public ApiService repository;
    public Retrofit injector;
    public UserProfile userSession;
    public PreferenceStore prefs;

    // ==================== State Variables ====================
    public boolean connected;
    public String placeholderId = "IDDD";
    public String status;

    // ==================== Lifecycle Methods ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_spalsh);

        // initializeViews must run first, because checkNetworkAndNavigate uses both logoView and
        // prefs, which are set there.
        initializeViews();
        setupDependencies();
        checkNetworkAndNavigate();
    }

    private void initializeViews() {
        logoView = (ImageView) findViewById(R.id.imageok);
        prefs = PreferenceStore.getInstance(this);
    }

    private void setupDependencies() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // connected is false when there is no active network or when that network is not yet
        // connected. It is read once here and not refreshed later.
        connected = networkInfo != null && networkInfo.isConnected();
        injector = RetrofitClient.getInstance();
        repository = injector.create(ApiService.class);
    }

    private void checkNetworkAndNavigate() {
        ObjectAnimator animateTop = ObjectAnimator.ofFloat(logoView, "translationY", -300);
        animateTop.setDuration(400);
        animateTop.start();
        // Stores the fixed value nothing under the imei key every time the splash runs,
        // overwriting any earlier value.
        prefs.savestring("imei", "nothing");

        // The 400 ms logo animation finishes before the task runs at 500 ms.
        new Handler().postDelayed(new SplashNavigationTask(this), 500);
    }

    public static void navigateToSignup(Spalsh activity) {
        activity.startActivity(new Intent(activity, Signuplogin.class));
        // finish removes the splash, so Back from the sign-up screen does not return here.
        activity.finish();
    }
}
