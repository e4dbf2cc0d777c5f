/*
 * Full-screen prize dialog that either spins an arrow and then reveals the prize, or shows the
 * prize straight away, each ending with a short scale-in. getView binds the views and makes
 * ivClose and ivNow dismiss the dialog. start and startScale then replace ivClose's listener, so
 * that closing first pauses their animation.
 */
package com.brasazo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.core.view.dialog.MDialog;
import com.brasazo.R;
import com.brasazo.common.entity.LotteryInfo;

public class LotteryDialog extends MDialog {

    private ImageView ivClose;
    private RelativeLayout layoutCj;
    private ImageView ivArrow;
    private LinearLayout layoutZj;
    private ImageView ivAwards;
    private ImageView ivNow;

    public LotteryDialog(Context context) {
        super(context, R.style.FullScreenTransparentDialog);
        // Because setCancelable is false, the back key and outside touches do not dismiss the
        // dialog.
        resetFullScreen();
        setCancelable(false);
    }

    @Override
    protected View getView() {
        View view = getInflateView(R.layout.dialog_lottery);
        ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layoutCj = view.findViewById(R.id.layoutCj);
        ivArrow = view.findViewById(R.id.ivArrow);
        layoutZj = view.findViewById(R.id.layoutZj);
        ivAwards = view.findViewById(R.id.ivAwards);
        ivNow = view.findViewById(R.id.ivNow);
        ivNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * Needs ivArrow from getView, so getView has to have run first.
     */
    public void setOnArrowClickListener(View.OnClickListener listener) {
        ivArrow.setOnClickListener(listener);
    }

    /**
     * Shows the dialog, then plays two steps in sequence. ivArrow rotates from 0 to 4320 degrees
     * plus info.getAngle() over 3000 ms, easing in and out: twelve full turns and a final offset,
     * so an angle of 90 stops it a quarter turn past its start. Then layoutCj is hidden and
     * layoutZj shows the prize image, growing from 30% to full size over 500 ms with a slight
     * overshoot.
     */
    public void start(LotteryInfo info) {
        show();

        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(ivArrow, "rotation", 0.0F, 4320 + info.getAngle());
        moveAnim.setDuration(3000);
        moveAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        moveAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                layoutCj.setVisibility(View.GONE);
                layoutZj.setVisibility(View.VISIBLE);
                ivAwards.setImageResource(info.getImg());
            }
        });

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(layoutZj, "scaleX", 0.3f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(layoutZj, "scaleY", 0.3f, 1f);
        AnimatorSet animScale = new AnimatorSet();
        animScale.setDuration(500);
        animScale.setInterpolator(new OvershootInterpolator());
        animScale.playTogether(animatorX, animatorY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(moveAnim, animScale);
        animatorSet.start();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing instead of ending keeps the end listener from swapping in the prize
                // after the dialog is gone.
                if (animatorSet != null && animatorSet.isRunning()) {
                    animatorSet.pause();
                }
                dismiss();
            }
        });
    }

    /**
     * Skips the spin: the prize panel is shown with its image at once and only the scale-in plays.
     */
    public void startScale(LotteryInfo info) {
        show();
        layoutCj.setVisibility(View.GONE);
        ivAwards.setImageResource(info.getImg());
        layoutZj.setVisibility(View.VISIBLE);

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(layoutZj, "scaleX", 0.3f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(layoutZj, "scaleY", 0.3f, 1f);
        AnimatorSet animScale = new AnimatorSet();
        animScale.setDuration(500);
        animScale.setInterpolator(new OvershootInterpolator());
        animScale.playTogether(animatorX, animatorY);
        animScale.start();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animScale != null && animScale.isRunning()) {
                    animScale.pause();
                }
                dismiss();
            }
        });
    }
}
