package com.PeldaTro.waterfall.photoframes;

import android.content.Context;

import java.util.List;

/**
 * The frames list of landframeActivity: the same list as the backgrounds'.
 */
public class bgs_ofline_applovininner extends bgs_ofline_applovin {
    public bgs_ofline_applovininner(Context context, List<Object> items) {
        super(context, items);
    }
}
