/*
 * Holds one banner's name, link URL and image URL, plus realIndex: its position in the unpadded
 * list, which BannerPager writes in setData. It implements Serializable, so instances can be put
 * into Android bundles.
 */
package com.common.myapplication.view.bannerpager;

import java.io.Serializable;

public class BannerViewData implements Serializable {
    public String name;
    public String url;
    public String imageUrl;
    public int realIndex;//真实位置，循环的时候



    public int  getRealIndex() {
        return realIndex;
    }

    public void setRealIndex(int realIndex) {
        this.realIndex = realIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
