package q.rorbin.verticaltablayout;

public final class R {

public final static class color {
		public static final int colorAccent=0x7f0d001f;
		public static final int colorPrimary=0x7f0d0020;
		public static final int colorPrimaryDark=0x7f0d0021;
	}

public final static class drawable {
		public static final int man_01_none=0x7f020092;
		public static final int man_01_pressed=0x7f020093;
		public static final int man_02_none=0x7f020094;
		public static final int man_02_pressed=0x7f020095;
		public static final int man_03_none=0x7f020096;
		public static final int man_03_pressed=0x7f020097;
		public static final int man_04_none=0x7f020098;
		public static final int man_04_pressed=0x7f020099;
	}

public final static class id {
		public static final int fill=0x7f0f003b;
		public static final int fixed=0x7f0f0049;
		public static final int left=0x7f0f001d;
		public static final int right=0x7f0f001e;
		public static final int scrollable=0x7f0f004a;
	}

public final static class layout {
		public static final int item_qtabview=0x7f0400d1;
	}

public final static class string {
		public static final int app_name=0x7f08001c;
	}

public final static class attr {
		/**
		 * @attr ref q.rorbin.verticaltablayout.R.styleable#VerticalTabLayout_indicator_color
		 */
		public static final int indicator_color=0x7f010176;
		/**
		 * @attr ref q.rorbin.verticaltablayout.R.styleable#VerticalTabLayout_indicator_corners
		 */
		public static final int indicator_corners=0x7f010178;
		/**
		 * @attr ref q.rorbin.verticaltablayout.R.styleable#VerticalTabLayout_indicator_gravity
		 */
		public static final int indicator_gravity=0x7f010179;
		/**
		 * @attr ref q.rorbin.verticaltablayout.R.styleable#VerticalTabLayout_indicator_width
		 */
		public static final int indicator_width=0x7f010177;
		/**
		 * @attr ref q.rorbin.verticaltablayout.R.styleable#VerticalTabLayout_tab_height
		 */
		public static final int tab_height=0x7f01017c;
		/**
		 * @attr ref q.rorbin.verticaltablayout.R.styleable#VerticalTabLayout_tab_margin
		 */
		public static final int tab_margin=0x7f01017a;
		/**
		 * @attr ref q.rorbin.verticaltablayout.R.styleable#VerticalTabLayout_tab_mode
		 */
		public static final int tab_mode=0x7f01017b;
	}

public static final class styleable {
		/**
		 * Attributes that can be used with a VerticalTabLayout.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #VerticalTabLayout_indicator_color q.rorbin.verticaltablayout:indicator_color}</code></td><td></td></tr>
		 * <tr><td><code>{@link #VerticalTabLayout_indicator_corners q.rorbin.verticaltablayout:indicator_corners}</code></td><td></td></tr>
		 * <tr><td><code>{@link #VerticalTabLayout_indicator_gravity q.rorbin.verticaltablayout:indicator_gravity}</code></td><td></td></tr>
		 * <tr><td><code>{@link #VerticalTabLayout_indicator_width q.rorbin.verticaltablayout:indicator_width}</code></td><td></td></tr>
		 * <tr><td><code>{@link #VerticalTabLayout_tab_height q.rorbin.verticaltablayout:tab_height}</code></td><td></td></tr>
		 * <tr><td><code>{@link #VerticalTabLayout_tab_margin q.rorbin.verticaltablayout:tab_margin}</code></td><td></td></tr>
		 * <tr><td><code>{@link #VerticalTabLayout_tab_mode q.rorbin.verticaltablayout:tab_mode}</code></td><td></td></tr>
		 * </table>
		 * @see #VerticalTabLayout_indicator_color
		 * @see #VerticalTabLayout_indicator_corners
		 * @see #VerticalTabLayout_indicator_gravity
		 * @see #VerticalTabLayout_indicator_width
		 * @see #VerticalTabLayout_tab_height
		 * @see #VerticalTabLayout_tab_margin
		 * @see #VerticalTabLayout_tab_mode
		 */
		public static final int[] VerticalTabLayout={
			0x7f010176, 0x7f010177, 0x7f010178, 0x7f010179,
			0x7f01017a, 0x7f01017b, 0x7f01017c
		};
		/**
		 * <p>This symbol is the offset where the {@link q.rorbin.verticaltablayout.R.attr#indicator_color}
		 * attribute's value can be found in the {@link #VerticalTabLayout} array.
		 * @attr name q.rorbin.verticaltablayout:indicator_color
		 */
		public static final int VerticalTabLayout_indicator_color=0;
		/**
		 * <p>This symbol is the offset where the {@link q.rorbin.verticaltablayout.R.attr#indicator_corners}
		 * attribute's value can be found in the {@link #VerticalTabLayout} array.
		 * @attr name q.rorbin.verticaltablayout:indicator_corners
		 */
		public static final int VerticalTabLayout_indicator_corners=2;
		/**
		 * <p>This symbol is the offset where the {@link q.rorbin.verticaltablayout.R.attr#indicator_gravity}
		 * attribute's value can be found in the {@link #VerticalTabLayout} array.
		 * @attr name q.rorbin.verticaltablayout:indicator_gravity
		 */
		public static final int VerticalTabLayout_indicator_gravity=3;
		/**
		 * <p>This symbol is the offset where the {@link q.rorbin.verticaltablayout.R.attr#indicator_width}
		 * attribute's value can be found in the {@link #VerticalTabLayout} array.
		 * @attr name q.rorbin.verticaltablayout:indicator_width
		 */
		public static final int VerticalTabLayout_indicator_width=1;
		/**
		 * <p>This symbol is the offset where the {@link q.rorbin.verticaltablayout.R.attr#tab_height}
		 * attribute's value can be found in the {@link #VerticalTabLayout} array.
		 * @attr name q.rorbin.verticaltablayout:tab_height
		 */
		public static final int VerticalTabLayout_tab_height=6;
		/**
		 * <p>This symbol is the offset where the {@link q.rorbin.verticaltablayout.R.attr#tab_margin}
		 * attribute's value can be found in the {@link #VerticalTabLayout} array.
		 * @attr name q.rorbin.verticaltablayout:tab_margin
		 */
		public static final int VerticalTabLayout_tab_margin=4;
		/**
		 * <p>This symbol is the offset where the {@link q.rorbin.verticaltablayout.R.attr#tab_mode}
		 * attribute's value can be found in the {@link #VerticalTabLayout} array.
		 * @attr name q.rorbin.verticaltablayout:tab_mode
		 */
		public static final int VerticalTabLayout_tab_mode=5;
	}

}
