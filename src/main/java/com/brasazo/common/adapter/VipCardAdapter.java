/*
 * Renders VIP card options for the TableAdapter framework and animates a card's scale when it
 * becomes selected or deselected. The constructor makes one AnimatorSet per item, indexed by
 * position, so positions beyond the initial datas size have no set. getView fills the name, money
 * and struck-through discount text, and instantly shrinks every card except position 0 to 85%.
 * setClickedView grows a card back to full size over 200 ms on the vip drawable background.
 * setDefaultView shrinks a card to 85% on a white background. Each replaces the position's set
 * only after the previous set has stopped.
 */
package com.brasazo.common.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.core.view.table.adapter.TableAdapter;
import com.brasazo.R;

import java.util.ArrayList;
import java.util.List;

public class VipCardAdapter extends TableAdapter<VipCardAdapter.Item> {

    /**
     * Holds one slot per item position. Entries are replaced, never added after construction, so
     * the list keeps the size datas had in the constructor.
     */
    private List<AnimatorSet> animatorSets = new ArrayList<>();

    public VipCardAdapter(Context context, List<Item> datas) {
        super(context, datas);
        for (int i = 0; i < datas.size(); i++) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSets.add(animatorSet);
        }
    }

    @Override
    public View getView(int position, Item item) {
        View view = getInflateView(R.layout.item_vip_card);
        ((TextView) view.findViewById(R.id.tvName)).setText(item.getName());
        ((TextView) view.findViewById(R.id.tvMoney)).setText(item.getMoney());
        TextView tvDiscount = view.findViewById(R.id.tvDiscount);
        tvDiscount.setText(item.getDiscount());
        // 原价文字加删除线
        tvDiscount.getPaint().setFlags(tvDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        CardView bgCard = view.findViewById(R.id.bgCard);
        // The set started here is the one the click handlers check with isRunning.
        AnimatorSet animatorSet = animatorSets.get(position);
        // Position 0 is left at full scale. For the others, a duration of 0 applies the 0.85 scale
        // at once instead of animating it.
        if (position > 0) {
            ObjectAnimator X = ObjectAnimator.ofFloat(bgCard, "scaleX", 1f, 0.85f);
            ObjectAnimator Y = ObjectAnimator.ofFloat(bgCard, "scaleY", 1f, 0.85f);
            //设置动画时长
            animatorSet.setDuration(0).setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(X, Y);
            animatorSet.start();
        }
        return view;
    }

    @Override
    public void setClickedView(View convertView, int position, Item itemValue) {
        CardView card = convertView.findViewById(R.id.bgCard);
        LinearLayout layout = convertView.findViewById(R.id.llCard);
        layout.setBackgroundResource(R.drawable.card_vip);

        AnimatorSet animatorSet = animatorSets.get(position);

        // A running animation is never interrupted, so a state change during the 200 ms transition
        // leaves the scale where it is. Otherwise a fresh set replaces the one whose animators ran.
        if (animatorSet != null && !animatorSet.isRunning()) {
            animatorSet = new AnimatorSet();
            animatorSets.set(position, animatorSet);
            ObjectAnimator X = ObjectAnimator.ofFloat(card, "scaleX", 0.85f, 1f);
            ObjectAnimator Y = ObjectAnimator.ofFloat(card, "scaleY", 0.85f, 1f);
            //设置动画时长
            animatorSet.setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.playTogether(X, Y);
            animatorSet.start();
        }
    }

    @Override
    public void setDefaultView(View convertView, int position, Item itemValue) {
        CardView card = convertView.findViewById(R.id.bgCard);
        LinearLayout layout = convertView.findViewById(R.id.llCard);
        layout.setBackgroundColor(Color.WHITE);

        // Mirrors setClickedView with the same running check, but runs in reverse, from 1 to 0.85,
        // with linear timing instead of accelerate-decelerate.
        AnimatorSet animatorSet = animatorSets.get(position);
        if (animatorSet != null && !animatorSet.isRunning()) {
            animatorSet = new AnimatorSet();
            animatorSets.set(position, animatorSet);
            ObjectAnimator X = ObjectAnimator.ofFloat(card, "scaleX", 1f, 0.85f);
            ObjectAnimator Y = ObjectAnimator.ofFloat(card, "scaleY", 1f, 0.85f);
            //设置动画时长
            animatorSet.setDuration(200).setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(X, Y);
            animatorSet.start();
        }
    }

    /**
     * Value holder for one card: three display strings passed straight to the name, money and
     * discount text views.
     */
    public static class Item {
        private String name;
        private String money;

        public Item(String name, String money, String discount) {
            this.name = name;
            this.money = money;
            this.discount = discount;
        }

        private String discount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }
}
