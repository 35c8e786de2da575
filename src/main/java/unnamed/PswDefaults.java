package unnamed;

/**
 * Default colours and pictures of the code input (PwdText) and its boxes; 0 means no picture.
 */
public final class PswDefaults {
    public static final PswDefaults Companion = new PswDefaults();

    public int getBorderColor() {
        return 0xFFBDBDBD;
    }

    public int getBorderShadowColor() {
        return 0x331E88E5;
    }

    public int getPswColor() {
        return 0xFF212121;
    }

    public int getInputBorderColor() {
        return 0xFF1E88E5;
    }

    public int getInputBorderImg() {
        return 0;
    }

    public int getBorderImg() {
        return 0;
    }
}
