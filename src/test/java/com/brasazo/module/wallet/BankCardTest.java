/*
 * Opens the bank card list, waits for its three cards, and toggles edit mode through tvState. Each
 * time it checks the label, the delete button's visibility and the first row's check box, which
 * shows edit mode's ticks, keeps the tick while hidden, and clears it on re-entry.
 */
package com.brasazo.module.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.JobTest;
import com.brasazo.R;

import org.junit.Test;

/** The bank card list: 编辑 shows the check boxes and 删除, 取消 hides them again. */
public class BankCardTest extends JobTest {

    @Test
    public void editModeShowsChecksAndDeleteAndStartsUnticked() {
        BankCardActivity cards = start(BankCardActivity.class);
        assertEquals("我的银行卡", text(cards, R.id.tvTitle));
        RecyclerView rv = cards.findViewById(R.id.rvBankCard);
        // The list fills asynchronously with three cards.
        waitFor(() -> rv.getChildCount() == 3);

        // In edit mode the button reads 取消 and the delete button appears.
        click(cards, R.id.tvState);
        assertEquals("取消", text(cards, R.id.tvState));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.btnDel).getVisibility());
        // The rows show their check boxes after they rebind, so the test waits.
        waitFor(() -> check(rv, 0).getVisibility() == View.VISIBLE);
        check(rv, 0).performClick();
        assertEquals(com.core.R.drawable.res_check, image(check(rv, 0)));

        click(cards, R.id.tvState);
        assertEquals("编辑", text(cards, R.id.tvState));
        assertEquals(View.GONE, cards.findViewById(R.id.btnDel).getVisibility());
        // Leaving edit mode hides the check box as INVISIBLE, not GONE, and the tick is still set.
        waitFor(() -> check(rv, 0).getVisibility() == View.INVISIBLE);
        assertEquals(com.core.R.drawable.res_check, image(check(rv, 0)));

        // Entering edit mode again clears the earlier tick.
        click(cards, R.id.tvState);
        waitFor(() -> check(rv, 0).getVisibility() == View.VISIBLE);
        assertEquals(com.core.R.drawable.res_uncheck, image(check(rv, 0)));
    }

    private static View check(RecyclerView rv, int row) {
        // Returns the check box of the visible child at this position, so row indexes follow the
        // visible layout.
        return rv.getChildAt(row).findViewById(R.id.ivCheck);
    }
}
