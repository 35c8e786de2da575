/*
 * Compares two HomeItemInfo values by getNum through ComparisonsKt.compareValues; arguments
 * are cast to HomeItemInfo, so other element types throw ClassCastException.
 */
package com.common.myapplication.fragment.my.view;

import com.common.myapplication.bean.HomeItemInfo;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;


public final class NumComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(Integer.valueOf(((HomeItemInfo) first).getNum()), Integer.valueOf(((HomeItemInfo) second).getNum()));
    }
}
