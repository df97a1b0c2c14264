package com.example.music_yby;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int bdp_update_bg_dialog_btn=0x7f020001;
        public static final int bdp_update_bg_dialog_content=0x7f020002;
        public static final int bdp_update_bg_dialog_title=0x7f020003;
        public static final int bdp_update_logo=0x7f020004;
        public static final int bdp_update_progress_download=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int icon1=0x7f020008;
        public static final int page_off=0x7f020009;
        public static final int page_on=0x7f02000a;
        public static final int pause=0x7f02000b;
        public static final int pause_pressed=0x7f02000c;
        public static final int play_next=0x7f02000d;
        public static final int play_next_pressed=0x7f02000e;
        public static final int play_play=0x7f02000f;
        public static final int play_play_pressed=0x7f020010;
        public static final int play_prev=0x7f020011;
        public static final int play_prev_pressed=0x7f020012;
        public static final int play_stop=0x7f020013;
        public static final int playmode_repeat_playinglist=0x7f020014;
        public static final int playmode_repeatone_playinglist=0x7f020015;
        public static final int playmode_shuffle_playinglist=0x7f020016;
        public static final int refresh=0x7f020017;
        public static final int refresh_pressed=0x7f020018;
        public static final int selector_next_song=0x7f020019;
        public static final int selector_paused_song=0x7f02001a;
        public static final int selector_playing_song=0x7f02001b;
        public static final int selector_previous_song=0x7f02001c;
        public static final int selector_refresh_song=0x7f02001d;
        public static final int selector_stop_song=0x7f02001e;
        public static final int stop_pressed=0x7f02001f;
    }
    public static final class id {
        public static final int action_ad=0x7f08001e;
        public static final int action_settings=0x7f08001d;
        public static final int btn_action_1=0x7f080013;
        public static final int btn_refresh=0x7f080018;
        public static final int btn_welcome=0x7f08000f;
        public static final int ibtn_mode=0x7f080009;
        public static final int ibtn_next=0x7f080008;
        public static final int ibtn_play=0x7f080007;
        public static final int ibtn_previous=0x7f080006;
        public static final int ibtn_stop=0x7f080005;
        public static final int iv1=0x7f080001;
        public static final int iv2=0x7f080002;
        public static final int iv3=0x7f080003;
        public static final int iv_welcome1=0x7f08000a;
        public static final int iv_welcome2=0x7f08000b;
        public static final int iv_welcome3=0x7f08000c;
        public static final int iv_welcome4=0x7f08000d;
        public static final int lin_other_btns=0x7f080014;
        public static final int ll=0x7f080000;
        public static final int lv_song=0x7f080019;
        public static final int tv_count=0x7f080017;
        public static final int tv_details=0x7f08001a;
        public static final int tv_singer=0x7f08001c;
        public static final int tv_title=0x7f08001b;
        public static final int txt_action_2=0x7f080015;
        public static final int txt_action_3=0x7f080016;
        public static final int txt_main_tip=0x7f080011;
        public static final int txt_minor_tip=0x7f080012;
        public static final int txt_title=0x7f080010;
        public static final int vp_main=0x7f080004;
        public static final int vp_welcome=0x7f08000e;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_welcome=0x7f030001;
        public static final int bdp_update_activity_confirm_dialog=0x7f030002;
        public static final int layout_about=0x7f030003;
        public static final int layout_list=0x7f030004;
        public static final int layout_play=0x7f030005;
        public static final int list_song=0x7f030006;
        public static final int pager1=0x7f030007;
        public static final int pager2=0x7f030008;
        public static final int pager3=0x7f030009;
        public static final int pager4=0x7f03000a;
    }
    public static final class menu {
        public static final int main=0x7f070000;
        public static final int welcome=0x7f070001;
    }
    public static final class string {
        public static final int action_settings=0x7f040014;
        public static final int app_name=0x7f040013;
        public static final int bdp_update_action_download=0x7f040007;
        public static final int bdp_update_action_install=0x7f040008;
        public static final int bdp_update_as_action_cancel=0x7f040012;
        public static final int bdp_update_as_action_install=0x7f040011;
        public static final int bdp_update_as_download_complete=0x7f04000f;
        public static final int bdp_update_as_install_tip=0x7f040010;
        public static final int bdp_update_as_notify_tip=0x7f04000e;
        public static final int bdp_update_as_notify_title=0x7f04000d;
        public static final int bdp_update_download_complete=0x7f04000c;
        public static final int bdp_update_download_main_tip=0x7f040004;
        public static final int bdp_update_ignore=0x7f04000a;
        public static final int bdp_update_install_main_tip=0x7f040005;
        public static final int bdp_update_minor_tip=0x7f040006;
        public static final int bdp_update_new_download=0x7f04000b;
        public static final int bdp_update_not_now=0x7f040009;
        public static final int bdp_update_request_net_error=0x7f040000;
        public static final int bdp_update_title_as=0x7f040003;
        public static final int bdp_update_title_download=0x7f040001;
        public static final int bdp_update_title_install=0x7f040002;
        public static final int hello_world=0x7f040015;
        public static final int title_activity_welcome=0x7f040016;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050003;
        public static final int AppTheme=0x7f050004;
        public static final int bdp_update_dialog_style=0x7f050000;
        public static final int bdp_update_dialog_style_fullscreen=0x7f050001;
        public static final int bdp_update_progress_download=0x7f050002;
    }
}
