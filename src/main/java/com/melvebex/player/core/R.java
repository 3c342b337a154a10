package com.melvebex.player.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int dividerWidth = 0x7f040220;
        public static final int enable_replay = 0x7f040243;
        public static final int itemWidthPercent = 0x7f04031c;
        public static final int layout_id = 0x7f040373;
        public static final int max_duration = 0x7f0403e6;
        public static final int play_list_id = 0x7f040475;

        private attr() {
        }
    }

    public static final class color {
        public static final int dim_color = 0x7f06014d;
        public static final int white = 0x7f06044c;

        private color() {
        }
    }

    public static final class dimen {
        public static final int actionBarSize = 0x7f070053;
        public static final int font_10sp = 0x7f0700f8;
        public static final int font_12sp = 0x7f0700fa;
        public static final int font_14sp = 0x7f0700fc;
        public static final int font_16sp = 0x7f0700fe;
        public static final int font_18sp = 0x7f070100;
        public static final int font_20sp = 0x7f070103;
        public static final int player_control_size = 0x7f070465;
        public static final int size_0dp = 0x7f07047b;
        public static final int size_10dp = 0x7f07047d;
        public static final int size_1dp = 0x7f07048b;
        public static final int size_20dp = 0x7f07048c;
        public static final int size_30dp = 0x7f070499;
        public static final int size_40dp = 0x7f0704a4;
        public static final int size_50dp = 0x7f0704af;
        public static final int size_5dp = 0x7f0704b1;
        public static final int size_60dp = 0x7f0704b2;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_close = 0x7f0801c5;
        public static final int ic_play_circle = 0x7f0802c9;

        private drawable() {
        }
    }

    public static final class id {
        public static final int auto_cancel = 0x7f0a0089;
        public static final int auto_play = 0x7f0a008a;
        public static final int auto_poster = 0x7f0a008b;
        public static final int auto_progress = 0x7f0a008c;
        public static final int auto_progress_text = 0x7f0a008d;
        public static final int auto_replay = 0x7f0a008e;
        public static final int auto_title = 0x7f0a008f;
        public static final int play_list_close = 0x7f0a0459;
        public static final int play_list_recycler_view = 0x7f0a045a;
        public static final int play_list_title = 0x7f0a045b;
        public static final int topSectionBarrier = 0x7f0a0637;

        private id() {
        }
    }

    public static final class layout {
        public static final int mob_auto_play = 0x7f0d0117;
        public static final int mob_play_list = 0x7f0d011a;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f1200bb;
        public static final int cancel = 0x7f1200dd;
        public static final int playlist = 0x7f1203ac;
        public static final int replay = 0x7f1203df;

        private string() {
        }
    }

    public static final class styleable {
        public static final int AutoPlayView_enable_replay = 0;
        public static final int AutoPlayView_layout_id = 1;
        public static final int AutoPlayView_max_duration = 2;
        public static final int PlayListView_android_orientation = 0;
        public static final int PlayListView_dividerWidth = 1;
        public static final int PlayListView_itemWidthPercent = 2;
        public static final int PlayListView_play_list_id = 3;
        /**
         * Attributes that can be used with a AutoPlayView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #AutoPlayView_enable_replay com.melvebex.player.core:enable_replay}</code></td><td/></tr>
         * <tr><td><code>{@link #AutoPlayView_layout_id com.melvebex.player.core:layout_id}</code></td><td/></tr>
         * <tr><td><code>{@link #AutoPlayView_max_duration com.melvebex.player.core:max_duration}</code></td><td/></tr>
         * </table>
         * @see #AutoPlayView_enable_replay
         * @see #AutoPlayView_layout_id
         * @see #AutoPlayView_max_duration
         */
        public static final int[] AutoPlayView = {
                0x7f040243, 0x7f040373, 0x7f0403e6
        };
        /**
         * Attributes that can be used with a PlayListView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #PlayListView_android_orientation android:orientation}</code></td><td/></tr>
         * <tr><td><code>{@link #PlayListView_dividerWidth com.melvebex.player.core:dividerWidth}</code></td><td/></tr>
         * <tr><td><code>{@link #PlayListView_itemWidthPercent com.melvebex.player.core:itemWidthPercent}</code></td><td/></tr>
         * <tr><td><code>{@link #PlayListView_play_list_id com.melvebex.player.core:play_list_id}</code></td><td/></tr>
         * </table>
         * @see #PlayListView_android_orientation
         * @see #PlayListView_dividerWidth
         * @see #PlayListView_itemWidthPercent
         * @see #PlayListView_play_list_id
         */
        public static final int[] PlayListView = {
                0x010100c4, 0x7f040220, 0x7f04031c, 0x7f040475
        };

        private styleable() {
        }
    }
}
