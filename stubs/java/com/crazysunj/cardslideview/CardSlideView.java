/* Stand-in for the card-slide library (cardslideview): a row of cards, one per item, that the user swipes one page
 * at a time. Its only child is a horizontal RecyclerView (getChildAt(0)) snapped by a PagerSnapHelper; each card's
 * view comes from CardHolder.createView and is filled by CardHolder.bind. When the list settles on another card,
 * OnPageChangeListener.onPageSelected gets that card's position. The library's XML attributes are not read.
 */
package com.crazysunj.cardslideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CardSlideView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageChangeListener onPageChangeListener;
    private int currentPosition = RecyclerView.NO_POSITION;

    public CardSlideView(Context context) {
        this(context, null);
    }

    public CardSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // A scroll done in code (scrollToPosition) happens while idle and gets no state change.
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    checkPage();
                }
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows one card per item of list, from the first card on. */
    public <T> void bind(List<T> list, CardHolder<T> holder) {
        currentPosition = list == null || list.isEmpty() ? RecyclerView.NO_POSITION : 0;
        recyclerView.setAdapter(new CardAdapter<>(list == null ? new ArrayList<T>() : new ArrayList<>(list), holder));
        recyclerView.scrollToPosition(0);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    private void checkPage() {
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = layoutManager.getPosition(snapView);
        if (position != RecyclerView.NO_POSITION && position != currentPosition) {
            currentPosition = position;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }
    }

    private static final class CardAdapter<T> extends RecyclerView.Adapter<CardViewHolder> {
        private final List<T> items;
        private final CardHolder<T> holder;

        CardAdapter(List<T> items, CardHolder<T> holder) {
            this.items = items;
            this.holder = holder;
        }

        @Override
        public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View card = holder.createView(LayoutInflater.from(parent.getContext()), parent);
            if (card.getLayoutParams() == null) {
                card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new CardViewHolder(card);
        }

        @Override
        public void onBindViewHolder(CardViewHolder viewHolder, int position) {
            holder.bind(viewHolder, items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
