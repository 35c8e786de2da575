/* Stand-in for the card-slide library (cardslideview): told the position of the card that became current. */
package com.crazysunj.cardslideview;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
