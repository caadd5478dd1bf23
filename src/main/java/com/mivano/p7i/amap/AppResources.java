/*
 * Holds int constants grouped into nested classes named after resource kinds: drawable, id,
 * layout, raw, string, style and xml. Callers refer to them by path, for example
 * AppResources.layout.marker_city or AppResources.id.tv_name. The outer class and every nested
 * class have private constructors and no instance members, so they only act as namespaces.
 */
package com.mivano.p7i.amap;

public final class AppResources {
    /**
     * The private constructor blocks instantiation; each nested class repeats the same pattern.
     */
    private AppResources() {}

    public static final class drawable {
        /**
         * These fields are static final ints with constant initializers. The compiler copies their
         * values into every class that reads them, so an edited value takes effect in a caller
         * only after that caller is recompiled.
         */
        public static final int marker_circle_64 = 2131231697;
        public static final int marker_thumb_bg = 2131231698;
        public static final int utils_toast_bg = 2131232023;

        private drawable() {}
    }

    public static final class id {
        /**
         * Field names here must stay unique within this nested class, but the same name may appear
         * in another group, since each group is its own namespace.
         */
        public static final int article_time = 2131296428;
        public static final int box = 2131296554;
        public static final int btn_detail = 2131296590;
        public static final int btn_refresh = 2131296640;
        public static final int image = 2131297069;
        public static final int pin_loading = 2131297467;
        public static final int profile_image = 2131297475;
        public static final int rlv_name_view = 2131297556;
        public static final int shorthand = 2131297613;
        public static final int shorthand_bg = 2131297614;
        public static final int source = 2131297635;
        public static final int tv_city_code = 2131297809;
        public static final int tv_city_name = 2131297810;
        public static final int tv_desc = 2131297819;
        public static final int tv_distance = 2131297820;
        public static final int tv_license_plate_num = 2131297845;
        public static final int tv_money = 2131297846;
        public static final int tv_name = 2131297848;
        public static final int tv_province_shorthand = 2131297868;
        public static final int tv_title = 2131297885;
        public static final int utvBottomIconView = 2131297936;
        public static final int utvLeftIconView = 2131297937;
        public static final int utvRightIconView = 2131297938;
        public static final int utvTopIconView = 2131297939;

        private id() {}
    }

    public static final class layout {
        public static final int info_windows_map_news_layout = 2131493087;
        public static final int info_windows_provice = 2131493089;
        public static final int map_marker_common_view_layout = 2131493273;
        public static final int map_marker_reward_layout = 2131493274;
        public static final int map_marker_snake = 2131493275;
        public static final int map_marker_view_thumb = 2131493276;
        public static final int map_pin_layout = 2131493279;
        public static final int marker_city = 2131493280;
        public static final int marker_country = 2131493281;
        public static final int marker_distinct = 2131493282;
        public static final int marker_gps_icon_layout = 2131493283;
        public static final int marker_province = 2131493284;
        public static final int marker_simple_text_layout = 2131493285;
        public static final int utils_toast_view = 2131493426;

        private layout() {}
    }

    /**
     * Only the name and value of each raw entry live here; whatever data a caller loads with one
     * of these ints is handled outside this class.
     */
    public static final class raw {
        public static final int comment = 2131755009;
        public static final int style = 2131755014;
        public static final int style_extra = 2131755015;
        public static final int zan = 2131755016;

        private raw() {}
    }

    public static final class string {
        public static final int app_name_common = 2131820576;

        private string() {}
    }

    public static final class style {
        public static final int ActivityTranslucent = 2131886083;

        private style() {}
    }

    public static final class xml {
        public static final int util_code_provider_paths = 2132017162;

        private xml() {}
    }
}
