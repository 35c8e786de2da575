/*
 * Supplies the card slider with its card views: createView makes each card a full-size,
 * centre-cropped image view holding nothing yet, and bind later fills that same view from one
 * HomeItemInfo, so bind depends on the view type createView returns.
 */
package com.common.myapplication.fragment.my.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.myapplication.bean.HomeItemInfo;
import com.crazysunj.cardslideview.CardHolder;
import com.crazysunj.cardslideview.CardViewHolder;

import unnamed.ImageLoader2;

/**
 * One service card of MyFragment's card slider: the card's picture (img), named by the card's name.
 */
public final class ServiceCardHolder implements CardHolder<HomeItemInfo> {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void bind(CardViewHolder holder, HomeItemInfo data, int pos) {
        // holder.itemView is taken to be the image view built by createView; any other root view
        // there would make this cast fail.
        ImageView imageView = (ImageView) holder.itemView;
        imageView.setContentDescription(data.getName());
        ImageLoader2.companion.loadImage(imageView, data.getImg());
    }
}
