package unnamed;

public final class R
{
  public static final class attr
  {
    public static final int card_item_rate = 0x7F040067;
    public static final int card_loop = 0x7F040068;
    public static final int card_side_offset_percent = 0x7F040069;
    public static final int ratio = 0x7F0401D8;
  }

  public static final class styleable
  {
    public static final int[] CardSlideView = new int[] { 16842948, 2130968679, 2130968680, 2130968681 };
    public static final int CardSlideView_android_orientation = 0;
    public static final int CardSlideView_card_item_rate = 1;
    public static final int CardSlideView_card_loop = 2;
    public static final int CardSlideView_card_side_offset_percent = 3;
    public static final int[] ElasticCardView = new int[] { 2130969048 };
    public static final int ElasticCardView_ratio = 0;
  }
}
