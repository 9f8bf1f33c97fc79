/*
 * Shows a grid of links for one category, taken from one of three server lists, and places ads
 * around it according to stored placement settings. onCreate reads three ids from the launching
 * intent and starts a chain of POST requests for individual links, then channels, then other
 * links. Each request is started from the previous one's success callback, and each reply is
 * parsed with Gson into a field. When the last reply arrives, checkAdapter picks which list the
 * ListView shows from which of the first two lists are empty. The three requests share one
 * progress dialog and one request queue, while the ad helpers read the third and seventh location
 * settings to choose the interstitial shown on open and on back press and the banner layout that
 * is visible.
 */
package com.solvavia.mobile.sportsplus.IndividualLinkData;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavia.mobile.sportsplus.Adapters.GridAdapterIndividual;
import com.solvavia.mobile.sportsplus.Adapters.GridAdapterOther;
import com.solvavia.mobile.sportsplus.ChannelData.Channels;
import com.solvavia.mobile.sportsplus.ChannelData.GridAdapterChannel;
import com.solvavia.mobile.sportsplus.OtherLinksData.OtherLinks;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.Utility.AdsLocationPreferences;
import com.solvavia.mobile.sportsplus.Utility.Constant;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.HashMap;
import java.util.Map;

public class IndividualLinkActivity extends AppCompatActivity {
    private static final String TAG = IndividualLinkActivity.class.getSimpleName();
    /**
     * Parsed replies of the three chained requests; each is set in a success callback, and only
     * checkAdapter reads them together, after the last reply has arrived.
     */
    Individual individualData;
    Channels channelData;
    OtherLinks otherLinkData;
    /**
     * Built lazily by whichever request runs first and reused by the others; each request shows
     * it, and it is dismissed on any request error or when the third reply arrives.
     */
    private ProgressDialog cDialog;
    /**
     * Created in getIndividualLinkInfo, the first request of the chain, so the two later requests
     * can add to it without a null check of their own.
     */
    private RequestQueue requestQueue;

    private ListView lv;

    private GridAdapterChannel channelAdapter;
    private GridAdapterIndividual adapter;
    private GridAdapterOther otherAdapter;

    private com.google.android.gms.ads.AdView mAdView;
    private LinearLayout fb_add_ly ;
    private AdView adViewFb;
    private InterstitialAd interstitialAdFb;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    AdsLocationPreferences adsLocationPrefs;

    /**
     * Built at field setup with this activity as context; onCreate starts its load, and onPause
     * and onResume are forwarded to it.
     */
    StartAppAd startAppAd = new StartAppAd(this);

    LinearLayout startAddLayout;
    LinearLayout admobLayout;

    private Toolbar toolBar;

    /**
     * Destroys any current AppTracker module and caches the "inapp" module; when caching finishes,
     * leadboltListener.onModuleCached decides whether to show it.
     */
    private void cacheLeadBolt() {
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(this, "inapp");
    }

    /**
     * Picks the list from the emptiness of the first two replies: only channels non-empty shows
     * channels, only individual links non-empty shows those, and both empty falls back to the
     * other links. When both lists have entries, none of the branches matches and no adapter is
     * set.
     */
    private void checkAdapter(){
        if(individualData.getIndividuallinks().isEmpty() && !channelData.getChannels().isEmpty()){

            String colors [] = getResources().getStringArray(R.array.colors_grid_list);
            int colorsindex=0;
            // Assigns grid colors round-robin: the index wraps to 0 once it reaches the array
            // length, so with 3 colors and 5 channels the channels get colors 0, 1, 2, 0, 1.
            for(int k=0;k<channelData.getChannels().size();k++){
                if (colorsindex==colors.length)
                    colorsindex=0;
                channelData.getChannels().get(k).gridColor = colors[colorsindex];
                colorsindex++;
            }

            channelAdapter = new GridAdapterChannel
                    (IndividualLinkActivity.this, R.layout.main_grid_item, channelData.getChannels());
            lv.setAdapter(channelAdapter);

        }else if (!individualData.getIndividuallinks().isEmpty() && channelData.getChannels().isEmpty()){
            String colors [] = getResources().getStringArray(R.array.colors_grid_list);
            int colorsindex=0;
            for(int k=0;k<individualData.getIndividuallinks().size();k++){
                if (colorsindex==colors.length)
                    colorsindex=0;
                individualData.getIndividuallinks().get(k).gridColor = colors[colorsindex];
                colorsindex++;
            }
            adapter = new GridAdapterIndividual
                    (IndividualLinkActivity.this, R.layout.main_grid_item
                            , individualData.getIndividuallinks());
            lv.setAdapter(adapter);

        }else if (individualData.getIndividuallinks().isEmpty() && channelData.getChannels().isEmpty()){
            String colors [] = getResources().getStringArray(R.array.colors_grid_list);
            int colorsindex=0;
            // Reached only when both earlier lists are empty; the channels from the other-links
            // reply are colored in the same round-robin way and shown instead.
            for(int k=0;k<otherLinkData.getChannels().size();k++){
                if (colorsindex==colors.length)
                    colorsindex=0;
                otherLinkData.getChannels().get(k).gridColor = colors[colorsindex];
                colorsindex++;
            }

            otherAdapter = new GridAdapterOther(IndividualLinkActivity.this, R.layout.main_grid_item, otherLinkData.getChannels());
            lv.setAdapter(otherAdapter);

        }

    }

