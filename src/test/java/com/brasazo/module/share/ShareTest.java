/*
 * Opens the invite screen for a new member, waits for its poster fragments, and reads the QR
 * bitmap drawn on a poster. It decodes that bitmap with ZXing and compares the result with the
 * server's register URL for the member's share code. It then saves the poster to the album and
 * taps the WeChat share. Saving goes through FileImageDecoder, which @Config installs as the
 * ImageDecoder shadow for this class.
 */
package com.brasazo.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.common.App;
import com.brasazo.server.StandInServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.Map;

/**
 * Invite friends: poster pages with a QR code of the member's share URL, saved to the album, and
 * handed over to WeChat.
 */
@Config(shadows = ShareTest.FileImageDecoder.class)
public class ShareTest extends JobTest {

    /** Robolectric's ImageDecoder lacks the file entry that the album's insertImage uses on SDK 35. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Wraps the file descriptor in a stream and hands it to the stream-based decoder with a
         * 4096-byte buffer, so decoding from a file works like decoding a stream; the length
         * argument is not used.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                              ImageDecoder.Source source) {
            return nCreate(new FileInputStream(fd), new byte[4096], preferAnimation, source);
        }
    }

    @Test
    public void postersCarryTheShareUrlAndSaveToTheAlbum() throws Exception {
        StandInServer.Member m = newMember("13900300001");
        // Storage permissions are granted beforehand, so saving the poster needs no permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShareActivity share = start(ShareActivity.class);
        // The invite screen shows at least three poster fragments; the test waits until they exist
        // before looking for the QR.
        waitFor(() -> share.getSupportFragmentManager().getFragments().size() >= 3);
        // The QR bitmap is drawn asynchronously; qr returns null until then.
        waitFor(() -> qr(share) != null);
        int w = qr(share).getWidth();
        // The array holds width times height ARGB ints. getPixels with stride w fills it row by
        // row, which is the layout RGBLuminanceSource reads.
        int[] pixels = new int[w * qr(share).getHeight()];
        qr(share).getPixels(pixels, 0, w, 0, 0, w, qr(share).getHeight());
        // PURE_BARCODE tells the reader that the image holds only the code with nothing around it,
        // which fits a bitmap read straight from the ImageView.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, qr(share).getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        // The expected URL is the server base plus the register page path with this member's
        // shareCode as the query.
        assertEquals(server.url() + "/web/#/pages/register/index?shareCode=" + m.shareCode, url);

        click(share, R.id.ivSave);
        waitFor(() -> "已保存到相册".equals(toast()));
        // The saved poster is share.png in the app's image directory and must be non-empty.
        assertTrue(new File(App.getImageDir(share) + "share.png").length() > 0);

        // WeChat takes the poster from here; it is not on this phone, so the app says so.
        click(share, R.id.ivWechat);
        // The toast reports that WeChat is not installed.
        assertEquals("您还没有安装微信", toast());
    }

    /** The QR code drawn on the first poster page, or null before it is drawn. */
    private static Bitmap qr(ShareActivity share) {
        // Fragments are scanned in manager order. Any without a view yet are skipped, and the
        // first whose ivUrl holds a BitmapDrawable supplies the result.
        for (Fragment f : share.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) {
                ImageView iv = f.getView().findViewById(R.id.ivUrl);
                // Until the QR is drawn, the drawable is not a BitmapDrawable, so the method
                // returns null and the caller's waitFor retries.
                if (iv.getDrawable() instanceof BitmapDrawable) {
                    return ((BitmapDrawable) iv.getDrawable()).getBitmap();
                }
            }
        }
        return null;
    }
}
