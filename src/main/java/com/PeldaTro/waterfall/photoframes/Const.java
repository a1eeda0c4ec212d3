package com.PeldaTro.waterfall.photoframes;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * State the screens hand on to each other: the pick, the photo and the screen size.
 */
public class Const {
    public static int Screenwidth, Screenheight;
    // 1 when the start screen chose Frames, 0 for Backgrounds.
    public static int bgfr;
    public static int ownbackground, landval, nav, bglock, bgval, bgs, bgnav, frameval;
    public static Bitmap old_bitmap, crobmp_view, bmp_view, stickerbmp, frame, background_view;
    public static Uri imguri;
}
