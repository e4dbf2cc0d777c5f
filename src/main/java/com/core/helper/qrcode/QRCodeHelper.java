/*
 * Turns text into a QR code bitmap with ZXing, and shows it in a view or saves it to the photo
 * album. create builds the bitmap from the encoded bit matrix. setImageBitmap and saveToAlbum
 * defer their work with View.post, so it runs on the UI thread once the view has its laid-out
 * width and drawn content.
 */
package com.core.helper.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.core.helper.BitmapUtils;
import com.core.view.MToast;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeHelper {

    private QRCodeHelper() {
    }

    /**
     * Returns null instead of throwing if encoding or bitmap creation fails, and only prints the
     * stack trace, so callers must check for null.
     */
    public static Bitmap create(String text, int size, int foreColor, int backColor) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // UTF-8 lets non-ASCII text encode, and level H is the highest error correction, which
            // gives a denser pattern.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            // Sizes come from the matrix, not from size, because the writer can return a larger
            // matrix when size is below the code's minimum.
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = foreColor;
                    } else {
                        pixels[y * width + x] = backColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, width);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap create(String text, int size) {
        return create(text, size, Color.BLACK, Color.WHITE);
    }

    public static void setImageBitmap(final ImageView imageview, final String text) {
        imageview.post(new Runnable() {
            @Override
            public void run() {
                // Read inside post so the width is the laid-out one; the image is only replaced
                // when encoding succeeds.
                Bitmap bitmap = QRCodeHelper.create(text, imageview.getWidth());
                if (bitmap != null) {
                    imageview.setImageBitmap(bitmap);
                }
            }
        });
    }

    public static void saveToAlbum(final Context context, final View qrcodeView, final String local, final String filename) {
        qrcodeView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapUtils.drawBitmap(qrcodeView);
                // The two parts are joined with no separator added, so local needs a trailing
                // separator.
                String path = local + filename;
                boolean isSave = BitmapUtils.saveToFile(bitmap, local, filename);
                // The album entry and the toast only happen when the save reported success.
                if (isSave) {
                    BitmapUtils.insertAlbum(context, path);
                    MToast.getInstance(context).show("已保存到相册");
                }
            }
        });
    }
}
