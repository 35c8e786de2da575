/*
 * Holds the drawing settings of a PwdText password box together with the view itself. Each public
 * setter stores its value and then calls view.invalidate() so the box redraws, except
 * setPswTextSizeRaw; writing the public fields directly skips the redraw. equals, hashCode and
 * toString cover all seventeen fields. copy builds a new bean that shares the same view. A second
 * constructor and copy$default fill the omitted arguments according to bit masks.
 */
package unnamed;

import android.util.TypedValue;

import com.common.myapplication.view.pswtext.PwdText;

public final class PswAttrsBean {
    @org.jetbrains.annotations.NotNull()
    public final com.common.myapplication.view.pswtext.PwdText view;
    /**
     * Defaults to 6 in the defaults constructor.
     */
    public int pswLength;
    /**
     * 输入框框的颜色
     */
    public int borderColor;
    /**
     * 输入框框有阴影的颜色
     */
    public int borderShadowColor;
    /**
     * This color and the border color and image values below default to values read from
     * PswDefaults.
     */
    public int pswColor;
    public int inputBorderColor;
    public int inputBorderImg;
    public int borderImg;
    /**
     * Defaults to 1000 in the defaults constructor; no unit is applied here.
     */
    public int delayTime;
    /**
     * This flag and the other boolean flags all default to false in the defaults constructor.
     */
    public boolean isBorderImg;
    public boolean isShowTextPsw;
    /**
     * 是否显示边框阴影
     */
    public boolean isShowBorderShadow;
    public boolean clearTextPsw;
    public boolean darkPsw;
    /**
     * 选中改变输入框的边框颜色
     */
    public boolean changeBorder;
    /**
     * 密码文字大小
     */
    public int pswTextSize;
    /**
     * 输入框圆角
     */
    public int borderRadius;
    
    public PswAttrsBean(@org.jetbrains.annotations.NotNull()
    com.common.myapplication.view.pswtext.PwdText view, int pswLength, int borderColor, int borderShadowColor, int pswColor, int inputBorderColor, int inputBorderImg, int borderImg, int delayTime, boolean isBorderImg, boolean isShowTextPsw, boolean isShowBorderShadow, boolean clearTextPsw, boolean darkPsw, boolean changeBorder, int pswTextSize, int borderRadius) {
        // Stores every argument exactly as given, with no range checks; for example, a pswLength
        // of 0 or below is accepted.
        super();
        this.view = view;
        this.pswLength = pswLength;
        this.borderColor = borderColor;
        this.borderShadowColor = borderShadowColor;
        this.pswColor = pswColor;
        this.inputBorderColor = inputBorderColor;
        this.inputBorderImg = inputBorderImg;
        this.borderImg = borderImg;
        this.delayTime = delayTime;
        this.isBorderImg = isBorderImg;
        this.isShowTextPsw = isShowTextPsw;
        this.isShowBorderShadow = isShowBorderShadow;
        this.clearTextPsw = clearTextPsw;
        this.darkPsw = darkPsw;
        this.changeBorder = changeBorder;
        this.pswTextSize = pswTextSize;
        this.borderRadius = borderRadius;
    }
    
