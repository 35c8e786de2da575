/* Stand-in for the card-slide library (cardslideview): makes the view of one card and fills it with that card's data. */
package com.crazysunj.cardslideview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface CardHolder<T> {
    View createView(LayoutInflater inflater, ViewGroup parent);

    void bind(CardViewHolder holder, T data, int pos);
}
