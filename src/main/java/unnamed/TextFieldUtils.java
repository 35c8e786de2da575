package unnamed;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListAdapter;

/**
 * Input field set-up.
 */
public final class TextFieldUtils {

    /** A phone number field: digits only, at most 11. */
    public static void setupInput(EditText editText) {
        if (editText == null) return;
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /**
     * Turns the suggestion filter of a field off (its adapter is parked) or on again, so that text
     * set by code opens no suggestion list.
     */
    public static void setFilterEnabled(AutoCompleteTextView view, boolean enabled) {
        if (view == null) return;
        if (!enabled) {
            if (view.getAdapter() != null) {
                view.setTag(view.getAdapter());
                view.setAdapter(null);
            }
        } else {
            Object adapter = view.getTag();
            if (adapter != null) {
                view.setTag(null);
                view.setAdapter((ListAdapter & Filterable) adapter);
            }
        }
    }
}