    // each set bit of defaultsMask replaces the matching argument with its default value
    public PswAttrsBean(com.common.myapplication.view.pswtext.PwdText view, int pswLength, int borderColor, int borderShadowColor, int pswColor, int inputBorderColor, int inputBorderImg, int borderImg, int delayTime, boolean isBorderImg, boolean isShowTextPsw, boolean isShowBorderShadow, boolean clearTextPsw, boolean darkPsw, boolean changeBorder, int pswTextSize, int borderRadius, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 0x1 would belong to view, which has no default, so the masks start at 0x2 for
        // pswLength and double up to 0x10000 for borderRadius. For example, mask 0x8100 gives
        // delayTime 1000 and turns 18sp into pixels: at a scaled density of 3.0 that is 54, and
        // the int cast truncates any fraction. The text-size and radius defaults read the view's
        // resources, so view must already be usable. The marker argument is not read.
        this(view,
                (defaultsMask & 0x2) != 0 ? 6 : pswLength,
                (defaultsMask & 0x4) != 0 ? PswDefaults.Companion.getBorderColor() : borderColor,
                (defaultsMask & 0x8) != 0 ? PswDefaults.Companion.getBorderShadowColor() : borderShadowColor,
                (defaultsMask & 0x10) != 0 ? PswDefaults.Companion.getPswColor() : pswColor,
                (defaultsMask & 0x20) != 0 ? PswDefaults.Companion.getInputBorderColor() : inputBorderColor,
                (defaultsMask & 0x40) != 0 ? PswDefaults.Companion.getInputBorderImg() : inputBorderImg,
                (defaultsMask & 0x80) != 0 ? PswDefaults.Companion.getBorderImg() : borderImg,
                (defaultsMask & 0x100) != 0 ? 1000 : delayTime,
                (defaultsMask & 0x200) != 0 ? false : isBorderImg,
                (defaultsMask & 0x400) != 0 ? false : isShowTextPsw,
                (defaultsMask & 0x800) != 0 ? false : isShowBorderShadow,
                (defaultsMask & 0x1000) != 0 ? false : clearTextPsw,
                (defaultsMask & 0x2000) != 0 ? false : darkPsw,
                (defaultsMask & 0x4000) != 0 ? false : changeBorder,
                (defaultsMask & 0x8000) != 0
                        ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0F,
                                view.getResources().getDisplayMetrics())
                        : pswTextSize,
                (defaultsMask & 0x10000) != 0
                        ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
                                view.getResources().getDisplayMetrics())
                        : borderRadius);
    }
    
    public final int getBorderColor() {
        return borderColor;
    }
    
    /**
     * Setters call view.invalidate(), which Android requires on the UI thread. No setter validates
     * its value.
     */
    public final void setClearTextPsw(boolean clearTextPsw) {
        this.clearTextPsw = clearTextPsw;
        view.invalidate();
    }
    
    public final void setDarkPsw(boolean darkPsw) {
        this.darkPsw = darkPsw;
        view.invalidate();
    }
    
    public final int getBorderShadowColor() {
        return borderShadowColor;
    }
    
    public final void setBorderShadowColor(int borderShadowColor) {
        this.borderShadowColor = borderShadowColor;
        view.invalidate();
    }
    
    public final int getInputBorderColor() {
        return inputBorderColor;
    }
    
    public final void setInputBorderColor(int inputBorderColor) {
        this.inputBorderColor = inputBorderColor;
        view.invalidate();
    }
    
    public final int getPswColor() {
        return pswColor;
    }
    
    public final int getPswLength() {
        return pswLength;
    }
    
    public final void setPswLength(int pswLength) {
        this.pswLength = pswLength;
        view.invalidate();
    }
    
    public final void setPswTextSize(int pswTextSize) {
        this.pswTextSize = pswTextSize;
        view.invalidate();
    }
    
    public final boolean getChangeBorder() {
        return changeBorder;
    }
    
    public final boolean getClearTextPsw() {
        return clearTextPsw;
    }
    
    public final boolean getDarkPsw() {
        return darkPsw;
    }
    
    public final boolean isShowBorderShadow() {
        return isShowBorderShadow;
    }
    
    public final boolean isShowTextPsw() {
        return isShowTextPsw;
    }
    
    /**
     * 密码文字大小
     */
    // sets the size without redrawing the view
    public final void setPswTextSizeRaw(int pswTextSize) {
        this.pswTextSize = pswTextSize;
    }
    
    /**
     * Has the same name as setBorderImg(int): a boolean argument sets isBorderImg and an int
     * argument sets borderImg, so the argument type decides which field changes.
     */
    public final void setBorderImg(boolean isBorderImg) {
        this.isBorderImg = isBorderImg;
        view.invalidate();
    }
    
    public final void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        view.invalidate();
    }
    
    public final void setInputBorderImg(int inputBorderImg) {
        this.inputBorderImg = inputBorderImg;
        view.invalidate();
    }
    
    public final void setPswColor(int pswColor) {
        this.pswColor = pswColor;
        view.invalidate();
    }
    
    public final void setChangeBorder(boolean changeBorder) {
        this.changeBorder = changeBorder;
        view.invalidate();
    }
    
    public final void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        view.invalidate();
    }
    
    public final void setBorderImg(int borderImg) {
        this.borderImg = borderImg;
        view.invalidate();
    }
    
    public final int getDelayTime() {
        return delayTime;
    }
    
    public final int getInputBorderImg() {
        return inputBorderImg;
    }
    
    public final int getPswTextSize() {
        return pswTextSize;
    }
    
    public final boolean isBorderImg() {
        return isBorderImg;
    }
    
    public final void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        view.invalidate();
    }
    
    public final void setShowBorderShadow(boolean isShowBorderShadow) {
        this.isShowBorderShadow = isShowBorderShadow;
        view.invalidate();
    }
    
    public final void setShowTextPsw(boolean isShowTextPsw) {
        this.isShowTextPsw = isShowTextPsw;
        view.invalidate();
    }
    
    public final int getBorderImg() {
        return borderImg;
    }
    
    public final int getBorderRadius() {
        return borderRadius;
    }
    
    /**
     * The componentN accessors return the fields in constructor order: component1 is view and
     * component17 is borderRadius.
     */
    private final int component3() {
        return borderColor;
    }
    
    private final int component4() {
        return borderShadowColor;
    }
    
    private final int component5() {
        return pswColor;
    }
    
    private final int component6() {
        return inputBorderColor;
    }
    
    private final int component7() {
        return inputBorderImg;
    }
    
    private final int component8() {
        return borderImg;
    }
    
    private final int component9() {
        return delayTime;
    }
    
    // each set bit of defaultsMask keeps the current value of the matching property
    public static PswAttrsBean copy$default(PswAttrsBean bean, com.common.myapplication.view.pswtext.PwdText view, int pswLength, int borderColor, int borderShadowColor, int pswColor, int inputBorderColor, int inputBorderImg, int borderImg, int delayTime, boolean isBorderImg, boolean isShowTextPsw, boolean isShowBorderShadow, boolean clearTextPsw, boolean darkPsw, boolean changeBorder, int pswTextSize, int borderRadius, int defaultsMask, Object marker) {
        // This works the opposite way from the defaults constructor: a set bit keeps the bean's
        // current value, here including view at bit 0x1. For example, mask 0x1FFFD with pswLength
        // 4 gives a bean with every setting the same except a length of 4. The marker is not read.
        return bean.copy((defaultsMask & 1) != 0 ? bean.view : view,
                (defaultsMask & 2) != 0 ? bean.pswLength : pswLength,
                (defaultsMask & 4) != 0 ? bean.borderColor : borderColor,
                (defaultsMask & 8) != 0 ? bean.borderShadowColor : borderShadowColor,
                (defaultsMask & 0x10) != 0 ? bean.pswColor : pswColor,
                (defaultsMask & 0x20) != 0 ? bean.inputBorderColor : inputBorderColor,
                (defaultsMask & 0x40) != 0 ? bean.inputBorderImg : inputBorderImg,
                (defaultsMask & 0x80) != 0 ? bean.borderImg : borderImg,
                (defaultsMask & 0x100) != 0 ? bean.delayTime : delayTime,
                (defaultsMask & 0x200) != 0 ? bean.isBorderImg : isBorderImg,
                (defaultsMask & 0x400) != 0 ? bean.isShowTextPsw : isShowTextPsw,
                (defaultsMask & 0x800) != 0 ? bean.isShowBorderShadow : isShowBorderShadow,
                (defaultsMask & 0x1000) != 0 ? bean.clearTextPsw : clearTextPsw,
                (defaultsMask & 0x2000) != 0 ? bean.darkPsw : darkPsw,
                (defaultsMask & 0x4000) != 0 ? bean.changeBorder : changeBorder,
                (defaultsMask & 0x8000) != 0 ? bean.pswTextSize : pswTextSize,
                (defaultsMask & 0x10000) != 0 ? bean.borderRadius : borderRadius);
    }
    
    private final com.common.myapplication.view.pswtext.PwdText component1() {
        return view;
    }
    
    private final boolean component10() {
        return isBorderImg;
    }
    
    private final boolean component11() {
        return isShowTextPsw;
    }
    
    private final boolean component12() {
        return isShowBorderShadow;
    }
    
    private final boolean component13() {
        return clearTextPsw;
    }
    
    private final boolean component14() {
        return darkPsw;
    }
    
    private final boolean component15() {
        return changeBorder;
    }
    
    private final int component16() {
        return pswTextSize;
    }
    
    private final int component17() {
        return borderRadius;
    }
    
    private final int component2() {
        return pswLength;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final PswAttrsBean copy(@org.jetbrains.annotations.NotNull()
    com.common.myapplication.view.pswtext.PwdText view, int pswLength, int borderColor, int borderShadowColor, int pswColor, int inputBorderColor, int inputBorderImg, int borderImg, int delayTime, boolean isBorderImg, boolean isShowTextPsw, boolean isShowBorderShadow, boolean clearTextPsw, boolean darkPsw, boolean changeBorder, int pswTextSize, int borderRadius) {
        // Goes through the primary constructor, so no defaults are applied and the arguments are
        // taken exactly as passed.
        return new PswAttrsBean(view, pswLength, borderColor, borderShadowColor, pswColor, inputBorderColor, inputBorderImg, borderImg, delayTime, isBorderImg, isShowTextPsw, isShowBorderShadow, clearTextPsw, darkPsw, changeBorder, pswTextSize, borderRadius);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object p0) {
        // The same reference returns true at once; otherwise the other object must be a
        // PswAttrsBean with all seventeen fields equal.
        if (this != p0) {
            if (p0 instanceof PswAttrsBean) {
                PswAttrsBean other = (PswAttrsBean) p0;
                if ((view == null ? other.view == null : view.equals(other.view))
                        && pswLength == other.pswLength && borderColor == other.borderColor
                        && borderShadowColor == other.borderShadowColor && pswColor == other.pswColor
                        && inputBorderColor == other.inputBorderColor && inputBorderImg == other.inputBorderImg
                        && borderImg == other.borderImg && delayTime == other.delayTime
                        && isBorderImg == other.isBorderImg && isShowTextPsw == other.isShowTextPsw
                        && isShowBorderShadow == other.isShowBorderShadow && clearTextPsw == other.clearTextPsw
                        && darkPsw == other.darkPsw && changeBorder == other.changeBorder
                        && pswTextSize == other.pswTextSize && borderRadius == other.borderRadius) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Folds the fields in constructor order with the usual multiply-by-31 step, counting
        // booleans as 1 or 0; the int arithmetic wraps on overflow. With a view hash h and
        // pswLength 6, the first two steps give h*31+6. Since every field is mutable, changing a
        // bean held in a hash set changes its hash.
        int result = view != null ? view.hashCode() : 0;
        result = result * 31 + pswLength;
        result = result * 31 + borderColor;
        result = result * 31 + borderShadowColor;
        result = result * 31 + pswColor;
        result = result * 31 + inputBorderColor;
        result = result * 31 + inputBorderImg;
        result = result * 31 + borderImg;
        result = result * 31 + delayTime;
        result = result * 31 + (isBorderImg ? 1 : 0);
        result = result * 31 + (isShowTextPsw ? 1 : 0);
        result = result * 31 + (isShowBorderShadow ? 1 : 0);
        result = result * 31 + (clearTextPsw ? 1 : 0);
        result = result * 31 + (darkPsw ? 1 : 0);
        result = result * 31 + (changeBorder ? 1 : 0);
        result = result * 31 + pswTextSize;
        return result * 31 + borderRadius;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Lists every field in constructor order and prints the view through its own toString.
        return "PswAttrsBean(view=" + view + ", pswLength=" + pswLength + ", borderColor=" + borderColor
                + ", borderShadowColor=" + borderShadowColor + ", pswColor=" + pswColor + ", inputBorderColor="
                + inputBorderColor + ", inputBorderImg=" + inputBorderImg + ", borderImg=" + borderImg
                + ", delayTime=" + delayTime + ", isBorderImg=" + isBorderImg + ", isShowTextPsw=" + isShowTextPsw
                + ", isShowBorderShadow=" + isShowBorderShadow + ", clearTextPsw=" + clearTextPsw + ", darkPsw="
                + darkPsw + ", changeBorder=" + changeBorder + ", pswTextSize=" + pswTextSize + ", borderRadius="
                + borderRadius + ")";
    }
}
