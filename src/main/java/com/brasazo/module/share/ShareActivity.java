/*
 * Shows a swipeable pager of share posters. Each poster is a ShareFragment holding a background
 * image and a QR code for a share link fetched from the server. loadVP requests the link in
 * initData and builds the fragments and the adapter only once the callback delivers it. A scroll
 * listener keeps current pointing at the page in view, and the WeChat and save buttons forward to
 * that fragment's wxShare or saveShare.
 */
package com.brasazo.module.share;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.core.view.pager.LoopViewPager;
import com.core.view.pager.MViewPager;
import com.core.view.pager.adapter.LoopFragmentPagerAdapter;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.base.ERequest;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 分享二维码
 * </pre>
 */

public class ShareActivity extends LeActivity {
    private static final String TAG = "ShareActivity";
    private MTitleBar titleBar;
    private LoopViewPager vpShare;
    private ImageView ivWechat;//分享到微信
    private ImageView ivSave;//保存到相册

    /**
     * Stays null until the share link arrives, which is why both button handlers check it before
     * use.
     */
    private List<ShareFragment> fragments;
    /**
     * Index into fragments of the page treated as current; it starts at 0 and only the scroll
     * listener changes it.
     */
    private int current;

    /**
     * <p>新建</p>
     *
     * @param savedInstanceState 状态信息
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext()).setTitle("分享").build());
        vpShare = findViewById(R.id.vpShare);
        ivWechat = findViewById(R.id.ivWechat);
        ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A tap goes to the fragment at current, so it acts on whichever poster the
               // listener last recorded.
               if(fragments != null && !fragments.isEmpty()){
                   fragments.get(current).wxShare();
               }
            }
        });
        ivSave = findViewById(R.id.ivSave);
        ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(fragments != null && !fragments.isEmpty()){
                   fragments.get(current).saveShare();
               }
            }
        });
    }

    @Override
    public void initData() throws Exception {
        loadVP();
    }


    private void loadVP(){
        // The whole pager setup happens inside this callback, so the pager shows nothing until the
        // server returns the link.
        getApi().shareUrl(new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String url) {
                // One drawable per poster; the loop below runs three times and reads index i, so
                // its bound must stay equal to this array's length.
                int[] shareimgs = new int[]{
                        R.drawable.img_share1,
                        R.drawable.img_share2,
                        R.drawable.img_share3
                };
                //初始化所有Fragment
                fragments = new ArrayList<>();
                for(int i=0;i<3;i++){
                    ShareFragment fragment = new ShareFragment();
                    Bundle args = new Bundle();
                    // Every fragment receives the same link, so the posters differ only in their
                    // background image.
                    args.putString("SHARE_URL",url);
                    args.putInt("SHARE_IMAGE",shareimgs[i]);
                    fragment.setArguments(args);
                    fragments.add(fragment);
                }

                vpShare.setOffscreenPageLimit(3);
                LoopFragmentPagerAdapter<ShareFragment> adapter = new LoopFragmentPagerAdapter<>(
                        getSupportFragmentManager(),fragments
                );
                vpShare.setAdapter(adapter);
                vpShare.setOnScrolledListener(new MViewPager.PagerScrolledListener() {
                    @Override
                    public void onScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Only positions from 1 to size-2 update current. The adapter has added its
                        // two loop copies to fragments, so with 3 pages these are the real pages 1
                        // to 3; the copies at 0 and 4 are left to the jump onto their real page.
                        if(position>0 && position<= fragments.size()-2){
                            current = position;
                        }
                    }
                });
                // load is called last, after the adapter and the listener are in place.
                vpShare.load();
            }
        });

    }
}
