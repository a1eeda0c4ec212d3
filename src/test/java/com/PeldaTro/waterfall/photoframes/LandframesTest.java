/*
 * Robolectric tests of the frame editor and the frames list it opens, taking the Frames path from
 * the launcher with a landscape frame. editor runs the flow to landframes, and frames taps change
 * and builds landframeActivity from the intent that tap queued. The tests check the photo under
 * the frame, the Frames title, ten items and the editor's banner in the list, and that a pick sets
 * Const.frame and closes the list at once when ungated, after the loading wait when gated, and
 * also when the interstitial fails to show.
 */
package com.PeldaTro.waterfall.photoframes;

import static com.PeldaTro.waterfall.photoframes.CropActivityTest.crop;
import static com.PeldaTro.waterfall.photoframes.CropActivityTest.done;
import static com.PeldaTro.waterfall.photoframes.CropActivityTest.landscapePhoto;
import static com.PeldaTro.waterfall.photoframes.CropActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.logger.IronSourceError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LandframesTest {

    static landframes editor() throws Exception {
        // Uses a landscape frame with the same landscape photo as the background tests.
        return Robolectric.buildActivity(landframes.class, done(crop(R.id.frames, MainActivityTest.LANDSCAPE_FRAMES, landscapePhoto()))).setup().get();
    }

    static landframeActivity frames(landframes editor) {
        editor.findViewById(R.id.change).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(landframeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(landframeActivity.class, next).setup().get();
    }

    @Test
    public void theEditorShowsThePhotoUnderTheFrame() throws Exception {
        landframes editor = editor();
        assertSame(Const.bmp_view, shown(editor, R.id.photo));
        assertSame(Const.frame, shown(editor, R.id.benzimage));
    }

    @Test
    public void framesListsTenWithTheEditorsBannerAndBackCloses() throws Exception {
        landframeActivity list = frames(editor());
        assertEquals("Frames", ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(10, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The list takes the editor's static banner into its own addslay1 frame.
        assertSame(list.findViewById(R.id.addslay1), landframes.mIronSourceBannerLayout.getParent());
        list.findViewById(R.id.imgBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void aPickReplacesTheEditorsFrameAndCloses() throws Exception {
        landframes editor = editor();
        landframeActivity list = frames(editor);
        int position = MainActivityTest.positionOf(list.FileNameStrings, false, list.FileNameStrings);
        MainActivityTest.tap(list, R.id.recycler_view, position);
        assertTrue(list.isFinishing());
        MainActivityTest.assertDecoded(list, list.FileNameStrings[position], Const.frame);
        // The editor's static view shows the new frame without being recreated.
        assertSame(Const.frame, shown(editor, R.id.benzimage));
    }

    @Test
    public void aGatedPickAppliesAfterTheLoadingWait() throws Exception {
        landframeActivity list = frames(editor());
        int position = MainActivityTest.positionOf(list.FileNameStrings, true, list.FileNameStrings);
        MainActivityTest.tap(list, R.id.recycler_view, position);
        assertFalse(list.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertTrue(list.isFinishing());
        MainActivityTest.assertDecoded(list, list.FileNameStrings[position], Const.frame);
    }

    @Test
    @Config(shadows = ReadyInterstitialShadow.class, instrumentedPackages = "com.ironsource.mediationsdk")
    public void aGatedPickAppliesWhenTheReadyAdFailsToShow() throws Exception {
        landframeActivity list = frames(editor());
        int position = MainActivityTest.positionOf(list.FileNameStrings, true, list.FileNameStrings);
        MainActivityTest.tap(list, R.id.recycler_view, position);
        // Held before the wait so the test can check that this same dialog closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        // Calls the listener the shadow kept, to report a failed show.
        ReadyInterstitialShadow.listener.onInterstitialAdShowFailed(new IronSourceError());
        // Runs whatever that callback queued on the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // A failed show still closes the loading dialog, closes the list and applies the pick.
        assertFalse(loading.isShowing());
        assertTrue(list.isFinishing());
        MainActivityTest.assertDecoded(list, list.FileNameStrings[position], Const.frame);
    }
}
