/*
 * Shows a looping, auto-advancing image carousel built on a ViewPager with a circle indicator.
 * setData pads the list with a copy of the last item in front and the first item at the end, so
 * the pager holds size+2 pages and the real items sit at positions 1..size. When a scroll settles
 * on a padding page, the listener jumps without animation to the matching real page. One handler
 * runs autoScrollRunnable every interval ms: dragging, pause and detach cancel it, while settling,
 * resume and setData restart it. The inner adapter builds each page from the padded list and
 * reports clicks with the item's real index.
 */
package com.common.myapplication.view.bannerpager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.etkq.app.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader2;
import unnamed.StringUtils2;

public class BannerPager extends RelativeLayout implements LifecycleObserver {
    public CircleIndicator indicator;
    public ViewPager viewPager;
    public BannerPagerAdapter adapter;
    /**
     * The unpadded list last passed to setData; it stays null until a non-empty list arrives.
     */
    public List<BannerViewData> data;
    /**
     * Page index in the padded adapter list, not the real item index; position 1 is the first real
     * item.
     */
    public int currentPosition;
    public    Handler handler = new Handler();
    /**
     * Delay between automatic advances in milliseconds, 8000 by default.
     */
    public int interval = 8*1000;
    public Context context;


    public OnBannerListener onBannerListener;

    /**
     * Corner radius passed to the image loader, where 0 loads plain images. It is read when a page
     * is built, so set it before setData.
     */
    public int corner=0;

    public void setCorner(int corner) {
        this.corner = corner;
    }

