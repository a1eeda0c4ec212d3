/*
 * Records the launcher choice in the shared Const.bgfr, 0 for Backgrounds and 1 for Frames, then
 * opens MainActivity; later screens such as CropActivity read that flag to choose between a frame
 * and a background.
 */
package com.PeldaTro.waterfall.photoframes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: Backgrounds or Frames, then MainActivity lists them.
 */
public class StartActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.backgrounds).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openList(0);
            }
        });
        findViewById(R.id.frames).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openList(1);
            }
        });
    }

    private void openList(int bgfr) {
        // Set before startActivity so the flag is in place when the next screen is created.
        Const.bgfr = bgfr;
        startActivity(new Intent(this, MainActivity.class));
    }
}
