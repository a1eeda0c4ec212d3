/*
 * Keeps the Context passed to its constructor in a private field.
 */
package com.PeldaTro.waterfall.photoframes;

import android.content.Context;

public class AppUtility {
    private Context context;

    public AppUtility(Context context) {
        this.context = context;
    }
}
