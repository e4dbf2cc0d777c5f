/*
 * Shows a list of Item entries through item_life, binding each entry's image resource to ivPic and
 * its title to tvTitle.
 */
package com.brasazo.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;

import java.util.List;

public class LifeAdapter extends BaseQuickAdapter<LifeAdapter.Item, BaseViewHolder> {

    public LifeAdapter(List<LifeAdapter.Item> list) {
        super(R.layout.item_life, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LifeAdapter.Item item) {
        // resPic has to be a drawable resource id, because it goes straight to setImageResource.
        baseViewHolder.setImageResource(R.id.ivPic, item.getResPic());
        baseViewHolder.setText(R.id.tvTitle, item.getTitle());
    }

    /**
     * A mutable title-and-image pair. Calling a setter changes only this object, and a row already
     * on screen keeps its old content until the adapter rebinds that position.
     */
    public static class Item {
        private String title;
        private int resPic;

        public Item(String title, int resPic) {
            this.title = title;
            this.resPic = resPic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getResPic() {
            return resPic;
        }

        public void setResPic(int resPic) {
            this.resPic = resPic;
        }
    }

}
