/*
 * Lists ten bundled drawables in a two-column grid and applies the one the user taps as the
 * background held in Const.background_view and shown in ColorsView.mBenzImage, then finishes.
 * onCreate moves the ColorsView banner into this screen's own banner container and loads a second
 * banner and an interstitial. It then fills movies04 from the drawable id array and builds the
 * adapter and click handler over that list. A tap either applies the drawable at once or, for ids
 * divisible by four with a connection, shows a loading dialog for five seconds and then an
 * interstitial if one is ready. The shared countDownTimer field ties the click handlers to
 * onDestroy, which cancels it.
 */
package com.PeldaTro.waterfall.photoframes;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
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

/**
 * Shows the bundled wallpaper drawables in a two-column list. Picking one sets it as the shared
 * background on ColorsView and closes the screen. A pick whose drawable id is a multiple of four
 * may first show an interstitial.
 */
public class inneroffbgActivity extends AppCompatActivity {
    AppUtility appUtility;
    private LinearLayout imgBack;
    private RecyclerView m_Recycler1;
    private RecyclerView online_Recycler;
    private RecyclerView online_Recycler1;
    private RecyclerView online_Recycler2;
    offMainBgadapter bgadapter;

    int mNoOfColumns;

    /**
     * Static counters and list shared across instances; nothing in this class reads or writes
     * them.
     */
    public static int nativadistrue;
    public static int NUMBER_OF_ADS = 3;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;
    public static List nativeadss;
    private TextView txtTitle;
    private int mainonlineid;
    private String mainbgOFfCatname;
    private int mainBgId;
    private int mainstickerId;
    private newMovie menustckbg;
    Button moreimgs2;
    Button moreimgs1;
    Button moreimgs;
    private FrameLayout adds1;
    private bgs_ofline_applovin bg_ofline;
    private bgs_ofline_applovin bg_ofline1;
    private List<Movie> movies;
    private List<Object> movies04;
    private CountDownTimer countDownTimer;
    TextView textad;

    /**********************************Iron source ad******************************************************/
    private IronSourceBannerLayout mIronSourceBannerLayout;
    private String TAG;
    private String APP_KEY;
    private FrameLayout mBannerParentLayout;
    /**
     * Thirteen text labels kept next to the ten drawable ids below; the two arrays differ in
     * length and are not paired by index here.
     */
    String[] FileNameStringsnm1={"1","2","3","4","5","6","7","8","9","10","11","12","13"};
    /**
     * The bundled backgrounds offered on this screen. onCreate copies this array into
     * FileNameStrings, so its ten entries become the grid items.
     */
    int[] FileNameStrings8={
            R.drawable.walls1,R.drawable.walls2,R.drawable.walls3,
            R.drawable.walls4,R.drawable.walls5,R.drawable.walls6,
            R.drawable.walls7,R.drawable.walls8,R.drawable.walls9,
            R.drawable.walls10};
    String ADMOB_AD_UNIT_ID;
    /**
     * Stays empty until onCreate assigns FileNameStrings8; loadbgs and loadbgs1 iterate whatever
     * this holds, so an empty array gives an empty grid.
     */
    int FileNameStrings[] = {};
    String url= "https://photoframes.example/webservice/get_appimages.php";

    /**
     * Backing lists returned by the three getRecyclerViewItems methods; they start empty.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private int first = 0;
    private int second = 1;
    private int third = 1;


    private boolean moreimgs1click = false;
    private boolean moreimgs2click = false;
    private boolean moreimgsclick = false;
    /**
     * How long the loading dialog waits before checking whether an interstitial is ready.
     */
    private long timerMilliseconds1 = 5000;
    /**
     * The activity itself, kept as a Context for the dialogs, the adapter and the connection check
     * inside anonymous classes.
     */
    final  Context context=this;

    String id = "";
    /**
     * Filled from the advertiser id in onCreate and used by startIronSourceInitTask when the
     * background lookup returns null or empty.
     */
    private String FALLBACK_USER_ID = "";


