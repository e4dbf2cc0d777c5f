/*
 * Layout for one picture slot that toggles between a camera icon and a checked mark, and that
 * turns its image Uri into a URL-encoded PNG data-URI string. The caller inflates the content with
 * setContentView, sets the Uri, then calls startEncode. The work runs on a background thread, and
 * handler posts the result to the main thread, where it goes to the latest callback.
 */
package com.brasazo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasazo.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AuthView extends LinearLayout {

    private static final String TAG = "AuthView";

    private final String BASE64_PNG = "data:image/png;base64,";
    private final String BASE64_JPEG = "data:image/jpeg;base64,";

    private ImageView ivCamera;
    private LinearLayout llCheck;

    private Uri uri;
    private boolean isCheck;
    private OnEncodeCallback callback;

    public AuthView(Context context) {
        this(context, null);
    }

    public AuthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout must contain ivCamera and llCheck; setChecked uses them, so this has to be called
     * first.
     */
    public void setContentView(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this);
        ivCamera = view.findViewById(R.id.ivCamera);
        llCheck = view.findViewById(R.id.llCheck);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setChecked(boolean isCheck) {
        this.isCheck = isCheck;
        if (isCheck) {
            ivCamera.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
        } else {
            llCheck.setVisibility(View.GONE);
            ivCamera.setVisibility(View.VISIBLE);
        }
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * The callback is stored before the busy check. A call made while an encode is running starts
     * no new encode but does receive that encode's result.
     */
    public void startEncode(OnEncodeCallback callback) {
        this.callback = callback;

        if (runnable != null) {
            return;
        }

        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = getContext().getContentResolver().openInputStream(uri);
                    // If the stream cannot be decoded, bitmap is null, compress throws, and the
                    // catch reports an empty result.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    Log.d(TAG, "run: " + bos.toByteArray().length / 1024);
                    // Integer division gives whole kilobytes, so the loop runs while the PNG is
                    // 1024 KB or more. Each pass shrinks both sides to 80% of the last bitmap, so
                    // 3000x2000 becomes 2400x1600, then 1920x1280.
                    while (bos.toByteArray().length / 1024 >= 1024) {
                        bos.reset();
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.8), (int) (bitmap.getHeight() * 0.8), true);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        Log.d(TAG, "run: " + bos.toByteArray().length / 1024);
                    }
                    // NO_WRAP keeps the Base64 on one line, and URL encoding then escapes
                    // characters such as '+', '/', ':' and ','.
                    String image = BASE64_PNG + Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
                    String encode = URLEncoder.encode(image, "UTF-8");

                    Message msg = Message.obtain();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("data", encode);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                } finally {
                    // Clearing this on success or failure lets the next startEncode begin a new
                    // encode.
                    runnable = null;
                }
            }
        };
        // Shut down once the encode has run, so its worker thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(runnable);
        executor.shutdown();
    }

    /**
     * Runs on the main thread: what 1 carries the encoded string under "data", and what 0 reports
     * failure as an empty string.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    callback.onResult(msg.getData().getString("data"));
                    break;
                case 0:
                    callback.onResult("");
                    break;
            }
        }
    };

    /**
     * Non-null while an encode is queued or running; startEncode uses it as the busy flag.
     */
    private Runnable runnable = null;

    public interface OnEncodeCallback {
        void onResult(String encode);
    }
}
