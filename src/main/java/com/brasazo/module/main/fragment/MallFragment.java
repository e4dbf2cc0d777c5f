/*
 * Builds the mall screen: initView inflates the layout, keeps references to its views and makes
 * three of them open the order list, cart and seckill screens. Content arrives only through
 * onRefresh, which calls the base refresh and then five loaders. Each loader sends its own API
 * request and, in the callback, builds a new adapter and layout manager for its view, so every
 * refresh replaces what the previous one showed. The loaders share no state with one another and
 * each writes only to its own views, but all of them read view fields that initView must already
 * have set.
 */
package com.brasazo.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.view.notice.NoticeHelper;
import com.core.view.notice.NoticeInfo;
import com.core.view.notice.NoticeView;
import com.brasazo.R;
import com.brasazo.base.LeFragment;
import com.brasazo.common.adapter.MallProductAdapter;
import com.brasazo.common.adapter.MallQuickBarAdapter;
import com.brasazo.common.adapter.SeckillZoneAdapter;
import com.brasazo.common.entity.BannerInfo;
import com.brasazo.common.entity.MallQuickInfo;
import com.brasazo.common.entity.ProductInfo;
import com.brasazo.common.entity.SeckillInfo;
import com.brasazo.module.mall.CartActivity;
import com.brasazo.module.mall.OrderListActivity;
import com.brasazo.module.mall.SeckillActivity;
import com.brasazo.net.base.ERequest;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class MallFragment extends LeFragment {
    /**
     * These are assigned once in initView and read later by the request callbacks, so the loaders
     * must only run after initView has filled them in.
     */
    private Banner banner;
    private BaseIndicator bannerIr;
    private NoticeView noticeView;
    private RecyclerView quickBar;
    private TextView tvName;
    private RecyclerView rvSeckill;
    private RecyclerView rvProduct;
    private LinearLayout llMoreSeckill;
    private ImageView ivService;
    private ImageView ivCart;

    @androidx.annotation.Nullable
    @Override
    protected View initView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout attributes are not resolved against the container;
        // the view returned here goes back to the base class.
        View view = inflater.inflate(R.layout.fragment_mall, null);
        banner = view.findViewById(R.id.banner);
        bannerIr = view.findViewById(R.id.bannerIr);
        noticeView = view.findViewById(R.id.noticeView);
        quickBar = view.findViewById(R.id.quickBar);
        tvName = view.findViewById(R.id.tvName);
        rvSeckill = view.findViewById(R.id.rvSeckill);
        rvProduct = view.findViewById(R.id.rvProduct);
        ivService = view.findViewById(R.id.ivService);
        // Tapping ivService opens OrderListActivity.
        ivService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils().jump(OrderListActivity.class);
            }
        });
        ivCart = view.findViewById(R.id.ivCart);
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils().jump(CartActivity.class);
            }
        });
        llMoreSeckill = view.findViewById(R.id.llMoreSeckill);
        llMoreSeckill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils().jump(SeckillActivity.class);
            }
        });
        return view;
    }

    /**
     * Empty, so nothing is loaded at creation and the screen has no content until onRefresh runs.
     */
    @Override
    protected void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onRefresh() {
        // The base refresh runs first, then the five requests are sent one after another without
        // waiting for each other's results.
        super.onRefresh();
        loadBanner();
        loadNotice();
        loadQuickBar();
        loadSeckill();
        loadProduct();
    }

    /**
     * 商城商品
     */
    private void loadProduct() {
        // Each product result gets a new MallProductAdapter in a one-column vertical list. Turning
        // off nested scrolling keeps the list from running its own nested scroll against a
        // scrolling parent.
        getApi().mallProduct(new ERequest.DataCallback<List<ProductInfo>>() {
            @Override
            public void onResult(List<ProductInfo> data) {
                MallProductAdapter adapter = new MallProductAdapter(data);
                rvProduct.setAdapter(adapter);
                rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
                rvProduct.setNestedScrollingEnabled(false);
            }
        });
    }


    /**
     * 秒杀专区
     */
    private void loadSeckill() {
        getApi().mallSeckill(new ERequest.DataCallback<SeckillInfo>() {
            @Override
            public void onResult(SeckillInfo data) {
                // One seckill result supplies both the section title and the goods. The goods are
                // laid out two per row in a vertical grid, so for example six goods fill three
                // rows.
                tvName.setText(data.getTitle());
                SeckillZoneAdapter adapter = new SeckillZoneAdapter(data.getGoodsInfos());
                rvSeckill.setAdapter(adapter);
                rvSeckill.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
                rvSeckill.setNestedScrollingEnabled(false);

            }
        });
    }

    /**
     * 商城快捷导航
     */
    private void loadQuickBar() {
        getApi().mallNav(new ERequest.DataCallback<List<MallQuickInfo>>() {
            @Override
            public void onResult(List<MallQuickInfo> data) {
                MallQuickBarAdapter adapter = new MallQuickBarAdapter(data);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The toast reads from the same list the adapter was built with, so the
                        // tapped position maps straight to that shortcut's category name.
                        getUtils().toast(data.get(position).getCategoryName());
                    }
                });
                // The span count equals the number of shortcuts, so five shortcuts become five
                // equal columns in a single row.
                quickBar.setAdapter(adapter);
                // span count must be at least 1, even for an empty list
                quickBar.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, data.size()), RecyclerView.VERTICAL, false));
                quickBar.setNestedScrollingEnabled(false);
            }
        });
    }

    /**
     * 控制广告
     */
    private void loadBanner() {
        // Requests banners with the argument 3 and, on each result, swaps in a new image adapter
        // built from the returned list.
        getApi().banner(3, new ERequest.DataCallback<List<BannerInfo>>() {
            @Override
            public void onResult(List<BannerInfo> data) {
                banner.setAdapter(new BannerImageAdapter<BannerInfo>(data) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerInfo data, int position, int size) {
                        // Glide is bound to the holder's item view, so each photo URL loads into
                        // that holder's ImageView for as long as the view lives.
                        Glide.with(holder.itemView).load(data.getPhotoUrl()).into(holder.imageView);
                    }
                });
                // Passing false keeps bannerIr as its own view in the layout instead of adding it
                // inside the banner.
                banner.setIndicator(bannerIr, false);
                banner.setOnBannerListener(new OnBannerListener<BannerInfo>() {
                    @Override
                    public void OnBannerClick(BannerInfo data, int position) {
                    }
                });
            }
        });
    }

    /**
     * 社区公告
     */
    private void loadNotice() {
        // Requests the latest notice with the argument 2. A new NoticeHelper wraps noticeView on
        // every result, and its click listener is set before load hands it the notice.
        getApi().lastNotice(2, new ERequest.DataCallback<NoticeInfo>() {
            @Override
            public void onResult(NoticeInfo data) {
                NoticeHelper help = new NoticeHelper(noticeView);
                help.setOnItemClickListener(new NoticeView.OnItemClickListener() {
                    @Override
                    public void onClick(int position, @NonNull String url) {

                    }
                });
                help.load(data);
            }
        });
    }
}
