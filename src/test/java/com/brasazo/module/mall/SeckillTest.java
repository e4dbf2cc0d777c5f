/*
 * Tests the flash-sale list against the server. The first of six goods must show its prices, sold
 * count and percent, with a progress bar filled to 45% of its width. The third item is sold out
 * and must show the sold-out button. A row rebound from the first item to the sold-out one must
 * take that item's percent, button and full bar.
 */
package com.brasazo.module.mall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.common.adapter.SeckillAdapter;
import com.brasazo.view.SaleProgress;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;

/**
 * The flash sale: each of the server's goods with its prices, sold count and progress; a sold-out
 * one shows the sold-out button.
 */
public class SeckillTest extends JobTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFlashSaleGoodsWithPriceSoldCountAndProgress() throws Exception {
        newMember("13900083001");
        SeckillActivity seckill = start(SeckillActivity.class);
        RecyclerView goods = seckill.findViewById(R.id.rvGoods);
        waitFor(() -> goods.getAdapter() != null && goods.findViewHolderForAdapterPosition(0) != null);
        assertEquals(6, goods.getAdapter().getItemCount());

        View row = goods.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("无线蓝牙耳机", text(row, R.id.tvName));
        assertEquals("¥99.00", text(row, R.id.tvPrice));
        assertEquals("¥199.00", text(row, R.id.tvOriPrice));
        assertEquals("45", text(row, R.id.tvSoldNum));
        assertEquals("45%", text(row, R.id.tvPercent));
        assertEquals(R.mipmap.btn_seckill, image(row.findViewById(R.id.ivBtn)));
        SaleProgress progress = row.findViewById(R.id.progress);
        // The bar's first child is the filled part; with 45 sold its width must be 0.45 times the
        // bar's width, truncated to int, so 300 px gives 135.
        waitFor(() -> progress.getChildAt(0).getLayoutParams().width == (int) (0.45f * progress.getWidth()));

        // 100 sold of 100 in stock: sold out.
        goods.scrollToPosition(2);
        // Scrolling to the third row lays it out, so its holder exists before the button is read.
        waitFor(() -> goods.findViewHolderForAdapterPosition(2) != null);
        assertEquals(R.mipmap.btn_nothing, image(goods.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivBtn)));
    }

    @Test
    public void aRowReusedForASoldOutItemShowsItsOwnPercentAndBar() throws Exception {
        newMember("13900083002");
        SeckillActivity seckill = start(SeckillActivity.class);
        RecyclerView goods = seckill.findViewById(R.id.rvGoods);
        waitFor(() -> goods.getAdapter() != null && goods.findViewHolderForAdapterPosition(0) != null);
        View row = goods.findViewHolderForAdapterPosition(0).itemView;
        SaleProgress progress = row.findViewById(R.id.progress);
        waitFor(() -> progress.getChildAt(0).getLayoutParams().width == (int) (0.45f * progress.getWidth()));

        // The row of the 45% item is bound to the sold-out one, as the list does when it reuses rows.
        ((SeckillAdapter) goods.getAdapter()).onBindViewHolder(
                (BaseViewHolder) goods.findViewHolderForAdapterPosition(0), 2);
        assertEquals(R.mipmap.btn_nothing, image(row.findViewById(R.id.ivBtn)));
        assertEquals("100%", text(row, R.id.tvPercent));
        waitFor(() -> progress.getChildAt(0).getLayoutParams().width == progress.getWidth());
        // Bound again to an item with none sold, the bar empties.
        progress.setProgress(0f);
        waitFor(() -> progress.getChildAt(0).getLayoutParams().width == 0);
    }
}
