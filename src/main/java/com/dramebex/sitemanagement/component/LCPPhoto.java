/*
 * A photo field made of an image button and a caption. A tap starts a notification service, then
 * launches either the app's CameraActivity with a file path or the system camera with an output
 * Uri, using the activity and request id set through registerActivity. The host passes the result
 * back through setImageBitmap. validate requires a bitmap for mandatory fields, and getValue turns
 * the picture into bytes: in custom-camera mode it reads the file and then deletes it, otherwise
 * it encodes the bitmap it holds.
 */
package com.dramebex.sitemanagement.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.CameraActivity;
import com.dramebex.sitemanagement.service.NotificationService;
import com.dramebex.sitemanagement.utils.Utility;

import java.io.File;

public class LCPPhoto extends RelativeLayout {

    private View mView;
    private ImageButton mImageButton;
    private TextView photoText;
    private boolean mandatory;
    private Context mContext;
    private Activity activity;
    private int id;
    private Bitmap imageBitmap;
    private Uri photo1File;
    private boolean dramebexCamera = false;
    private boolean deepCompress = false;
    private String absolutePath;

    public LCPPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.photo_view, this);
        mImageButton = mView.findViewById(R.id.photo);
        photoText = mView.findViewById(R.id.photoText);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.LCPPhoto,
                0, 0);

        try {
            // Index 0 is the mandatory flag (default false) and index 1 is the caption text.
            mandatory = a.getBoolean(0, false);
            String textVal = a.getString(1);
            photoText.setText(textVal);
        } finally {
            a.recycle();
        }

        mImageButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                System.gc();
                //Start notification
                try {
                    // Failures to start the service are only logged, so the camera launch below
                    // still runs.
                    Intent intent = new Intent(activity, NotificationService.class);
                    activity.startService(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Custom-camera mode needs an activity and a non-empty path. The system-camera
                // mode needs an activity and an output Uri. Without them a toast is shown instead.
                if(dramebexCamera){
                    if(activity != null && !Utility.isStringEmpty(absolutePath)) {
                        Intent in = new Intent(activity, CameraActivity.class);
                        in.putExtra("absolutePath", absolutePath);
                        // The host activity receives the result with this id as its request code,
                        // so each LCPPhoto on a screen needs its own id.
                        activity.startActivityForResult(in, id);
                    }else{
                        Toast.makeText(mContext , "Photo cannot be taken now!",Toast.LENGTH_LONG).show();
                    }
                }else {
                    if (activity != null && photo1File != null) {
                        Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With EXTRA_OUTPUT the system camera writes the full image to photo1File
                        // instead of returning only a thumbnail.
                        in.putExtra(MediaStore.EXTRA_OUTPUT, photo1File);
                        activity.startActivityForResult(in, id);
                    } else {
                        Toast.makeText(mContext, "Photo cannot be taken now!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Deletes the file only if it exists and prints whether the delete succeeded. Any exception,
     * such as one caused by a null path, is swallowed.
     */
    public static void deletePicture(String absolutePath) {
        try {
            File file = new File(absolutePath);
            if (file.exists()) {
                if (file.delete()) {
                    System.out.println("file Deleted :" + absolutePath);
                } else {
                    System.out.println("file not Deleted :" + absolutePath);
                }
            }
        }catch(Exception ex){
            // no need to print this exception
        }
    }

    public void setDramebexCamera(boolean dramebexCamera) {
        this.dramebexCamera = dramebexCamera;
    }

    public void setDeepCompress(boolean deepCompress) {
        this.deepCompress = deepCompress;
    }

    /**
     * Must be called before the button is tapped, because the click handler needs the activity,
     * request id, Uri and path set here.
     */
    public void registerActivity(Activity activity, int id, Uri photo1File, String absolutePath) {
        this.activity = activity;
        this.id = id;
        this.photo1File = photo1File;
        this.absolutePath = absolutePath;
    }

    /**
     * A null bitmap is ignored, so the picture taken earlier stays in place.
     */
    public void setImageBitmap(Bitmap bitmap) {
        if(bitmap != null) {
            this.imageBitmap = bitmap;
            mImageButton.setImageBitmap(bitmap);
        }
    }

    /**
     * The path is replaced only together with a non-null bitmap; with a null bitmap both the image
     * and the path stay as they were.
     */
    public void setImageBitmap(Bitmap bitmap ,String absolutePath  ) {
        if(bitmap != null) {
            this.imageBitmap = bitmap;
            mImageButton.setImageBitmap(bitmap);
            this.absolutePath = absolutePath;
        }
    }

    /**
     * Only checks that a bitmap was set, in either camera mode.
     */
    public boolean validate() {
        if (!mandatory) return true;

        if (imageBitmap != null) return true;

        Toast.makeText(mContext, "Please take the picture!!", Toast.LENGTH_LONG).show();

        return false;
    }

    public byte[] getValue() {
        // In custom-camera mode the file is deleted right after it is read, so each picture should
        // be read with a single call.
        if(dramebexCamera){
            byte[] photoContent = Utility.getPhotoContent(absolutePath, activity ,  true  , deepCompress);
            deletePicture(absolutePath);
            return photoContent ;
        }else {
            return Utility.getBytes(imageBitmap  , true   , deepCompress);
        }

    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    /**
     * Recycling a null bitmap throws, and that exception is ignored. A recycled bitmap can no
     * longer be drawn or encoded, so this belongs after getValue.
     */
    public void recycle() {
        try {
            imageBitmap.recycle();
        } catch (Exception ex) {
            //Soft exception, safe to ignore
        } finally {
            System.gc();
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mImageButton.setEnabled(enabled);
    }
}
