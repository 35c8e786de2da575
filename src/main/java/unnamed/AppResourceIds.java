/*
 * Holds integer resource ids for custom view attributes, plus styleable arrays that group those
 * ids for one view each.
 */
package unnamed;

public final class AppResourceIds {
	public static final class Attr {
		
		public static final int card_item_rate=
					0x7f040069;
		
		public static final int card_loop=
					0x7f04006a;
		
		public static final int card_side_offset_percent=
					0x7f04006b;
		
		public static final int ratio=
					0x7f0401fe;
		
	}
	
	
	public static final class Styleable {
		
		
		public static final int[] CardSlideView={
					0x010100c4, 0x7f040069, 0x7f04006a, 0x7f04006b
		};
		/**
		 * Each index below is a position in the array above. For example, card_loop is at index 2,
		 * which matches 0x7f04006a in CardSlideView.
		 */
		public static final int CardSlideView_android_orientation=0;
		public static final int CardSlideView_card_item_rate=1;
		public static final int CardSlideView_card_loop=2;
		public static final int CardSlideView_card_side_offset_percent=3;
		
		public static final int[] ElasticCardView={
					0x7f0401fe
		};
		public static final int ElasticCardView_ratio=0;
		
	}
}