    /**
     * Order matters here: window flags before setContentView, views found before use,
     * initComponent before txtTitle is set, and the drawable list filled before offlinebg_views
     * builds the adapter over it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // A window feature must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


/**********************************Iron ad**********************************************************/
        APP_KEY = getString(R.string.apikey);
        // Runs the ad SDK integration check, initialises the SDK with the app key read from
        // resources, and starts the background user id lookup.
        IntegrationHelper.validateIntegration(inneroffbgActivity.this);
        IronSource.init(this,APP_KEY);
        startIronSourceInitTask();
        IronSource.shouldTrackNetworkState(inneroffbgActivity.this.context, true);
        System.out.println("iron soure123222");

        // onPostExecute of the task started above runs on the main thread, so it cannot run before
        // onCreate returns; by then FALLBACK_USER_ID already holds this value.
        id = IronSource.getAdvertiserId(inneroffbgActivity.this);
        FALLBACK_USER_ID = id;
        mBannerParentLayout = findViewById(R.id.addslay1);
        // Requests an interstitial now so one may be ready when a click's five-second timer ends.
        IronSource.loadInterstitial();
        FrameLayout.LayoutParams banerLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // A view can have only one parent, so the shared ColorsView banner is detached from its
        // current FrameLayout first; addView on a view that still has a parent throws
        // IllegalStateException. The cast holds only if that parent is a FrameLayout.
        if (ColorsView.mIronSourceBannerLayout.getParent() != null) {
            FrameLayout v1 = (FrameLayout)ColorsView.mIronSourceBannerLayout.getParent();
            v1.removeView(ColorsView.mIronSourceBannerLayout);
        }
        // Index 0 makes it the first child; createAndloadBanner later inserts its own banner at
        // index 0 ahead of it.
        mBannerParentLayout.addView(ColorsView.mIronSourceBannerLayout, 0, banerLayout);
        createAndloadBanner();
/**********************************Iron ad**********************************************************/


