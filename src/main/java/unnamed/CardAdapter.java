/*
 * Contract for card views: createView inflates one card's view into parent, and bind fills a
 * holder with one item and its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.crazysunj.cardslideview.CardViewHolder;

public interface CardAdapter<T> {
    View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    void bind(@NonNull CardViewHolder holder, T data, int pos);
}
