/*
 * Tests mall screens started without a server member. It covers the title bars and back for the
 * goods and order screens, and the order list's tab highlight and eight rows. It also covers the
 * cart's ticks, its select-all box and its edit screen. Two helpers find a tab label in a nav bar
 * cell and the tick image of a cart row.
 */
package com.brasazo.module.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.JobTest;
import com.brasazo.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The mall screens the phone starts by Intent: goods details, order confirmation and details, the
 * order list with its tabs, and the cart with its edit screen.
 */
public class MallScreensTest extends JobTest {

    @Test
    public void goodsAndOrderScreensOpenWithTheirTitleBarsAndBackLeaves() {
        Activity goods = start(GoodsDetailsActivity.class);
        assertEquals("商品详情", text(goods, R.id.tvTitle));
        assertEquals(R.mipmap.ic_heart, image(goods.findViewById(R.id.ivRight)));
        assertEquals("立即下单", text(start(OrderConfirmActivity.class), R.id.tvTitle));
        Activity details = start(OrderDetailsActivity.class);
        assertEquals("订单详情", text(details, R.id.tvTitle));
        click(details, R.id.ivLeft);
        assertTrue(details.isFinishing());
    }

    @Test
    public void orderListTabTapMarksThatTab() {
        OrderListActivity orders = start(OrderListActivity.class);
        assertEquals("商城订单", text(orders, R.id.tvTitle));
        View nav = orders.findViewById(R.id.navBar);
        // The chosen tab's label is coloured, and after a switch the former tab's label turns
        // black.
        assertEquals(0xFF437AD9, tab(nav, 0).getCurrentTextColor());
        cell(nav, 2).performClick();
        assertEquals("待发货", tab(nav, 2).getText().toString());
        assertEquals(0xFF437AD9, tab(nav, 2).getCurrentTextColor());
        assertEquals(0xFF000000, tab(nav, 0).getCurrentTextColor());
        assertEquals(8, ((RecyclerView) orders.findViewById(R.id.rvOrder)).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void cartTicksFollowSelectAllAndEditOpensTheEditScreen() {
        CartActivity cart = start(CartActivity.class);
        assertEquals("乐钻100+￥33.50", text(cart, R.id.tvPrice));
        RecyclerView rv = cart.findViewById(R.id.rvCart);
        waitFor(() -> rv.getChildCount() == 3);
        // Ticking all three rows by hand must also tick the select-all box, and unticking one row
        // must clear it.
        for (int i = 0; i < 3; i++) {
            check(rv, i).performClick();
        }
        assertEquals(R.mipmap.ic_cart_checked, image(cart.findViewById(R.id.allCheck)));
        check(rv, 1).performClick();
        assertEquals(R.mipmap.ic_cart_uncheck, image(check(rv, 1)));
        assertEquals(R.mipmap.ic_cart_uncheck, image(cart.findViewById(R.id.allCheck)));

        // Select-all toggles: the first tap ticks every row and the second clears them. The rows
        // update after the tap, hence the waits.
        click(cart, R.id.allCheck);
        waitFor(() -> image(check(rv, 1)) == R.mipmap.ic_cart_checked);
        click(cart, R.id.allCheck);
        waitFor(() -> image(check(rv, 0)) == R.mipmap.ic_cart_uncheck);

        click(cart, R.id.layoutRight);
        CartEditActivity edit = waitStarted(CartEditActivity.class);
        assertEquals(R.mipmap.btn_cart_del, image(edit.findViewById(R.id.ivBtn)));
        // On the edit screen the same right-hand layout closes the screen.
        click(edit, R.id.layoutRight);
        assertTrue(edit.isFinishing());
    }

    private static TextView tab(View nav, int position) {
        return cell(nav, position).findViewById(R.id.tvName);
    }

    private static View check(RecyclerView rv, int row) {
        // Uses the child index, not the adapter position, which matches only while no row has been
        // scrolled away.
        return rv.getChildAt(row).findViewById(R.id.ivCheck);
    }
}