        movies04 = new ArrayList<Object>();
        // Missing int extras default to 0; a missing bgcatname gives null.
        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);


        m_Recycler1 = findViewById(R.id.recycler_view);
        online_Recycler = findViewById(R.id.recycler_view1);
        online_Recycler1= findViewById(R.id.recycler_view2);
        online_Recycler2 = findViewById(R.id.recycler_view3);


        // INVISIBLE hides the three extra lists but keeps the space they take in the layout,
        // unlike GONE.
        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler1.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);


        initComponent();
        txtTitle.setText(mainbgOFfCatname);


        // For a 1080 px wide screen at density 3 this gives 360 dp / 100 = 3; the result is stored
        // but the grids below use two columns.
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());

        // Must precede loadbgs, which reads FileNameStrings; with the default empty array no items
        // would be added.
        FileNameStrings = FileNameStrings8;
        loadbgs();

        // With the ten ids just loaded, movies04 holds ten entries, so offlinebg_views takes its
        // second branch and wires initEvent1.
        offlinebg_views();

        // Runs after offlinebg_views, so this staggered manager replaces the GridLayoutManager set
        // there; both use two columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(staggeredGridLayoutManager);
        movies = new ArrayList<>();

    }


    /**
     * Finds the title and back views; onCreate calls this before writing to txtTitle, which is
     * null until here. The back control just finishes the activity.
     */
    void initComponent() {
        appUtility = new AppUtility(inneroffbgActivity.this);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                inneroffbgActivity.this.finish();

            }
        });
    }

      /**********************************Iron source ad******************************************************/

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops a pending onFinish from showing an ad or applying a
        // background after the activity is gone. Only the banner this activity created is
        // destroyed here.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        IronSource.destroyBanner(mIronSourceBannerLayout);
    }

    /**
     * Creates a new banner on each onCreate, places it at index 0 of the container that also holds
     * the ColorsView banner, attaches a listener that only logs, then starts the load.
     */
    private void createAndloadBanner() {
        mIronSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        // Same single-parent guard as in onCreate, applied before addView.
        if (mIronSourceBannerLayout.getParent() != null) {
            FrameLayout v1 = (FrameLayout) mIronSourceBannerLayout.getParent();
            v1.removeView(mIronSourceBannerLayout);
        }
        FrameLayout.LayoutParams banerLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mBannerParentLayout.addView(mIronSourceBannerLayout, 0, banerLayout);

        if (mIronSourceBannerLayout != null) {
            mIronSourceBannerLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    Log.d(TAG, "onBannerAdLoaded");
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    Log.d(TAG, "onBannerAdLoadFailed " + error);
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

            // Loading starts after the listener is set, so the load callbacks reach it.
            IronSource.loadBanner(mIronSourceBannerLayout);

        } else {
            Toast.makeText(this, "IronSource.createBanner returned null", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks up the advertiser id on a background thread and sets it as the SDK user id on the main
     * thread. TextUtils.isEmpty is true for both null and "", and in either case FALLBACK_USER_ID
     * is used instead.
     */
    private void startIronSourceInitTask() {
        System.out.println("iron soure");
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return  IronSource.getAdvertiserId(context);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                String myUserId = TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId;
                IronSource.setUserId(myUserId);
            }
        }.execute();
    }



    /**
     * Builds one newMovie per drawable id with its index 0 to 9, passing the id twice. The size
     * check keeps repeat calls from stacking: a list of ten is cleared and refilled to ten.
     */
    private void loadbgs() {

        if (movies04.size() >= 10) {
            movies04.clear();
        }
        for(int i = 0; i< FileNameStrings.length; i++){
            int resId = FileNameStrings[i];
            Log.d("contdada "+i,"k:asasas "+resId);
            menustckbg = new newMovie(i, "stickers",resId, resId);
            movies04.add(menustckbg);
        }


    }

    /**
     * Same fill as loadbgs but with a threshold of twelve. A list already holding ten is not
     * cleared, so a call then grows it to twenty, the size offlinebg_views tests for.
     */
    private void loadbgs1() {

        if (movies04.size() >= 12) {

            movies04.clear();

        }
        for(int i = 0; i< FileNameStrings.length; i++) {
            int resId = FileNameStrings[i];
            Log.d("contdada " + i, "k:asasas " + resId);
            menustckbg = new newMovie(i, "stickers", resId, resId);
            movies04.add(menustckbg);
        }

    }


    /**
     * Returns the field itself, so a caller's changes to the list show up here; these three
     * getters do not copy.
     */
    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;

    }

    public List<Object> getRecyclerViewItems1() {
        return this.mRecyclerViewItems1;

    }

    public List<Object> getRecyclerViewItems2() {
        return this.mRecyclerViewItems2;

    }

    /**
     * Resets Const.ownbackground, gives the main list a two-column grid, and builds the adapter
     * over movies04. The size decides which adapter field and which click handler are used:
     * exactly twenty entries selects bg_ofline and initEvent, any other size bg_ofline1 and
     * initEvent1.
     */
    public void offlinebg_views() {
        System.out.println("mainBgId"+mainBgId);

        Const.ownbackground = 0;
        GridLayoutManager gridlayoutManager = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(gridlayoutManager);
        // setBackground exists only from API 16, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        if(movies04.size()==20) {
            bg_ofline = new bgs_ofline_applovin(context, movies04);
            m_Recycler1.setAdapter(bg_ofline);
            initEvent();}
         else {
            bg_ofline1 = new bgs_ofline_applovin(context, movies04);
            m_Recycler1.setAdapter(bg_ofline1);
            initEvent1();
        }
    }

    /**
     * Click handler for bg_ofline. The interstitial branch ends in addBgItem on every path: ad
     * closed, ad show failed, or no ad ready when the timer ends. Cancelling the dialog stops the
     * timer, so none of these paths run for that pick.
     */
    private void initEvent() {
        bg_ofline.setOnItemClickListener(new bgs_ofline_applovin.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resId, int pos) {
                // Drawable ids that are multiples of four go through the interstitial path when a
                // connection exists. All other picks apply at once.
                if(resId%4==0)
                { if (MainActivity.InternetConnection.checkConnection(context)) {
                    // setCanceledOnTouchOutside(false) blocks only outside taps; the back key can
                    // still cancel the dialog, and the cancel listener then stops the timer.
                    final Dialog  addialog = new Dialog(context);
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);
                    addialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface d) {
                            countDownTimer.cancel();
                        }
                    });
                    // Only one timer is kept in the field, so a tap before the previous wait ends
                    // cancels that wait and its pick.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //Timer Duration
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            // When the ad is ready it is shown and a listener is installed; when
                            // it is not, the else branch applies the background at once without an
                            // ad.
                            if(IronSource.isInterstitialReady()) {
                                IronSource.showInterstitial();
                                System.out.println("iron 444444444");
                                IronSource.setInterstitialListener(new InterstitialListener() {
                                    @Override
                                    public void onInterstitialAdReady() {

                                        Log.d(TAG, "onInterstitialAdReady");
                                    }

                                    @Override
                                    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                                        Log.d(TAG, "onInterstitialAdfailed");
                                    }

                                    @Override
                                    public void onInterstitialAdOpened() {

                                    }

                                    @Override
                                    public void onInterstitialAdClosed() {

                                        addialog.dismiss();
                                        // addBgItem changes views and finishes the activity, so it
                                        // is posted to the UI thread from the SDK callback.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                addBgItem(resId);
                                            }
                                        });
                                        // Requests the next interstitial after one closes so a
                                        // later pick can show one.
                                        IronSource.loadInterstitial();

                                    }



                                    @Override
                                    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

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

                                    @Override
                                    public void onInterstitialAdShowSucceeded() {

                                    }
                                });
                            }
                            else
                            {

                                addialog.dismiss();

                                addBgItem(resId);
                            }


                        }
                    }.start();
                    // Shown after the timer starts, so the five-second wait and the dialog begin
                    // together.
                    addialog.show();
                }
                else
                {
                    // No Wi-Fi or mobile connection: the ad wait is skipped.
                    addBgItem(resId);

                }

            }
                else
                {
                    addBgItem(resId);
                }
            }


        });
    }

    /**
     * Click handler for bg_ofline1, which offlinebg_views wires when movies04 does not hold
     * exactly twenty entries; the dialog, timer and interstitial flow match initEvent.
     */
    private void initEvent1() {
        bg_ofline1.setOnItemClickListener(new bgs_ofline_applovin.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resId, int po) {
                // The banner is destroyed on every click, before the drawable id check.
                IronSource.destroyBanner(mIronSourceBannerLayout);
                // The test uses the resource id value, not the tapped position, so which tiles hit
                // it depends on the ids assigned to the drawables.
                if(resId%4==0)
                { if (MainActivity.InternetConnection.checkConnection(context)) {
                    final Dialog  addialog = new Dialog(context);
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);
                    addialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface d) {
                            // Stops the pending five-second wait so onFinish never applies this
                            // pick after a back-key cancel.
                            countDownTimer.cancel();
                        }
                    });
                    // Cancels any wait left from an earlier tap before replacing the shared field.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //Timer Duration
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            // Ready ad: shown, with close or show-failure callbacks finishing the
                            // pick. Not ready: the else branch applies the pick at once.
                            if(IronSource.isInterstitialReady()) {
                                IronSource.showInterstitial();
                                System.out.println("iron 444444444");
                                IronSource.setInterstitialListener(new InterstitialListener() {
                                    @Override
                                    public void onInterstitialAdReady() {

                                        Log.d(TAG, "onInterstitialAdReady");
                                    }

                                    @Override
                                    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                                        Log.d(TAG, "onInterstitialAdfailed");
                                    }

                                    @Override
                                    public void onInterstitialAdOpened() {

                                    }

                                    @Override
                                    public void onInterstitialAdClosed() {

                                        addialog.dismiss();
                                        // Posted to the UI thread because addBgItem touches views
                                        // and finishes the activity.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                addBgItem(resId);
                                            }
                                        });
                                        // Loads the next interstitial once this one closes.
                                        IronSource.loadInterstitial();

                                    }



                                    @Override
                                    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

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

                                    @Override
                                    public void onInterstitialAdShowSucceeded() {

                                    }
                                });
                            }
                            else
                            {

                                // No ad was ready after the wait, so the dialog closes and the
                                // background applies directly.
                                addialog.dismiss();

                                addBgItem(resId);
                            }


                        }
                    }.start();
                    // Displayed once the timer is running; it stays up until a callback or the
                    // else branch dismisses it.
                    addialog.show();
                }
                else
                {
                    // Without a Wi-Fi or mobile connection the pick applies immediately.
                    addBgItem(resId);

                }

            }
                else
                {
                    addBgItem(resId);
                }
            }


        });
    }


    /**
     * Clears the app cache directory first, then either just finishes when Const.frameval is 1, or
     * decodes the drawable and publishes it. The Const flags and ColorsView fields are static and
     * written here before finish, so the screen underneath sees the new background when it
     * resumes.
     */
    private void addBgItem(int resId){

        deleteCache(context);
        if (Const.frameval == 1) {
            finish();
        }

        else {
            // Decodes at the resource's density scaling; the result replaces whatever
            // Const.background_view held.
            Const.background_view = BitmapFactory.decodeResource(getResources(), resId);

            {
                // With an identity Matrix and the bitmap's full width and height, createBitmap
                // keeps the same size and pixels.
                Matrix mat2 = new Matrix();

                int height2 = Const.background_view.getHeight();
                int width = Const.background_view.getWidth();

                Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, width, height2, mat2, true);

                // Sets the shared flags before the image is pushed to ColorsView and the activity
                // closes.
                Const.nav = 0;
                Const.bglock = 1;
                ColorsView.mBenzImage.setImageBitmap(Const.background_view);
                ColorsView.colorclick = false;
                finish();


            }
        }
    }


    /**
     * Any exception from the cache walk is caught and ignored, so a failed delete still lets
     * addBgItem go on and leaves the cache partly deleted.
     */
    public void deleteCache(Context context) {
        try {
             File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {


        }

    }

    /**
     * Deletes depth-first: each child is deleted before its parent, since File.delete fails on a
     * non-empty directory. The first child that fails stops the walk and returns false, leaving
     * the rest in place. A path that is neither file nor directory, or null, returns false. If
     * list() returns null, the loop throws NullPointerException, which deleteCache catches.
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
     * Scales so the longer side equals maxSize while keeping the aspect ratio. Example: 2000x1000
     * with maxSize 500 gives ratio 2, so 500x250; 1000x2000 gives 250x500. A square image has
     * ratio 1 and takes the else branch, giving maxSize by maxSize.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
    /**
     * Asks the runtime to run pending finalizers and collect garbage; both calls are requests and
     * may return without freeing anything.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    public static class Utility {

        /**
         * Converts the screen width from pixels to dp and divides by a 100 dp column, truncating.
         * A 720 px screen at density 2 is 360 dp, giving 3 columns.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int columnWidth = 100;
            return (int) (dpWidth / columnWidth);
        }

    }

    public static class InternetConnection {
        /**
         * True only when the active network is Wi-Fi or mobile; other network types and no active
         * network return false. The click handlers in this class call
         * MainActivity.InternetConnection, not this nested class.
         */
        public static boolean checkConnection(Context context) {
            ConnectivityManager conManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conManager.getActiveNetworkInfo();

            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                    return true;
                else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)

                    return true;
                else return false;
            } else {

                return false;
            }

        }
    }
}
