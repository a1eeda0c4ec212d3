/*
 * Shows a two-column staggered grid of bundled background or frame drawables, picked by
 * Const.bgfr, and sends a tapped item through an optional IronSource interstitial into a
 * full-screen camera/gallery dialog. Picking an item decodes its drawable into static Const fields
 * (background_view or frame) and records its orientation in Const.landval. The image that comes
 * back is stored as Const.imguri before CropActivity starts. onCreate requests storage
 * permissions, starts the ad SDK and the install referrer connection, saves the screen size into
 * Const, and fills both grids. Both tap handlers share one countDownTimer field, which is
 * cancelled on each new timed tap and in onDestroy.
 */
package com.PeldaTro.waterfall.photoframes;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = MainActivity.class.getSimpleName();

    public static int NUMBER_OF_ADS = 8;
    public static final int NUMBER_OF_ADS1 = 6;

    public static String ADMOB_AD_UNIT_ID;

    public static List nativeadss;
    private bgs_ofline_applovin bg_ofline;
    private bgs_ofline_applovinframes fr_ofline;
    public static Dialog dialog1;
    private bgs_ofline_applovin1 landbg_ofline;
    private bgs_ofline_applovin1 fr_ofline1;
    private HorizontalScrollView mainmenu;
    public FrameLayout container;
    private int mToolbarHeight;


    TabLayout tab1;

    public static int nativadistrue;
    public static ImageView img, img1;
    public static LinearLayout bgs, effect, crop, clg, text, cut, echo, erase, blur, splash, sts, photolayout, gallery1, getphoto, camera1, camer, folder;
    public static LinearLayout closephoto;

    private RecyclerView m_Recycler5, m_Recycler6, m_Recycler7,m_Recycler8;
    private LinearLayout imgBack;
    private FrameLayout adds1,changepic;
    private TextView txtTitle;
    TextView textad;
    private AppBarLayout appBarLayout;
    public Toolbar toolbar;
