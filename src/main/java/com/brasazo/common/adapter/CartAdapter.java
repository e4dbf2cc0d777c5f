/*
 * Cart list adapter over BankCardInfo items. Each check mark is a child click target, so the host
 * handles taps. allCheck sets every item's state and redraws, isAllCheck tests every item, and
 * getCheckList returns the checked ones.
 */
package com.brasazo.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.view.check.CheckView;
import com.brasazo.R;
import com.brasazo.common.entity.BankCardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Note：购物车的adapter
 */
public class CartAdapter extends BaseQuickAdapter<BankCardInfo, BaseViewHolder> {

  public CartAdapter(List<BankCardInfo> list) {
    super(R.layout.item_cart, list);
    // Taps on the check mark go to the adapter's child click listener; convert only draws the
    // stored state.
    addChildClickViewIds(R.id.ivCheck);
  }

  @Override
  protected void convert(BaseViewHolder holder, BankCardInfo bankCardInfo) {
    ((CheckView) holder.getView(R.id.ivCheck)).setCheck(bankCardInfo.isCheck());
  }

  /**
   * 全选或全不选
   */
  public void allCheck(boolean check) {
    List<BankCardInfo> list = getData();
    for (BankCardInfo info : list) {
      info.setCheck(check);
    }
    // Sets the same list again so all rows redraw with the new state.
    setList(list);
  }

  /**
   * 是否全选
   */
  public boolean isAllCheck() {
    // Starts true, so an empty list counts as all checked.
    boolean check = true;
    for (BankCardInfo info : getData()) {
      if (!info.isCheck()) {
        check = false;
      }
    }
    return check;
  }

  /**
   * 获取选中的数据
   */
  public List<BankCardInfo> getCheckList() {
    List<BankCardInfo> list = new ArrayList<>();
    for (BankCardInfo info : getData()) {
      if (info.isCheck()) {
        list.add(info);
      }
    }
    return list;
  }
}
