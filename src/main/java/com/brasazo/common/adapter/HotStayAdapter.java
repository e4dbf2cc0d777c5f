/*
 * Adapter for a fixed promo list. Each Item holds a title, an amount string and a drawable
 * resource id, which are bound to one image and two text views.
 */
package com.brasazo.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;

import java.util.List;

/**
 * Note：热门贷的adapter
 */
public class HotStayAdapter extends BaseQuickAdapter<HotStayAdapter.Item, BaseViewHolder> {

	public HotStayAdapter(List<Item> list) {
		super(R.layout.item_hot_stay, list);
	}

	@Override protected void convert(BaseViewHolder holder, Item item) {
		holder.setImageResource(R.id.ivPic, item.getResPic());
		holder.setText(R.id.tvTitle, item.getTitle());
		// The amount string is shown as given, with no formatting.
		holder.setText(R.id.tvMoney, item.getMoney());
	}

	/**
	 * Plain holder built by the caller; resPic must be a drawable resource id, since it goes to
	 * setImageResource.
	 */
	public static class Item {
		private String title;
		private String money;
		private int resPic;

		public Item(String title, String money, int resPic) {
			this.title = title;
			this.money = money;
			this.resPic = resPic;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public int getResPic() {
			return resPic;
		}

		public void setResPic(int resPic) {
			this.resPic = resPic;
		}
	}
}