String privacyurl="https://studio.example/privacypolicy.html";
    /**
     * Every permission request in this class uses this one request code: requestPermission,
     * requestAppPermissions, onGallery and onCamera.
     */
    private int REQU_ACCOUNT = 112;

    /**
     * Both the camera chooser and the gallery chooser start with this code, and onActivityResult
     * does not check it.
     */
    private int REQUEST_TAKE_PHOTO = 1;


    /**
     * Holds one newMovie per background drawable. The bg_ofline adapter gets this same list
     * object, and getRecyclerViewItems returns it too.
     */
    private List<Object> mRecyclerViewItems = new ArrayList();
    /**
     * Holds one newMovie per frame drawable and backs the fr_ofline adapter on m_Recycler7.
     */
    private List<Object> mRecyclerViewItems2 = new ArrayList();
    private List<Object> mRecyclerViewItems3 = new ArrayList();
    private List<Object> mRecyclerViewItems1 = new ArrayList();
    private newMovie menustckbg,menustckbg1  ;
    private int scrollX;
    /**
     * Both initEvent and initEventfr share this timer. Each timed tap cancels the one already
     * running before replacing it, so two waits never finish together.
     */
    private CountDownTimer countDownTimer;
    private int mySessionId;

    int i;
    String url = "https://studio.example/webservice/get_subcategories.php";

    int[] FileNameStringsnm = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    // Backgrounds, alternating landscape (walls41..walls50) and portrait (walls1..walls10)
    int[] FileNameStrings = {R.drawable.walls41, R.drawable.walls1, R.drawable.walls42, R.drawable.walls2,
            R.drawable.walls43, R.drawable.walls3, R.drawable.walls44, R.drawable.walls4, R.drawable.walls45,
            R.drawable.walls5, R.drawable.walls46, R.drawable.walls6, R.drawable.walls47, R.drawable.walls7,
            R.drawable.walls48, R.drawable.walls8, R.drawable.walls49, R.drawable.walls9, R.drawable.walls50,
            R.drawable.walls10};
    int[] FileNameStringsnm1 = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    // Frames, alternating portrait (f1..f10) and landscape (f41..f50)
    int[] FileNameStrings1 = {R.drawable.f1, R.drawable.f41, R.drawable.f2, R.drawable.f42, R.drawable.f3,
            R.drawable.f43, R.drawable.f4, R.drawable.f44, R.drawable.f5, R.drawable.f45, R.drawable.f6, R.drawable.f46,
            R.drawable.f7, R.drawable.f47, R.drawable.f8, R.drawable.f48, R.drawable.f9, R.drawable.f49, R.drawable.f10,
            R.drawable.f50};
    String name = "Home Screen";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // APP_KEY must be read before IronSource.init below, which takes it as the app key.
        APP_KEY=getString(R.string.apikey);
        requestAppPermissions();
        freeMemory();

        // The connection opened here is closed in onDestroy. Both callbacks are empty, so referrer
        // data is never read.
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {

            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
        IntegrationHelper.validateIntegration(this);

       IronSource.init(this, APP_KEY);
        // The advertiser id is fetched off the main thread. onPostExecute is posted to the main
        // looper and cannot run until onCreate returns, so FALLBACK_USER_ID is assigned below
        // before the task reads it.
        startIronSourceInitTask();
        IronSource.shouldTrackNetworkState(this, true);
        System.out.println("iron soure123222");

        // This call runs synchronously on the main thread. Its result becomes the fallback user id
        // in case the background lookup returns an empty string.
        id = IronSource.getAdvertiserId(this);

        FALLBACK_USER_ID=id;

                // This is the first interstitial load. Later loads happen only in the two
                // onInterstitialAdClosed callbacks.
                IronSource.loadInterstitial();


        container = findViewById(R.id.container);
        toolbar = findViewById(R.id.toolbar);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // permitAll turns off every thread-policy check, so disk and network work on the main
            // thread raises no StrictMode penalty.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Stored in pixels in shared static fields so other screens can size their bitmaps without
        // measuring again.
        Const.Screenwidth = size.x;
        Const.Screenheight = size.y;
        // Four grids are looked up. Only m_Recycler5 (backgrounds) and m_Recycler7 (frames) get
        // adapters in this class.
        m_Recycler6 = findViewById(R.id.onrecycler_view2);
        m_Recycler5 = findViewById(R.id.onrecycler_view1);
        m_Recycler7 = findViewById(R.id.onrecycler_view);
        m_Recycler8 = findViewById(R.id.onrecycler_view3);

        txtTitle = findViewById(R.id.txtTitle);
        changepic = findViewById(R.id.changepic);
        img = findViewById(R.id.img);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // These calls must come after the recycler lookups. loadImages ends in offlinebg_gallery,
        // which sets an adapter on m_Recycler5, and loadframes does the same for m_Recycler7.
        loadImages();
        loadframes();
        mToolbarHeight = Utils.getToolbarHeight(this);
        Utils.getToolbarHeight(this);
        Utils.getTabsHeight(this);

        // Each RecyclerView gets its own manager because a LayoutManager attached to a second
        // RecyclerView throws. These replace any manager set earlier by offlinebg_gallery.
        StaggeredGridLayoutManager LayoutManager = new StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager LayoutManager1 = new StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager LayoutManager2 = new StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager LayoutManager3 = new StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager.VERTICAL);

        m_Recycler5.setLayoutManager(LayoutManager);
        m_Recycler6.setLayoutManager(LayoutManager1);
        m_Recycler7.setLayoutManager(LayoutManager2);
        m_Recycler8.setLayoutManager(LayoutManager3);
        // Only the value 1 selects frames. Any other value, including the default 0, shows the
        // background grid.
        if (Const.bgfr == 1) {
            m_Recycler5.setVisibility(View.GONE);
            m_Recycler6.setVisibility(View.GONE);
            m_Recycler7.setVisibility(View.VISIBLE);
            m_Recycler8.setVisibility(View.GONE);
            txtTitle.setText("Frames");
        } else {
            m_Recycler5.setVisibility(View.VISIBLE);
            m_Recycler6.setVisibility(View.GONE);
            m_Recycler7.setVisibility(View.GONE);
            m_Recycler8.setVisibility(View.GONE);
            txtTitle.setText("Backgrounds");
        }
        // A photo kept from earlier is shown as a thumbnail whose longer side is 200 px. For
        // example, a 1200x800 bitmap becomes 200x133, and changepic is revealed.
        if (Const.old_bitmap != null) {
            System.out.println("Const.old_bitmap" + Const.old_bitmap.getHeight() + Const.old_bitmap.getWidth());
            Const.crobmp_view = getResizedimg(Const.old_bitmap, 200);
            changepic.setVisibility(View.VISIBLE);
            img.setImageBitmap(Const.crobmp_view);
        }
        // Runtime permissions exist only from API 23. There, read, write and camera are requested
        // together if checkPermission finds any of them missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                Log.d("Permision granted", "permissioon granted");
            } else {
                requestPermission();
            }
        }
    }

    /**
     * Opens the gallery chooser only when checkPermission reports all three permissions held.
     * Otherwise the permissions are requested and nothing opens on this tap.
     */
    private void onGallery() {
        if (checkPermission()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(getPickImageChooserIntentgallery(), this.REQUEST_TAKE_PHOTO);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, this.REQU_ACCOUNT);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Same permission gate as onGallery, but it launches the chooser of camera apps. Those apps
     * are told to write their photo to the cache file URI from getCaptureImageOutputUri.
     */
    private void onCamera() {
        if (checkPermission()) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(getPickImageChooserIntent(),this.REQUEST_TAKE_PHOTO);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, this.REQU_ACCOUNT);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it also change what
     * bg_ofline displays.
     */
    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }

    public List<Object> getRecyclerViewItems1() {
        return this.mRecyclerViewItems1;
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a new background adapter over mRecyclerViewItems. initEvent must run after the
     * assignment because it registers its listener on bg_ofline, which is null before this point.
     */
    private void offlinebg_gallery() {
        freeMemory();

        StaggeredGridLayoutManager LayoutManager2 = new StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler5.setLayoutManager(LayoutManager2);
        Const.ownbackground = 0;
        this.bg_ofline = new bgs_ofline_applovin(this, this.mRecyclerViewItems);
        m_Recycler5.setAdapter(this.bg_ofline);
        initEvent();
    }

    /**
     * The frame version of offlinebg_gallery. It resets Const.ownbackground to 0, binds
     * mRecyclerViewItems2 to m_Recycler7, and then attaches the tap listener.
     */
    private void offlinefr_gallery() {
        freeMemory();
        Const.ownbackground = 0;
        this.fr_ofline = new bgs_ofline_applovinframes(this, this.mRecyclerViewItems2);
        m_Recycler7.setAdapter(this.fr_ofline);
        initEventfr();
    }

    private void initEvent() {
        this.bg_ofline.setOnItemClickListener(new  bgs_ofline_applovin.OnRecyclerViewItemClickListener() {
            // value is the drawable resource id that addBgItem later decodes. pos is not used
            // here.
            public void onItemClick(View view, int value, int pos) {
                // Every fourth resource id shows an interstitial first when online
                if (value % 4 == 0) {

                    // With no Wi-Fi or mobile connection, the item opens at once with no dialog or
                    // ad.
                    if (InternetConnection.checkConnection(MainActivity.this)) {
                        // This dialog covers the screen during the wait. Touches outside do not
                        // close it, but the back key still cancels it. The cancel listener then
                        // stops the timer, so a cancelled wait opens nothing.
                        final Dialog addialog = new Dialog(MainActivity.this);
                        // FEATURE_NO_TITLE must be requested before setContentView.
                        addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        addialog.setContentView(R.layout.adsloading);
                        // The transparent background leaves only the adsloading layout visible.
                        addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        addialog.setCanceledOnTouchOutside(false);
                        addialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface d) {
                                countDownTimer.cancel();
                            }
                        });
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The timer does not poll. It waits the full timerMilliseconds1 (5000 ms),
                        // and onFinish checks ad readiness only once at the end. The 50 ms ticks
                        // do nothing.
                        countDownTimer = new CountDownTimer(timerMilliseconds1, 50L) {
                            public void onTick(long l) {
                            }

                            public void onFinish() {
                                if (IronSource.isInterstitialReady()) {

                                    IronSource.showInterstitial();
                                    System.out.println("iron 444444444");
                                    // The item opens from onInterstitialAdClosed or
                                    // onInterstitialAdShowFailed, which also dismiss the loading
                                    // dialog. The load failure callback only logs.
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
                                            addBgItem(value);
                                            addialog.dismiss();

                                            // Requests the next interstitial so a later qualifying
                                            // tap can find one ready.
                                            IronSource.loadInterstitial();

                                        }

                                        @Override
                                        public void onInterstitialAdShowSucceeded() {

                                        }

                                        @Override
                                        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                                            Log.d(TAG, "onInterstitialAdshow failed");
                                            addialog.dismiss();
                                            addBgItem(value);

                                        }

                                        @Override
                                        public void onInterstitialAdClicked() {

                                        }
                                    });
                                } else {
                                    // No ad was ready after the wait, so the dialog closes and the
                                    // item opens without an ad.
                                    addialog.dismiss();
                                    addBgItem(value);
                                }
                            }
                        };
                        countDownTimer.start();
                        addialog.show();

                    } else {
                        addBgItem(value);
                    }

                } else {
                    addBgItem(value);
                }

            }
        });
    }

    /**
     * Follows the same wait, ad and dismiss flow as initEvent, but every path ends in addBgItemfr.
     * A tapped frame therefore loads into Const.frame instead of Const.background_view.
     */
    private void initEventfr() {
        this.fr_ofline.setOnItemClickListener(new  bgs_ofline_applovinframes.OnRecyclerViewItemClickListener() {
            public void onItemClick(View view, int value, int pos) {

                // Every fourth resource id shows an interstitial first when online
                if (value % 4 == 0) {

                    if (InternetConnection.checkConnection(MainActivity.this)) {
                        final Dialog addialog = new Dialog(MainActivity.this);
                        addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        addialog.setContentView(R.layout.adsloading);
                        addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        addialog.setCanceledOnTouchOutside(false);
                        addialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface d) {
                                countDownTimer.cancel();
                            }
                        });
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        countDownTimer = new CountDownTimer(timerMilliseconds1, 50L) {
                            public void onTick(long l) {
                            }

                            public void onFinish() {
                                if (IronSource.isInterstitialReady()) {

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
                                            // The frame is applied before the dialog is dismissed,
                                            // so Const.frame is set by the time the picker dialog
                                            // opens.
                                            addBgItemfr(value);
                                            addialog.dismiss();

                                            IronSource.loadInterstitial();

                                        }

                                        @Override
                                        public void onInterstitialAdShowSucceeded() {

                                        }

                                        @Override
                                        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                                            Log.d(TAG, "onInterstitialAdshow failed");
                                            addialog.dismiss();
                                            addBgItemfr(value);

                                        }

                                        @Override
                                        public void onInterstitialAdClicked() {

                                        }
                                    });
                                } else {
                                    addialog.dismiss();
                                    addBgItemfr(value);
                                }
                            }
                        };
                        countDownTimer.start();
                        addialog.show();

                    } else {
                        addBgItemfr(value);
                    }

                } else {
                    addBgItemfr(value);
                }
            }
        });
    }

    /**
     * Clears the internal cache first, then keeps the earlier photo in Const.bmp_view and decodes
     * the chosen background at full resolution. An invalid resource id makes decodeResource return
     * null, and the getWidth call that follows would then throw.
     */
    private void addBgItem(int value) {
        deleteCache(this);
        Const.bmp_view = Const.old_bitmap;
        Const.background_view = BitmapFactory.decodeResource(getResources(), value);
        Matrix mx = new Matrix();
        // The identity Matrix means no rotation or scaling. Filtering only matters when a
        // transform is applied.
        Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), mx, true);
        Const.nav = 0;
        Const.bglock = 1;
        Const.bgval = 1;
        Const.bgs = 0;
        Const.bgnav = 1;
        // Clears any sticker from an earlier edit so it is not carried onto the new background.
        Const.stickerbmp = null;

        // Only the ten ids walls41 to walls50 set landval to 1. For example, tapping walls45 gives
        // 1 and walls5 gives 0.
        if (value == R.drawable.walls41 || value == R.drawable.walls42||value == R.drawable.walls43 || value == R.drawable.walls44||value == R.drawable.walls45 || value == R.drawable.walls46||value == R.drawable.walls47 || value == R.drawable.walls48||value == R.drawable.walls49 || value == R.drawable.walls50) {
            Const.landval = 1;
        } else {
            Const.landval = 0;
        }
        // The picker opens only after every Const field above is set, so the chosen background is
        // ready when CropActivity starts.
        openCamera();
    }

    /**
     * Opens the full-screen camera/gallery picker. dialog1 is static, so it is reachable without an
     * instance of this activity.
     */
    public void openCamera() {

        dialog1 = new Dialog(this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // dialog1 is replaced by a Dialog using dialog_style. Only this second instance is
        // configured and shown.
        dialog1 = new Dialog(MainActivity.this, R.style.dialog_style);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.getphoto1);
        // MATCH_PARENT on the window makes the picker fill the screen. The window must exist,
        // which it does once the Dialog is constructed.
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog1.show();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
        // This local img hides the static img field. The listener is attached to the dialog's
        // camera view, not the activity's preview.
        ImageView img = dialog1.findViewById(R.id.camera);
        img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.onCamera();
            }
        });

        ImageView img2 = dialog1.findViewById(R.id.gallery);
        img2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.onGallery();
            }
        });

        dialog1.show();

    }
    /**
     * Unlike addBgItem, this leaves Const.background_view and the background flags alone and only
     * replaces the frame. landval is 1 only for f41 to f50.
     */
    private void addBgItemfr(int value) {
        deleteCache(this);
        Const.bmp_view = Const.old_bitmap;
        Const.stickerbmp = null;

        Const.frame = BitmapFactory.decodeResource(getResources(), value);


        if (value == R.drawable.f41 || value == R.drawable.f42||value == R.drawable.f43 || value == R.drawable.f44||value == R.drawable.f45 || value == R.drawable.f46||value == R.drawable.f47 || value == R.drawable.f48||value == R.drawable.f49 || value == R.drawable.f50) {
            Const.landval = 1;
        } else {
            Const.landval = 0;
        }
        openCamera();
    }

    /**
     * A list already holding 20 or more entries is emptied first, so calling this again does not
     * stack duplicates. A list with fewer keeps its entries, and the 20 new ones are appended
     * after them.
     */
    private void loadImages() {
        if (this.mRecyclerViewItems.size() >= 20) {
            this.mRecyclerViewItems.clear();
        }

        for (int j = 0; j < this.FileNameStrings.length; j++) {

            int resId = this.FileNameStrings[j];
            Log.d("contdada " + j, "k:asasas " + resId);

            // Each entry carries its index j, the label "Bgs" and the drawable id, which is passed
            // twice.
            menustckbg = new newMovie(j, "Bgs", resId, resId);

            this.mRecyclerViewItems.add(menustckbg);


        }
        // The adapter is created only after the list is full, so the grid starts with all 20
        // items.
        offlinebg_gallery();
    }

    private void loadframes() {
        if (this.mRecyclerViewItems2.size() >= 20) {
            this.mRecyclerViewItems2.clear();
        }

        for (int j = 0; j < this.FileNameStrings1.length; j++) {

            int resId = this.FileNameStrings1[j];
            Log.d("contdada " + j, "k:asasas " + resId);

            menustckbg1 = new newMovie(j, "Frames", resId, resId);

            this.mRecyclerViewItems2.add(menustckbg1);

        }
        offlinefr_gallery();
    }

    /**
     * Creates one targeted intent per activity that handles ACTION_IMAGE_CAPTURE, each with
     * EXTRA_OUTPUT set when a cache URI exists. One intent becomes the chooser's main entry and
     * the rest become extra entries.
     */
    public Intent getPickImageChooserIntent() {
        Uri outputFileUri = getCaptureImageOutputUri();
        List<Intent> allIntents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Iterator<ResolveInfo> it = packageManager.queryIntentActivities(captureIntent, 0).iterator();
        while (it.hasNext()) {
            ResolveInfo res = it.next();
            Intent intent = new Intent(captureIntent);
            ComponentName componentName = new ComponentName(res.activityInfo.packageName, res.activityInfo.name);
            intent.setComponent(componentName);
            intent.setPackage(res.activityInfo.packageName);
            if (outputFileUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }
            allIntents.add(intent);
        }
        // The last intent found is the default main entry. For example, with camera apps A, B and
        // C, C is the main entry and A and B are extras, unless a DocumentsActivity match replaces
        // it.
        Intent mainIntent = allIntents.get(allIntents.size() - 1);
        Iterator<Intent> it2 = allIntents.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Intent intent2 = it2.next();
            if (intent2.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent2;
                break;
            }
        }
        // The main intent is removed so it does not also appear among the extra entries, which
        // would list it twice.
        allIntents.remove(mainIntent);
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select Source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));
        return chooserIntent;
    }

    public Intent getPickImageChooserIntentgallery() {
        Uri outputFileUri = getCaptureImageOutputUri();
        List<Intent> allIntents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent captureIntent = new Intent(Intent.ACTION_GET_CONTENT);
        captureIntent.setType("image/*");
        Iterator<ResolveInfo> it = packageManager.queryIntentActivities(captureIntent, 0).iterator();
        while (it.hasNext()) {
            ResolveInfo res = it.next();
            Intent intent = new Intent(captureIntent);
            ComponentName componentName = new ComponentName(res.activityInfo.packageName, res.activityInfo.name);
            intent.setComponent(componentName);
            intent.setPackage(res.activityInfo.packageName);
            allIntents.add(intent);
        }
        Intent mainIntent = allIntents.get(allIntents.size() - 1);
        Iterator<Intent> it2 = allIntents.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Intent intent2 = it2.next();
            if (intent2.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent2;
                break;
            }
        }
        allIntents.remove(mainIntent);
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select Source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));
        return chooserIntent;
    }

    /**
     * Scales the bitmap so its longer side equals maxSize and keeps the aspect ratio, truncating
     * the other side. For example, 1200x800 gives ratio 1.5 and a size of 200x133. 600x900 gives
     * 133x200. A square takes the else branch and becomes 200x200.
     */
    public Bitmap getResizedimg(Bitmap bitmap, int maxSize) {

        float bitmapRatio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
        System.out.println("bitmapRatio" + bitmapRatio);
        int width = maxSize;
        int height = maxSize;
        if (bitmapRatio > 1.0f) {
            height = (int) (((float) width) / bitmapRatio);
        } else {
            width = (int) (((float) height) * bitmapRatio);
        }
        System.out.println("bitmapRatiow:" + width);
        System.out.println("bitmapRatioh:" + height);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Returns the same file URI in the external cache directory on every call, so the camera
     * writes to and the result reader reads from one path. Returns null when getExternalCacheDir
     * is null, for example when shared storage is not mounted.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        File getImage = getExternalCacheDir();
        if (getImage != null) {
            outputFileUri = Uri.fromFile(new File(getImage.getPath(), " img.jpg"));
        }
        return outputFileUri;
    }

    /**
     * Asks for read storage, camera and write storage together, matching the three checks in
     * checkPermission.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, this.REQU_ACCOUNT);
    }

    /**
     * Read storage, camera and write storage must all be granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns immediately below API 21. Otherwise it asks for read and write storage only when
     * either is missing. Camera is not requested here.
     */
    private void requestAppPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (hasReadPermissions() && hasWritePermissions()) {
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, this.REQU_ACCOUNT);
    }

    private boolean hasReadPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasWritePermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * These calls are only hints to the runtime. The VM may collect nothing.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * The request code is not checked, so camera and gallery results take the
     * same path. Const.imguri must be set before CropActivity starts. Cancelled picks do nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick has a result code other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            Const.imguri = getPickImageResultUri(data);
            Log.i("Ads not loaded", "Ads not loaded");
            startActivity(new Intent(this, CropActivity.class));
        }
    }

    /**
     * Deletes the internal cache directory returned by getCacheDir. The capture file lives in the
     * external cache and is not touched. Any exception is silently dropped.
     */
    public void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, removing each child before its parent, because File.delete fails on a
     * non-empty directory. The first child that fails ends the walk and returns false, leaving the
     * remaining files in place. Returns false for null or for a path that does not exist.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            int i = 0;
            while (true) {
                int length = children.length;
                if (i >= length) {
                    return dir.delete();
                } else if (!deleteDir(new File(dir, children[i]))) {
                    return false;
                } else {
                    i++;
                }
            }
        } else if (dir == null || !dir.isFile()) {
            return false;
        } else {
            return dir.delete();
        }
    }

    /**
     * Treats the result as a camera shot when data is null, has no URI, or carries the
     * ACTION_IMAGE_CAPTURE action, and then returns the cache file URI. A gallery result with a
     * content URI and a null action returns that content URI.
     */
    public Uri getPickImageResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            if (action == null || !action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
                isCamera = false;
            }
        }
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }

    /**
     * Slides photolayout out with anim1 and hides it along with getphoto. The static photolayout,
     * getphoto and closephoto fields must already hold views.
     */
    private void closebtn() {
        Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.anim1);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation arg0) {
            }

            public void onAnimationRepeat(Animation arg0) {
            }

            public void onAnimationEnd(Animation arg0) {
                // closephoto hides only when the slide animation ends, while the other two views
                // hide at once.
                MainActivity.closephoto.setVisibility(View.GONE);
            }
        });
        photolayout.setAnimation(slideUpAnimation);
        getphoto.setVisibility(View.GONE);
        photolayout.setVisibility(View.GONE);
    }



    /**
     * Cancelling the timer stops onFinish from showing an ad or dialog on a destroyed activity.
     * Nulling the static dialog1 lets the activity be garbage-collected. The referrer connection
     * opened in onCreate is closed here.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (dialog1 != null) {
            dialog1.dismiss();
            dialog1 = null;
        }
        referrerClient.endConnection();
    }

    protected void onStop() {
        super.onStop();
    }

    InstallReferrerClient referrerClient;

    private String APP_KEY;
    /**
     * Starts empty and is set to the synchronously fetched advertiser id in onCreate. The
     * background lookup uses it when its own result is empty.
     */
    private String FALLBACK_USER_ID ="";

    String id = "";
/**
 * The fixed 5000 ms wait both tap handlers give the interstitial before checking whether it is
 * ready.
 */
private long timerMilliseconds1=5000;



    /**
     * Only Wi-Fi and mobile count as connected. Other network types, or no
     * active network, return false.
     */
    public static class InternetConnection {
        public static boolean checkConnection(Context context) {
            NetworkInfo activeNetInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            boolean connected = false;
            // getActiveNetworkInfo returns null when no network is active, for example in airplane
            // mode, and the method then returns false.
            if (activeNetInfo != null) {
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    connected = true;
                }
            }
            return connected;
        }
    }
    /**
     * doInBackground fetches the advertiser id off the main thread. onPostExecute runs on the main
     * thread and sets the IronSource user id. A null or empty id falls back to FALLBACK_USER_ID,
     * because TextUtils.isEmpty treats null as empty.
     */
    private void startIronSourceInitTask() {
        System.out.println("iron soure");
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(MainActivity.this);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                IronSource.setUserId(TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId);

            }
        }.execute();
    }


}
