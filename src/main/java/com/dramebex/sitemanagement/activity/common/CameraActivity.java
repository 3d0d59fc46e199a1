/*
 * The camera is opened in onResume and released in onPause, so it is held only while the screen is
 * in front. surfaceCreated starts the preview once both a camera and a valid surface exist, and
 * onResume calls it directly when the surface already exists. capture disables its button, takes a
 * single picture, and finishes from the picture callback after setting the result.
 */
package com.dramebex.sitemanagement.activity.common;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dramebex.sitemanagement.R;

import java.io.FileOutputStream;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The in-app camera that LCPPhoto starts when configuration 45 selects it: it previews the device
 * camera, writes the captured JPEG to the "absolutePath" extra and returns RESULT_OK; cancel, or a
 * camera that cannot be opened or written, returns RESULT_CANCELED.
 */
public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    @BindView(R.id.preview)
    SurfaceView preview;
    @BindView(R.id.btnCapture)
    Button btnCapture;

    /**
     * This is non-null only between a successful open in onResume and the next onPause.
     */
    private Camera camera;
    private String absolutePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        // The file path that capture writes the JPEG bytes to.
        absolutePath = getIntent().getStringExtra("absolutePath");
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open returns null when there is no back-facing camera and throws when the
            // camera cannot be opened. Both cases lead to the cancel branch below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "Camera cannot be opened!", Toast.LENGTH_LONG).show();
            cancel(null);
        } else if (preview.getHolder().getSurface() != null && preview.getHolder().getSurface().isValid()) {
            surfaceCreated(preview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // Releasing on pause frees the camera for other apps. A new one is opened on the next
            // resume.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The null check covers a surface that is created while no camera is open. onResume
            // then starts the preview once a camera exists.
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @OnClick(R.id.btnCapture)
    public void capture(View view) {
        // The button is disabled so a second press cannot call takePicture before the first
        // picture arrives. It is never re-enabled, because the activity finishes either way.
        btnCapture.setEnabled(false);
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                try (FileOutputStream out = new FileOutputStream(absolutePath)) {
                    out.write(data);
                    // RESULT_OK is set only after the whole byte array has been written.
                    setResult(RESULT_OK);
                } catch (Exception e) {
                    Toast.makeText(CameraActivity.this, "Photo cannot be saved!", Toast.LENGTH_LONG).show();
                    setResult(RESULT_CANCELED);
                }
                // Finishing from the callback lets onPause release the camera afterward.
                finish();
            }
        });
    }

    @OnClick(R.id.btnCancel)
    public void cancel(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }
}
