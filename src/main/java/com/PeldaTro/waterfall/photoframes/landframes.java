/*
 * Shows the cropped photo from Const.bmp_view with the frame from Const.frame over it, puts an
 * IronSource banner in the banner frame, and opens landframeActivity for the Frames category on a
 * tap of change.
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
 * The frame editor: the chosen frame over the cropped photo. landframeActivity changes the frame
 * through mBenzImage and shows this screen's banner.
 */
public class landframes extends AppCompatActivity {
    /**
     * Static so another screen can take this banner; each onCreate replaces it with a new one.
     */
    public static IronSourceBannerLayout mIronSourceBannerLayout;
    public static ImageView mBenzImage;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landframes);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(Const.bmp_view);
        // Reset on each onCreate, so it refers to the view of the landframes created last.
        mBenzImage = findViewById(R.id.benzimage);
        mBenzImage.setImageBitmap(Const.frame);

        mIronSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        ((FrameLayout) findViewById(R.id.banner)).addView(mIronSourceBannerLayout);
        IronSource.loadBanner(mIronSourceBannerLayout);

        findViewById(R.id.change).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(landframes.this, landframeActivity.class).putExtra("bgcatname", "Frames"));
            }
        });
    }
}
