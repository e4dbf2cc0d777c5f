/*
 * Builds the home tab: a two-entry quick bar, three titled sections of hard-coded lodging and
 * lifestyle cards, a server-driven lottery prompt, and a banner and notice strip loaded from the
 * server. initData fills the static parts and starts the lottery check. onRefresh reloads only the
 * banner and the notice, so a refresh never asks about the lottery again. Taps on recommend and
 * hot cards open web pages at Url.WEB_MS with a type number chosen by position. Quick-bar taps
 * open LotteryActivity or SeckillActivity.
 */
package com.brasazo.module.main.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.view.notice.NoticeHelper;
import com.core.view.notice.NoticeInfo;
import com.core.view.notice.NoticeView;
import com.brasazo.R;
import com.brasazo.base.LeFragment;
import com.brasazo.common.adapter.HomeQuickBarAdapter;
import com.brasazo.common.adapter.HotStayAdapter;
import com.brasazo.common.adapter.LifeAdapter;
import com.brasazo.common.adapter.RecommendAdapter;
import com.brasazo.common.entity.BannerInfo;
import com.brasazo.common.entity.LotteryInfo;
import com.brasazo.module.auth.AuthActivity;
import com.brasazo.module.home.LotteryActivity;
import com.brasazo.module.mall.SeckillActivity;
import com.brasazo.net.Url;
import com.brasazo.net.base.EParser;
import com.brasazo.net.base.ERequest;
import com.brasazo.view.GroupTitle;
import com.brasazo.view.LotteryDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends LeFragment {

    /**
     * bannerFg and bannerIr are shown or hidden together in loadBanner, depending on whether any
     * banners came back.
     */
    private Banner banner;
    private ImageView bannerFg;
    private BaseIndicator bannerIr;

    private RecyclerView quickBar;

    private NoticeView noticeView;

    /**
     * Each section pairs a GroupTitle, whose more-link gets a listener in loadGroupTitle, with a
     * RecyclerView filled in loadRV.
     */
    private GroupTitle gtRecommend;
    private RecyclerView rvRecommend;

    private GroupTitle gtHot;
    private RecyclerView rvHot;

    private GroupTitle gtLife;
    private RecyclerView rvLife;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are found on the inflated root and kept in fields, because initData and the
        // network callbacks fill them later.
        View view = inflater.inflate(R.layout.fragment_home, null);
        banner = view.findViewById(R.id.banner);
        bannerFg = view.findViewById(R.id.bannerFg);
        bannerIr = view.findViewById(R.id.bannerIr);
        quickBar = view.findViewById(R.id.quickBar);
        noticeView = view.findViewById(R.id.noticeView);
        gtRecommend = view.findViewById(R.id.gtRecommend);
        gtHot = view.findViewById(R.id.gtHot);
        gtLife = view.findViewById(R.id.gtLife);
        rvRecommend = view.findViewById(R.id.rvRecommend);
        rvHot = view.findViewById(R.id.rvHot);
        rvLife = view.findViewById(R.id.rvLife);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fills the quick bar, section titles and lottery check before the card lists; none of
        // these steps depends on another.
        loadQuickBar();
        loadGroupTitle();
        loadLottery();
        loadRV();
    }

    @Override
    public void onRefresh() {
        // Banner and notice are fetched here rather than in initData, so they are fetched again
        // each time onRefresh runs, after the base class's refresh handling.
        super.onRefresh();
        loadBanner();
        loadNotice();
    }

    /**
     * 加载是否能够抽奖
     */
    private void loadLottery() {
        // Unlike LotteryActivity, an allowed draw is not animated here. The result is fetched at
        // once and shown through dialog.start(data), and dismissing the dialog opens
        // SeckillActivity with jump.
        getApi().isLottery(new ERequest.ParserCallback() {
            @Override
            public void onResult(EParser p) throws Exception {
                if (p.isSuccess()) {
                    // 可以抽奖
                    getApi().lottery(new ERequest.DataCallback<LotteryInfo>() {
                        @Override
                        public void onResult(LotteryInfo data) {
                            LotteryDialog dialog = new LotteryDialog(getContext());
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getUtils().jump(SeckillActivity.class);
                                }
                            });
                            // start(data) hands the dialog the server's LotteryInfo;
                            // LotteryActivity uses startScale after its own spin instead.
                            dialog.start(data);
                        }
                    });
                } else {
                    // 不可以抽奖
                    if ("240008".equals(p.getCode())) {
                        // 未实名认证
                        LotteryDialog dialog = new LotteryDialog(getContext());
                        // For the code checked above, the dialog is shown with no result; tapping
                        // its arrow dismisses it and opens AuthActivity. Any other refusal gets no
                        // message on this screen.
                        dialog.setOnArrowClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                getUtils().jump(AuthActivity.class);
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * 加载推荐、热门和生活列表
     */
    private void loadRV() {

        // Two hard-coded cards with local drawables; each card's position decides which web page a
        // tap opens.
        List<RecommendAdapter.Item> recommend = new ArrayList<>();
        recommend.add(new RecommendAdapter.Item(
                "永州云冰山竹林别墅","8.8", "永州市蓝山县西峰岭", R.drawable.img_recom1
        ));
        recommend.add(new RecommendAdapter.Item(
                "长沙直木微居民宿","8.8", "地址：青松区望湖路88号", R.drawable.img_recom2
        ));
        RecommendAdapter recommendAdapter = new RecommendAdapter(recommend);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (position){
                    case 0:
                        getApi().toWeb(Url.WEB_MS + "?type=1");
                        break;
                    case 1:
                        getApi().toWeb(Url.WEB_MS + "?type=2");
                        break;
                    default:
                        break;
                }
            }
        });
        rvRecommend.setAdapter(recommendAdapter);
        rvRecommend.setLayoutManager(new GridLayoutManager(getContext(),2,RecyclerView.VERTICAL,false));
        // All four lists in this fragment use vertical two-column grids with nested scrolling off,
        // so none sends nested scroll events to a scrolling parent.
        rvRecommend.setNestedScrollingEnabled(false);

        List<HotStayAdapter.Item> rank = new ArrayList<>();
        rank.add(new HotStayAdapter.Item(
                "江景橘子周·日暮里", "298", R.drawable.img_hot_stay1
        ));
        rank.add(new HotStayAdapter.Item(
                "拉菲庄园·华侨城", "488", R.drawable.img_hot_stay2
        ));
        rank.add(new HotStayAdapter.Item(
                "特色吊脚楼·西江", "599", R.drawable.img_hot_stay3
        ));
        rank.add(new HotStayAdapter.Item(
                "避暑山庄·浙西大峡谷", "368", R.drawable.img_hot_stay4
        ));
        HotStayAdapter hotStayAdapter = new HotStayAdapter(rank);
        hotStayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Hot cards continue the type numbers after the recommend cards, type = position +
                // 3. Example: the third card (position 2) opens WEB_MS + "?type=5". Positions
                // outside 0 to 3 do nothing.
                switch (position){
                    case 0:
                        getApi().toWeb(Url.WEB_MS + "?type=3");
                        break;
                    case 1:
                        getApi().toWeb(Url.WEB_MS + "?type=4");
                        break;
                    case 2:
                        getApi().toWeb(Url.WEB_MS + "?type=5");
                        break;
                    case 3:
                        getApi().toWeb(Url.WEB_MS + "?type=6");
                        break;
                    default:
                        break;
                }
            }
        });
        rvHot.setAdapter(hotStayAdapter);
        rvHot.setLayoutManager(new GridLayoutManager(getContext(),2,RecyclerView.VERTICAL,false));
        rvHot.setNestedScrollingEnabled(false);

        // Two lifestyle entries with only a title and a drawable, shown side by side.
        List<LifeAdapter.Item> life = new ArrayList<>();
        life.add(new LifeAdapter.Item(
                "闽西茶园", R.drawable.img_life2
        ));
        life.add(new LifeAdapter.Item(
                "浙西天池", R.drawable.img_life1
        ));
        LifeAdapter lifeAdapter = new LifeAdapter(life);
        lifeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        rvLife.setAdapter(lifeAdapter);
        rvLife.setLayoutManager(new GridLayoutManager(getContext(),2,RecyclerView.VERTICAL,false));
        rvLife.setNestedScrollingEnabled(false);
    }

    private void loadGroupTitle() {
        gtRecommend.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        gtHot.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        gtLife.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 加载首页快捷入口
     */
    private void loadQuickBar() {
        List<HomeQuickBarAdapter.Item> data = new ArrayList<>();
        data.add(new HomeQuickBarAdapter.Item(
                R.mipmap.ic_experience, "乐享体验"
        ));
        data.add(new HomeQuickBarAdapter.Item(
                R.mipmap.ic_time, "限时乐购"
        ));
        HomeQuickBarAdapter adapter = new HomeQuickBarAdapter(data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (position){
                    case 0:
                        getUtils().jump(LotteryActivity.class);
                        break;
                    case 1:
                        getUtils().jump(SeckillActivity.class);
                        break;
                    default:
                        // Any further entry added to data falls to this branch and toasts its own
                        // name, read from the same list the adapter shows.
                        getUtils().toast(data.get(position).getName());
                        break;
                }
            }
        });
        quickBar.setAdapter(adapter);
        // Two columns, so both entries share one row.
        quickBar.setLayoutManager(new GridLayoutManager(getContext(),2,RecyclerView.VERTICAL,false));
        quickBar.setNestedScrollingEnabled(false);
    }

    /**
     * 加载最新公告
     */
    private void loadNotice() {
        // The first argument 1 is passed to lastNotice unchanged. Each response builds a new
        // NoticeHelper around noticeView.
        getApi().lastNotice(1, new ERequest.DataCallback<NoticeInfo>() {
            @Override
            public void onResult(NoticeInfo data) {
                NoticeHelper helper = new NoticeHelper(noticeView);
                helper.setOnItemClickListener(new NoticeView.OnItemClickListener() {
                    @Override
                    public void onClick(int position, String url) {

                    }
                });
                // load(data) puts the single NoticeInfo into noticeView; the helper's click
                // listener receives an item position and a URL.
                helper.load(data);
            }
        });
    }

    /**
     * 加载轮播图
     */
    private void loadBanner() {
        getApi().banner(1, new ERequest.DataCallback<List<BannerInfo>>() {
            @Override
            public void onResult(List<BannerInfo> data) {
                // An empty list hides the overlay and the indicator, but the empty adapter below
                // is still set. This replaces banners left from an earlier refresh.
                if (data.isEmpty()) {
                    bannerFg.setVisibility(View.GONE);
                    bannerIr.setVisibility(View.GONE);
                } else {
                    bannerFg.setVisibility(View.VISIBLE);
                    // Both views are made visible again when banners return, undoing a hide from
                    // an earlier empty response.
                    bannerIr.setVisibility(View.VISIBLE);
                }
                banner.setAdapter(new BannerImageAdapter<BannerInfo>(data) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerInfo data, int position, int size) {
                        // Glide.with(holder.itemView) ties each image load to the lifecycle of the
                        // screen holding that page. The image comes from the BannerInfo photo URL.
                        Glide.with(holder.itemView)
                                .load(data.getPhotoUrl())
                                .into(holder.imageView);
                    }
                });
                // Passing false keeps bannerIr as the separate indicator view from the layout
                // instead of adding it inside the banner.
                banner.setIndicator(bannerIr, false);
                banner.setOnBannerListener(new OnBannerListener<BannerInfo>() {
                    @Override
                    public void OnBannerClick(BannerInfo data, int position) {

                    }
                });
            }
        });
    }
}
