/*
 * Concrete binding for the verification-code layout. A static table gives each view that has an id
 * a slot number. mapBindings fills an eight-slot array from the root, and the constructor passes
 * slots 1 to 7 to the superclass and keeps slot 0 as the root ConstraintLayout. Variables go
 * through setVariable to setters that only store fields. A dirty-flag word marks pending bindings:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without writing to
 * any view.
 */
package com.common.myapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.etkq.app.R;

public class ActivityVerificationCodeBindingImpl extends ActivityVerificationCodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbering starts at 1 because mapBindings always places the root view in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.code_back, 1);
        sViewsWithIds.put(R.id.code_tip_tv, 2);
        sViewsWithIds.put(R.id.code_phone, 3);
        sViewsWithIds.put(R.id.psw, 4);
        sViewsWithIds.put(R.id.code_send_time, 5);
        sViewsWithIds.put(R.id.code_agree, 6);
        sViewsWithIds.put(R.id.login_agreement, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is the root view plus the seven id slots. It must be at least the
        // largest slot number plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot from the table above. For example, codeAgree gets bindings[6],
        // which comes from R.id.code_agree, and codeBack gets bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.common.myapplication.view.pswtext.PwdText) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's own tag is cleared first. setRootTag then records this binding on
        // root, so a later bind call on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: codeState, 2: clickListener, 1: agreeChecked
        if (3 == variableId) {
            // Casting to int unboxes the argument, so a null throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setCodeState((int) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAgreeChecked((java.lang.Boolean) variable);
        }
        else {
            // An unknown id returns false, which tells the caller that this variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCodeState(int CodeState) {
        // The setters store the value only. They set no dirty bit and request no rebind, so the
        // views are not updated.
        this.mCodeState = CodeState;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setAgreeChecked(@Nullable java.lang.Boolean AgreeChecked) {
        this.mAgreeChecked = AgreeChecked;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable locals because the field count passed in is 0, so no change is
        // ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock as invalidateAll makes the pending state read
            // as done, but no variable is applied to any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * This starts as all ones, and the constructor's invalidateAll lowers it to 0x8 before any
     * binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
