/*
 * Base table adapter that keeps a Context and an optional item list, and gives subclasses helpers
 * to inflate layouts, read items and recolour drawables; getView is still left to subclasses. With
 * the one-argument constructor the list stays null, so getData() returns null and getData(int)
 * throws.
 */
package com.core.view.table.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.List;

/**
 * 列表默认适配器
 */
public abstract class MTableAdapter<D> implements ITableAdapter<D> {
    private List<D> data;
    private Context context;

    public MTableAdapter(Context context) {
        this.context = context;
    }

    public MTableAdapter(Context context, List<D> data) {
        this(context);
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    /**
     * Inflates with no parent, so the root element's layout params are dropped and the caller must
     * set them; getInflateView behaves the same.
     */
    protected View getLayoutItem(int layoutId) {
        return getLayoutInflater().inflate(layoutId, null);
    }

    protected View getInflateView(int id) {
        return getLayoutInflater().inflate(id, null);
    }

    @Override
    public List<D> getData() {
        return data;
    }

    public D getData(int index) {
        return data.get(index);
    }

    /**
     * Each channel keeps its input value and gains the source colour's channel as an offset in the
     * 0–255 range, and alpha gains 1; results are clamped, so with a pure red source a pixel (10,
     * 20, 30) becomes (255, 20, 30).
     */
    protected ColorFilter getColorFilter(int colorSrc) {
        int blue = Color.blue(colorSrc);
        int green = Color.green(colorSrc);
        float[] colorMatrix = {
                1.0f, 0.0f, 0.0f, 0.0f, Color.red(colorSrc),
                0.0f, 1.0f, 0.0f, 0.0f, green,
                0.0f, 0.0f, 1.0f, 0.0f, blue,
                0.0f, 0.0f, 0.0f, 1.0f, 1.0f
        };
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * 着色
     *
     * @param checkedDrawable
     * @param defaultColor
     * @return
     */
    protected Drawable tint(Drawable checkedDrawable, int defaultColor) {
        Drawable drawable = DrawableCompat.wrap(checkedDrawable);
        DrawableCompat.setTint(drawable, defaultColor);
        return drawable;
    }
}
