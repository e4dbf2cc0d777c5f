/*
 * Opens the address list and both address forms directly through start and checks their title
 * bars: the list's title and right-side action, and each form's own title. Both forms are expected
 * to show the same delete text on the right.
 */
package com.brasazo.module.address;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brasazo.JobTest;
import com.brasazo.R;

import org.junit.Test;

import java.util.List;

/** The address screens open from their Intents with their title bars and forms. */
public class AddressTest extends JobTest {

    @Test
    public void addressScreensOpenWithTheirTitleBars() {
        Activity list = start(AddressListActivity.class);
        assertEquals("我的收货地址", text(list, R.id.tvTitle));
        assertEquals("新增地址", text(list, R.id.tvRight));
        // One loop serves both forms, choosing the expected title by which class is being opened.
        for (Class<? extends Activity> type : List.of(NewAddressActivity.class, ModifyAddressActivity.class)) {
            Activity form = start(type);
            assertEquals(type == NewAddressActivity.class ? "新增收货地址" : "修改收货地址", text(form, R.id.tvTitle));
            assertEquals("删除地址", text(form, R.id.tvRight));
        }
    }
}
