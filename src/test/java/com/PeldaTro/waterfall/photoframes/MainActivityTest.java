/*
 * Robolectric tests of MainActivity, the list screen the launcher opens, plus helpers other tests
 * share: positionOf, tap and assertDecoded find an item, click its row and compare bitmaps, while
 * photoDialog, installApp and cameraUri set up the photo step. setUp resets the static Const
 * fields the screens share so each test starts from known values. The tests cover a pick storing
 * its bitmap and orientation, the loading wait before a gated pick and how back, destroy or being
 * offline changes it, the camera and gallery choosers behind a permission request, the photo
 * result leading to CropActivity, and the kept photo's thumbnail.
 */
package com.PeldaTro.waterfall.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Const.bgfr = 0;
        Const.old_bitmap = null;
        Const.background_view = null;
        Const.frame = null;
        // -1 is neither orientation, so a test can see the pick set it to 0 or 1.
        Const.landval = -1;
        Const.imguri = null;
    }

    /** The list position of the first of these drawables that is, or is not, behind the ad gate. */
    static int positionOf(int[] list, boolean gated, int... drawables) {
        // Candidates are tried in order; for the first whose gate state matches, the first list
        // position holding that drawable id is returned.
        for (int drawable : drawables) {
            // This helper counts an item as gated when its drawable id is a multiple of four: an
            // id of 12 would count as gated, 13 not.
            if ((drawable % 4 == 0) == gated) {
                for (int i = 0; i < list.length; i++) {
                    if (list[i] == drawable) {
                        return i;
                    }
                }
            }
        }
        // No candidate of the wanted kind in the list fails the test.
        throw new AssertionError("no such item");
    }

    static void tap(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // Scrolling first lays the row out, since findViewHolderForAdapterPosition finds only rows
        // that are currently laid out.
        recycler.scrollToPosition(position);
        // Runs the queued layout before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the click posted to the main thread before the caller's checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertDecoded(Activity activity, int drawable, Bitmap bitmap) {
        // sameAs compares size, config and pixels, so a fresh decode matches the bitmap the app
        // decoded from the same drawable.
        assertTrue(BitmapFactory.decodeResource(activity.getResources(), drawable).sameAs(bitmap));
    }

    /**
     * The photo dialog is the static MainActivity.dialog1, holding camera and gallery buttons.
     */
    private static void assertPhotoDialogShown() {
        assertTrue(MainActivity.dialog1.isShowing());
        assertNotNull(MainActivity.dialog1.findViewById(R.id.camera));
        assertNotNull(MainActivity.dialog1.findViewById(R.id.gallery));
    }

    /**
     * Ten drawables per kind and orientation; picking from one group fixes the orientation a test
     * expects.
     */
    static final int[] LANDSCAPE_BACKGROUNDS = {R.drawable.walls41, R.drawable.walls42, R.drawable.walls43,
            R.drawable.walls44, R.drawable.walls45, R.drawable.walls46, R.drawable.walls47, R.drawable.walls48,
            R.drawable.walls49, R.drawable.walls50};
    static final int[] PORTRAIT_BACKGROUNDS = {R.drawable.walls1, R.drawable.walls2, R.drawable.walls3,
            R.drawable.walls4, R.drawable.walls5, R.drawable.walls6, R.drawable.walls7, R.drawable.walls8,
            R.drawable.walls9, R.drawable.walls10};
    static final int[] LANDSCAPE_FRAMES = {R.drawable.f41, R.drawable.f42, R.drawable.f43, R.drawable.f44,
            R.drawable.f45, R.drawable.f46, R.drawable.f47, R.drawable.f48, R.drawable.f49, R.drawable.f50};
    static final int[] PORTRAIT_FRAMES = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5,
            R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10};

    @Test
    public void pickingABackgroundKeepsItAndItsOrientationAndAsksForThePhoto() {
        MainActivity list = StartActivityTest.openList(R.id.backgrounds);
        int landscape = positionOf(list.FileNameStrings, false, LANDSCAPE_BACKGROUNDS);
        // Backgrounds sit in onrecycler_view1 and are indexed by FileNameStrings; frames use
        // onrecycler_view and FileNameStrings1.
        tap(list, R.id.onrecycler_view1, landscape);
        assertDecoded(list, list.FileNameStrings[landscape], Const.background_view);
        // A walls41 to walls50 pick sets landval to 1, a walls1 to walls10 pick sets it to 0.
        assertEquals(1, Const.landval);
        assertPhotoDialogShown();

        // Closes the photo dialog before the second pick.
        MainActivity.dialog1.dismiss();
        int portrait = positionOf(list.FileNameStrings, false, PORTRAIT_BACKGROUNDS);
        tap(list, R.id.onrecycler_view1, portrait);
        assertDecoded(list, list.FileNameStrings[portrait], Const.background_view);
        assertEquals(0, Const.landval);
    }

    @Test
    public void aGatedPickWaitsFiveSecondsOnlineThenApplies() {
        MainActivity list = StartActivityTest.openList(R.id.backgrounds);
        // Cleared so the final check can only see a dialog that the delayed pick opened.
        MainActivity.dialog1 = null;
        int gated = positionOf(list.FileNameStrings, true, LANDSCAPE_BACKGROUNDS);
        tap(list, R.id.onrecycler_view1, gated);
        // The tap's loading dialog is the most recent dialog created.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(Const.background_view);

        // 4900 ms is still inside the wait and 200 ms more passes it, pinning the delay between
        // 4900 and 5100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(Const.background_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // When the wait ends the loading dialog closes and the pick applies as an ungated one
        // would.
        assertFalse(loading.isShowing());
        assertDecoded(list, list.FileNameStrings[gated], Const.background_view);
        assertPhotoDialogShown();
    }

    @Test
    public void backOrLeavingDuringTheWaitDropsTheGatedPick() {
        // Built directly so the controller can destroy it below; setUp left bgfr at 0, the
        // Backgrounds choice.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity list = controller.get();
        MainActivity.dialog1 = null;
        int gated = positionOf(list.FileNameStrings, true, LANDSCAPE_BACKGROUNDS);
        tap(list, R.id.onrecycler_view1, gated);
        // Back on the loading dialog cancels the pending pick.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        // Still null: the pick was not applied and no photo dialog opened.
        assertNull(MainActivity.dialog1);

        tap(list, R.id.onrecycler_view1, gated);
        // Destroying the activity during a second wait must drop that pick too.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertNull(Const.background_view);
    }

    @Test
    public void aGatedPickAppliesAtOnceOffline() {
        MainActivity list = StartActivityTest.openList(R.id.backgrounds);
        ConnectivityManager connectivity = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case this test sets up.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int gated = positionOf(list.FileNameStrings, true, LANDSCAPE_BACKGROUNDS);
        // Offline there is no wait: the gated pick applies on the tap.
        tap(list, R.id.onrecycler_view1, gated);
        assertDecoded(list, list.FileNameStrings[gated], Const.background_view);
        assertPhotoDialogShown();
    }

    @Test
    public void pickingAFrameKeepsItAndItsOrientation() {
        MainActivity list = StartActivityTest.openList(R.id.frames);
        int landscape = positionOf(list.FileNameStrings1, false, LANDSCAPE_FRAMES);
        tap(list, R.id.onrecycler_view, landscape);
        assertDecoded(list, list.FileNameStrings1[landscape], Const.frame);
        assertEquals(1, Const.landval);
        assertPhotoDialogShown();

        MainActivity.dialog1.dismiss();
        int portrait = positionOf(list.FileNameStrings1, false, PORTRAIT_FRAMES);
        tap(list, R.id.onrecycler_view, portrait);
        // Only the orientation is checked for the second frame.
        assertEquals(0, Const.landval);
    }

    /**
     * From the launcher, opens the photo dialog with a pick of the first of these items that is not
     * behind the ad gate, with or without the permissions.
     */
    static MainActivity photoDialog(int listControl, int[] among, boolean granted) {
        MainActivity list = StartActivityTest.openList(listControl);
        // Grants camera, read and write storage so the dialog buttons start choosers without a
        // request.
        if (granted) {
            shadowOf(list.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Const.bgfr, set by the launcher tap, decides which array and recycler hold the items.
        int[] items = Const.bgfr == 1 ? list.FileNameStrings1 : list.FileNameStrings;
        tap(list, Const.bgfr == 1 ? R.id.onrecycler_view : R.id.onrecycler_view1, positionOf(items, false, among));
        return list;
    }

    @Test
    public void cameraAndGalleryAskForPermissionsFirst() {
        MainActivity list = photoDialog(R.id.backgrounds, PORTRAIT_BACKGROUNDS, false);
        ShadowActivity shadow = shadowOf(list);
        for (int control : new int[]{R.id.camera, R.id.gallery}) {
            // Kept so a new request can be told apart from it by identity.
            ShadowActivity.PermissionsRequest before = shadow.getLastRequestedPermission();
            MainActivity.dialog1.findViewById(control).performClick();
            assertNotSame(before, shadow.getLastRequestedPermission());
            assertTrue(Arrays.asList(shadow.getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
            // Drains every started intent and checks none is a chooser, so nothing opened without
            // the permissions.
            for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
                assertFalse(Intent.ACTION_CHOOSER.equals(started.getAction()));
            }
        }
        // With camera and read granted but not write, the camera button still asks, now for write
        // as well, and starts nothing.
        shadowOf(list.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity.dialog1.findViewById(R.id.camera).performClick();
        assertTrue(Arrays.asList(shadow.getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertNull(shadow.getNextStartedActivity());
    }

    static ComponentName installApp(Context context, String name, IntentFilter filter) throws Exception {
        // Registers a component under com.example with the shadow package manager so intent
        // resolution finds it through the filter.
        ComponentName app = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, filter);
        return app;
    }

    static Uri cameraUri(Context context) {
        // The name, leading space included, must match the file MainActivity gives the camera as
        // its output.
        return Uri.fromFile(new File(context.getExternalCacheDir(), " img.jpg"));
    }

    @Test
    public void cameraStartsTheChooserOfCameraApps() throws Exception {
        MainActivity list = photoDialog(R.id.backgrounds, PORTRAIT_BACKGROUNDS, true);
        ComponentName camera = installApp(list, "camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        MainActivity.dialog1.findViewById(R.id.camera).performClick();
        // The camera is started for a result through a chooser that wraps the real intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The wrapped intent names the one installed camera app and the cache file as
        // EXTRA_OUTPUT.
        assertEquals(camera, target.getComponent());
        assertEquals(cameraUri(list), target.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void galleryStartsTheChooserOfImagePickers() throws Exception {
        MainActivity list = photoDialog(R.id.backgrounds, PORTRAIT_BACKGROUNDS, true);
        IntentFilter pick = new IntentFilter(Intent.ACTION_GET_CONTENT);
        pick.addDataType("image/*");
        ComponentName gallery = installApp(list, "gallery", pick);
        MainActivity.dialog1.findViewById(R.id.gallery).performClick();
        Intent target = shadowOf(list).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, target.getAction());
        assertEquals(gallery, target.getComponent());
    }

    @Test
    public void aReturnedPhotoGoesToCropping() throws Exception {
        MainActivity list = photoDialog(R.id.backgrounds, PORTRAIT_BACKGROUNDS, true);
        installApp(list, "camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        MainActivity.dialog1.findViewById(R.id.camera).performClick();
        ShadowActivity shadow = shadowOf(list);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // Clears the queue so later reads see only activities that the results start.
        shadow.clearNextStartedActivities();

        // A cancelled result leaves imguri null and starts nothing.
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(Const.imguri);
        assertNull(shadow.getNextStartedActivity());

        // OK with no data is the camera case, so imguri becomes the camera output uri.
        shadow.receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(cameraUri(list), Const.imguri);
        assertEquals(CropActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // OK with data is the gallery case, so imguri becomes the returned content uri.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, Const.imguri);
        assertEquals(CropActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theListShowsTheKeptPhotosThumbnail() {
        Const.old_bitmap = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        MainActivity list = StartActivityTest.openList(R.id.backgrounds);
        // changepic shows when a photo is kept.
        assertEquals(View.VISIBLE, list.findViewById(R.id.changepic).getVisibility());
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) list.findViewById(R.id.img)).getDrawable()).getBitmap();
        // Here the 1000x500 kept photo becomes 200x100, a fifth on each side with its 2:1 ratio
        // kept.
        assertEquals(200, thumbnail.getWidth());
        assertEquals(100, thumbnail.getHeight());
    }
}
