/* Stand-in for the card-slide library (cardslideview): holds one card's view (itemView), as made by CardHolder.createView. */
package com.crazysunj.cardslideview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardViewHolder extends RecyclerView.ViewHolder {
    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
