package com.android.databinding.library;

public final class R {

    public static final class attr {
        public static final int font = 2130968853;
        public static final int fontProviderAuthority = 2130968855;
        public static final int fontProviderCerts = 2130968856;
        public static final int fontProviderFetchStrategy = 2130968857;
        public static final int fontProviderFetchTimeout = 2130968858;
        public static final int fontProviderPackage = 2130968859;
        public static final int fontProviderQuery = 2130968860;
        public static final int fontStyle = 2130968861;
        public static final int fontWeight = 2130968863;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100134;
        public static final int notification_icon_bg_color = 2131100135;
        public static final int ripple_material_light = 2131100184;
        public static final int secondary_text_default_material_light = 2131100193;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165267;
        public static final int compat_button_inset_vertical_material = 2131165268;
        public static final int compat_button_padding_horizontal_material = 2131165269;
        public static final int compat_button_padding_vertical_material = 2131165270;
        public static final int compat_control_corner_material = 2131165271;
        public static final int notification_action_icon_size = 2131165518;
        public static final int notification_action_text_size = 2131165519;
        public static final int notification_big_circle_margin = 2131165520;
        public static final int notification_content_margin_start = 2131165521;
        public static final int notification_large_icon_height = 2131165522;
        public static final int notification_large_icon_width = 2131165523;
        public static final int notification_main_column_padding_top = 2131165524;
        public static final int notification_media_narrow_margin = 2131165525;
        public static final int notification_right_icon_size = 2131165526;
        public static final int notification_right_side_padding_top = 2131165527;
        public static final int notification_small_icon_background_padding = 2131165528;
        public static final int notification_small_icon_size_as_large = 2131165529;
        public static final int notification_subtext_size = 2131165530;
        public static final int notification_top_pad = 2131165531;
        public static final int notification_top_pad_large_text = 2131165532;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231099;
        public static final int notification_bg = 2131231100;
        public static final int notification_bg_low = 2131231101;
        public static final int notification_bg_low_normal = 2131231102;
        public static final int notification_bg_low_pressed = 2131231103;
        public static final int notification_bg_normal = 2131231104;
        public static final int notification_bg_normal_pressed = 2131231105;
        public static final int notification_icon_background = 2131231106;
        public static final int notification_template_icon_bg = 2131231107;
        public static final int notification_template_icon_low_bg = 2131231108;
        public static final int notification_tile_bg = 2131231109;
        public static final int notify_panel_notification_icon_bg = 2131231110;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296290;
        public static final int action_divider = 2131296292;
        public static final int action_image = 2131296293;
        public static final int action_text = 2131296300;
        public static final int actions = 2131296301;
        public static final int async = 2131296316;
        public static final int blocking = 2131296339;
        public static final int chronometer = 2131296457;
        public static final int dataBinding = 2131296537;
        public static final int forever = 2131296673;
        public static final int icon = 2131296703;
        public static final int icon_group = 2131296704;
        public static final int info = 2131296777;
        public static final int italic = 2131296793;
        public static final int line1 = 2131297012;
        public static final int line3 = 2131297014;
        public static final int normal = 2131297396;
        public static final int notification_background = 2131297397;
        public static final int notification_main_column = 2131297398;
        public static final int notification_main_column_container = 2131297399;
        public static final int right_icon = 2131297489;
        public static final int right_side = 2131297490;
        public static final int text = 2131297741;
        public static final int text2 = 2131297743;
        public static final int time = 2131297755;
        public static final int title = 2131297757;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361810;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493326;
        public static final int notification_action_tombstone = 2131493327;
        public static final int notification_template_custom_big = 2131493334;
        public static final int notification_template_icon_group = 2131493335;
        public static final int notification_template_part_chronometer = 2131493339;
        public static final int notification_template_part_time = 2131493340;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755747;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820874;
        public static final int TextAppearance_Compat_Notification_Info = 2131820875;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820877;
        public static final int TextAppearance_Compat_Notification_Time = 2131820880;
        public static final int TextAppearance_Compat_Notification_Title = 2131820882;
        public static final int Widget_Compat_NotificationActionContainer = 2131821056;
        public static final int Widget_Compat_NotificationActionText = 2131821057;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130968862, R.attr.fontWeight, 2130969435};

        private styleable() {
        }
    }

    private R() {
    }
}
