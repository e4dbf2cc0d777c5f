/*
 * Sets up a NoticeView from notice data. Every overload ends in load(List, Boolean), which picks
 * the pause interval, gives title and content the same dark colour, hands over the list and asks
 * for a redraw.
 */
package com.core.view.notice;

import java.util.ArrayList;
import java.util.List;

public class NoticeHelper {
    private NoticeView noticeView;

    public NoticeHelper(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    public void setOnItemClickListener(NoticeView.OnItemClickListener listener) {
        noticeView.setOnItemClickListener(listener);
    }

    private final int DEFAULT_COLOR = 0xFF131414;

    /**
     *
     * @param data 数据集合
     * @param autoScroll 是否自动循环播放
     */
    public void load(List<NoticeInfo> data, Boolean autoScroll) {
        // An empty list leaves the view exactly as it was, including any data it already shows.
        if (!data.isEmpty()) {
            // The other overloads always pass true, so only a single item with autoScroll false
            // takes the else branch. There the pause timer is set to Integer.MAX_VALUE ms, so that
            // notice stays centred for good.
            if (data.size() > 1 || autoScroll) {
                noticeView.setInterval(3000);
            } else {
                noticeView.setInterval(Integer.MAX_VALUE);
            }

            noticeView.setTitleTextColor(DEFAULT_COLOR);
            noticeView.setContentTextColor(DEFAULT_COLOR);
            noticeView.setData(data);
            noticeView.postInvalidate();
        }
    }

    public void load(List<NoticeInfo> data) {
        load(data, true);
    }

    public void load(NoticeInfo item) {
        List<NoticeInfo> noticeInfoList = new ArrayList<>();
        noticeInfoList.add(item);
        load(noticeInfoList);
    }
}