    /**
     * Advances one page with animation and reschedules itself. When the step reaches the trailing
     * copy of the first item (position size+1), a second post one second later jumps back to
     * position 1 without animation. For example, with 3 items a move from 3 to 4 shows item 0,
     * then silently resets to 1.
     */
    public Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            currentPosition++;
            viewPager.setCurrentItem(currentPosition);
            if(currentPosition >= data.size() + 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPosition = 1;
                        viewPager.setCurrentItem(currentPosition,false);
                    }
                }, 1000);
            }
            // Removing before posting leaves exactly one pending copy of this runnable in the
            // queue.
            handler.removeCallbacks(autoScrollRunnable);
            handler.postDelayed(autoScrollRunnable,interval);
        }
    };




     private    void  initView(){
        View  view =RelativeLayout.inflate(context,R.layout.layout_banner_pager,this);
        indicator = view.findViewById(R.id.indicator);
        viewPager =view.findViewById(R.id.viewpager);
        LayoutParams layoutParams =new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        // The adapter starts with a null list and reports a count of 0 until setData supplies the
        // padded list.
        adapter = new BannerPagerAdapter(null);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

                if(data!=null &&data.size()> 0) {
                    switch (state) {
                        case ViewPager.SCROLL_STATE_IDLE:
                            int newPosition = currentPosition;
                            if(newPosition== 0) { // 往左到拼接的第一个了，切到新列表的最后一个
                                newPosition = data.size();
                            } else if(newPosition == data.size() + 1) { //往右到拼接的第新列表的最后一个了，则切到新列表的第一个
                                newPosition = 1;
                            }
                            // The jump is not animated, so the wrap is invisible: the padding page
                            // shows the same item as its target.
                            if(currentPosition != newPosition) {
                                viewPager.setCurrentItem(newPosition,false);
                            }
                            // 切换指示器position的指示
                            indicator.selectPosition(newPosition-1);
                            // Restarting here means the next automatic advance comes a full
                            // interval after a manual swipe settles.
                            handler.removeCallbacks(autoScrollRunnable);
                            handler.postDelayed(autoScrollRunnable,interval);
                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            // A user drag cancels the pending advance so it cannot move the page
                            // during the gesture; it resumes when the pager goes idle.
                            handler.removeCallbacks(autoScrollRunnable);
                            break;
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                if(data!=null && data.size()>0) {
                    // Converts the padded position to a 0-based real index and wraps the padding
                    // pages: with 3 items, position 4 maps to 0 and position 0 maps to 2.
                    int newPosition = position -1;
                    if (newPosition >= data.size()) {
                        newPosition = 0;
                    } else if (newPosition < 0) {
                        newPosition = data.size() - 1;
                    }
                    // While scrolling away from the last real item, the indicator is left alone
                    // because the next page is the wrapping copy; it updates once the offset is
                    // exactly 0.
                    if (newPosition != data.size() - 1 || positionOffset == 0.000f) {
                        indicator.onPageScrolled(newPosition, positionOffset, positionOffsetPixels);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The padded position is stored before mapping, so the idle handler and the
                // autoscroll runnable continue from it.
                currentPosition = position;
                int newPosition = currentPosition;
                if(newPosition== 0) { // 往左到拼接的第一个了，切到新列表的最后一个
                    newPosition = data.size();
                } else if(newPosition == data.size() + 1) { //往右到拼接的第新列表的最后一个了，则切到新列表的第一个
                    newPosition = 1;
                }
                //回调监听
                if(onBannerChangeListener!=null) {
                    // Listeners receive a real position from 1 to size, with padding pages already
                    // mapped.
                    onBannerChangeListener.onPositionChanged(newPosition);
                }
            }
        });
         // The indicator shows no dots until setData sets its size.
         indicator.setSize(0);
    }

    public  ViewPager getViewPager(){
        return viewPager;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        handler.removeCallbacks(autoScrollRunnable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // A single item does not scroll.
        if(data!=null&&data.size()>1) {
            // The timer restarts from a full interval. The same size check as setData means a
            // single item never auto-scrolls.
            handler.removeCallbacks(autoScrollRunnable);
            handler.postDelayed(autoScrollRunnable, interval);
        }
    }

    /**
     * A removed banner stops scrolling, whether or not it observes a Lifecycle.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(autoScrollRunnable);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
        initView();
    }

    public BannerPager(Context context) {
        super(context);
        this.context=context;
        initView();

    }

    public   Boolean  circleIndicatorVisible =true;
    public void setCircleIndicatorVisibility(Boolean visible){
        circleIndicatorVisible = visible;
        if(circleIndicatorVisible) {
            indicator.setVisibility(VISIBLE);
        }else {
            indicator.setVisibility(GONE);
        }
    }

    /**
     * A null or empty list is ignored and the previous content stays. Each item's realIndex is
     * written into the caller's objects before padding, so the duplicated edge pages report the
     * same index as their originals.
     */
    public void setData(List<BannerViewData> list){
        if(list != null && list.size() > 0){
            for (int i=0; i < list.size();i++){
                list.get(i).setRealIndex(i);
            }
            data = list;
            List<BannerViewData> newlist = new ArrayList<>();
            // A single item gets no padding, so there is nothing to wrap and no timer is started.
            if(list.size() > 1) {
                newlist.add(list.get(list.size()-1)); //第一个添加 原列表 最后一个
                newlist.addAll(list);
                newlist.add(list.get(0)); //最后一个 添加原列表第一个
            }else {
                newlist.addAll(list);
            }

            indicator.setSize(list.size());
            adapter.setItems(newlist);
            handler.removeCallbacks(autoScrollRunnable);
            if(list.size() > 1) {
                // Starts on the first real item, skipping the leading copy of the last.
                viewPager.setCurrentItem(1,false);
                handler.postDelayed(autoScrollRunnable, interval);
            }

        }
    }


    public OnBannerChangeListener onBannerChangeListener;

    public interface OnBannerChangeListener{
        void  onPositionChanged(int position);
    }

    public void setOnBannerChangeListener(OnBannerChangeListener listener){
        onBannerChangeListener =listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        super.setOnTouchListener(listener);
        // Also set on the inner pager, so the listener sees touches that the pager handles.
        viewPager.setOnTouchListener(listener);
    }

    public class BannerPagerAdapter extends PagerAdapter {
        public List<BannerViewData> items;
        public ImageView  imageView;
        /**
         * Number of upcoming getItemPosition calls that must return POSITION_NONE.
         */
        public int refreshCount = 0;

        public BannerPagerAdapter(List<BannerViewData> items) {
            this.items = items;
        }

        public void setItems(List<BannerViewData> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged, the first refreshCount queries return POSITION_NONE.
            // This makes the pager destroy and rebuild its existing pages with the new items
            // instead of keeping stale views.
            if ( refreshCount > 0) {
                refreshCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
        @Override
        public void notifyDataSetChanged() {
            // Set before calling super, because the pager queries item positions during that call.
            refreshCount = getCount();
            super.notifyDataSetChanged();
        }
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page gets a freshly inflated view; the imageView field keeps only the most
            // recently created one.
            View  view = View.inflate(context, R.layout.home_banner270_item,null);
            imageView=view.findViewById(R.id.imageView);
            if( items !=null){
                BannerViewData  viewData = items.get(position);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onBannerListener != null){
                            // Reports realIndex, so a tap on a padding page gives the index of the
                            // item it copies.
                            onBannerListener.onItemClick(viewData.getRealIndex(),viewData);
                        }
                    }
                });
                // An image loads only for a non-empty URL while the context, cast to Activity, is
                // not finishing.
                if(!StringUtils2.INSTANCE.isEmpty(viewData.getImageUrl())&& context!= null &&!((Activity)context).isFinishing() ){
                    try {
                        if(corner!=0) {
                            ImageLoader2.INSTANCE.loadRoundedImage(imageView,viewData.getImageUrl(),corner);
                        }else {
                            ImageLoader2.INSTANCE.loadImage(imageView,viewData.getImageUrl());
                        }
                    }catch (Exception e){

                    }
                }

            }
            container.addView(view);
            return view;
        }

    }

    public void setOnBannerListener(OnBannerListener listener){
        onBannerListener = listener;
    }

    public interface OnBannerListener{
        void  onItemClick(int position ,BannerViewData bannerViewData);
    }

    public  void  setTimer(int intervalTime){
        interval = intervalTime;
    }

}
