package com.renrenix.birthdayphotoframes;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f04000c;
        public static final int common_signin_btn_text_light=0x7f04000d;
        public static final int red=0x7f04000b;
        public static final int yellow=0x7f04000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int add_photo_icon=0x7f020000;
        public static final int bgf=0x7f020001;
        public static final int birthdayalbum_ic_launcher=0x7f020002;
        public static final int cameraf=0x7f020003;
        public static final int common_signin_btn_icon_dark=0x7f020004;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020005;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020006;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020007;
        public static final int common_signin_btn_icon_disabled_light=0x7f020008;
        public static final int common_signin_btn_icon_focus_dark=0x7f020009;
        public static final int common_signin_btn_icon_focus_light=0x7f02000a;
        public static final int common_signin_btn_icon_light=0x7f02000b;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000c;
        public static final int common_signin_btn_icon_normal_light=0x7f02000d;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000e;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000f;
        public static final int common_signin_btn_text_dark=0x7f020010;
        public static final int common_signin_btn_text_disabled_dark=0x7f020011;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020012;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020013;
        public static final int common_signin_btn_text_disabled_light=0x7f020014;
        public static final int common_signin_btn_text_focus_dark=0x7f020015;
        public static final int common_signin_btn_text_focus_light=0x7f020016;
        public static final int common_signin_btn_text_light=0x7f020017;
        public static final int common_signin_btn_text_normal_dark=0x7f020018;
        public static final int common_signin_btn_text_normal_light=0x7f020019;
        public static final int common_signin_btn_text_pressed_dark=0x7f02001a;
        public static final int common_signin_btn_text_pressed_light=0x7f02001b;
        public static final int d1=0x7f02001c;
        public static final int d11=0x7f02001d;
        public static final int d12=0x7f02001e;
        public static final int d13=0x7f02001f;
        public static final int d14=0x7f020020;
        public static final int d15=0x7f020021;
        public static final int d16=0x7f020022;
        public static final int d17=0x7f020023;
        public static final int d18=0x7f020024;
        public static final int d19=0x7f020025;
        public static final int d2=0x7f020026;
        public static final int d20=0x7f020027;
        public static final int d21=0x7f020028;
        public static final int d22=0x7f020029;
        public static final int d23=0x7f02002a;
        public static final int d24=0x7f02002b;
        public static final int d25=0x7f02002c;
        public static final int d26=0x7f02002d;
        public static final int d27=0x7f02002e;
        public static final int d28=0x7f02002f;
        public static final int d29=0x7f020030;
        public static final int d3=0x7f020031;
        public static final int d30=0x7f020032;
        public static final int d31=0x7f020033;
        public static final int d32=0x7f020034;
        public static final int d33=0x7f020035;
        public static final int d34=0x7f020036;
        public static final int d35=0x7f020037;
        public static final int d36=0x7f020038;
        public static final int d37=0x7f020039;
        public static final int d38=0x7f02003a;
        public static final int d39=0x7f02003b;
        public static final int d4=0x7f02003c;
        public static final int d40=0x7f02003d;
        public static final int d41=0x7f02003e;
        public static final int d42=0x7f02003f;
        public static final int d43=0x7f020040;
        public static final int d5=0x7f020041;
        public static final int d6=0x7f020042;
        public static final int d7=0x7f020043;
        public static final int d8=0x7f020044;
        public static final int d9=0x7f020045;
        public static final int delete_album=0x7f020046;
        public static final int effect_bar=0x7f020047;
        public static final int effect_icon=0x7f020048;
        public static final int frame_icon=0x7f020049;
        public static final int galleryf=0x7f02004a;
        public static final int hoarding_ic_launcher=0x7f02004b;
        public static final int home_icon=0x7f02004c;
        public static final int ic_launcher=0x7f02004d;
        public static final int ic_plusone_medium_off_client=0x7f02004e;
        public static final int ic_plusone_small_off_client=0x7f02004f;
        public static final int ic_plusone_standard_off_client=0x7f020050;
        public static final int ic_plusone_tall_off_client=0x7f020051;
        public static final int lovealbum_ic_launcher=0x7f020052;
        public static final int ok_button_icon=0x7f020053;
        public static final int photoselection=0x7f020054;
        public static final int progress=0x7f020055;
        public static final int progress_fill=0x7f020056;
        public static final int romance_ic_launcher=0x7f020057;
        public static final int rotate_left_icon=0x7f020058;
        public static final int rotate_right_icon=0x7f020059;
        public static final int share_icon=0x7f02005a;
        public static final int waterfall_ic_launcher=0x7f02005b;
        public static final int wedding_album_ic_launcher=0x7f02005c;
        public static final int wedding_ic_launcher=0x7f02005d;
    }
    public static final class id {
        public static final int _linearLayout=0x7f0a001f;
        public static final int actionLayout=0x7f0a000a;
        public static final int action_delele_photo=0x7f0a0025;
        public static final int action_share_photos=0x7f0a0026;
        public static final int adView_frame=0x7f0a0018;
        public static final int bel=0x7f0a0019;
        public static final int btn_new_app=0x7f0a001d;
        public static final int btnmoreapp=0x7f0a001b;
        public static final int btnrateapp=0x7f0a001c;
        public static final int btnshareapp=0x7f0a001a;
        public static final int deleteBtn=0x7f0a0024;
        public static final int effectBtn=0x7f0a000f;
        public static final int effectLayout=0x7f0a0009;
        public static final int effectName=0x7f0a0013;
        public static final int effectOkBtn=0x7f0a000d;
        public static final int frameImage=0x7f0a0008;
        public static final int framePhotoGallery=0x7f0a0006;
        public static final int frame_image=0x7f0a0014;
        public static final int gridview=0x7f0a0017;
        public static final int horizontal_view=0x7f0a001e;
        public static final int hybrid=0x7f0a0000;
        public static final int image=0x7f0a0007;
        public static final int imageLayout=0x7f0a0022;
        public static final int layout=0x7f0a0005;
        public static final int leftRotateBtn=0x7f0a0010;
        public static final int none=0x7f0a0001;
        public static final int normal=0x7f0a0002;
        public static final int okBtn=0x7f0a0012;
        public static final int rightRotateBtn=0x7f0a0011;
        public static final int satellite=0x7f0a0003;
        public static final int seekbar=0x7f0a000c;
        public static final int selectFrameBg=0x7f0a0015;
        public static final int selectFrameBtn=0x7f0a000e;
        public static final int selectPhoto=0x7f0a0021;
        public static final int shareBtn=0x7f0a0023;
        public static final int takePhoto=0x7f0a0020;
        public static final int terrain=0x7f0a0004;
        public static final int textEffect=0x7f0a000b;
        public static final int titleBar=0x7f0a0016;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f060000;
    }
    public static final class layout {
        public static final int edit_image=0x7f030000;
        public static final int effect_item=0x7f030001;
        public static final int frame_item=0x7f030002;
        public static final int frames=0x7f030003;
        public static final int moreapp=0x7f030004;
        public static final int photoselection=0x7f030005;
        public static final int preview=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f05001b;
        public static final int auth_client_needs_enabling_title=0x7f050015;
        public static final int auth_client_needs_installation_title=0x7f050016;
        public static final int auth_client_needs_update_title=0x7f050017;
        public static final int auth_client_play_services_err_notification_msg=0x7f050018;
        public static final int auth_client_requested_by_msg=0x7f050019;
        public static final int auth_client_using_bad_version_title=0x7f050014;
        public static final int common_google_play_services_enable_button=0x7f050006;
        public static final int common_google_play_services_enable_text=0x7f050005;
        public static final int common_google_play_services_enable_title=0x7f050004;
        public static final int common_google_play_services_install_button=0x7f050003;
        public static final int common_google_play_services_install_text_phone=0x7f050001;
        public static final int common_google_play_services_install_text_tablet=0x7f050002;
        public static final int common_google_play_services_install_title=0x7f050000;
        public static final int common_google_play_services_invalid_account_text=0x7f05000c;
        public static final int common_google_play_services_invalid_account_title=0x7f05000b;
        public static final int common_google_play_services_network_error_text=0x7f05000a;
        public static final int common_google_play_services_network_error_title=0x7f050009;
        public static final int common_google_play_services_unknown_issue=0x7f05000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f050010;
        public static final int common_google_play_services_unsupported_text=0x7f05000f;
        public static final int common_google_play_services_unsupported_title=0x7f05000e;
        public static final int common_google_play_services_update_button=0x7f050011;
        public static final int common_google_play_services_update_text=0x7f050008;
        public static final int common_google_play_services_update_title=0x7f050007;
        public static final int common_signin_button_text=0x7f050012;
        public static final int common_signin_button_text_long=0x7f050013;
        public static final int location_client_powered_by_google=0x7f05001a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
