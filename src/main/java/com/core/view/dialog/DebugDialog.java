/*
 * A full-screen debug dialog that keeps a running, timestamped log and can show a grid of buttons
 * built from a list of strings. Each show(text) call appends one line to a shared StringBuilder,
 * rewrites the log view with the whole buffer and scrolls to the end; the clear button starts a
 * new buffer. The button labels come from setDatas, which feeds DebugAdapter into the table, and
 * clicks go to the listener given to setOnItemClickListener.
 */
package com.core.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.core.R;
import com.core.utils.TimeUtils;
import com.core.view.table.TableView;
import com.core.view.table.adapter.TableAdapter;

import java.util.List;

/**
 *
 *
 * 功能说明: 用于功能测试,增加Button和Log来弹出显示，方便调试
 */
public class DebugDialog extends MDialog {

    private static final String TAG = "DebugDialog";

    //用于生成log
    private StringBuilder builder = new StringBuilder();

    //控件声明
    private ScrollView scroll;
    /**
     * getView fills these view fields while the superclass constructor runs, so they carry no
     * initializers that would reset them; builder's initializer runs after that, which works
     * because the listeners read builder only at click time.
     */
    private TextView tvLog;
    private TableView table;
    private Button btnClose;
    private Button btnClear;

    public DebugDialog(Context context) {
        super(context, R.style.FullScreenTransparentDialog);
        // Back and outside taps do not close it; only the close button does.
        setCancelable(false);
    }

    @Override
    protected View getView() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_debug, null);
        this.scroll = contentView.findViewById(R.id.scroll);
        this.tvLog = contentView.findViewById(R.id.tvLog);
        this.table = contentView.findViewById(R.id.table);
        this.btnClose = contentView.findViewById(R.id.btnClose);
        this.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugDialog.this.dismiss();
            }
        });
        this.btnClear = contentView.findViewById(R.id.btnClear);
        this.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh buffer drops every earlier line, so later show calls start from empty.
                builder = new StringBuilder();
                tvLog.setText("");
            }
        });
        return contentView;
    }

    /**
     * 在log中追加时间和内容，并显示log和弹窗
     *
     * @param text
     */
    public void show(String text) {
        // Empty or null text is ignored and does not show the dialog.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Each entry becomes one line: the current time, a tab, the text, then a newline.
        builder.append(TimeUtils.currentTime() + "\t");
        builder.append(text);
        builder.append("\n");
        tvLog.setText(builder.toString());
        scroll.fullScroll(ScrollView.FOCUS_DOWN);
        show();
    }

    /**
     * 设置数据，生成Button
     *
     * @param datas
     */
    public void setDatas(List<String> datas) {
        // Each call replaces the adapter, so the buttons reflect only the latest list.
        table.setAdapter(new DebugAdapter(getContext(), datas));
        table.create();
    }

    /**
     * 设置Button监听事件
     *
     * @param listener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        table.setOnItemClickListener(listener);
    }

    /**
     * 设置列数
     *
     * @param columns
     */
    public void setColumns(int columns) {
        table.setColumns(columns);
    }

    /**
     * 重写TableAdapter适配器生成Button并设置数据
     */
    public class DebugAdapter extends TableAdapter<String> {

        public DebugAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        /**
         * Neither state hook does anything, so the buttons get no styling for the default or
         * clicked state.
         */
        @Override
        public void setDefaultView(View view, int position, String bean) {

        }

        @Override
        public void setClickedView(View view, int position, String bean) {

        }

        @Override
        public View getView(int position, String bean) {
            // Makes one plain Button per entry, labelled with the entry string.
            Button btn = new Button(getContext());
            btn.setText(bean);
            return btn;
        }
    }

}
