package com.core.view.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticeViewTest {

    /** The title and the content of a notice, drawn once, with the sizes of the paints they were drawn in. */
    @Test
    public void textSizesSetAfterConstructionTakeEffect() {
        NoticeView view = new NoticeView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setData(List.of(notice("公告")));
        view.setInterval(0);
        view.setTitleTextSize(20);
        view.setContentTextSize(16);
        Canvas canvas = new Canvas();
        view.draw(canvas);
        assertEquals("公告", shadowOf(canvas).getDrawnTextEvent(0).text);
        assertEquals(view.sp2px(20), shadowOf(canvas).getDrawnTextEvent(0).paint.getTextSize(), 0);
        assertEquals(view.sp2px(16), shadowOf(canvas).getDrawnTextEvent(1).paint.getTextSize(), 0);
    }

    /** A refresh brings a single notice while the ticker has moved on to the third of three. */
    @Test
    public void aShorterListLoadedMidwayIsDrawn() {
        NoticeView view = new NoticeView(Robolectric.buildActivity(Activity.class).setup().get());
        NoticeHelper helper = new NoticeHelper(view);
        helper.load(List.of(notice("一"), notice("二"), notice("三")));
        view.setInterval(0);
        view.setSpeed(1000);
        Canvas canvas = new Canvas();
        for (int i = 0; i < 2; i++) {
            view.draw(canvas);
        }
        helper.load(notice("四"));
        view.draw(canvas);
        assertEquals("四", shadowOf(canvas).getDrawnTextEvent(4).text);
    }

    private static NoticeInfo notice(String title) {
        NoticeInfo notice = new NoticeInfo();
        notice.setTitle(title);
        notice.setContent("内容");
        return notice;
    }

    /** NoticeHelper sets the listener and skips an empty list, so a tap can come before any data. */
    @Test
    public void tapBeforeAnyDataIsIgnored() {
        NoticeView view = new NoticeView(Robolectric.buildActivity(Activity.class).setup().get());
        NoticeHelper helper = new NoticeHelper(view);
        List<String> clicked = new ArrayList<>();
        helper.setOnItemClickListener((position, url) -> clicked.add(url));
        helper.load(new ArrayList<>());
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(clicked.isEmpty());
    }
}
