/*
 * Robolectric tests of CropActivity, with helpers the editor tests reuse: crop and done carry a
 * photo from the launcher to the editor, and shown reads back the bitmap an ImageView holds. The
 * tests cover the centre crop of a striped photo, the editor each launcher choice leads to, and a
 * photo that cannot be opened.
 */
package com.PeldaTro.waterfall.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Before
    public void setUp() {
        // Cleared so the assertSame checks can only pass on bitmaps set in the same test.
        Const.old_bitmap = null;
        Const.bmp_view = null;
    }

    /** A 300x100 photo: red, green and blue thirds from left to right. */
    static Bitmap landscapePhoto() {
        Bitmap photo = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        // Green fills the whole photo, then the outer thirds are painted over, so green is left
        // only in x 100 to 199.
        photo.eraseColor(Color.GREEN);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                photo.setPixel(x, y, Color.RED);
                photo.setPixel(x + 200, y, Color.BLUE);
            }
        }
        return photo;
    }

    /**
     * From the launcher: picks the first of these items that is not behind the ad gate, takes the
     * photo with a camera app, and opens the CropActivity that the result starts.
     */
    static CropActivity crop(int listControl, int[] among, Bitmap photo) throws Exception {
        // Granted permissions let the camera button start the chooser at once instead of asking.
        MainActivity list = MainActivityTest.photoDialog(listControl, among, true);
        MainActivityTest.installApp(list, "camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        MainActivity.dialog1.findViewById(R.id.camera).performClick();

        Uri output = MainActivityTest.cameraUri(list);
        // Writes a lossless PNG to the file the camera intent named as its output, as a camera app
        // would.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = shadowOf(list);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // Clears the queue so the next started activity read below is the one the result starts.
        shadow.clearNextStartedActivities();
        // A null data intent is the camera case, in which MainActivity takes the photo from that
        // output file.
        shadow.receiveResult(chooser, Activity.RESULT_OK, null);
        return Robolectric.buildActivity(CropActivity.class, shadow.getNextStartedActivity()).setup().get();
    }

    /** Taps Done and returns the editor it starts. */
    static Intent done(CropActivity crop) {
        crop.findViewById(R.id.done).performClick();
        assertTrue(crop.isFinishing());
        return shadowOf(crop).getNextStartedActivity();
    }

    static Bitmap shown(Activity activity, int imageView) {
        // Works only for views filled with setImageBitmap, whose drawable is a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageView)).getDrawable()).getBitmap();
    }

    @Test
    public void aLandscapePhotoIsCroppedAboutItsCentreToAPortraitItemsShape() throws Exception {
        CropActivity crop = crop(R.id.backgrounds, MainActivityTest.PORTRAIT_BACKGROUNDS, landscapePhoto());
        Bitmap cropped = shown(crop, R.id.cropimage);
        assertEquals(100, cropped.getHeight());
        // The photo is wider than the portrait shape, so its height 100 stays and the width
        // becomes 100 * itemWidth / itemHeight; a 2:3 item gives 66, cut from x 117 to 182, inside
        // the green middle.
        assertEquals(100 * Const.background_view.getWidth() / Const.background_view.getHeight(), cropped.getWidth());
        // Green at opposite corners shows the crop came from the centre.
        assertEquals(Color.GREEN, cropped.getPixel(0, 0));
        assertEquals(Color.GREEN, cropped.getPixel(cropped.getWidth() - 1, 99));
    }

    @Test
    public void doneKeepsTheCropAndOpensTheEditorOfThePick() throws Exception {
        CropActivity crop = crop(R.id.backgrounds, MainActivityTest.PORTRAIT_BACKGROUNDS, landscapePhoto());
        Bitmap cropped = shown(crop, R.id.cropimage);
        assertEquals(ColorsView.class.getName(), done(crop).getComponent().getClassName());
        assertSame(cropped, Const.old_bitmap);
        assertSame(cropped, Const.bmp_view);

        crop = crop(R.id.frames, MainActivityTest.PORTRAIT_FRAMES, landscapePhoto());
        assertEquals(landframes.class.getName(), done(crop).getComponent().getClassName());
    }

    @Test
    public void aPhotoThatCannotBeOpenedClosesTheCrop() {
        Const.bgfr = 0;
        // Sets the shared state by hand with bgfr 0, so CropActivity takes the shape from
        // background_view.
        Const.background_view = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        // A file uri to a missing path makes openInputStream throw, so the decoded photo stays
        // null.
        Const.imguri = Uri.fromFile(new File("/nonexistent/photo.jpg"));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertTrue(crop.isFinishing());
        assertEquals("The photo could not be opened", ShadowToast.getTextOfLatestToast());
    }
}
