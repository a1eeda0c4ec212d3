/*
 * Robolectric tests tap a control on StartActivity, check that it starts MainActivity, build that
 * activity from the captured intent, and then check the list it shows or that back closes it.
 * setUp clears static Const fields before each test so that values left by an earlier test cannot
 * change what MainActivity shows.
 */
package com.PeldaTro.waterfall.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        Const.bgfr = 0;
        Const.old_bitmap = null;
    }

    /** Taps a control on the launcher and builds the MainActivity it starts. */
    static MainActivity openList(int control) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(control).performClick();
        // The shadow records the intent instead of launching it, and gives null when nothing was
        // started, so the next line would then fail with a NullPointerException.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity with the captured intent hands it the extras that StartActivity
        // chose for the tapped control.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static void assertList(MainActivity list, int recycler, String title, int first) {
        assertEquals(title, ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView shown = list.findViewById(recycler);
        // 0 is View.VISIBLE.
        assertEquals(0, shown.getVisibility());
        assertEquals(20, shown.getAdapter().getItemCount());
        // Gives null if position 0 has no bound view holder, so the cast and the field access
        // would then fail.
        ImageView firstItem = (ImageView) shown.findViewHolderForAdapterPosition(0).itemView;
        Bitmap expected = BitmapFactory.decodeResource(list.getResources(), first);
        // sameAs compares size, config and pixels, so the first item must show exactly the decoded
        // drawable.
        assertTrue(((BitmapDrawable) firstItem.getDrawable()).getBitmap().sameAs(expected));
    }

    @Test
    public void backgroundsOpensTheBackgroundsList() {
        assertList(openList(R.id.backgrounds), R.id.onrecycler_view1, "Backgrounds", R.drawable.walls41);
    }

    @Test
    public void framesOpensTheFramesList() {
        assertList(openList(R.id.frames), R.id.onrecycler_view, "Frames", R.drawable.f1);
    }

    @Test
    public void backClosesTheList() {
        MainActivity list = openList(R.id.backgrounds);
        list.findViewById(R.id.imgBack).performClick();
        assertTrue(list.isFinishing());
    }
}
