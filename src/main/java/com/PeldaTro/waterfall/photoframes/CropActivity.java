package com.PeldaTro.waterfall.photoframes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the photo at Const.imguri about its centre to the shape of the chosen frame or background,
 * and on Done keeps the crop and opens the editor.
 */
public class CropActivity extends AppCompatActivity {
    private Bitmap cropped;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Bitmap item = Const.bgfr == 1 ? Const.frame : Const.background_view;
        Bitmap photo = null;
        try (InputStream in = getContentResolver().openInputStream(Const.imguri)) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        }
        if (photo == null) {
            Toast.makeText(this, "The photo could not be opened", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        cropped = cropToShape(photo, item.getWidth(), item.getHeight());
        ((ImageView) findViewById(R.id.cropimage)).setImageBitmap(cropped);
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Const.old_bitmap = cropped;
                Const.bmp_view = cropped;
                startActivity(new Intent(CropActivity.this, Const.bgfr == 1 ? landframes.class : ColorsView.class));
                finish();
            }
        });
    }

    /**
     * The largest part of the photo about its centre whose width to height is shapeWidth to
     * shapeHeight: the side that is too long is trimmed evenly at both ends.
     */
    static Bitmap cropToShape(Bitmap photo, int shapeWidth, int shapeHeight) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        if ((long) width * shapeHeight > (long) height * shapeWidth) {
            width = height * shapeWidth / shapeHeight;
        } else {
            height = width * shapeHeight / shapeWidth;
        }
        return Bitmap.createBitmap(photo, (photo.getWidth() - width) / 2, (photo.getHeight() - height) / 2, width, height);
    }
}
