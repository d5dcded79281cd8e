package com.jalledex.rusherapp.backgroundtask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Readies a captured or picked photo for upload. In the background it re-encodes the image at
 * imagePath as JPEG into the cache directory when the file is over 500 KB, the size the chat
 * screen uploads as is, lowering the quality until it fits, and wraps the file in a multipart
 * body with one "image" part. The listener then gets onImageSelected(path, body, file) on the
 * main thread and sends the upload itself. A photo that cannot be read or written reaches the
 * listener not at all; that is only logged.
 * requestCode (0 chat photo, 8 receipt) and the last argument (0) tell the callers' uploads apart
 * in the log only; the callback carries neither.
 */
public class ImageUploadTask extends AsyncTask<Void, Void, RequestBody> {
    private static final String TAG = "ImageUploadTask";
    private static final long MAX_SIZE = 500 * 1024;
    private static final int MAX_DIMENSION = 1280;

    /**
     * Set by the app component when the task is built.
     */
    public UserPreferences preferences;

    private final int requestCode;
    private final Context context;
    private final String imagePath;
    private final ApiResponseListener listener;
    private final int index;
    private File imageFile;

    public ImageUploadTask(int requestCode, Context context, String imagePath, ApiResponseListener listener, int index) {
        AppController.getAppComponent().inject(this);
        this.requestCode = requestCode;
        this.context = context.getApplicationContext();
        this.imagePath = imagePath;
        this.listener = listener;
        this.index = index;
    }

    @Override
    protected RequestBody doInBackground(Void... voids) {
        try {
            File source = new File(imagePath);
            imageFile = source.length() > MAX_SIZE ? compress(source) : source;
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("image", imageFile.getName(),
                            RequestBody.create(MediaType.parse("image/*"), imageFile))
                    .build();
        } catch (IOException e) {
            Log.d(TAG, "request " + requestCode + "/" + index + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Decodes the photo at most MAX_DIMENSION pixels on its longer side and writes it as JPEG,
     * from quality 90 down in steps of 10 until the file is at most MAX_SIZE or quality 10 is
     * reached.
     */
    private File compress(File source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DIMENSION) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        File target = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        int quality = 90;
        do {
            FileOutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
            quality -= 10;
        } while (target.length() > MAX_SIZE && quality >= 10);
        bitmap.recycle();
        return target;
    }

    @Override
    protected void onPostExecute(RequestBody body) {
        if (body != null) {
            listener.onImageSelected(imageFile.getPath(), body, imageFile);
        }
    }
}
