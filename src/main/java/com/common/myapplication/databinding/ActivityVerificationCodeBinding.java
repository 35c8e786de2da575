/*
 * Holds typed references to the views of the activity_verification_code layout, plus three
 * bindable variables: a code state int, a click listener and an agree-checked flag. Subclasses
 * must implement the setters, while the getters here just return the stored fields. The static
 * inflate and bind methods build an instance either from the layout resource or from an already
 * inflated view. Overloads without a component pass DataBindingUtil's default component.
 */
package com.common.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.myapplication.view.pswtext.PwdText;
import com.etkq.app.R;

public abstract class ActivityVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView codeAgree;

  @NonNull
  public final ImageView codeBack;

  @NonNull
  public final TextView codePhone;

  @NonNull
  public final TextView codeSendTime;

  @NonNull
  public final TextView codeTipTv;

  @NonNull
  public final TextView loginAgreement;

  @NonNull
  public final PwdText psw;

  /**
   * These fields are written only by the subclass setters, and the getters read them back
   * directly.
   */
  @Bindable
  public int mCodeState;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * This is a boxed Boolean, so it stays null until setAgreeChecked is called with a value.
   */
  @Bindable
  public Boolean mAgreeChecked;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the generated
   * subclass passes 0. The view arguments must follow this parameter order.
   */
  public ActivityVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView codeAgree, ImageView codeBack, TextView codePhone, TextView codeSendTime,
      TextView codeTipTv, TextView loginAgreement, PwdText psw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeAgree = codeAgree;
    this.codeBack = codeBack;
    this.codePhone = codePhone;
    this.codeSendTime = codeSendTime;
    this.codeTipTv = codeTipTv;
    this.loginAgreement = loginAgreement;
    this.psw = psw;
  }

  public abstract void setCodeState(int codeState);

  public int getCodeState() {
    return mCodeState;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setAgreeChecked(@Nullable Boolean agreeChecked);

  @Nullable
  public Boolean getAgreeChecked() {
    return mAgreeChecked;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_verification_code layout, because the lookup
   * is keyed on that layout resource.
   */
  public static ActivityVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerificationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVerificationCodeBinding)bind(component, view, R.layout.activity_verification_code);
  }
}
