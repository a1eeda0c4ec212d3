/*
 * Robolectric tests of the background editor and the backgrounds list it opens. editor runs the
 * whole path from the launcher through the crop to ColorsView, and backgrounds taps change and
 * builds inneroffbgActivity from the intent that tap queued. The tests check that the editor shows
 * the shared bitmaps, that the list is titled Backgrounds with ten items and holds the editor's
 * banner, and that a pick replaces Const.background_view and closes the list, at once when ungated
 * and after the loading wait when gated, unless back or destroying the list drops it.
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

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * RobolectricTestRunner runs these on the JVM, so the main looper, dialogs and the activity
 * lifecycle are advanced by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorsViewTest {

    static ColorsView editor() throws Exception {
        // A portrait background and the 300x100 landscape photo; setup takes the activity through
        // create, start and resume.
        return Robolectric.buildActivity(ColorsView.class, done(crop(R.id.backgrounds, MainActivityTest.PORTRAIT_BACKGROUNDS, landscapePhoto()))).setup().get();
    }

    static inneroffbgActivity backgrounds(ColorsView editor) {
        editor.findViewById(R.id.change).performClick();
        // The click only queues the intent; the list is then built from it so it receives the
        // bgcatname extra.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(inneroffbgActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(inneroffbgActivity.class, next).setup().get();
    }

    @Test
    public void theEditorShowsTheBackgroundWithThePhoto() throws Exception {
        ColorsView editor = editor();
        assertSame(Const.background_view, shown(editor, R.id.benzimage));
        assertSame(Const.bmp_view, shown(editor, R.id.photo));
    }

    @Test
    public void backgroundsListsTenWithTheEditorsBannerAndBackCloses() throws Exception {
        inneroffbgActivity list = backgrounds(editor());
        assertEquals("Backgrounds", ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(10, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The list moves the editor's static banner into its own addslay1 frame.
        assertSame(list.findViewById(R.id.addslay1), ColorsView.mIronSourceBannerLayout.getParent());
        list.findViewById(R.id.imgBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void aPickReplacesTheEditorsBackgroundAndCloses() throws Exception {
        ColorsView editor = editor();
        inneroffbgActivity list = backgrounds(editor);
        // With the list's own ids as candidates, this finds the first item the helper counts as
        // not gated.
        int position = MainActivityTest.positionOf(list.FileNameStrings, false, list.FileNameStrings);
        MainActivityTest.tap(list, R.id.recycler_view, position);
        assertTrue(list.isFinishing());
        // Compared by pixels, as the list decodes its own bitmap from the drawable.
        MainActivityTest.assertDecoded(list, list.FileNameStrings[position], Const.background_view);
        // The editor's static view shows the new background without the editor being recreated.
        assertSame(Const.background_view, shown(editor, R.id.benzimage));
    }

    @Test
    public void aGatedPickAppliesAfterTheLoadingWait() throws Exception {
        inneroffbgActivity list = backgrounds(editor());
        int position = MainActivityTest.positionOf(list.FileNameStrings, true, list.FileNameStrings);
        MainActivityTest.tap(list, R.id.recycler_view, position);
        assertFalse(list.isFinishing());
        // 5100 ms runs the main looper just past the wait, which MainActivityTest pins between
        // 4900 and 5100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertTrue(list.isFinishing());
        MainActivityTest.assertDecoded(list, list.FileNameStrings[position], Const.background_view);
    }

    @Test
    public void backOrLeavingDuringTheLoadingWaitDropsTheGatedPick() throws Exception {
        editor();
        Bitmap before = Const.background_view;
        // Built with no intent, so the controller can take it through destroy below.
        ActivityController<inneroffbgActivity> controller = Robolectric.buildActivity(inneroffbgActivity.class).setup();
        inneroffbgActivity list = controller.get();
        int position = MainActivityTest.positionOf(list.FileNameStrings, true, list.FileNameStrings);
        MainActivityTest.tap(list, R.id.recycler_view, position);
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        // Still open after the wait ran out: the pick went with the dialog.
        assertFalse(list.isFinishing());

        MainActivityTest.tap(list, R.id.recycler_view, position);
        // Destroying the list during the second wait must leave the shared background as it was
        // before.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertSame(before, Const.background_view);
    }
}
