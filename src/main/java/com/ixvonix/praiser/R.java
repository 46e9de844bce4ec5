package com.ixvonix.praiser;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
        public static final int praise_animation_end=0x7f040002;
        public static final int praise_animation_start=0x7f040003;
        public static final int translate_in=0x7f040004;
        public static final int translate_out=0x7f040005;
    }
    public static final class array {
        public static final int app_moods=0x7f090001;
        public static final int enough_messages=0x7f090002;
        public static final int share_options=0x7f090003;
        public static final int user_moods=0x7f090000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int mapType=0x7f010003;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
        public static final int actionbarCompatTitleStyle=0x7f010011;
        public static final int actionbarCompatItemStyle=0x7f010012;
        public static final int actionbarCompatItemHomeStyle=0x7f010013;
        public static final int actionbarCompatProgressIndicatorStyle=0x7f010014;
        public static final int maskDrawable=0x7f010015;
        public static final int borderDrawable=0x7f010016;
    }
    public static final class color {
        public static final int actionbar_title_color=0x7f05000a;
        public static final int black=0x7f050011;
        public static final int blue=0x7f05000c;
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f050012;
        public static final int common_signin_btn_text_light=0x7f050013;
        public static final int gray=0x7f050010;
        public static final int green=0x7f05000d;
        public static final int red=0x7f05000b;
        public static final int transparent=0x7f05000f;
        public static final int white=0x7f05000e;
    }
    public static final class dimen {
        public static final int actionbar_collapsebale_menu_font_size=0x7f0a0003;
        public static final int actionbar_compat_button_home_width=0x7f0a0002;
        public static final int actionbar_compat_button_width=0x7f0a0001;
        public static final int actionbar_compat_height=0x7f0a0000;
        public static final int best_paises_font_size=0x7f0a0010;
        public static final int counterText_dim=0x7f0a000a;
        public static final int editText_dim=0x7f0a0008;
        public static final int info_font_size=0x7f0a000e;
        public static final int info_font_size_Title=0x7f0a000d;
        public static final int info_font_size_note=0x7f0a000f;
        public static final int label_margin_left=0x7f0a0006;
        public static final int messageText_dim=0x7f0a0009;
        public static final int mood_label_font_size=0x7f0a0004;
        public static final int numberOfClipsText_dim=0x7f0a000c;
        public static final int praiseTextView_dim=0x7f0a000b;
        public static final int screen_title_font_size=0x7f0a0007;
        public static final int spinner_selected_font_size=0x7f0a0005;
    }
    public static final class drawable {
        public static final int actionbar_compat_item=0x7f020000;
        public static final int actionbar_compat_item_focused=0x7f020001;
        public static final int actionbar_compat_item_pressed=0x7f020002;
        public static final int actionbar_shadow=0x7f020003;
        public static final int background=0x7f020004;
        public static final int best_praises_no_lines=0x7f020005;
        public static final int best_praises_paperclip_blue=0x7f020006;
        public static final int btn_dropdown_normal=0x7f020007;
        public static final int check_box=0x7f020008;
        public static final int checkbox_check=0x7f020009;
        public static final int checkbox_uncheck=0x7f02000a;
        public static final int close=0x7f02000b;
        public static final int common_signin_btn_icon_dark=0x7f02000c;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_icon_disabled_light=0x7f020010;
        public static final int common_signin_btn_icon_focus_dark=0x7f020011;
        public static final int common_signin_btn_icon_focus_light=0x7f020012;
        public static final int common_signin_btn_icon_light=0x7f020013;
        public static final int common_signin_btn_icon_normal_dark=0x7f020014;
        public static final int common_signin_btn_icon_normal_light=0x7f020015;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020016;
        public static final int common_signin_btn_icon_pressed_light=0x7f020017;
        public static final int common_signin_btn_text_dark=0x7f020018;
        public static final int common_signin_btn_text_disabled_dark=0x7f020019;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02001a;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02001b;
        public static final int common_signin_btn_text_disabled_light=0x7f02001c;
        public static final int common_signin_btn_text_focus_dark=0x7f02001d;
        public static final int common_signin_btn_text_focus_light=0x7f02001e;
        public static final int common_signin_btn_text_light=0x7f02001f;
        public static final int common_signin_btn_text_normal_dark=0x7f020020;
        public static final int common_signin_btn_text_normal_light=0x7f020021;
        public static final int common_signin_btn_text_pressed_dark=0x7f020022;
        public static final int common_signin_btn_text_pressed_light=0x7f020023;
        public static final int facebook=0x7f020024;
        public static final int facebook_hdpi=0x7f020025;
        public static final int facebook_icon=0x7f020026;
        public static final int google=0x7f020027;
        public static final int google_plus_hdpi=0x7f020028;
        public static final int ic_action_add=0x7f020029;
        public static final int ic_action_overflow=0x7f02002a;
        public static final int ic_action_settings=0x7f02002b;
        public static final int ic_home=0x7f02002c;
        public static final int ic_launcher=0x7f02002d;
        public static final int ic_plusone_medium_off_client=0x7f02002e;
        public static final int ic_plusone_small_off_client=0x7f02002f;
        public static final int ic_plusone_standard_off_client=0x7f020030;
        public static final int ic_plusone_tall_off_client=0x7f020031;
        public static final int label=0x7f020032;
        public static final int mail_hdpi=0x7f020033;
        public static final int main_screen_background=0x7f020034;
        public static final int main_screen_paper=0x7f020035;
        public static final int main_screen_paper_paperclip=0x7f020036;
        public static final int main_screen_paperclip=0x7f020037;
        public static final int main_screen_paperclip_blue=0x7f020038;
        public static final int main_screen_paperclip_half=0x7f020039;
        public static final int save=0x7f02003a;
        public static final int settings_paper=0x7f02003b;
        public static final int share=0x7f02003c;
        public static final int sms_hdpi=0x7f02003d;
        public static final int tutorial1=0x7f02003e;
        public static final int tutorial2=0x7f02003f;
        public static final int tutorial3=0x7f020040;
        public static final int tutorial4=0x7f020041;
        public static final int tutorial5=0x7f020042;
        public static final int twitter=0x7f020043;
        public static final int twitter_hdpi=0x7f020044;
        public static final int vote_paper=0x7f020045;
        public static final int youtube=0x7f020046;
    }
    public static final class id {
        public static final int LiniarLayoutNotification=0x7f060046;
        public static final int ListViewBestPraises=0x7f060010;
        public static final int RelativeLayout1=0x7f06000f;
        public static final int RelativeLayoutAdd=0x7f060007;
        public static final int RelativeLayoutMoods=0x7f060036;
        public static final int ScrollViewAddPraise=0x7f060009;
        public static final int actionbar_compat=0x7f060005;
        public static final int actionbar_compat_title=0x7f060006;
        public static final int adView=0x7f060008;
        public static final int addPraiseHeader=0x7f06000a;
        public static final int appMood=0x7f06003a;
        public static final int applyButtonSettings=0x7f06000c;
        public static final int author=0x7f06001e;
        public static final int authorText=0x7f06001f;
        public static final int authorValue=0x7f060020;
        public static final int buttons=0x7f060026;
        public static final int clipIcon=0x7f060041;
        public static final int clipPraise=0x7f060034;
        public static final int counterTextView=0x7f060033;
        public static final int editText=0x7f06000b;
        public static final int explanation=0x7f06002b;
        public static final int facebookButton=0x7f060027;
        public static final int follow=0x7f060024;
        public static final int followText=0x7f060025;
        public static final int gallery=0x7f06004b;
        public static final int googleButton=0x7f060029;
        public static final int greetingTextView=0x7f06001b;
        public static final int greetingsHeader=0x7f06001a;
        public static final int hybrid=0x7f060004;
        public static final int imageViewClip=0x7f060011;
        public static final int includeAd=0x7f06000e;
        public static final int menu_about=0x7f060050;
        public static final int menu_add=0x7f06004f;
        public static final int menu_overflow=0x7f060052;
        public static final int menu_settings=0x7f06004d;
        public static final int menu_share_button=0x7f060053;
        public static final int menu_top=0x7f06004e;
        public static final int menu_tutorial=0x7f060051;
        public static final int messageTextView=0x7f060032;
        public static final int moodsInclude=0x7f060045;
        public static final int moodsIncludeAdd=0x7f06000d;
        public static final int moodsIncludeGreetings=0x7f06001c;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int notificationCheckBox=0x7f060047;
        public static final int numberOfClips=0x7f06003f;
        public static final int numberOfClipsX=0x7f060040;
        public static final int other_apps=0x7f06002f;
        public static final int other_appsLink=0x7f060031;
        public static final int other_appsText=0x7f060030;
        public static final int praiseLayout=0x7f06003d;
        public static final int praiseTextView=0x7f06003e;
        public static final int rate=0x7f06002c;
        public static final int rateButton=0x7f06002e;
        public static final int rateText=0x7f06002d;
        public static final int relative1=0x7f060035;
        public static final int relativeLayoutPraise=0x7f060042;
        public static final int satellite=0x7f060002;
        public static final int scrollView1=0x7f060019;
        public static final int scrollViewInfo=0x7f06001d;
        public static final int settingsHeader=0x7f060043;
        public static final int spinnerApp=0x7f06003c;
        public static final int spinnerUser=0x7f060039;
        public static final int support=0x7f060021;
        public static final int supportLink=0x7f060023;
        public static final int supportText=0x7f060022;
        public static final int terrain=0x7f060003;
        public static final int textView3=0x7f060044;
        public static final int textViewAppMoodLabel=0x7f06003b;
        public static final int textViewMenu1=0x7f060015;
        public static final int textViewMenu2=0x7f060016;
        public static final int textViewMenu3=0x7f060017;
        public static final int textViewMenu4=0x7f060018;
        public static final int textViewPraise=0x7f060014;
        public static final int textViewRating=0x7f060013;
        public static final int textViewUserMoodLabel=0x7f060038;
        public static final int textViewX=0x7f060012;
        public static final int text_dropdown_spinner_row=0x7f060049;
        public static final int text_spinner_row=0x7f06004a;
        public static final int title=0x7f060048;
        public static final int twitterButton=0x7f06002a;
        public static final int userMood=0x7f060037;
        public static final int web_engine=0x7f06004c;
        public static final int youtubeButton=0x7f060028;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f080000;
        public static final int no_praises_per_series_max=0x7f080007;
        public static final int no_praises_per_series_min=0x7f080006;
        public static final int notification_alarm_repeating_interval=0x7f080003;
        public static final int notification_alarm_start_time=0x7f080002;
        public static final int notification_elapsed_minutes=0x7f080001;
        public static final int time_between_series_max=0x7f080005;
        public static final int time_between_series_min=0x7f080004;
    }
    public static final class layout {
        public static final int actionbar_compat=0x7f030000;
        public static final int ad_view=0x7f030001;
        public static final int add_praises=0x7f030002;
        public static final int best_paises_list=0x7f030003;
        public static final int best_paises_list_item=0x7f030004;
        public static final int collapseble_menu=0x7f030005;
        public static final int greetings=0x7f030006;
        public static final int info=0x7f030007;
        public static final int message=0x7f030008;
        public static final int mood_settings=0x7f030009;
        public static final int praise=0x7f03000a;
        public static final int settings=0x7f03000b;
        public static final int share_alert_dialog=0x7f03000c;
        public static final int spinner_dropdown_item=0x7f03000d;
        public static final int spinner_row=0x7f03000e;
        public static final int tutorial=0x7f03000f;
        public static final int web_view=0x7f030010;
    }
    public static final class menu {
        public static final int main=0x7f0c0000;
        public static final int menu_about=0x7f0c0001;
        public static final int menu_add=0x7f0c0002;
        public static final int menu_best=0x7f0c0003;
        public static final int menu_settings=0x7f0c0004;
        public static final int menu_share=0x7f0c0005;
        public static final int menu_tutorial=0x7f0c0006;
    }
    public static final class string {
        public static final int _come_back_in_n=0x7f07001e;
        public static final int about_authorText=0x7f070042;
        public static final int about_authorValue=0x7f070043;
        public static final int about_explanation=0x7f070047;
        public static final int about_follow=0x7f070046;
        public static final int about_support=0x7f070044;
        public static final int about_title=0x7f070041;
        public static final int accept=0x7f07003f;
        public static final int admob_publisher_id=0x7f07003c;
        public static final int alertDialogButton=0x7f070057;
        public static final int alertDialogTitle=0x7f070056;
        public static final int app_mood=0x7f070022;
        public static final int app_name=0x7f07001b;
        public static final int auth_client_needs_enabling_title=0x7f070015;
        public static final int auth_client_needs_installation_title=0x7f070016;
        public static final int auth_client_needs_update_title=0x7f070017;
        public static final int auth_client_play_services_err_notification_msg=0x7f070018;
        public static final int auth_client_requested_by_msg=0x7f070019;
        public static final int auth_client_using_bad_version_title=0x7f070014;
        public static final int collapseble_menu_item=0x7f070054;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_invalid_account_text=0x7f07000c;
        public static final int common_google_play_services_invalid_account_title=0x7f07000b;
        public static final int common_google_play_services_network_error_text=0x7f07000a;
        public static final int common_google_play_services_network_error_title=0x7f070009;
        public static final int common_google_play_services_unknown_issue=0x7f07000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f070010;
        public static final int common_google_play_services_unsupported_text=0x7f07000f;
        public static final int common_google_play_services_unsupported_title=0x7f07000e;
        public static final int common_google_play_services_update_button=0x7f070011;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f070012;
        public static final int common_signin_button_text_long=0x7f070013;
        public static final int daily_notifications=0x7f070038;
        public static final int decline=0x7f070040;
        public static final int default_best_paises_rating=0x7f070036;
        public static final int default_value_best_praise_text=0x7f070035;
        public static final int enough_messages=0x7f07001d;
        public static final int eula_text=0x7f07003d;
        public static final int eula_title=0x7f07003e;
        public static final int facebookDownload=0x7f07005e;
        public static final int facebookError=0x7f07005a;
        public static final int facebookLink=0x7f07004c;
        public static final int facebookLogOut=0x7f070059;
        public static final int facebookSuccess=0x7f070058;
        public static final int first_letter_not_allowed_to_be_a_digit_=0x7f070027;
        public static final int googleDownload=0x7f070060;
        public static final int googleLink=0x7f07004e;
        public static final int hello_username=0x7f070023;
        public static final int ixvonix=0x7f070053;
        public static final int linkIconPicture=0x7f07005d;
        public static final int location_client_powered_by_google=0x7f07001a;
        public static final int menu_about=0x7f070030;
        public static final int menu_add=0x7f07002f;
        public static final int menu_settings=0x7f07002d;
        public static final int menu_share=0x7f070055;
        public static final int menu_top=0x7f07002e;
        public static final int menu_tutorial=0x7f070031;
        public static final int name=0x7f07001f;
        public static final int noSettingsChanged=0x7f07002b;
        public static final int notification=0x7f07003b;
        public static final int notification_title=0x7f070039;
        public static final int only_a_z_characters_are_allowed_=0x7f070028;
        public static final int otherApps=0x7f070051;
        public static final int other_appsLink=0x7f07004b;
        public static final int other_appsText=0x7f07004a;
        public static final int please_insert_your_name_=0x7f070026;
        public static final int please_specify_a_praise_text_=0x7f070032;
        public static final int praiseText=0x7f07002c;
        public static final int praise_present=0x7f070034;
        public static final int promoLink=0x7f07005c;
        public static final int rate=0x7f070048;
        public static final int rateLink=0x7f070052;
        public static final int rateText=0x7f070049;
        public static final int rating_=0x7f070029;
        public static final int save_settings_and_exit_button=0x7f070025;
        public static final int select_mood=0x7f07003a;
        public static final int settings=0x7f070024;
        public static final int shake_for_another_praise_=0x7f070020;
        public static final int shake_message=0x7f07001c;
        public static final int shareClientInstall=0x7f07005b;
        public static final int support=0x7f070050;
        public static final int supportLink=0x7f070045;
        public static final int tellYouLater=0x7f07002a;
        public static final int twitterDownload=0x7f07005f;
        public static final int twitterLink=0x7f07004d;
        public static final int user_mood=0x7f070021;
        public static final int x=0x7f070037;
        public static final int your_praise_was_added_=0x7f070033;
        public static final int youtubeLink=0x7f07004f;
    }
    public static final class style {
        public static final int ActionBar=0x7f0b000c;
        public static final int ActionBarCompat=0x7f0b0001;
        public static final int ActionBarCompatHomeItem=0x7f0b0007;
        public static final int ActionBarCompatItem=0x7f0b0006;
        public static final int ActionBarCompatItemBase=0x7f0b0002;
        public static final int ActionBarCompatProgressIndicator=0x7f0b0003;
        public static final int ActionBarCompatTitle=0x7f0b0005;
        public static final int ActionBarCompatTitleBase=0x7f0b0004;
        public static final int ActionBarTitle=0x7f0b000d;
        public static final int AppTheme=0x7f0b0000;
        public static final int OverFlow=0x7f0b0009;
        public static final int SpinnerItem=0x7f0b000b;
        public static final int TransparentListView=0x7f0b0008;
        public static final int bestPraisesTextStyle=0x7f0b000a;
    }
    public static final class styleable {
        /**  Attributes that can be used with a AdsAttrs.
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.ixvonix.praiser:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.ixvonix.praiser:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.ixvonix.praiser:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /**  Attributes that can be used with a AppTheme.
           @see #AppTheme_actionbarCompatItemHomeStyle
           @see #AppTheme_actionbarCompatItemStyle
           @see #AppTheme_actionbarCompatProgressIndicatorStyle
           @see #AppTheme_actionbarCompatTitleStyle
         */
        public static final int[] AppTheme = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#actionbarCompatItemHomeStyle}
          attribute's value can be found in the {@link #AppTheme} array.
          @attr name com.ixvonix.praiser:actionbarCompatItemHomeStyle
        */
        public static final int AppTheme_actionbarCompatItemHomeStyle = 2;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#actionbarCompatItemStyle}
          attribute's value can be found in the {@link #AppTheme} array.
          @attr name com.ixvonix.praiser:actionbarCompatItemStyle
        */
        public static final int AppTheme_actionbarCompatItemStyle = 1;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#actionbarCompatProgressIndicatorStyle}
          attribute's value can be found in the {@link #AppTheme} array.
          @attr name com.ixvonix.praiser:actionbarCompatProgressIndicatorStyle
        */
        public static final int AppTheme_actionbarCompatProgressIndicatorStyle = 3;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#actionbarCompatTitleStyle}
          attribute's value can be found in the {@link #AppTheme} array.
          @attr name com.ixvonix.praiser:actionbarCompatTitleStyle
        */
        public static final int AppTheme_actionbarCompatTitleStyle = 0;
        /**  Attributes that can be used with a BezelImageView.
           @see #BezelImageView_borderDrawable
           @see #BezelImageView_maskDrawable
         */
        public static final int[] BezelImageView = {
            0x7f010015, 0x7f010016
        };
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#borderDrawable}
          attribute's value can be found in the {@link #BezelImageView} array.
          @attr name com.ixvonix.praiser:borderDrawable
        */
        public static final int BezelImageView_borderDrawable = 1;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#maskDrawable}
          attribute's value can be found in the {@link #BezelImageView} array.
          @attr name com.ixvonix.praiser:maskDrawable
        */
        public static final int BezelImageView_maskDrawable = 0;
        /**  Attributes that can be used with a MapAttrs.
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.ixvonix.praiser.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.ixvonix.praiser:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
