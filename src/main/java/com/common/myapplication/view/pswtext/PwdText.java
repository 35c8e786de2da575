package com.common.myapplication.view.pswtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import unnamed.DeleteAwareInputConnection;
import unnamed.PswAttrsBean;

/**
 * A code input drawn as a row of boxes, one per digit (six by default), with its settings in a
 * PswAttrsBean. Digits come from the keyboard; a backspace removes the last one. When the row is
 * full the listener gets the code.
 */
public class PwdText extends View {

    public interface OnFinishListener {
        void onFinish(String code);
    }

    private final PswAttrsBean attrs;
    private final StringBuilder code = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFinishListener listener;

    public PwdText(Context context) {
        this(context, null);
    }

    public PwdText(Context context, AttributeSet set) {
        super(context, set);
        attrs = new PswAttrsBean(this, 0, 0, 0, 0, 0, 0, 0, 0, false, false, false, false, false, false, 0, 0, 0x1FFFE, null);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public PswAttrsBean getAttrs() {
        return attrs;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public String getCode() {
        return code.toString();
    }

    public void clear() {
        code.setLength(0);
        invalidate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (code.length() < attrs.getPswLength()) {
                code.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                invalidate();
                if (code.length() == attrs.getPswLength() && listener != null) {
                    listener.onFinish(code.toString());
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (code.length() > 0) code.setLength(code.length() - 1);
            invalidate();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new DeleteAwareInputConnection(this, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / Math.max(attrs.getPswLength(), 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = attrs.getPswLength();
        float size = Math.min(getWidth() / (float) count, getHeight());
        float gap = size / 8;
        for (int i = 0; i < count; i++) {
            RectF box = new RectF(i * size + gap, gap, (i + 1) * size - gap, size - gap);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(i == code.length() ? attrs.getInputBorderColor() : attrs.getBorderColor());
            canvas.drawRoundRect(box, 12, 12, paint);
            if (i < code.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(attrs.getPswColor());
                if (attrs.isShowTextPsw()) {
                    paint.setTextSize(attrs.getPswTextSize());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(code.substring(i, i + 1), box.centerX(), box.centerY() + attrs.getPswTextSize() / 3f, paint);
                } else {
                    canvas.drawCircle(box.centerX(), box.centerY(), size / 10, paint);
                }
            }
        }
    }
}
