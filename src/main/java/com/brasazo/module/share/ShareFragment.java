/*
 * Shows one share poster: a background image and a QR code built from the link in its arguments,
 * both inside one layout that is saved or shared as a single picture. ShareActivity creates each
 * instance with SHARE_URL and SHARE_IMAGE arguments. It then calls saveShare or wxShare on the
 * page in view.
 */
package com.brasazo.module.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.core.helper.qrcode.QRCodeHelper;
import com.brasazo.R;
import com.brasazo.base.LeFragment;
import com.brasazo.common.App;
import com.brasazo.utils.WxUtils;
import com.brasazo.utils.permission.PermissionHelper;

/**
 * <pre>
 *     desc   : 分享碎片
 * </pre>
 */

public class ShareFragment extends LeFragment {
    private static final String TAG = "ShareFragment";

    private RelativeLayout rlShare;
    private ImageView ivImage;
    private ImageView ivUrl;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, null);
        rlShare = view.findViewById(R.id.rlShare);
        ivImage = view.findViewById(R.id.ivImage);
        ivUrl = view.findViewById(R.id.ivUrl);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the poster stays blank. With arguments, a missing SHARE_IMAGE reads as
        // 0 from the Bundle.
        if(args!=null){
            String shareUrl = args.getString("SHARE_URL");
            // The QR code is drawn from the link string, and the drawable id is handed to Glide as
            // a boxed Integer resource.
            QRCodeHelper.setImageBitmap(ivUrl,shareUrl);
            Integer shareimg = args.getInt("SHARE_IMAGE");
            Glide.with(getContext()).load(shareimg)
                    .into(ivImage);
        }

    }

    /**
     * 保存分享
     */

    public void saveShare(){
        // Saving needs storage permission first. Only on success is the whole rlShare layout,
        // image and QR code together, written to the app's image folder as share.png, so every
        // save uses the same file name.
        PermissionHelper.getInstance(getContext()).addStorage()
                .check(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        QRCodeHelper.saveToAlbum(getContext(),rlShare,App.getImageDir(getContext()),"share.png");
                    }

                    @Override
                    public void onFail(PermissionHelper helper) {
                        getUtils().toast("授权失败");
                    }
                });
    }
    /**
     * 微信分享
     */

    public void wxShare(){
        WxUtils.init(getContext()).sharePic(rlShare);
    }
}
