/*
 * Shows a list of links for one category, chosen by the fragment arguments, and places banner and
 * interstitial ads around it. On creation and on each pull-to-refresh, getIndividualLinkInfo
 * starts a chain of three POST requests: its response starts getChannelInfo, whose response starts
 * getOtherLinkInfo, whose response calls checkAdapter. The three parsed results are kept in fields
 * so that checkAdapter can compare them and pick which one fills the ListView. All requests share
 * one Volley queue, which onDestroy cancels and stops. Which ads appear follows
 * AdsLocationPreferences, and the AdMob interstitial shows itself on load only when getSixLocation
 * returns admob.
 */
package com.solvavia.mobile.sportsplus.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavia.mobile.sportsplus.Adapters.GridAdapterIndividual;
import com.solvavia.mobile.sportsplus.Adapters.GridAdapterOther;
import com.solvavia.mobile.sportsplus.ChannelData.Channels;
import com.solvavia.mobile.sportsplus.ChannelData.GridAdapterChannel;
import com.solvavia.mobile.sportsplus.IndividualLinkData.Individual;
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

/**
 * Implements the refresh listener itself, so a pull gesture reruns the whole three-request chain
 * through onRefresh.
 */
public class IndividualFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Receives one of three adapters, chosen by checkAdapter after all three requests have
     * answered.
     */
    private ListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Request ids read from the arguments under the keys sub_cat, main_cat and main_id; they stay
     * empty strings when no arguments were given.
     */
    String subCategory = "";
    String mainCategory = "";
    String mainId = "";
    private AdView mAdView;

    /**
     * Containers for the StartApp and AdMob banners; checkAdsLocation makes at most one of them
     * visible.
     */
    LinearLayout startAddLayout;
    LinearLayout admobLayout;

    /**
     * Each completed chain sets at most one of these three on the list; the others keep whatever
     * they held before.
     */
    private GridAdapterIndividual adapter;
    private GridAdapterChannel channelAdapter;
    private GridAdapterOther otherAdapter;

    private InterstitialAd mInterstitialAd;

    StartAppAd startAppAd;
    /**
     * Parsed responses of the three requests, filled in chain order; checkAdapter reads all three,
     * so it runs only after the last response.
     */
    private Individual individualData;
    private Channels channelData;
    private OtherLinks otherLinks;
    AdsLocationPreferences adsPreferences;

    private Handler mHandler;
    /**
     * Created by the first request and then shared by the next two, which add to it without a null
     * check because they only run after the first response.
     */
    private RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_main_channels, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mainId = bundle.getString("main_id");
            subCategory = bundle.getString("sub_cat");
            mainCategory = bundle.getString("main_cat");

        }

        listView = view.findViewById(R.id.recyclerView_main_channels);
        startAddLayout = view.findViewById(R.id.start_add_ly);
        admobLayout = view.findViewById(R.id.admob_ly);
        // The StartApp ad is requested at once; when it arrives, loadStartAppInterstitial decides
        // from the preferences whether to show it.
        startAppAd = new StartAppAd(getActivity());
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        });
        // checkAdsLocation and loadStartAppInterstitial both read these preferences.
        adsPreferences = new AdsLocationPreferences(getActivity());
        // The AdMob interstitial is created and starts loading before checkAdsLocation may swap in
        // a listener that shows it.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
        checkAdsLocation(view);
        swipeRefreshLayout = view.findViewById(R.id.swRefresh_main_channels);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting runs the spinner, banner load and first fetch on the UI thread after
        // onCreateView has returned the view, rather than during inflation.
        swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // Loads the AdMob banner whatever the ad preference; in the admob case
                // checkAdsLocation has already loaded it once.
                showBannerAdd(view);
                getIndividualLinkInfo(mainId, subCategory, mainCategory);
            }
        });
        return view;
    }

    /**
     * Chooses the list content by which responses are empty: only channels gives the channel grid,
     * only individual links gives the individual grid, and both empty gives the other-links grid.
     * When both lists hold items no branch runs, and the list keeps its previous adapter and
     * title.
     */
    private void checkAdapter() {
        if (individualData.getIndividuallinks().isEmpty() && !channelData.getChannels().isEmpty()) {
            int colorIndex = 0;
            // Colors are dealt out in a cycle: with a three-entry color array and five channels,
            // the items get entries 0, 1, 2, 0, 1.
            String[] stringArray = getResources().getStringArray(R.array.colors_grid_list);
            for (int i = 0; i < channelData.getChannels().size(); i++) {
                // Resetting before the read keeps colorIndex inside the array bounds.
                if (colorIndex == stringArray.length) {
                    colorIndex = 0;
                }
                channelData.getChannels().get(i).gridColor = stringArray[colorIndex];
                colorIndex++;
            }
            // The adapter gets the same item objects whose gridColor was just set.
            channelAdapter = new GridAdapterChannel(getActivity(), R.layout.main_grid_item, channelData.getChannels());
            listView.setAdapter(channelAdapter);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("All Channels Others");

        } else if (!individualData.getIndividuallinks().isEmpty() && channelData.getChannels().isEmpty()) {
            int colorIndex = 0;
            String[] stringArray = getResources().getStringArray(R.array.colors_grid_list);
            for (int i = 0; i < individualData.getIndividuallinks().size(); i++) {
                if (colorIndex == stringArray.length) {
                    colorIndex = 0;
                }
                individualData.getIndividuallinks().get(i).gridColor = stringArray[colorIndex];
                colorIndex++;
            }

            adapter = new GridAdapterIndividual(getActivity(), R.layout.main_grid_item, individualData.getIndividuallinks());
            listView.setAdapter(adapter);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("All Channel");

        } else if (individualData.getIndividuallinks().isEmpty() && channelData.getChannels().isEmpty()) {
            int colorIndex = 0;
            String[] stringArray = getResources().getStringArray(R.array.colors_grid_list);
            // Only this branch reads otherLinks; its channel list is colored with the same cycle.
            for (int i = 0; i < otherLinks.getChannels().size(); i++) {
                if (colorIndex == stringArray.length) {
                    colorIndex = 0;
                }
                otherLinks.getChannels().get(i).gridColor = stringArray[colorIndex];
                colorIndex++;
            }
            otherAdapter = new GridAdapterOther(getActivity(), R.layout.main_grid_item, otherLinks.getChannels());
            listView.setAdapter(otherAdapter);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("All Channels");

        }
    }

    /**
     * Compares the stored value with three literals; any other value leaves both layouts as the
     * layout file set them.
     */
    private void checkAdsLocation(View view) {
        if (adsPreferences.getSixLocation().equals("admob")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.VISIBLE);
            showBannerAdd(view);
            // Replaces the empty listener from newInterstitialAd, so the AdMob interstitial pops
            // up as soon as loading finishes.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        } else if (adsPreferences.getSixLocation().equals("startapp")) {
            startAddLayout.setVisibility(View.VISIBLE);
            admobLayout.setVisibility(View.GONE);
            // In the StartApp case the banner view is found and shown here, while the AdMob banner
            // is still loaded by the posted runnable.
            Banner startAppBanner = view.findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();
        } else if (adsPreferences.getSixLocation().equals("noad")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the chain; the three ids are passed unchanged to the next two requests, so all three
     * endpoints get the same query.
     */
    private void getIndividualLinkInfo(final String catId, final String subCatId, final String mainCatId) {
        // The query keys follow the call site: catid gets mainId, subcatid gets subCategory and
        // maincatid gets mainCategory.
        final String singlePosturl = Constant.IndividualLinks + "&catid=" + catId + "&subcatid=" + subCatId + "&maincatid=" + mainCatId;
        Log.d("IndividualFrag","individual Url : "+singlePosturl);
        // The POST body holds only the token from getParams; the ids travel in the query string.
        final StringRequest stringRequest =
                new StringRequest(Request.Method.POST, singlePosturl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("IndividualFrag", "response Individual Link : " + response);
                        Gson gson = new GsonBuilder().create();
                        // The result is stored before the next request starts, so checkAdapter can
                        // read it at the end of the chain.
                        individualData = gson.fromJson(response, Individual.class);
                        getChannelInfo(catId, subCatId, mainCatId);

                    }
                },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On an error the chain stops here: the spinner is cleared and the
                                // list keeps its old adapter.
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("token", Constant.Token);
                        return params;
                    }
                };

        // All three requests use this same policy: an initial timeout of 0 with Volley's default
        // retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue serves every request of this fragment until it is destroyed.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Second step of the chain, called only from the first response, when requestQueue already
     * exists.
     */
    private void getChannelInfo(final String catId, final String subCatId, final String mainCatId) {
        final String singlePosturl = Constant.Channel + "&catid=" + catId + "&subcatid=" + subCatId + "&maincatid=" + mainCatId;
        Log.d("IndividualFrag","url Channel Link : "+singlePosturl);
        final StringRequest stringRequest =
                new StringRequest(Request.Method.POST, singlePosturl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("IndividualFrag", "response Channel Link : " + response);
                        Gson gson = new GsonBuilder().create();
                        channelData = gson.fromJson(response, Channels.class);
                        // Hands the same ids on to the last request rather than touching the list.
                        getOtherLinkInfo(catId, subCatId, mainCatId);

                    }
                },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("token", Constant.Token);
                        return params;
                    }
                };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Last step of the chain; its response is the only place where checkAdapter is called.
     */
    private void getOtherLinkInfo(final String catId, final String subCatId, final String mainCatId) {
        final String singlePosturl = Constant.OtherLink + "&catid=" + catId + "&subcatid=" + subCatId + "&maincatid=" + mainCatId;
        Log.d("IndividualFrag","url Other Link : "+singlePosturl);
        final StringRequest stringRequest =
                new StringRequest(Request.Method.POST, singlePosturl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("IndividualFrag", "response Other Link : " + response);
                        // The spinner is cleared here and in every error listener, so each way the
                        // chain can end turns it off.
                        swipeRefreshLayout.setRefreshing(false);
                        Gson gson = new GsonBuilder().create();
                        otherLinks = gson.fromJson(response, OtherLinks.class);

                        // By now the individual, channel and other-link fields have all been set
                        // by this run of the chain.
                        checkAdapter();
                    }
                },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("token", Constant.Token);
                        return params;
                    }
                };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Reruns the full chain with the same ids; the swipe layout has already turned its own spinner
     * on.
     */
    @Override
    public void onRefresh() {
        getIndividualLinkInfo(mainId, subCategory, mainCategory);
    }

    /**
     * Looks up the AdMob banner, lifts it above its siblings and loads a fresh request; each call
     * keeps the latest view in mAdView for the lifecycle hooks.
     */
    public void showBannerAdd(View view) {
        mAdView = view.findViewById(R.id.adView);
        mAdView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // mAdView stays null until showBannerAdd has run, hence the check here and in the other
        // lifecycle hooks.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // The StartApp ad object gets the same pause and resume calls as the banner.
        startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        startAppAd.onResume();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Answers that come after the fragment has left its activity are dropped.
        if (requestQueue != null) {
            // The filter accepts every request, so all pending requests of this queue are
            // cancelled before its worker threads are stopped.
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
     * Builds an AdMob interstitial with the unit id from string resources and callbacks that do
     * nothing; checkAdsLocation may later replace the listener.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(getActivity());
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

    private void loadInterstitial() {
        // The request carries a request agent string and no other targeting.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Called only from the listener set in checkAdsLocation, once the ad reports it has loaded.
     */
    private void showInterstitial() {
        // Show the ad only if it has finished loading.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /**
     * Shows the StartApp interstitial only when getFirstLocation returns the text startadd; each
     * display callback is left empty.
     */
    private void loadStartAppInterstitial() {
        if (adsPreferences.getFirstLocation().equals("startadd")) {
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
}
