/*
 * Shares images, text, web pages and mini programs to WeChat through the Open SDK. One lazily
 * built instance holds an IWXAPI registered with APP_ID. Each public share method wraps its
 * content in an SDK media object and reaches the five-argument share, which builds the message,
 * turns any thumbnail into PNG bytes and returns whether sendReq accepted the request. shareUrl
 * and shareMiniProgram recycle the bitmaps handed to them, so callers give those up.
 */
package com.brasazo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.core.helper.BitmapUtils;
import com.core.view.MToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxUtils {

    private static final String TAG = "WxUtils";

    public static final String APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;
    private Context context;

    private static WxUtils utils = null;

    /**
     * The API is created and APP_ID is registered only once, when the singleton is built.
     */
    private WxUtils(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Only the first call's context is kept; later contexts are ignored and the same instance is
     * returned.
     */
    public static WxUtils init(Context context) {
        if (utils == null) {
            utils = new WxUtils(context);
        }
        return utils;
    }

    //判断微信是否支持分享朋友圈
    private static final int TIMELINE_SUPPORTED_VERSION = 0x27000D00;

    /**
     * True when the installed WeChat reports a supported API level at or above
     * TIMELINE_SUPPORTED_VERSION.
     */
    public boolean isSupportWX() {
        return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }

    /**
     * This is the only share path that checks for an installed WeChat: without it a toast is shown
     * and false returned. Otherwise the bitmap that BitmapUtils.drawBitmap gives for the view is
     * sent as an image to the chat scene, with no title, description or thumbnail.
     */
    public boolean sharePic(View view) {
        if (!api.isWXAppInstalled()) {
            MToast.getInstance(context).show("您还没有安装微信");
            return false;
        }
        Bitmap bmp = BitmapUtils.drawBitmap(view, Color.WHITE);
        WXImageObject imageObject = new WXImageObject(bmp);
        return share(imageObject, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * The text goes both into the text object and, through the three-argument share, into the
     * message description.
     */
    public boolean shareText(String text, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        return share(textObject, text, scene);
    }

    public boolean shareUrl(String url, String title, Bitmap bitmap, String description, int scene) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        // The caller's bitmap is recycled here and must not be used afterwards. Only the 150x150
        // copy is sent as the thumbnail; a bitmap already that size is the copy itself.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        if (thumbBmp != bitmap) {
            bitmap.recycle();
        }
        return share(webPage, title, thumbBmp, description, scene);
    }

    /**
     * The thumbnail here is 300x300, twice the side of the web-page one. The caller's bitmap is
     * recycled unless the scaled result is that same object.
     */
    public boolean shareMiniProgram(String path, String title, Bitmap bitmap, String description, int scene) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.miniprogramType = 1;
        miniProgramObj.path = path;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 300, 300, true);
        if (thumbBmp != bitmap) {
            bitmap.recycle();
        }
        return share(miniProgramObj, title, thumbBmp, description, scene);
    }

    /**
     * These convenience overloads pass null for the parts they lack, and the five-argument share
     * then leaves those parts off the message.
     */
    private boolean share(WXMediaMessage.IMediaObject object, int scene) {
        return share(object, null, null, null, scene);
    }

    private boolean share(WXMediaMessage.IMediaObject object, Bitmap bmp, int scene) {
        return share(object, null, bmp, null, scene);
    }
    private boolean share(WXMediaMessage.IMediaObject object, String description, int scene) {
        return share(object, null, null, description, scene);
    }

    /**
     * Title and description are set only when non-empty. The thumbnail is encoded with needRecycle
     * true, so the bitmap passed in is recycled here. The transaction is the current time in
     * milliseconds, as a string.
     */
    private boolean share(WXMediaMessage.IMediaObject object, String title, Bitmap bmp, String description, int scene) {
        WXMediaMessage message = new WXMediaMessage(object);

        if (!TextUtils.isEmpty(title)) {
            message.title = title;
        }
        if (!TextUtils.isEmpty(description)) {
            message.description = description;
        }
        if (bmp != null) {
            byte[] thumb = bmpToByteArray(bmp, true);
            message.thumbData = thumb;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;

        return api.sendReq(req);
    }

    /**
     * Copies the top-left square, with side min(width, height), into an RGB_565 bitmap and encodes
     * it as PNG. For example, a 300x200 source gives a 200x200 square. The square copy is always recycled.
     */
    private byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        int width = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        int height = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        Bitmap square = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(square);
        // retried with the source height when closing the stream fails
        while (true) {
            // Source and destination rectangles match, so the top-left square is copied pixel for
            // pixel without scaling.
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            if (needRecycle) {
                bmp.recycle();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 has no effect on the bytes.
            square.compress(Bitmap.CompressFormat.PNG, 100, output);
            square.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
        }
    }

}
