package com.melvebex.player.exo;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_in_top = 0x7f010036;
        public static final int slide_out_top = 0x7f010039;

        private anim() {
        }
    }

    public static final class attr {
        public static final int close_icon = 0x7f040141;
        public static final int controller_layout_id = 0x7f0401b4;
        public static final int layout = 0x7f04032e;
        public static final int layout_id = 0x7f040373;
        public static final int page_title = 0x7f04045f;

        private attr() {
        }
    }

    public static final class color {
        public static final int downloadIconColor = 0x7f060152;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_baseline_add_white_24 = 0x7f0801a7;
        public static final int ic_baseline_clear_white_24 = 0x7f0801a8;
        public static final int ic_cast = 0x7f0801bb;
        public static final int ic_download = 0x7f0801d9;
        public static final int ic_download_complete = 0x7f0801da;
        public static final int ic_download_done_notification = 0x7f0801db;
        public static final int ic_download_notification = 0x7f0801dc;
        public static final int ic_download_pause = 0x7f0801dd;
        public static final int ic_download_progress = 0x7f0801df;
        public static final int ic_download_queue = 0x7f0801e0;
        public static final int ic_download_resume = 0x7f0801e1;
        public static final int ic_mob_back = 0x7f08022d;
        public static final int ic_playbackspeed = 0x7f0802cd;
        public static final int ic_playlist_play = 0x7f0802d0;
        public static final int ic_settings = 0x7f0802e5;
        public static final int ic_video_player = 0x7f080318;

        private drawable() {
        }
    }

    public static final class id {
        public static final int download = 0x7f0a01b7;
        public static final int download_complete = 0x7f0a01b9;
        public static final int download_label = 0x7f0a01bb;
        public static final int download_pause = 0x7f0a01bc;
        public static final int download_pause_resume = 0x7f0a01bd;
        public static final int download_progress = 0x7f0a01be;
        public static final int download_queue = 0x7f0a01bf;
        public static final int download_start = 0x7f0a01c0;
        public static final int exo_buffering = 0x7f0a01ff;
        public static final int exo_duration = 0x7f0a0203;
        public static final int exo_ffwd = 0x7f0a0205;
        public static final int exo_next = 0x7f0a0206;
        public static final int exo_pause = 0x7f0a0208;
        public static final int exo_play = 0x7f0a0209;
        public static final int exo_position = 0x7f0a020a;
        public static final int exo_prev = 0x7f0a020b;
        public static final int exo_progress = 0x7f0a020c;
        public static final int exo_progress_placeholder = 0x7f0a020d;
        public static final int exo_repeat_toggle = 0x7f0a020e;
        public static final int exo_rew = 0x7f0a020f;
        public static final int exo_shuffle = 0x7f0a0210;
        public static final int exo_track_selection_view = 0x7f0a0213;
        public static final int imageSpeedIcon = 0x7f0a02e1;
        public static final int mob_action_cast = 0x7f0a0391;
        public static final int mob_action_play_list = 0x7f0a0392;
        public static final int mob_action_play_speed = 0x7f0a0393;
        public static final int mob_action_settings = 0x7f0a0394;
        public static final int mob_player_overlay = 0x7f0a0395;
        public static final int mob_toolbar = 0x7f0a0396;
        public static final int playbackSpeedLay = 0x7f0a045d;
        public static final int text_speed = 0x7f0a060f;

        private id() {
        }
    }

    public static final class layout {
        public static final int mob_download_view = 0x7f0d0118;
        public static final int mob_menu_playback_speed = 0x7f0d0119;
        public static final int mob_player_control_view = 0x7f0d011b;
        public static final int mob_player_view = 0x7f0d011c;
        public static final int mob_track_item_multiple_choice = 0x7f0d011d;
        public static final int mob_track_item_single_choice = 0x7f0d011e;
        public static final int mob_track_selection_dialog = 0x7f0d011f;

        private layout() {
        }
    }

    public static final class menu {
        public static final int mob_menu_player = 0x7f0f0009;

        private menu() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f1200bb;
        public static final int application_name = 0x7f1200c1;
        public static final int cast = 0x7f1200ea;
        public static final int download_ads_unsupported = 0x7f120193;
        public static final int download_drm_unsupported = 0x7f120195;
        public static final int download_playlist_unsupported = 0x7f120198;
        public static final int download_scheme_unsupported = 0x7f12019a;
        public static final int download_start_error = 0x7f12019b;
        public static final int error_cleartext_not_permitted = 0x7f1201c2;
        public static final int error_drm_not_supported = 0x7f1201ca;
        public static final int error_drm_unknown = 0x7f1201cb;
        public static final int error_drm_unsupported_scheme = 0x7f1201cc;
        public static final int error_generic = 0x7f1201ce;
        public static final int error_instantiating_decoder = 0x7f1201d2;
        public static final int error_no_decoder = 0x7f1201e6;
        public static final int error_no_secure_decoder = 0x7f1201e7;
        public static final int error_querying_decoders = 0x7f1201ec;
        public static final int error_unrecognized_abr_algorithm = 0x7f1201f2;
        public static final int error_unrecognized_stereo_mode = 0x7f1201f3;
        public static final int error_unsupported_audio = 0x7f1201f4;
        public static final int error_unsupported_video = 0x7f1201f5;
        public static final int ima_not_loaded = 0x7f12027f;
        public static final int mob_download_notification_channel_name = 0x7f1202dc;
        public static final int mob_track_selection_auto = 0x7f1202dd;
        public static final int mob_track_selection_auto_with_value = 0x7f1202de;
        public static final int mob_track_selection_none = 0x7f1202df;
        public static final int playlist = 0x7f1203ac;
        public static final int prefer_extension_decoders = 0x7f1203b9;
        public static final int random_abr = 0x7f1203cd;
        public static final int sample_list_load_error = 0x7f1203f2;
        public static final int settings = 0x7f120417;
        public static final int speed = 0x7f120423;
        public static final int state_download = 0x7f120427;
        public static final int state_downloaded = 0x7f120428;
        public static final int state_downloading = 0x7f120429;
        public static final int state_paused = 0x7f12042a;
        public static final int state_queued = 0x7f12042b;
        public static final int storage_permission_denied = 0x7f12042e;
        public static final int track_selection_title = 0x7f120453;
        public static final int unexpected_intent_action = 0x7f120466;

        private string() {
        }
    }

    public static final class styleable {
        public static final int DownloadView_layout = 0;
        public static final int ExoPlayerView_close_icon = 0;
        public static final int ExoPlayerView_controller_layout_id = 1;
        public static final int ExoPlayerView_layout_id = 2;
        public static final int ExoPlayerView_page_title = 3;
        /**
         * Attributes that can be used with a DownloadView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #DownloadView_layout com.melvebex.player.exo:layout}</code></td><td/></tr>
         * </table>
         * @see #DownloadView_layout
         */
        public static final int[] DownloadView = {
                0x7f04032e
        };
        /**
         * Attributes that can be used with a ExoPlayerView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ExoPlayerView_close_icon com.melvebex.player.exo:close_icon}</code></td><td/></tr>
         * <tr><td><code>{@link #ExoPlayerView_controller_layout_id com.melvebex.player.exo:controller_layout_id}</code></td><td/></tr>
         * <tr><td><code>{@link #ExoPlayerView_layout_id com.melvebex.player.exo:layout_id}</code></td><td/></tr>
         * <tr><td><code>{@link #ExoPlayerView_page_title com.melvebex.player.exo:page_title}</code></td><td/></tr>
         * </table>
         * @see #ExoPlayerView_close_icon
         * @see #ExoPlayerView_controller_layout_id
         * @see #ExoPlayerView_layout_id
         * @see #ExoPlayerView_page_title
         */
        public static final int[] ExoPlayerView = {
                0x7f040141, 0x7f0401b4, 0x7f040373, 0x7f04045f
        };

        private styleable() {
        }
    }
}
