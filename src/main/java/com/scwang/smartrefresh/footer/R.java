package com.scwang.smartrefresh.footer;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int coin_anim_refresh_before = 2130903040;
        public static final int coin_anim_refresh_finish = 2130903041;
        public static final int coin_anim_refresh_load = 2130903042;

        private array() {
        }
    }

    public static final class attr {
        public static final int freezesAnimation = 2130968865;
        public static final int gifSource = 2130968867;
        public static final int isOpaque = 2130968921;
        public static final int layout_srlBackgroundColor = 2130969022;
        public static final int layout_srlSpinnerStyle = 2130969023;
        public static final int loopCount = 2130969049;
        public static final int srlAccentColor = 2130969225;
        public static final int srlAnimatingColor = 2130969226;
        public static final int srlClassicsSpinnerStyle = 2130969227;
        public static final int srlDisableContentWhenLoading = 2130969228;
        public static final int srlDisableContentWhenRefresh = 2130969229;
        public static final int srlDragRate = 2130969230;
        public static final int srlDrawableArrow = 2130969231;
        public static final int srlDrawableArrowSize = 2130969232;
        public static final int srlDrawableMarginRight = 2130969233;
        public static final int srlDrawableProgress = 2130969234;
        public static final int srlDrawableProgressSize = 2130969235;
        public static final int srlDrawableSize = 2130969236;
        public static final int srlEnableAutoLoadMore = 2130969237;
        public static final int srlEnableClipFooterWhenFixedBehind = 2130969238;
        public static final int srlEnableClipHeaderWhenFixedBehind = 2130969239;
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130969240;
        public static final int srlEnableFooterTranslationContent = 2130969241;
        public static final int srlEnableHeaderTranslationContent = 2130969242;
        public static final int srlEnableHorizontalDrag = 2130969243;
        public static final int srlEnableLastTime = 2130969244;
        public static final int srlEnableLoadMore = 2130969245;
        public static final int srlEnableLoadMoreWhenContentNotFull = 2130969246;
        public static final int srlEnableNestedScrolling = 2130969247;
        public static final int srlEnableOverScrollBounce = 2130969248;
        public static final int srlEnableOverScrollDrag = 2130969249;
        public static final int srlEnablePreviewInEditMode = 2130969250;
        public static final int srlEnablePureScrollMode = 2130969251;
        public static final int srlEnableRefresh = 2130969252;
        public static final int srlEnableScrollContentWhenLoaded = 2130969253;
        public static final int srlEnableScrollContentWhenRefreshed = 2130969254;
        public static final int srlFinishDuration = 2130969255;
        public static final int srlFixedFooterViewId = 2130969256;
        public static final int srlFixedHeaderViewId = 2130969257;
        public static final int srlFooterHeight = 2130969258;
        public static final int srlFooterInsetStart = 2130969259;
        public static final int srlFooterMaxDragRate = 2130969260;
        public static final int srlFooterTriggerRate = 2130969261;
        public static final int srlHeaderHeight = 2130969262;
        public static final int srlHeaderInsetStart = 2130969263;
        public static final int srlHeaderMaxDragRate = 2130969264;
        public static final int srlHeaderTriggerRate = 2130969265;
        public static final int srlIndicatorColor = 2130969266;
        public static final int srlNormalColor = 2130969267;
        public static final int srlPrimaryColor = 2130969268;
        public static final int srlReboundDuration = 2130969269;
        public static final int srlTextSizeTime = 2130969270;
        public static final int srlTextSizeTitle = 2130969271;
        public static final int srlTextTimeMarginTop = 2130969272;

        private attr() {
        }
    }

    public static final class color {
        public static final int clo_e60808 = 2131099900;
        public static final int clo_ffffff = 2131099994;

        private color() {
        }
    }

    public static final class drawable {
        public static final int homeloading = 2131231054;

        private drawable() {
        }
    }

    public static final class id {
        public static final int FixedBehind = 2131296266;
        public static final int FixedFront = 2131296267;
        public static final int MatchLayout = 2131296270;
        public static final int Scale = 2131296277;
        public static final int Translate = 2131296280;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int homeloading1 = 2131624324;
        public static final int homeloading2 = 2131624325;
        public static final int icon_refresh_before0 = 2131624345;
        public static final int icon_refresh_before1 = 2131624346;
        public static final int icon_refresh_before2 = 2131624347;
        public static final int icon_refresh_before3 = 2131624348;
        public static final int icon_refresh_before4 = 2131624349;
        public static final int icon_refresh_before5 = 2131624350;
        public static final int icon_refresh_before6 = 2131624351;
        public static final int icon_refresh_before7 = 2131624352;
        public static final int icon_refresh_before8 = 2131624353;
        public static final int icon_refresh_finish00 = 2131624354;
        public static final int icon_refresh_finish01 = 2131624355;
        public static final int icon_refresh_finish02 = 2131624356;
        public static final int icon_refresh_finish03 = 2131624357;
        public static final int icon_refresh_finish04 = 2131624358;
        public static final int icon_refresh_finish05 = 2131624359;
        public static final int icon_refresh_finish06 = 2131624360;
        public static final int icon_refresh_finish07 = 2131624361;
        public static final int icon_refresh_finish08 = 2131624362;
        public static final int icon_refresh_finish09 = 2131624363;
        public static final int icon_refresh_finish10 = 2131624364;
        public static final int icon_refresh_finish11 = 2131624365;
        public static final int icon_refresh_finish12 = 2131624366;
        public static final int icon_refresh_finish13 = 2131624367;
        public static final int icon_refresh_finish14 = 2131624368;
        public static final int icon_refresh_finish15 = 2131624369;
        public static final int icon_refresh_finish16 = 2131624370;
        public static final int icon_refresh_finish17 = 2131624371;
        public static final int icon_refresh_finish18 = 2131624372;
        public static final int icon_refresh_finish19 = 2131624373;
        public static final int icon_refresh_finish20 = 2131624374;
        public static final int icon_refresh_load00 = 2131624375;
        public static final int icon_refresh_load01 = 2131624376;
        public static final int icon_refresh_load02 = 2131624377;
        public static final int icon_refresh_load03 = 2131624378;
        public static final int icon_refresh_load04 = 2131624379;
        public static final int icon_refresh_load05 = 2131624380;
        public static final int icon_refresh_load06 = 2131624381;
        public static final int icon_refresh_load07 = 2131624382;
        public static final int icon_refresh_load08 = 2131624383;
        public static final int icon_refresh_load09 = 2131624384;
        public static final int icon_refresh_load10 = 2131624385;
        public static final int icon_refresh_load11 = 2131624386;
        public static final int icon_refresh_load12 = 2131624387;
        public static final int icon_refresh_load13 = 2131624388;
        public static final int icon_refresh_load14 = 2131624389;
        public static final int icon_refresh_load15 = 2131624390;
        public static final int icon_refresh_load16 = 2131624391;
        public static final int icon_refresh_load17 = 2131624392;
        public static final int icon_refresh_load18 = 2131624393;
        public static final int icon_refresh_load19 = 2131624394;
        public static final int icon_refresh_load20 = 2131624395;
        public static final int icon_refresh_load21 = 2131624396;
        public static final int icon_refresh_load22 = 2131624397;
        public static final int icon_refresh_load23 = 2131624398;
        public static final int icon_refresh_load24 = 2131624399;
        public static final int icon_refresh_load25 = 2131624400;
        public static final int icon_refresh_load26 = 2131624401;
        public static final int icon_refresh_load27 = 2131624402;
        public static final int icon_refresh_load28 = 2131624403;
        public static final int icon_refresh_load29 = 2131624404;
        public static final int icon_refresh_load30 = 2131624405;
        public static final int icon_refresh_load31 = 2131624406;
        public static final int icon_refresh_load32 = 2131624407;
        public static final int icon_refresh_load33 = 2131624408;
        public static final int icon_refresh_load34 = 2131624409;
        public static final int icon_refresh_load35 = 2131624410;
        public static final int icon_refresh_load36 = 2131624411;
        public static final int icon_refresh_load37 = 2131624412;
        public static final int icon_refresh_load38 = 2131624413;
        public static final int icon_refresh_load39 = 2131624414;
        public static final int icon_refresh_load40 = 2131624415;
        public static final int icon_refresh_load41 = 2131624416;
        public static final int icon_refresh_load42 = 2131624417;
        public static final int icon_refresh_load43 = 2131624418;
        public static final int icon_refresh_load44 = 2131624419;
        public static final int icon_refresh_load45 = 2131624420;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int already_loaded = 2131755073;
        public static final int date_format = 2131755135;
        public static final int failed_to_load = 2131755166;
        public static final int last_update = 2131755197;
        public static final int loading_completed = 2131755202;
        public static final int pull_down_to_refresh = 2131755516;
        public static final int pull_up_to_load_more = 2131755517;
        public static final int refresh_completed = 2131755527;
        public static final int refresh_failed = 2131755528;
        public static final int refreshing = 2131755529;
        public static final int release_immediate_loading = 2131755530;
        public static final int release_immediately_refresh = 2131755531;
        public static final int release_refresh = 2131755532;
        public static final int srl_component_falsify = 2131755559;
        public static final int srl_content_empty = 2131755560;
        public static final int srl_oading = 2131755561;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] BallPulseFooter = new int[]{R.attr.srlAnimatingColor, R.attr
                .srlClassicsSpinnerStyle, R.attr.srlIndicatorColor, R.attr.srlNormalColor};
        public static final int BallPulseFooter_srlAnimatingColor = 0;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 1;
        public static final int BallPulseFooter_srlIndicatorColor = 2;
        public static final int BallPulseFooter_srlNormalColor = 3;
        public static final int[] BezierRadarHeader = new int[]{R.attr.srlAccentColor, R.attr.srlEnableHorizontalDrag, R.attr.srlPrimaryColor};
        public static final int BezierRadarHeader_srlAccentColor = 0;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 1;
        public static final int BezierRadarHeader_srlPrimaryColor = 2;
        public static final int[] ClassicsFooter = new int[]{R.attr.srlAccentColor, R.attr
                .srlClassicsSpinnerStyle, R.attr.srlDrawableArrow, R.attr.srlDrawableArrowSize, R.attr.srlDrawableMarginRight, R.attr
                .srlDrawableProgress, R.attr.srlDrawableProgressSize, R.attr.srlDrawableSize, R.attr.srlFinishDuration, R.attr.srlPrimaryColor, R.attr
                .srlTextSizeTitle};
        public static final int ClassicsFooter_srlAccentColor = 0;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 1;
        public static final int ClassicsFooter_srlDrawableArrow = 2;
        public static final int ClassicsFooter_srlDrawableArrowSize = 3;
        public static final int ClassicsFooter_srlDrawableMarginRight = 4;
        public static final int ClassicsFooter_srlDrawableProgress = 5;
        public static final int ClassicsFooter_srlDrawableProgressSize = 6;
        public static final int ClassicsFooter_srlDrawableSize = 7;
        public static final int ClassicsFooter_srlFinishDuration = 8;
        public static final int ClassicsFooter_srlPrimaryColor = 9;
        public static final int ClassicsFooter_srlTextSizeTitle = 10;
        public static final int[] ClassicsHeader = new int[]{R.attr.srlAccentColor, R.attr
                .srlClassicsSpinnerStyle, R.attr.srlDrawableArrow, R.attr.srlDrawableArrowSize, R.attr.srlDrawableMarginRight, R.attr
                .srlDrawableProgress, R.attr.srlDrawableProgressSize, R.attr.srlDrawableSize, R.attr.srlEnableLastTime, R.attr
                .srlFinishDuration, R.attr.srlPrimaryColor, R.attr.srlTextSizeTime, R.attr.srlTextSizeTitle, R.attr.srlTextTimeMarginTop};
        public static final int ClassicsHeader_srlAccentColor = 0;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 1;
        public static final int ClassicsHeader_srlDrawableArrow = 2;
        public static final int ClassicsHeader_srlDrawableArrowSize = 3;
        public static final int ClassicsHeader_srlDrawableMarginRight = 4;
        public static final int ClassicsHeader_srlDrawableProgress = 5;
        public static final int ClassicsHeader_srlDrawableProgressSize = 6;
        public static final int ClassicsHeader_srlDrawableSize = 7;
        public static final int ClassicsHeader_srlEnableLastTime = 8;
        public static final int ClassicsHeader_srlFinishDuration = 9;
        public static final int ClassicsHeader_srlPrimaryColor = 10;
        public static final int ClassicsHeader_srlTextSizeTime = 11;
        public static final int ClassicsHeader_srlTextSizeTitle = 12;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 13;
        public static final int[] GifTextureView = new int[]{R.attr.gifSource, R.attr.isOpaque};
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifView = new int[]{R.attr.freezesAnimation, R.attr.loopCount};
        public static final int GifView_freezesAnimation = 0;
        public static final int GifView_loopCount = 1;
        public static final int[] SmartRefreshLayout = new int[]{R.attr.srlAccentColor, R.attr
                .srlDisableContentWhenLoading, R.attr.srlDisableContentWhenRefresh, R.attr.srlDragRate, R.attr.srlEnableAutoLoadMore, R.attr
                .srlEnableClipFooterWhenFixedBehind, R.attr.srlEnableClipHeaderWhenFixedBehind, R.attr
                .srlEnableFooterFollowWhenLoadFinished, R.attr.srlEnableFooterTranslationContent, R.attr
                .srlEnableHeaderTranslationContent, R.attr.srlEnableLoadMore, R.attr.srlEnableLoadMoreWhenContentNotFull, R.attr
                .srlEnableNestedScrolling, R.attr.srlEnableOverScrollBounce, R.attr.srlEnableOverScrollDrag, R.attr.srlEnablePreviewInEditMode, R.attr
                .srlEnablePureScrollMode, R.attr.srlEnableRefresh, R.attr.srlEnableScrollContentWhenLoaded, R.attr
                .srlEnableScrollContentWhenRefreshed, R.attr.srlFixedFooterViewId, R.attr.srlFixedHeaderViewId, R.attr
                .srlFooterHeight, R.attr.srlFooterInsetStart, R.attr.srlFooterMaxDragRate, R.attr.srlFooterTriggerRate, R.attr
                .srlHeaderHeight, R.attr.srlHeaderInsetStart, R.attr.srlHeaderMaxDragRate, R.attr.srlHeaderTriggerRate, R.attr
                .srlPrimaryColor, R.attr.srlReboundDuration};
        public static final int[] SmartRefreshLayout_Layout = new int[]{R.attr.layout_srlBackgroundColor, R.attr
                .layout_srlSpinnerStyle};
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 1;
        public static final int SmartRefreshLayout_srlAccentColor = 0;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 1;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 2;
        public static final int SmartRefreshLayout_srlDragRate = 3;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 4;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 5;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 6;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 7;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 8;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 9;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 10;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 11;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 12;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 13;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 14;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 15;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 16;
        public static final int SmartRefreshLayout_srlEnableRefresh = 17;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 18;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 19;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 20;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 21;
        public static final int SmartRefreshLayout_srlFooterHeight = 22;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 23;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 24;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 25;
        public static final int SmartRefreshLayout_srlHeaderHeight = 26;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 27;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 28;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 29;
        public static final int SmartRefreshLayout_srlPrimaryColor = 30;
        public static final int SmartRefreshLayout_srlReboundDuration = 31;

        private styleable() {
        }
    }
}
