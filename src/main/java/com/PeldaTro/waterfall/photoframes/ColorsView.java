/*
 * Shows the background held in Const.background_view with the photo from Const.bmp_view on top of
 * it, puts an IronSource banner in the banner frame, and opens inneroffbgActivity for the
 * Backgrounds category on a tap of change.
 */
package com.PeldaTro.waterfall.photoframes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/**
 * The background editor: the cropped photo on the chosen background. inneroffbgActivity changes
 * the background through mBenzImage and shows this screen's banner.
 */
public class ColorsView extends AppCompatActivity {
    /**
     * Static so another screen can take this banner; each onCreate replaces it with a new one.
     */
    public static IronSourceBannerLayout mIronSourceBannerLayout;
    public static ImageView mBenzImage;
    public static boolean colorclick;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors_view);
        // Reset on each onCreate, so it refers to the view of the ColorsView created last.
        mBenzImage = findViewById(R.id.benzimage);
        mBenzImage.setImageBitmap(Const.background_view);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(Const.bmp_view);

        mIronSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        ((FrameLayout) findViewById(R.id.banner)).addView(mIronSourceBannerLayout);
        IronSource.loadBanner(mIronSourceBannerLayout);

        findViewById(R.id.change).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ColorsView.this, inneroffbgActivity.class).putExtra("bgcatname", "Backgrounds"));
            }
        });
    }
}
