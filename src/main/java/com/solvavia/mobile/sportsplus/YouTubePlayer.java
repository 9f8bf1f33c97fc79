/*
 * Full-screen activity that plays one YouTube video, named by the youtube_video_id extra, and
 * keeps the screen bright with a wake lock while it is visible. onCreate sets up the window, the
 * wake lock and the ad objects, reads the id and initializes the YouTubePlayerView with this
 * activity as listener; onInitializationSuccess then loads the video. Ads come from one network
 * chosen by the stored fourth-location preference ("admob", "startapp", "leadbolt", the fb_ads
 * string or "noad"), checked once at start in checkAdsLocation and again on back press in
 * checkBackAdsLocation.
 */
package com.solvavia.mobile.sportsplus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;
import com.solvavia.mobile.sportsplus.Utility.AdsLocationPreferences;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class YouTubePlayer extends YouTubeBaseActivity
        implements com.google.android.youtube.player.YouTubePlayer.OnInitializedListener {
    String videoId = "";
    StartAppAd startAppAd =new StartAppAd(this);
    private static final int RECOVERY_REQUEST = 1;
    private com.google.android.youtube.player.YouTubePlayer youTubePlayer;
    private YouTubePlayerView youTubeView;
    private AdView mAdView;
    LinearLayout admobLayout;
    LinearLayout startAdLayout;
    private InterstitialAd interstitialAdFb;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private AdsLocationPreferences locationPreferences;
    protected PowerManager.WakeLock wakeLock;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the splash and automatic interstitials off, StartApp ads appear only when this
        // class calls showAd or onBackPressed.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // Must run before setContentView, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_you_tube_player);
        PowerManager powerManager =  (PowerManager)
                getSystemService(Context.POWER_SERVICE);
        // The screen stays bright while the video plays. The lock is released while the screen is
        // stopped and taken again when it restarts; it is not reference counted, so a release
        // after onStop does nothing.
        wakeLock = powerManager.
                newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                        "My Tag");
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
        // Created here but loaded, and then shown on load, only from showFbInters.
        interstitialAdFb = new InterstitialAd(this, getResources().getString(R.string.facebook_inters));
        // When a StartApp ad arrives, loadStartAppInterstitial shows it only for the "startapp"
        // preference; a failed load is ignored.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });
        Bundle extras = getIntent().getExtras();
        // The preferences must exist before checkAdsLocation and the ad callbacks read
        // getFourthLocation.
        locationPreferences = new AdsLocationPreferences(this);
        mInterstitialAd = newInterstitialAd();
        // The mInterstitialAd load starts for every preference; checkAdsLocation adds a
        // show-on-load listener only for "admob", and the back-press path shows it only if a load
        // has already finished.
        loadInterstitial();

        if (extras != null) {
            // If the extra is missing, or there are no extras, videoId stays "" and an empty id is
            // passed to the player.
            videoId=extras.getString("youtube_video_id", videoId);
            Log.d("youtubeid",videoId);
        }
        admobLayout = findViewById(R.id.admob_ly);
        startAdLayout = findViewById(R.id.start_add_ly);

        youTubeView = findViewById(R.id.youtube_view);
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
        // The tracker session and module listener are set only on a first creation, not when the
        // activity is recreated with saved state.
        if (savedInstanceState == null) {
            AppTracker.setModuleListener(leadboltListener);
            AppTracker.startSession(this, getResources().getString(R.string.LEADBOLT_API_KEY));
        }
        // Runs on every creation; when the module finishes caching, leadboltListener shows it if
        // the preference is "leadbolt".
        cacheLeadBolt();
        checkAdsLocation();
    }
    /**
     * Assigned as a field initializer, so it already exists when onCreate passes it to AppTracker;
     * onModuleCached switches to the UI thread before showing the module.
     */
    private AppModuleListener leadboltListener = new AppModuleListener() {

        @Override
        public void onModuleLoaded( String placement ) {}

        @Override
        public void onModuleClicked( String placement ) {}

        @Override
        public void onModuleFailed( String placement, String errorMessage, boolean cached) {}

        @Override
        public void onModuleCached( String placement) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (locationPreferences.getFourthLocation().equals("leadbolt")) {
                        showLeadBolt();
                    }
                }
            });
        }

        @Override
        public void onModuleClosed( String placement, boolean success ) {
            runOnUiThread( new Runnable() {
                @Override
                public void run() {

                }
            });
        }

    };

    /**
     * Destroys any module AppTracker holds before caching the "inapp" placement again, so each
     * creation starts from a new cache request.
     */
    private void cacheLeadBolt(){
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache( this, "inapp");
    }
    protected com.google.android.youtube.player.YouTubePlayer.Provider getYouTubeProvider() {
        return youTubeView;
    }
    public void showBannerAdd(){
        mAdView = findViewById(R.id.adView);
        mAdView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    @Override
    public void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer player, boolean b) {
        // loadVideo starts playback as soon as the video loads; the player is kept in a field.
        youTubePlayer = player;
        youTubePlayer.loadVideo(videoId);
    }

    @Override
    public void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Errors the user can fix get a dialog whose result returns to onActivityResult with
        // RECOVERY_REQUEST; other errors are not reported.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_REQUEST).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Initialization is retried whenever the recovery dialog returns, whatever resultCode it
        // reports.
        if (requestCode == RECOVERY_REQUEST) {
            getYouTubeProvider().initialize("YOUR_YOUTUBE_API_KEY",this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        startAppAd.onResume();
    }
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        startAppAd.onPause();
    }
    @Override
    protected void onStop() {
        wakeLock.release();
        super.onStop();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        wakeLock.acquire();
    }
    @Override
    public void onDestroy() {
        if (interstitialAdFb !=null)
            interstitialAdFb.destroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Releases the lock in case the screen is destroyed without being stopped.
        wakeLock.release();
        super.onDestroy();

    }
    @Override
    public void onBackPressed() {
        // The ad is triggered before super.onBackPressed finishes the activity.
        checkBackAdsLocation();
        super.onBackPressed();
    }
    private void checkBackAdsLocation(){
        if (locationPreferences.getFourthLocation().equals("admob")){
            // A new request is started, but the show check uses whatever ad is already loaded,
            // normally the one requested in onCreate; a request still in progress shows nothing.
            loadInterstitial();
            if (mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
            }
        }
        else if (locationPreferences.getFourthLocation().equals("startapp")){
            StartAppAd.onBackPressed(this);
        }
        else if (locationPreferences.getFourthLocation().equals("leadbolt")){
            // Both ad layouts are hidden before the module is shown; the fb_ads preference has no
            // branch here, so nothing is shown for it on back press.
            startAdLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            showLeadBolt();
        }
        else if (locationPreferences.getFourthLocation().equals("noad")){
            startAdLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }

    }
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }
    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // These callbacks do nothing; for the "admob" preference checkAdsLocation replaces this
        // listener with one that shows the ad once loaded.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
            @Override
            public void onAdClosed() {
            }
        });
        return interstitialAd;
    }
    private void loadStartAppInterstitial(){
        // Shown only for the "startapp" preference, even though onCreate loads the ad for every
        // preference; the display callbacks are empty.
        if (locationPreferences.getFourthLocation().equals("startapp")){
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {

                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {

                }
            });
        }
    }
    private void showLeadBolt(){
        AppTracker.loadModule( this, "inapp");
    }
    private void checkAdsLocation(){
        // Unlike the back-press version, the admob and fb_ads branches wait on load callbacks, so
        // the ad appears as soon as it is ready rather than only if it was already loaded.
        if (locationPreferences.getFourthLocation().equals("admob")){
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();                }
            });
        }
        else if (locationPreferences.getFourthLocation().equals("startapp")){
            StartAppAd.onBackPressed(this);
        }
        else if (locationPreferences.getFourthLocation().equals("leadbolt")){
            showLeadBolt();
        }
        else if (locationPreferences.getFourthLocation().equals(getResources().getString(R.string.fb_ads))){
            showFbInters();
        }
        else if (locationPreferences.getFourthLocation().equals("noad")){

        }

    }
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Sets the listener before loadAd so that onAdLoaded, which shows the ad, is in place when
     * loading finishes; errors and dismissal are ignored.
     */
    private void showFbInters(){
        interstitialAdFb.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                interstitialAdFb.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        interstitialAdFb.loadAd();
    }
}
