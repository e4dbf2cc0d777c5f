/*
 * Runs a spinning-wheel draw. It first lists recent prize records from the server. When the arrow
 * is tapped, it asks the server whether the user may draw, fetches the result, spins the arrow to
 * the prize angle and then shows the prize in a dialog. The title bar's left button, the back key,
 * the prize dialog's dismissal and most refusals all leave through jump(), which calls jumpFinish
 * with SeckillActivity. A refusal carrying the code checked below goes to AuthActivity instead.
 */
package com.brasazo.module.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.LotteryAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.LotteryInfo;
import com.brasazo.module.auth.AuthActivity;
import com.brasazo.module.mall.SeckillActivity;
import com.brasazo.net.base.EParser;
import com.brasazo.net.base.ERequest;
import com.brasazo.view.LotteryDialog;

import java.util.List;

/**
 * 转盘抽奖
 */
public class LotteryActivity extends LeActivity {

    private MTitleBar titleBar;
    private ImageView ivArrow;
    private RecyclerView rvLottery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump();
                    }
                })
                .build());
        ivArrow = findViewById(R.id.ivArrow);
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLottery();
            }
        });
        rvLottery = findViewById(R.id.rvLottery);
    }

    @Override
    public void initData() throws Exception {
        loadLottery();
    }

    /**
     * 加载中奖信息
     */
    private void loadLottery() {
        getApi().scrollLottery(new ERequest.DataCallback<List<LotteryInfo>>() {
            @Override
            public void onResult(List<LotteryInfo> data) {
                // The adapter and layout manager are attached only when the prize list arrives, so
                // the list stays empty until this callback runs.
                rvLottery.setAdapter(new LotteryAdapter(data));
                rvLottery.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        });
    }

    /**
     * 开始抽奖
     */
    private void startLottery() {
        getApi().isLottery(new ERequest.ParserCallback() {
            @Override
            public void onResult(EParser p) throws Exception {
                if (p.isSuccess()) {
                    // 可以抽奖
                    getApi().lottery(new ERequest.DataCallback<LotteryInfo>() {
                        @Override
                        public void onResult(LotteryInfo data) {
                            // The arrow turns from 0 to the prize angle plus twelve full turns.
                            // For an angle of 90 that is 90 + 4320 = 4410 degrees: twelve spins,
                            // stopping at 90. Because the start value is always 0, a second draw
                            // resets the rotation before spinning.
                            ObjectAnimator animator =
                                    ObjectAnimator.ofFloat(ivArrow, "rotation", 0f, data.getAngle() + 360 * 12);
                            animator.setDuration(3000);
                            // Accelerate-decelerate easing over 3000 ms makes the wheel speed up,
                            // then slow to a stop on the prize.
                            animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation, boolean isReverse) {
                                    // startScale(data) gets the same LotteryInfo that set the
                                    // final angle, so the dialog and the arrow describe one draw.
                                    LotteryDialog dialog = new LotteryDialog(getContext());
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            jump();
                                        }
                                    });
                                    dialog.startScale(data);
                                }
                            });
                            animator.start();
                        }
                    });
                } else {
                    // 不可以抽奖
                    if ("240008".equals(p.getCode())) {
                        // 未实名认证
                        getUtils().jumpFinish(AuthActivity.class);
                    } else {
                        // Any other refusal shows the server's message, then leaves for
                        // SeckillActivity.
                        getUtils().toast(p.getMsg());
                        jump();
                    }
                }
            }
        });
    }

    private void jump() {
        getUtils().jumpFinish(SeckillActivity.class);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through jump() instead of the default behaviour, so leaving by back
        // also lands on SeckillActivity.
        jump();
    }
}
