/*
 * Shows a grid of ten bundled landscape frame drawables with IronSource banner and interstitial
 * ads. When a frame is tapped, it decodes that frame into the shared Const.frame bitmap, shows it
 * on landframes.mBenzImage and closes. onCreate sets up the window and ads, reads the intent
 * extras and calls loadbgs to fill movies04. It then calls offlinebg_views, which hands that list
 * to the adapter and calls initEvent to attach the tap handler. For some taps while online, the
 * handler shows a loading dialog, waits on the shared countDownTimer, then shows an interstitial
 * before applying the frame. onDestroy cancels that timer.
 */
package com.PeldaTro.waterfall.photoframes;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class landframeActivity extends AppCompatActivity {
    public static int NUMBER_OF_ADS = 3;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;

    public static int nativadistrue;
    public static List nativeadss;
    String ADMOB_AD_UNIT_ID;
    private FrameLayout adds1;
    private IronSourceBannerLayout mIronSourceBannerLayout;
    private ConstraintLayout adView;
      private FrameLayout mBannerParentLayout;
    private String TAG;
    private String APP_KEY;
    /**
     * FileNameStrings1 holds the ten frame drawable ids. FileNameStrings starts empty and is
     * pointed at the same array in onCreate before loadbgs reads it, so the two names share one
     * array.
     */
    int[] FileNamevalue = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    AppUtility appUtility;
    String[] FileNameStringsnm1 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    int[] FileNameStrings1 = {R.drawable.f41, R.drawable.f42, R.drawable.f43, R.drawable.f44, R.drawable.f45, R.drawable.f46, R.drawable.f47, R.drawable.f48, R.drawable.f49, R.drawable.f50};
    int[] FileNameStrings=new int[0];
    String url = "https://photoframes.example/webservice/get_appimages.php";
    private Bitmap mBenzDag_fr;
    int mNoOfColumns;
    Button moreimgs;
    Button moreimgs1;
    Button moreimgs2;
    private bgs_ofline_applovininner fr_ofline;
    offMainBgadapter bgadapter;
    private LinearLayout imgBack;
    private TextView txtTitle;
    private int mainBgId, mainonlineid;
    private RecyclerView m_Recycler1, online_Recycler, online_Recycler1, online_Recycler2;
    private String mainbgOFfCatname;
    /**
     * Initialised during construction to this activity, and passed to the adapter and to the cache
     * deletion.
     */
    final Context context = this;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private List<Object> movies04;
    private List<Movie> movies;
    private newMovie menustckbg;
    private CountDownTimer countDownTimer;
    /**
     * Delay in milliseconds between a tap that goes through the ad flow and the check for a ready
     * interstitial.
     */
    private long timerMilliseconds1 = 5000;
    private int first = 0, second = 1, third = 1, mainstickerId;
    private boolean moreimgs1click = false;
    private boolean moreimgs2click = false;
    private boolean moreimgsclick = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android throws once
        // content has been added to the window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.land_frphoto1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        /*  IRON SOURCE  */
        APP_KEY = getString(R.string.apikey);
        // IronSource.init with the key from resources comes first, so the banner and interstitial
        // calls below run on an initialised SDK.
        IntegrationHelper.validateIntegration(this);
        IronSource.init(this, APP_KEY);
        startIronSourceInitTask();
        IronSource.shouldTrackNetworkState(this, true);
        System.out.println("iron soure123222");
        // Get advertising id
        id = IronSource.getAdvertiserId(this);
        FALLBACK_USER_ID = id;
        mBannerParentLayout=findViewById(R.id.addslay1);
        // Starting the interstitial load here gives it time to be ready before a tap's five-second
        // countdown ends.
        IronSource.loadInterstitial();
       FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // A view can have only one parent and addView throws if it already has one, so the banner
        // shared through landframes is detached from its previous container first; the cast
        // assumes that container is a FrameLayout.
        if (landframes.mIronSourceBannerLayout.getParent() != null) {
            ((FrameLayout) landframes.mIronSourceBannerLayout.getParent()).removeView(landframes.mIronSourceBannerLayout);
        }
        // The shared banner goes in at index 0, then createAndloadBanner inserts its own new
        // banner at index 0 in front of it, so addslay1 ends up holding both.
        mBannerParentLayout.addView(landframes.mIronSourceBannerLayout, 0, layoutParams);
        createAndloadBanner();

        movies04 = new ArrayList<>();
        // Missing int extras default to 0, and a missing bgcatname gives null.
        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);

        m_Recycler1 = findViewById(R.id.recycler_view);
        online_Recycler = findViewById(R.id.recycler_view1);
        online_Recycler1 = findViewById(R.id.recycler_view2);
        online_Recycler2 = findViewById(R.id.recycler_view3);
        // Only m_Recycler1 is filled in this class; the other three grids stay hidden.
        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler1.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);
        FileNameStrings=FileNameStrings1;

        // initComponent assigns txtTitle, so it must run before the setText call below or that
        // call throws a NullPointerException.
        initComponent();
        txtTitle.setText(mainbgOFfCatname);
        // Worked example: 1080 px at density 2.625 is about 411 dp, which gives 4 columns.
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        // loadbgs must fill movies04 before offlinebg_views builds the adapter on that list. The
        // staggered manager set afterwards replaces the GridLayoutManager set there, so the grid
        // shown is a vertical three-column staggered one.
        loadbgs();
        offlinebg_views();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(staggeredGridLayoutManager);
        movies = new ArrayList<>();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from showing an ad or calling addBgItem after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Only the banner created in createAndloadBanner is destroyed here; the one borrowed from
        // landframes is left in place.
        IronSource.destroyBanner(mIronSourceBannerLayout);
    }

    /*  IronSource Banner  */

    private void createAndloadBanner() {
        // Each call creates a fresh banner layout, which is attached to addslay1 in front of any
        // existing child.
        mIronSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        if (mIronSourceBannerLayout.getParent() != null) {
            ((FrameLayout) mIronSourceBannerLayout.getParent()).removeView(mIronSourceBannerLayout);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mBannerParentLayout.addView(mIronSourceBannerLayout, 0, layoutParams);
        if (mIronSourceBannerLayout != null) {
            // Set the banner listener
            mIronSourceBannerLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    Log.d(TAG, "onBannerAdLoaded");

                }
                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    Log.d(TAG, "onBannerAdLoadFailed " + error );
                }
                @Override
                public void onBannerAdClicked() {
                    Log.d(TAG, "onBannerAdClicked");
                }
                @Override
                public void onBannerAdScreenPresented() {
                    Log.d(TAG, "onBannerAdScreenPresented");
                }
                @Override
                public void onBannerAdScreenDismissed() {
                    Log.d(TAG, "onBannerAdScreenDismissed");
                }
                @Override
                public void onBannerAdLeftApplication() {
                    Log.d(TAG, "onBannerAdLeftApplication");
                }
            });
            // The load starts after the listener is attached, so its load callbacks are delivered
            // to it.
            IronSource.loadBanner(mIronSourceBannerLayout);
        } else {
            Toast.makeText(this, "IronSource.createBanner returned null", Toast.LENGTH_LONG).show();
        }
    }
    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack = findViewById(R.id.imgBack);
        // Back closes the screen without touching Const.frame, so the previously chosen frame
        // stays.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();



            }
        });
    }

    /**
     * The three getters return the live lists, not copies; nothing in this class adds to them.
     */
    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }

    public List<Object> getRecyclerViewItems1() {
        return mRecyclerViewItems1;
    }

    public List<Object> getRecyclerViewItems2() {
        return mRecyclerViewItems2;
    }

    private void loadbgs() {
        // Each call appends one entry per id, and the list is emptied once it reaches 20. With ten
        // ids, repeated calls give 10, 20, then back to 10 entries.
        if(movies04.size()>=20)
        {
            movies04.clear();
        }
        for (int i = 0; i < FileNameStrings.length; i++) {

            int resid = FileNameStrings[i];
            // Logs the loop index and resource id for each item added.
            Log.d("contdada " + i, "k:asasas " + resid);
            // The resource id is both the image and the value that comes back on click.
            menustckbg = new newMovie(i, "stickers", resid, resid);
            movies04.add(menustckbg);
        }
    }

    public static class InternetConnection {

        /**
         * Returns true only when the active network is Wi-Fi or mobile. A missing active network,
         * or any other connected type, returns false.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to the mobile provider's data plan
                    return true;
                }
            }
            return false;
        }
    }

    /*
     * Offline background setup
     * */
    public void offlinebg_views() {
        System.out.println("mainBgId" + mainBgId);
        // The adapter receives the movies04 list itself, so it shows exactly what loadbgs put
        // there.
        fr_ofline = new bgs_ofline_applovininner(context, movies04);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        m_Recycler1.setLayoutManager(gridLayoutManager);
        m_Recycler1.setAdapter(fr_ofline);
        // View.setBackground exists only from API 16, so the call is guarded. Passing null removes
        // the grid's background.
        if (Build.VERSION.SDK_INT

                >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }

        // initEvent registers on fr_ofline, so it can only run after the adapter has been created
        // above.
        initEvent();
    }

    /*
     * Adding offline bg dynamic
     * */
    private void addBgItem(int resId) {
        // Empties the app cache directory, decodes the chosen drawable at full size into the
        // static Const.frame, and shows it on the static image view in landframes. finish then
        // returns the user to that screen.
        deleteCache(context);
        Const.frame = BitmapFactory.decodeResource(getResources(), resId);
        landframes.mBenzImage.setImageBitmap(Const.frame);
        finish();
    }

    /**
     * Any exception during deletion is swallowed, so a partly cleared cache goes unreported.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory; the directory
     * itself is removed last. The first failed child makes the whole call return false and leaves
     * the remaining entries in place. The cache directory passed in by deleteCache is itself
     * deleted as well.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * newWidth limits the longer side. For 1200x800 and 600, the ratio is 1.5, so the result is
     * 600x400. For 800x1200 and 600, the height becomes 600 and the width 400. A square image
     * takes the else branch and comes out 600x600.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            // resize for width
            int newHeight = (int) ((float) newWidth / ratio);
            return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        } else {
            // resize for height
            int newHeight = newWidth;
            newWidth = (int) ((float) newHeight * ratio);
            return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        }
    }
    /**
     * These calls only ask the runtime to finalize and collect; it may do nothing.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Converts pixels to dp, then counts how many 100 dp columns fit, truncating. A screen
            // narrower than 100 dp gives 0.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int scalingFactor = 100;
            int columnCount = (int) (dpWidth / scalingFactor);
            return columnCount;
        }
    }

    /*  IRON SOURCE  */
    String id = "";
    private String FALLBACK_USER_ID = "";
    private void startIronSourceInitTask() {
        System.out.println("iron soure");
        // doInBackground runs off the main thread. onPostExecute runs on the main thread, so it
        // cannot run before onCreate has returned and has already set FALLBACK_USER_ID.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Get advertising id
                return IronSource.getAdvertiserId(context);
            }

            @Override
            protected void onPostExecute(String id) {
                // Use this id as the user id if not empty, else the fallback id
                IronSource.setUserId(TextUtils.isEmpty(id) ? FALLBACK_USER_ID : id);
            }
        }.execute();
    }

    /*
     * Add Bg click listener
     * */
    private void initEvent() {
        fr_ofline.setOnItemClickListener(new bgs_ofline_applovininner.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resId, int position) {
                // Only drawable ids that are a multiple of 4 go through the ad flow. Every other
                // item, and any item tapped while offline, is applied at once.
                if (resId % 4 == 0) {

                    if (MainActivity.InternetConnection.checkConnection(landframeActivity.this)) {

                        // The dialog has no title and a transparent background, and it ignores
                        // outside touches. The back key can still cancel it; that cancels the
                        // timer, so the frame is not applied and the grid stays open.
                        final Dialog addialog = new Dialog(landframeActivity.this);
                        addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        addialog.setContentView(R.layout.adsloading);
                        addialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                        addialog.setCanceledOnTouchOutside(false);
                        addialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface d) {
                                countDownTimer.cancel();
                            }
                        });
                        // Cancelling the earlier timer means only the most recent tap's countdown
                        // can finish and apply a frame.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // Runs for 5000 ms with 50 ms ticks that do nothing. onFinish runs on the
                        // main thread, where the dialog can be dismissed directly.
                        countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {

                                    // If no interstitial is loaded by the end of the countdown,
                                    // the frame is applied immediately without an ad.
                                    if(IronSource.isInterstitialReady()) {
                                        IronSource.showInterstitial();
                                        System.out.println("iron 444444444");

                                        // The listener is set right after showing the ad. The
                                        // frame is then applied when the ad is closed or fails to
                                        // show, not when it opens.
                                        IronSource.setInterstitialListener(new InterstitialListener() {
                                            @Override
                                            public void onInterstitialAdReady() {
                                                Log.d(TAG, "onInterstitialAdReady");
                                            }
                                            @Override
                                            public void onInterstitialAdLoadFailed(IronSourceError error) {
                                                Log.d(TAG, "onInterstitialAdfailed");
                                            }
                                            @Override
                                            public void onInterstitialAdOpened() {

                                            }
                                            @Override
                                            public void onInterstitialAdClosed() {
                                                // On close, the dialog is dismissed, addBgItem is
                                                // run through runOnUiThread (it also finishes the
                                                // activity), and another interstitial load is
                                                // started for later taps.
                                                addialog.dismiss();
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        addBgItem(resId);
                                                    }
                                                });
                                                IronSource.loadInterstitial();
                                            }
                                            @Override
                                            public void onInterstitialAdShowSucceeded() {
                                            }
                                            @Override
                                            public void onInterstitialAdShowFailed(IronSourceError error) {
                                                // A failed show applies the frame the same way as a
                                                // close, but does not start a new interstitial load.
                                                Log.d(TAG, "onInterstitialAdshow failed");
                                                addialog.dismiss();
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        addBgItem(resId);
                                                    }
                                                });
                                            }
                                            @Override
                                            public void onInterstitialAdClicked() {

                                            }
                                        });
                                    } else
                                    {
                                        addialog.dismiss();
                                        addBgItem(resId);
                                    }

                            }
                        };
                        countDownTimer.start();
                        addialog.show();
                    } else {
                        addBgItem(resId);
                    }
                } else {
                    addBgItem(resId);
                }
            }
        });
    }
}
