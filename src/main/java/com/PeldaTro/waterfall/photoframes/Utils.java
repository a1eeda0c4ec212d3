/*
 * Gives two heights in pixels: the theme's action bar size and a fixed tab strip.
 */
package com.PeldaTro.waterfall.photoframes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public class Utils {

    public static int getToolbarHeight(Context context) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // getDimension yields pixels, or 0 if the theme has no value; recycle must come after this
        // read.
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return toolbarHeight;
    }

    /**
     * A tab strip is 48 dp high.
     */
    public static int getTabsHeight(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
    }
}
