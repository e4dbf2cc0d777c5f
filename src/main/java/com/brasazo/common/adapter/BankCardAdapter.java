/*
 * Bank card list adapter with an edit mode. Each row has a check mark, and one adapter-wide field
 * sets the marks' visibility. Making the marks visible clears every card's checked state and sets
 * the list again; hiding them just redraws. A tap writes the new state into the card object, and
 * getCheckList collects the checked cards from the current data.
 */
package com.brasazo.common.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.view.check.CheckView;
import com.brasazo.R;
import com.brasazo.common.entity.BankCardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Note：银行卡的adapter
 */
public class BankCardAdapter extends BaseQuickAdapter<BankCardInfo, BaseViewHolder> {
  /**
   * Applied to every row in convert; the marks start hidden.
   */
  private int checkVisibility = View.INVISIBLE;

  public BankCardAdapter(List<BankCardInfo> list) {
    super(R.layout.item_bank_card, list);
  }

  @Override
  protected void convert(BaseViewHolder holder, BankCardInfo bankCardInfo) {
    CheckView check = holder.getView(R.id.ivCheck);
    check.setVisibility(checkVisibility);
    check.setCheck(bankCardInfo.isCheck());
    // Each bind attaches a listener that writes into the bound card, so the checked state lives in
    // the data, not in the view.
    check.setOnChangeListener(new CheckView.OnChangeListener() {
      @Override
      public void onChange(boolean check) {
        Log.d("TAG", "onChange: ");
        bankCardInfo.setCheck(check);
      }
    });
  }

  /**
   * 编辑状态
   *
   * @param checkVisibility 显示或隐藏选中按钮
   */
  public void setCheckVisibility(int checkVisibility) {
    this.checkVisibility = checkVisibility;
    // Entering edit mode always starts with nothing selected.
    if (checkVisibility == View.VISIBLE) {
      List<BankCardInfo> list = getData();
      for (int i = 0; i < list.size(); i++) {
        list.get(i).setCheck(false);
      }
      // Sets the adapter's own list again so every row redraws with its mark cleared.
      setList(list);
    } else {
      notifyDataSetChanged();
    }
  }

  /**
   * 获取选中的数据
   */
  public List<BankCardInfo> getCheckList() {
    // Returns a new list of the same card objects, in adapter order; it is empty when nothing is
    // checked.
    List<BankCardInfo> list = new ArrayList<>();
    for (BankCardInfo info : getData()) {
      if (info.isCheck()) {
        list.add(info);
      }
    }
    return list;
  }
}
