/*
 * Shows the task packages that can be exchanged as a two-column grid and routes a tap on a package
 * to a toast, a jump to SeckillActivity, or the activation flow. onLoad fetches the list and
 * builds a new adapter whose click handler reads from that same list. repurChase chains three
 * steps: fetch the diamond balance, confirm, then take a payment password. It then sends the
 * package level and password and calls onLoad again on success, so the whole grid is rebuilt from
 * fresh server data.
 */
package com.brasazo.module.task;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.core.view.dialog.MDialog;
import com.core.view.dialog.MessageDialog;
import com.brasazo.base.RecyclerFragment;
import com.brasazo.common.adapter.ConvertAdapter;
import com.brasazo.common.entity.ConvertInfo;
import com.brasazo.module.mall.SeckillActivity;
import com.brasazo.net.base.EParser;
import com.brasazo.net.base.ERequest;
import com.brasazo.view.ActiveSelectDialog;
import com.brasazo.view.TaskActiveDialog;
import com.brasazo.view.keyboard.PwdDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务大厅 兑换中
 */
public class ConvertFragment extends RecyclerFragment {
    @Override
    public void onLoad() {
        // Each call replaces the adapter rather than updating it, so calling onLoad again, as
        // repurChase does after a successful activation, fully redraws the grid.
        getApi().pkgConvert(new ERequest.DataCallback<List<ConvertInfo>>() {
            @Override
            public void onResult(List<ConvertInfo> data) {
                ConvertAdapter adapter = new ConvertAdapter(data);
                //点击事件
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Position indexes the same list handed to the adapter, so item and data
                        // stay aligned as long as the adapter is never given a different list.
                        ConvertInfo convertInfo = data.get(position);
                        Log.d("TAG", "onItemChildClick: " + convertInfo);
                        //已达持有上限
                        if (convertInfo.getMemberHoldNum() >= convertInfo.getHoldNum()) {
                            // Returning here means a package at its hold limit never reaches the
                            // status or type checks below, whatever those values are.
                            getUtils().toast("已激活");
                            return;
                        }

                        // A reStatus of 1 allows activation: types 1 and 4 go straight to
                        // activation, while types 2 and 5 offer a choice first. Any other type
                        // falls through both switches and the tap does nothing.
                        if (convertInfo.getReStatus() == 1) {
                            switch (convertInfo.getType()) {
                                case 1:
                                case 4:
                                    repurChase(convertInfo);
                                    break;
                                case 2:
                                case 5:
                                    //激活选择
                                    ActiveSelectDialog dialog = new ActiveSelectDialog(getContext());
                                    dialog.setOnItemClickListener(new MDialog.OnItemClickListener() {
                                        @Override
                                        public void onClick(View v, int position) {
                                            // Option 0 leaves for SeckillActivity and option 1
                                            // runs the same activation as types 1 and 4. Any other
                                            // position is ignored.
                                            switch (position) {
                                                case 0:
                                                    getUtils().jump(SeckillActivity.class);
                                                    break;
                                                case 1:
                                                    repurChase(convertInfo);
                                                    break;
                                            }
                                        }
                                    });
                                    dialog.show();
                                    break;
                            }
                        } else {
                            // When reStatus is not 1, types 1 and 4 only get a toast, and types 2
                            // and 5 skip the choice dialog and jump straight to SeckillActivity.
                            switch (convertInfo.getType()) {
                                case 1:
                                case 4:
                                    getUtils().toast("暂未开放");
                                    break;
                                case 2:
                                case 5:
                                    getUtils().jump(SeckillActivity.class);
                                    break;
                            }
                        }
                    }
                });

                getRecyclerView().setAdapter(adapter);
                // Two columns, vertical. Nested scrolling is turned off so the enclosing scroll
                // container, not the grid, handles scrolling.
                getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
                getRecyclerView().setNestedScrollingEnabled(false);
            }
        });


    }

    private void repurChase(ConvertInfo info) {
        // The balance is fetched first so the confirm dialog can show the current figure. For
        // example, a level-3 package with a balance string "120" shows "LV3…" and "120 乐钻".
        getApi().getJewel(new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String data) {
                TaskActiveDialog dialog = new TaskActiveDialog(getContext());
                dialog.setContent("LV" + info.getLevel() + "乐享包是否激活？");
                dialog.setDiamond(data + " 乐钻");
                dialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PwdDialog pwdDialog = new PwdDialog(getContext());
                        pwdDialog.setOnConfirmClickListener(new PwdDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(String pwd) {
                                Map<String, Object> params = new HashMap<>();
                                // The server is sent only the package level and the entered
                                // password. The rest of the ConvertInfo stays on the client.
                                params.put("taskPackageLevel", info.getLevel());
                                params.put("payPw", pwd);
                                getApi().repurChase(params, new ERequest.ParserCallback() {
                                    @Override
                                    public void onResult(EParser p) throws Exception {
                                        if (p.isSuccess()) {
                                            // Success reloads the list so hold counts and statuses
                                            // reflect the activation. A failure shows the server's
                                            // message in a one-button dialog and leaves the list
                                            // as it was.
                                            onLoad();
                                        } else {
                                            MessageDialog dialog = new MessageDialog(getContext());
                                            dialog.setContent(p.getMsg());
                                            dialog.setButton(new MessageDialog.ButtonInfo("知道了", 0xFF2F86F6), null);
                                            dialog.show();
                                        }
                                    }
                                });
                            }
                        });
                        pwdDialog.show();
                    }
                });
                dialog.show();
            }
        });

    }
}
