/*
 * Renders Item entries through item_recommend, setting an image resource plus four texts: title,
 * distance, score and address. Items are plain mutable holders that the caller builds and passes
 * in as a list, and each bind reads the item's current values.
 */
package com.brasazo.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendAdapter.Item, BaseViewHolder> {

    public RecommendAdapter(List<RecommendAdapter.Item> list) {
        super(R.layout.item_recommend, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecommendAdapter.Item item) {
        baseViewHolder.setImageResource(R.id.ivPic, item.getResPic());
        baseViewHolder.setText(R.id.tvTitle, item.getTitle());
        // distance is not a constructor argument, so it is still null here unless setDistance was
        // called before the row was bound.
        baseViewHolder.setText(R.id.tvDistance, item.getDistance());
        baseViewHolder.setText(R.id.tvScore, item.getScore());
        baseViewHolder.setText(R.id.tvAddress, item.getAddress());
    }

    /**
     * Setters change only the object. A row already on screen keeps its old values until the
     * adapter rebinds that position.
     */
    public static class Item {
        private String title;
        private String distance;
        private String score;
        private String address;
        /**
         * resPic is a drawable resource id that is passed to setImageResource.
         */
        private int resPic;

        /**
         * The argument order is title, score, address, then image id. score comes before address,
         * and distance is left null.
         */
        public Item(String title, String score, String address, int resPic) {
            this.title = title;
            this.score = score;
            this.address = address;
            this.resPic = resPic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getResPic() {
            return resPic;
        }

        public void setResPic(int resPic) {
            this.resPic = resPic;
        }
    }

}
