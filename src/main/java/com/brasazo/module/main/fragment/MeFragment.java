/*
 * Builds the profile screen from two sources. initData fills three menu grids from fixed local
 * lists, and each item's position decides which screen or web page opens. onRefresh fetches the
 * user profile and three balances. Each balance is stored in its EyeView and written to its text
 * only while the eye is open; opening an eye fetches that balance again, and closing it shows the
 * string the EyeView hands back. The authState field links the profile result to the click
 * handlers, deciding whether auth taps lead to verification or to the user's details.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.view.check.EyeView;
import com.brasazo.R;
import com.brasazo.base.LeFragment;
import com.brasazo.common.adapter.MeAdapter;
import com.brasazo.common.entity.UserInfo;
import com.brasazo.module.auth.AuthActivity;
import com.brasazo.module.mall.SeckillActivity;
import com.brasazo.module.me.UserInfoActivity;
import com.brasazo.module.setting.SettingActivity;
import com.brasazo.module.share.ShareActivity;
import com.brasazo.module.task.TaskHallActivity;
import com.brasazo.module.team.TeamActivity;
import com.brasazo.module.wallet.DiamondActivity;
import com.brasazo.module.wallet.GoldActivity;
import com.brasazo.module.wallet.WalletActivity;
import com.brasazo.net.Url;
import com.brasazo.net.base.ERequest;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends LeFragment {
    private ImageView ivHead;
    private TextView tvNickName;
    private TextView tvArea;
    private TextView tvId;
    private TextView tvPhone;
    private TextView tvLevel;
    private TextView tvAuthState;
    private ImageView ivAuthState;
    private ImageView ivLevel;
    private RecyclerView rvTop;
    private RecyclerView rvTrade;
    private RecyclerView rvCollege;
    private RecyclerView rvService;
    private TextView tvDiamond;
    private EyeView eyeDiamond;
    private EyeView eyeGold;
    private EyeView eyeActive;
    private TextView tvActive;
    private TextView tvGold;
    private LinearLayout llDiamond;
    private LinearLayout llGold;
    /**
     * Holds the last verification state from getUserInfo. It is false before the first result, so
     * early taps on llAuth or on the first service item lead to AuthActivity.
     */
    private boolean authState = false;
    private LinearLayout llAuth;
    private TextView tvOpen;

    @androidx.annotation.Nullable
    @Override
    protected View initView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, null);
        ivHead = view.findViewById(R.id.ivHead);
        tvNickName = view.findViewById(R.id.tvNickName);
        tvArea = view.findViewById(R.id.tvArea);
        tvId = view.findViewById(R.id.tvId);
        tvPhone = view.findViewById(R.id.tvPhone);
        tvLevel = view.findViewById(R.id.tvLevel);
        tvAuthState = view.findViewById(R.id.tvAuthState);
        ivAuthState = view.findViewById(R.id.ivAuthState);
        ivLevel = view.findViewById(R.id.ivLevel);

        rvTop = view.findViewById(R.id.rvTop);
        rvTrade = view.findViewById(R.id.rvTrade);
        rvService = view.findViewById(R.id.rvService);
        tvDiamond = view.findViewById(R.id.tvDiamond);
        tvActive = view.findViewById(R.id.tvActive);
        tvGold = view.findViewById(R.id.tvGold);
        eyeDiamond = view.findViewById(R.id.eyeDiamond);
        // When the eye opens, the diamond balance is fetched again and shown by getJewel's
        // callback. When it closes, the text shows the string the EyeView passes in.
        eyeDiamond.setOnChangeListener(new EyeView.OnChangeListener() {
            @Override
            public void onChange(boolean open, @NonNull String data) {
                if (open) {
                    getJewel();
                } else {
                    tvDiamond.setText(data);
                }
            }
        });
        eyeActive = view.findViewById(R.id.eyeActive);
        // Same toggle rule for the active value: opening fetches it again through getActive, and
        // closing shows the supplied string.
        eyeActive.setOnChangeListener(new EyeView.OnChangeListener() {
            @Override
            public void onChange(boolean open, @NonNull String data) {
                if (open) {
                    getActive();
                } else {
                    tvActive.setText(data);
                }
            }
        });
        eyeGold = view.findViewById(R.id.eyeGold);
        // Same toggle rule for gold: opening fetches it again through getGold, and closing shows
        // the supplied string.
        eyeGold.setOnChangeListener(new EyeView.OnChangeListener() {
            @Override
            public void onChange(boolean open, @NonNull String data) {
                if (open) {
                    getGold();
                } else {
                    tvGold.setText(data);
                }
            }
        });
        llDiamond = view.findViewById(R.id.llDiamond);
        // Tapping the diamond row opens DiamondActivity; the gold row below opens GoldActivity.
        llDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils().jump(DiamondActivity.class);
            }
        });
        llGold = view.findViewById(R.id.llGold);
        llGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils().jump(GoldActivity.class);
            }
        });

        llAuth = view.findViewById(R.id.llAuth);
        llAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verified users go to their profile details; everyone else goes to the
                // verification screen.
                if (authState) {
                    getUtils().jump(UserInfoActivity.class);
                } else {
                    getUtils().jump(AuthActivity.class);
                }
            }
        });
        tvOpen = view.findViewById(R.id.tvOpen);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same seckill screen that the mall's more-seckill row opens.
                getUtils().jump(SeckillActivity.class);
            }
        });
        return view;
    }

    @Override
    protected void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // The three menus are built once at creation from fixed lists. None of them depends on
        // server data, so onRefresh does not rebuild them.
        loadRvTop();
        loadRvTrade();
        loadRvService();
        loadRvCollege();
    }

    @Override
    public void onRefresh() {
        // After the base refresh, the profile and the three balances are requested separately, and
        // each callback touches only its own views.
        super.onRefresh();
        getUserInfo();
        getJewel();
        getActive();
        getGold();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        getApi().getUserInfo(new ERequest.DataCallback<UserInfo>() {
            @Override
            public void onResult(UserInfo data) {
                // Glide loads the avatar URL into ivHead, using the fragment's context.
                Glide.with(getContext()).load(data.getHeadPic()).into(ivHead);
                tvNickName.setText(data.getNickname());
                tvArea.setText(data.formatArea());
                tvId.setText(data.getMemberId());
                tvPhone.setText(data.hidePhone());
                tvLevel.setText(data.getVipGradeName());
                // A single auth flag drives the label, the icon and the stored authState, so all
                // three agree after each refresh.
                tvAuthState.setText(data.getAuthState() ? "已实名" : "未实名");
                ivAuthState.setImageResource(data.getAuthState() ? R.mipmap.ic_auth_state1 : R.mipmap.ic_auth_state2);
                authState = data.getAuthState();
                // Grades "0" to "4" pick level icons 1 to 5; for example, grade "2" shows
                // ic_level3. Any other value leaves the previous icon in place.
                switch (data.getVipGrade()) {
                    case "0":
                        ivLevel.setImageResource(R.mipmap.ic_level1);
                        break;
                    case "1":
                        ivLevel.setImageResource(R.mipmap.ic_level2);
                        break;
                    case "2":
                        ivLevel.setImageResource(R.mipmap.ic_level3);
                        break;
                    case "3":
                        ivLevel.setImageResource(R.mipmap.ic_level4);
                        break;
                    case "4":
                        ivLevel.setImageResource(R.mipmap.ic_level5);
                        break;
                }
            }
        });
    }

    private void getJewel() {
        getApi().getJewel(new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String data) {
                // The value is saved into the EyeView even while the eye is closed, so opening it
                // later has the latest figure. The text is written only if the eye is open, which
                // keeps a hidden balance hidden.
                eyeDiamond.setData(data);
                if (eyeDiamond.isOpen()) {
                    tvDiamond.setText(data);
                }
            }
        });
    }

    private void getActive() {
        getApi().getActive(new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String data) {
                // Same store-then-show-if-open rule as the diamond balance, applied to the active
                // value.
                eyeActive.setData(data);
                if (eyeActive.isOpen()) {
                    tvActive.setText(data);
                }
            }
        });
    }

    private void getGold() {
        getApi().getGold(new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String data) {
                // Same store-then-show-if-open rule, applied to the gold balance.
                eyeGold.setData(data);
                if (eyeGold.isOpen()) {
                    tvGold.setText(data);
                }
            }
        });
    }


    private void loadRvCollege() {
    }

    /**
     * Builds the four-item service grid. The click handler maps each position to an action, so
     * reordering the list also means reordering the cases.
     */
    private void loadRvService() {
        List<MeAdapter.Item> data = new ArrayList<>();
        data.add(new MeAdapter.Item(R.mipmap.ic_service_auth, "实名认证"));
        data.add(new MeAdapter.Item(R.mipmap.ic_service_wallet, "乐享钱包"));
        data.add(new MeAdapter.Item(R.mipmap.ic_service_handbook, "新人手册"));
        data.add(new MeAdapter.Item(R.mipmap.ic_service_setting, "我的设置"));
        MeAdapter adapter = new MeAdapter(R.layout.item_me_service, data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (position) {
                    case 0:
                        // Users who are already verified just get a toast; others are sent to
                        // AuthActivity.
                        if (authState) {
                            getUtils().toast("已实名");
                        } else {
                            getUtils().jump(AuthActivity.class);
                        }
                        break;
                    case 1:
                        getUtils().jump(WalletActivity.class);
                        break;
                    case 2:
                        // The handbook item opens a web page at Url.WEB_OPERATION through the API
                        // helper instead of starting an activity.
                        getApi().toWeb(Url.WEB_OPERATION);
                        break;
                    case 3:
                        getUtils().jump(SettingActivity.class);
                        break;
                    // Reached only for a position beyond the four listed cases, and it toasts that
                    // item's name.
                    default:
                        getUtils().toast(data.get(position).getName());
                        break;
                }

            }
        });
        rvService.setAdapter(adapter);
        // Four columns match the four items, so the whole service menu sits in one row.
        rvService.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        rvService.setNestedScrollingEnabled(false);
    }

    private void loadRvTrade() {
        // Three order-type items in a three-column grid; tapping any of them only shows its name
        // in a toast.
        List<MeAdapter.Item> data = new ArrayList<>();
        data.add(new MeAdapter.Item(R.mipmap.ic_order_stay, "民宿订单"));
        data.add(new MeAdapter.Item(R.mipmap.ic_order_tour, "旅游订单"));
        data.add(new MeAdapter.Item(R.mipmap.ic_order_mall, "商城订单"));
        MeAdapter adapter = new MeAdapter(R.layout.item_me_trade, data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                getUtils().toast(data.get(position).getName());
            }
        });
        rvTrade.setAdapter(adapter);
        rvTrade.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvTrade.setNestedScrollingEnabled(false);
    }

    private void loadRvTop() {
        List<MeAdapter.Item> data = new ArrayList<>();
        data.add(new MeAdapter.Item(R.mipmap.ic_task, "我的任务"));
        data.add(new MeAdapter.Item(R.mipmap.ic_team, "我的社群"));
        data.add(new MeAdapter.Item(R.mipmap.ic_invite, "邀请好友"));
        // The top menu maps positions 0, 1 and 2 to the task hall, team and share screens. As with
        // the service menu, the list order and the case order must stay aligned.
        MeAdapter adapter = new MeAdapter(R.layout.item_me_top, data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (position) {
                    case 0:
                        getUtils().jump(TaskHallActivity.class);
                        break;
                    case 1:
                        getUtils().jump(TeamActivity.class);
                        break;
                    case 2:
                        getUtils().jump(ShareActivity.class);
                        break;
                    default:
                        getUtils().toast(data.get(position).getName());
                        break;
                }

            }
        });
        rvTop.setAdapter(adapter);
        rvTop.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvTop.setNestedScrollingEnabled(false);
    }
}