    /**
     * Runs once from onCreate and chooses the opening interstitial from the third location
     * setting. For "admob" it only replaces the listener set in newInterstitialAd, so the ad whose
     * load setViews already started is shown as soon as it finishes loading. For "noad", or for
     * any value not listed, nothing happens.
     */
    private void checkAdsLocation() {
        if(adsLocationPrefs.getThirdLocation().equals("admob")){
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded(){
                    showInterstitial();
                }
            });
        }else if(adsLocationPrefs.getThirdLocation().equals("startapp")){
            StartAppAd.onBackPressed(IndividualLinkActivity.this);
        }else if(adsLocationPrefs.getThirdLocation().equals("leadbolt")){
            showLeadBolt();
        }else if(adsLocationPrefs.getThirdLocation().equals(getResources().getString(R.string.fb_ads))){
            showFbInters();
        }else if(adsLocationPrefs.getThirdLocation().equals("noad")){
        }
    }

    /**
     * Called from onBackPressed before the activity finishes. For "admob" it requests a new ad and
     * then shows the interstitial only if isLoaded is already true at that moment, because the
     * request just made completes asynchronously.
     */
    private void checkBackAdsLocation() {
        if (adsLocationPrefs.getThirdLocation().equals("admob"))
        {
            loadInterstitial();

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }else if (adsLocationPrefs.getThirdLocation().equals("startapp"))
        {
            StartAppAd.onBackPressed(IndividualLinkActivity.this);
        }else if (adsLocationPrefs.getThirdLocation().equals("leadbolt")){
            // The "leadbolt" and "noad" cases hide both the StartApp and admob banner layouts, so
            // no banner remains while the activity closes.
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            showLeadBolt();
        }else if (adsLocationPrefs.getThirdLocation().equals("noad")){
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the banner from the seventh location setting. "admob", "startapp" or the Facebook
     * key each make exactly one of the three banner layouts visible. "leadbolt" hides all three,
     * "noad" hides two and leaves the Facebook layout as it was inflated, and any other value
     * changes nothing.
     */
    private void checkBannerAdsLocation() {
        if(adsLocationPrefs.getSevenLocation().equals("admob")){
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.VISIBLE);
            fb_add_ly.setVisibility(View.GONE);
            showBannerAdd();
        }else if(adsLocationPrefs.getSevenLocation().equals("startapp")){
            startAddLayout.setVisibility(View.VISIBLE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
            // The StartApp banner view is looked up only in this branch, because no other code
            // path uses it.
            Banner startAppBanner = findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();
        }else if(adsLocationPrefs.getSevenLocation().equals("leadbolt")){
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
        }else if(adsLocationPrefs.getSevenLocation().equals(getResources().getString(R.string.fb_ads))){
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.VISIBLE);
            showFbBanner();
        }else if(adsLocationPrefs.getSevenLocation().equals("noad")){
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The ad check runs before super.onBackPressed finishes the activity, so any interstitial
        // is started while this activity still exists.
        checkBackAdsLocation();
        super.onBackPressed();
    }

    /**
     * Second step of the chain, started from the individual-link reply. It posts the three ids in
     * the query string and the token in the form body, then stores the parsed Channels. It then
     * starts the other-links request with the same ids, and on error it dismisses the dialog so no
     * later step runs.
     */
    private void getChannelInfo(final String categoryId, final String subCategoryId, final String mainCategoryId){
        // With ids "5", "2" and "1" the query appends "&catid=5&subcatid=2&maincatid=1" to the
        // Constant.Channel base; the values are concatenated as they are, without URL encoding.
        String url = Constant.Channel+"&catid="+categoryId+"&subcatid="+subCategoryId+"&maincatid="+mainCategoryId;
        Log.d(TAG,"url Channel Link : "+url);

        if(cDialog == null){
            cDialog = Constant.createProgressDialog(IndividualLinkActivity.this);
        }
        cDialog.show();

        StringRequest stringRequest;
        stringRequest =  new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG,"response Channel Link : "+response);
                Gson gson = new GsonBuilder().create();
                // checkAdapter reads this field, and it is set before getOtherLinkInfo is started,
                // so the order of the chain guarantees it is present when the grid is built.
                channelData = gson.fromJson(response, Channels.class);
                getOtherLinkInfo(categoryId, subCategoryId, mainCategoryId);


            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                cDialog.dismiss();
            }
        }){
            // Volley calls getParams to build the body of a POST request, so the token travels as
            // a form field while the ids travel in the URL.
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                params.put("token",Constant.Token);
                return params;
            }

        };
        // A zero initial timeout is passed together with Volley's default retry count and backoff
        // multiplier; all three requests use this same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Last step of the chain: on success it dismisses the shared dialog, stores OtherLinks and
     * calls checkAdapter, which needs all three fields set by then.
     */
    private void getOtherLinkInfo(final String categoryId, final String subCategoryId, final String mainCategoryId){
        String url = Constant.OtherLink+"&catid="+categoryId+"&subcatid="+subCategoryId+"&maincatid="+mainCategoryId;
        Log.d(TAG,"url Other Link : "+url);

        if(cDialog == null){
            cDialog = Constant.createProgressDialog(IndividualLinkActivity.this);
        }
        cDialog.show();

        StringRequest stringRequest;
        stringRequest =  new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG,"response Other Link : "+response);
                cDialog.dismiss();

                Gson gson = new GsonBuilder().create();
                otherLinkData = gson.fromJson(response, OtherLinks.class);
                checkAdapter();

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                cDialog.dismiss();
            }
        }){
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                params.put("token",Constant.Token);
                return params;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Starts an asynchronous load of the Google interstitial; the result is reported to whichever
     * listener is attached when the load finishes.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Called from onReceiveAd once the StartApp ad has loaded, and shows it only when the third
     * location setting is "startapp"; the display listener ignores every event.
     */
    private void loadStartAppInterstitial() {
        if(adsLocationPrefs.getThirdLocation().equals("startapp")){
            startAppAd.showAd(new AdDisplayListener() {

                @Override
                public void adNotDisplayed(Ad ad) {
                }

                @Override
                public void adHidden(Ad ad) {
                }

                @Override
                public void adDisplayed(Ad ad) {
                }

                @Override
                public void adClicked(Ad ad) {
                }

            });
        }
    }

    /**
     * Creates the Google interstitial and starts loading it before the views are looked up, so the
     * load is already under way when checkAdsLocation attaches its listener.
     */
    private void setViews(){
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        lv = findViewById(R.id.lv);
        admobLayout = findViewById(R.id.admob_ly);
        startAddLayout = findViewById(R.id.start_add_ly);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartApp's splash and automatic interstitial are turned off before the layout is set,
        // which leaves ad display to the explicit calls in this class.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        setContentView(R.layout.activity_individual_link_data);
        setToolBar();
        // When the StartApp ad arrives, onReceiveAd hands the decision to
        // loadStartAppInterstitial; a failed load is ignored.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });
        // Has to exist before checkAdsLocation and checkBannerAdsLocation run below, because both
        // read their placement from it.
        adsLocationPrefs = new AdsLocationPreferences(this);
        setViews();

        // The Facebook banner and interstitial are created on every start, but they are loaded
        // only by showFbBanner or showFbInters when a setting selects them.
        fb_add_ly = findViewById(R.id.fb_ads_ly);
        adViewFb = new AdView(this,getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        interstitialAdFb = new InterstitialAd(this,getResources().getString(R.string.facebook_inters));

        // The AppTracker listener and session are set only on a fresh start, not when the activity
        // is recreated from saved state.
        if (savedInstanceState == null){
            AppTracker.setModuleListener(leadboltListener);
            AppTracker.startSession(this,getResources().getString(R.string.LEADBOLT_API_KEY));
        }

        // Caching runs on every create; onModuleCached then shows the module only if the third
        // location is "leadbolt".
        cacheLeadBolt();
        checkAdsLocation();
        checkBannerAdsLocation();

        // The "main_id" extra becomes catid. Without extras all three ids stay empty, so the URL
        // carries "&catid=&subcatid=&maincatid=". A single missing extra yields null from
        // getString, which string concatenation turns into "null".
        String catid = "", maincatid = "", subcatid = "";
        Bundle b = getIntent().getExtras();
        if(b != null){
            catid = b.getString("main_id");
            subcatid = b.getString("sub_cat");
            maincatid = b.getString("main_cat");

        }
        // The "sub_cat" extra becomes the subcatid query value and "main_cat" becomes maincatid.
        getIndividualLinkInfo(catid, subcatid, maincatid);
    }

    /**
     * First step of the chain, called from onCreate and the only place that creates the queue. Its
     * success callback stores Individual and passes the same three ids on to getChannelInfo.
     */
    private void getIndividualLinkInfo(final String categoryId, final String subCategoryId, final String mainCategoryId){
        String url = Constant.IndividualLinks+"&catid="+categoryId+"&subcatid="+subCategoryId+"&maincatid="+mainCategoryId;
        Log.d(TAG,"individual Url : "+url);

        if(cDialog == null){
            cDialog = Constant.createProgressDialog(IndividualLinkActivity.this);
        }
        cDialog.show();

        StringRequest stringRequest;
        stringRequest =  new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG,"response Individual Link : "+response);
                Gson gson = new GsonBuilder().create();
                individualData = gson.fromJson(response, Individual.class);
                getChannelInfo(categoryId,subCategoryId,mainCategoryId);

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                cDialog.dismiss();
            }
        }){
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                params.put("token",Constant.Token);
                return params;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The three chained requests share one queue, which is built on first use like the dialog.
        if(requestQueue == null){
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the Google interstitial with the ad unit from resources and a listener that does
     * nothing; checkAdsLocation may replace that listener for the "admob" setting.
     */
    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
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

    /**
     * Installs the toolbar as the action bar with no title and an up arrow; tapping the arrow
     * reaches onOptionsItemSelected as android.R.id.home.
     */
    private void setToolBar(){
        toolBar= findViewById(R.id.toolbar_all);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                // Up goes through onBackPressed, so the back-press ad check runs for it as well.
                onBackPressed();
                break;

            case R.id.channel_id:
                intent = new Intent( Intent.ACTION_VIEW ,
                        Uri.parse( "https://play.google.com/store/apps/developer?id=" ) );
                startActivity(intent);
                break;

            case R.id.rate_id:
                // Tries the market: scheme first and falls back to the web store page when no
                // installed app can handle that scheme.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());

                intent = new Intent(Intent.ACTION_VIEW, uri);

                // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;

            case R.id.conatc_id:
                // The message/rfc822 type narrows the chooser to apps that handle mail, and the
                // recipient comes from a string resource.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL,  new String[]{getResources().getString(R.string.to_mail)});
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
        }

        // True is returned for every id, including ones no case handles, so every menu tap counts
        // as consumed.
        return true;
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {

        // mAdView is set only by showBannerAdd, so it stays null unless the admob banner was
        // chosen; this is why onPause, onResume and onDestroy check it for null.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        startAppAd.onPause();
    }

    /** Called when returning to the activity */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        startAppAd.onResume();
    }

    @Override
    public void onDestroy() {
        // Both Facebook objects are created in every onCreate, so each is destroyed whenever it
        // exists.
        if (interstitialAdFb != null) {
            interstitialAdFb.destroy();
        }
        if (adViewFb != null) {
            adViewFb.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Answers that come after the screen is gone are dropped, and the queue's threads end.
        if (requestQueue != null) {
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Shows only an ad that has already loaded; the "admob" listener from checkAdsLocation calls
     * it right after a load succeeds.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Looks up the admob banner, raises it above its sibling views with bringToFront and starts
     * loading an ad into it.
     */
    public void showBannerAdd(){
        mAdView = findViewById(R.id.adView);

        mAdView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

    }

    private void showFbBanner() {
        // The banner view is added to its layout before it loads; only checkBannerAdsLocation
        // calls this method, once per create.
        fb_add_ly.addView(adViewFb);
        adViewFb.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

        });
        adViewFb.loadAd();
    }

    /**
     * Requests the "inapp" module, the same tag that cacheLeadBolt puts in cache.
     */
    private void showLeadBolt(){
        AppTracker.loadModule(this,"inapp");
    }

    /**
     * Registered on a fresh start in onCreate; onModuleCached shows the module through
     * runOnUiThread, and the closed callback posts an empty task.
     */
    private AppModuleListener leadboltListener = new AppModuleListener() {
        @Override
        public void onModuleLoaded(String tag) {
        }

        @Override
        public void onModuleFailed(String tag, String error, boolean cached) {

        }

        @Override
        public void onModuleClosed(String tag, boolean finish) {
            IndividualLinkActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onModuleClicked(String tag) {
        }

        @Override
        public void onModuleCached(String tag) {
            IndividualLinkActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(adsLocationPrefs.getThirdLocation().equals("leadbolt")){
                        showLeadBolt();
                    }
                }
            });
        }
    };

    /**
     * Attaches a listener that shows the Facebook interstitial as soon as it has loaded, then
     * starts the load; only checkAdsLocation calls this method.
     */
    private void showFbInters() {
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

    public void showToast(String string){
        Toast.makeText(this,string,Toast.LENGTH_SHORT).show();
    }

}
