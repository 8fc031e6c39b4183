/*
 * Holds int constants, one nested class per kind of Android resource, in the form Android resource
 * lookups take: the top byte is the package (0x7f throughout), the next byte is the resource type,
 * and the low 16 bits are the entry index. Every field of one nested class shares its type byte,
 * so the class a constant sits in and its second byte always agree. No method runs here; the
 * classes only group constants and cannot be instantiated. All fields are compile-time constants,
 * so Java copies their values into each class that reads them, and callers see a changed value
 * only once they are recompiled.
 */
package ch.quadevel.android;

/**
 * Serves only as a namespace: constants are reached as R_2.kind.name, for example R_2.color.white,
 * and neither this class nor its nested classes has instance state.
 */
public final class R_2 {

	/**
	 * Being private, this constructor stops any outside code from creating an instance; the nested
	 * classes use the same pattern.
	 */
	private R_2() {
		// no op
	}

	/**
	 * Type byte 0x03. Each constant names an array resource, whose items are read through the
	 * resource lookup and are not stored here.
	 */
	public static final class array {

		private array() {
			// no op
		}

		/**
		 * 0x7f030001 splits into package 0x7f, type 0x03 and entry 0x0001. The three radar entries
		 * below take 0x0002 to 0x0004, one per name in sorted order.
		 */
		public static final int pollen_info_section_items = 0x7f030001;
		/**
		 * The clouds, rain and wind suffixes are in alphabetical order, and their ids rise by one
		 * each, so ids here follow name order and not any screen order.
		 */
		public static final int radar_info_section_items_clouds = 0x7f030002;
		public static final int radar_info_section_items_rain = 0x7f030003;
		public static final int radar_info_section_items_wind = 0x7f030004;
	}

	/**
	 * Type byte 0x05. The class has a single constant, so its entry value 0x0006 is an index into
	 * the type's table and not a count of the fields listed here.
	 */
	public static final class bool {

		private bool() {
			// no op
		}

		/**
		 * The constant identifies the boolean resource only; the true or false value has to be
		 * read through the Android resource lookup, for example Resources.getBoolean.
		 */
		public static final int portrait_only = 0x7f050006;
	}

	/**
	 * Type byte 0x06. Names are in ascending order and so are their ids, from entry 0x1b up to
	 * 0xee (238), but the entry numbers have gaps between them.
	 */
	public static final class color {

		private color() {
			// no op
		}

		/**
		 * Worked split: 0x7f06001b is package 0x7f, type 0x06, entry 0x001b, which is 27 in
		 * decimal.
		 */
		public static final int adjust_disclaimer = 0x7f06001b;
		public static final int adjust_item_background = 0x7f06001c;
		/**
		 * The id jumps from 0x1c to 0x23 here, a gap of 7, so no color id can be worked out by
		 * adding an offset to a neighbouring one; always name the constant.
		 */
		public static final int black = 0x7f060023;
		public static final int bottom_bar_background = 0x7f060024;
		public static final int bottom_bar_unselected_item = 0x7f060025;
		/**
		 * The id rises from 0x25 to 0x34 between neighbouring names, which is another reason why
		 * ids must be taken from their names and not from their position in the list.
		 */
		public static final int caption_text = 0x7f060034;
		public static final int card_collapsed_bar_background = 0x7f060035;
		public static final int card_collapsed_foreground = 0x7f060036;
		public static final int card_collapsed_text = 0x7f060037;
		public static final int card_content_background = 0x7f060038;
		/**
		 * The four card_ colors above have consecutive ids 0x35 to 0x38, but this entry jumps to
		 * 0x3d, so a block that shares a prefix can still be followed by a gap.
		 */
		public static final int cell_location_background = 0x7f06003d;
		public static final int contact_title = 0x7f060049;
		public static final int dark_grey = 0x7f06004a;
		public static final int default_background = 0x7f06004b;
		public static final int disabled_button_background = 0x7f060050;
		public static final int disabled_button_foreground = 0x7f060051;
		/**
		 * error_background (0x52) and error_color (0x53) follow each other because background
		 * sorts before color; the order comes from the names alone.
		 */
		public static final int error_background = 0x7f060052;
		public static final int error_color = 0x7f060053;
		public static final int favorites_background = 0x7f06005e;
		public static final int favorites_screen_row_background = 0x7f06005f;
		/**
		 * After favorites_screen_row_background at 0x5f the value jumps to 0x8a, a gap of 43
		 * entries, which is the widest gap in this class.
		 */
		public static final int grey_1 = 0x7f06008a;
		public static final int home_multi_map_background = 0x7f06008d;
		public static final int home_search_placeholder = 0x7f06008e;
		public static final int ic_launcher_background = 0x7f06008f;
		public static final int info_section_background = 0x7f060090;
		public static final int info_section_bottom_text = 0x7f060091;
		public static final int landi_green = 0x7f060092;
		public static final int landi_green_dark = 0x7f060093;
		public static final int landi_green_dark_2 = 0x7f060094;
		/**
		 * The layer_selection background and foreground pair sit at 0x95 and 0x96, with the
		 * background first because b sorts before f.
		 */
		public static final int layer_selection_background = 0x7f060095;
		public static final int layer_selection_foreground = 0x7f060096;
		public static final int light_grey = 0x7f060097;
		public static final int line_grey = 0x7f060098;
		public static final int more_item_background = 0x7f0600a5;
		/**
		 * The six pollen_controller and pollen_filter colors take 0xa9 to 0xae with no gap; the
		 * run ends at pollen_filter_window_text.
		 */
		public static final int pollen_controller_background = 0x7f0600a9;
		public static final int pollen_controller_error_text = 0x7f0600aa;
		public static final int pollen_controller_unselected_date_button = 0x7f0600ab;
		public static final int pollen_controller_unselected_date_text = 0x7f0600ac;
		public static final int pollen_filter_button = 0x7f0600ad;
		public static final int pollen_filter_window_text = 0x7f0600ae;
		public static final int prognosis_text = 0x7f0600b7;
		/**
		 * The radar colors run from 0xb8 to 0xbe with no gap, and rain_border_color closes the run
		 * because r-a-i sorts after r-a-d.
		 */
		public static final int radar_controller_background = 0x7f0600b8;
		public static final int radar_error_text = 0x7f0600b9;
		public static final int radar_loading_spinner = 0x7f0600ba;
		public static final int radar_timeline_after_background = 0x7f0600bb;
		public static final int radar_timeline_previous_background = 0x7f0600bc;
		public static final int radar_timeline_previous_line = 0x7f0600bd;
		public static final int rain_border_color = 0x7f0600be;
		public static final int salutation_switch_active = 0x7f0600c1;
		/**
		 * The six search_ colors take 0xc2 to 0xc7 in name order: background, clear button, color,
		 * suggestion border, suggestion item background, suggestion item text color.
		 */
		public static final int search_background_color = 0x7f0600c2;
		public static final int search_clear_button_color = 0x7f0600c3;
		public static final int search_color = 0x7f0600c4;
		public static final int search_suggestion_border = 0x7f0600c5;
		public static final int search_suggestion_item_background = 0x7f0600c6;
		public static final int search_suggestion_item_text_color = 0x7f0600c7;
		public static final int shop_bottom_sheet_background = 0x7f0600cc;
		public static final int temperature_overview_button_background = 0x7f0600d3;
		public static final int temperature_overview_controller_background = 0x7f0600d4;
		public static final int temperature_overview_error_text = 0x7f0600d5;
		public static final int text_color = 0x7f0600d6;
		/**
		 * timeline_background, timeline_indicator_background and timeline_play_button take 0xd7 to
		 * 0xd9.
		 */
		public static final int timeline_background = 0x7f0600d7;
		public static final int timeline_indicator_background = 0x7f0600d8;
		public static final int timeline_play_button = 0x7f0600d9;
		public static final int top_offers_background = 0x7f0600dc;
		public static final int top_offers_color = 0x7f0600dd;
		public static final int top_offers_title = 0x7f0600de;
		/**
		 * warn_map_overlay_default (0xe1) comes before warning_yellow (0xe2) because the
		 * underscore after warn (0x5f) sorts below the letter i (0x69).
		 */
		public static final int warn_map_overlay_default = 0x7f0600e1;
		public static final int warning_yellow = 0x7f0600e2;
		public static final int warnings_bottom_sheet_background = 0x7f0600e3;
		public static final int warnings_bottom_sheet_error_text = 0x7f0600e4;
		public static final int warnings_detail_background = 0x7f0600e5;
		public static final int warnings_detail_number = 0x7f0600e6;
		public static final int warnings_overview_error_text = 0x7f0600e7;
		public static final int warnings_overview_item_background = 0x7f0600e8;
		public static final int warnings_overview_item_text = 0x7f0600e9;
		/**
		 * weather_header_end (0xea) has a lower id than weather_header_start (0xeb) because e
		 * sorts before s. Code that builds a gradient from this pair has to pick each end by name,
		 * since the ids run in the reverse of start-to-end order.
		 */
		public static final int weather_header_end = 0x7f0600ea;
		public static final int weather_header_start = 0x7f0600eb;
		public static final int white = 0x7f0600ec;
		/**
		 * The widget graph pair shows the same thing: end_color is 0xed and start_color is 0xee.
		 */
		public static final int widget_graph_end_color = 0x7f0600ed;
		public static final int widget_graph_start_color = 0x7f0600ee;
	}

	/**
	 * Type byte 0x08. This is the second-largest group, running from entry 0xe0 to 0x1ca (458).
	 * Names and ids rise together, and the gaps between them make offset arithmetic unreliable.
	 */
	public static final class drawable {

		private drawable() {
			// no op
		}

		/**
		 * Worked split: 0x7f0800e0 is package 0x7f, type 0x08, entry 0xe0, which is 224.
		 */
		public static final int ic_adjust = 0x7f0800e0;
		public static final int ic_arrow_right = 0x7f0800e1;
		public static final int ic_arrow_up = 0x7f0800e2;
		public static final int ic_bookmark = 0x7f0800e3;
		/**
		 * The id jumps from 0xe3 to 0xea between ic_bookmark and ic_car, so a gap can fall between
		 * any two neighbours in this list.
		 */
		public static final int ic_car = 0x7f0800ea;
		public static final int ic_card_avalanches = 0x7f0800eb;
		public static final int ic_card_cross_country = 0x7f0800ec;
		public static final int ic_card_general_situation = 0x7f0800ed;
		/**
		 * A _filled variant gets the id one above its base name only when nothing sorts between
		 * them: ic_card_general_situation is 0xed and its filled form is 0xee.
		 */
		public static final int ic_card_general_situation_filled = 0x7f0800ee;
		/**
		 * ic_card_info_filled (0xef) sorts before ic_card_infos (0xf0) because the underscore
		 * (0x5f) sorts below s (0x73), so in this pair the filled name comes first.
		 */
		public static final int ic_card_info_filled = 0x7f0800ef;
		public static final int ic_card_infos = 0x7f0800f0;
		public static final int ic_card_measuring_station = 0x7f0800f1;
		public static final int ic_card_measuring_station_filled = 0x7f0800f2;
		public static final int ic_card_outlook = 0x7f0800f3;
		public static final int ic_card_outlook_filled = 0x7f0800f4;
		public static final int ic_card_overview = 0x7f0800f5;
		public static final int ic_card_overview_filled = 0x7f0800f6;
		public static final int ic_card_pollen = 0x7f0800f7;
		public static final int ic_card_pollen_filled = 0x7f0800f8;
		public static final int ic_card_pollutants = 0x7f0800f9;
		public static final int ic_card_pollutants_filled = 0x7f0800fa;
		/**
		 * ic_card_radar (0xfb) is followed straight by ic_card_ski (0xfc) with no filled
		 * neighbour, so treating id plus one as the filled variant gives a different icon.
		 */
		public static final int ic_card_radar = 0x7f0800fb;
		public static final int ic_card_ski = 0x7f0800fc;
		public static final int ic_card_sledge = 0x7f0800fd;
		public static final int ic_card_sun_moon = 0x7f0800fe;
		public static final int ic_card_sun_moon_filled = 0x7f0800ff;
		public static final int ic_card_text_prognosis = 0x7f080100;
		/**
		 * The outlook base and filled ids (0xf3, 0xf4) come before the prognosis pair because o
		 * sorts before p; the drawables inside ic_card_text_prognosis_ are in suffix order.
		 */
		public static final int ic_card_text_prognosis_outlook = 0x7f080101;
		public static final int ic_card_text_prognosis_outlook_filled = 0x7f080102;
		public static final int ic_card_text_prognosis_prognosis = 0x7f080103;
		public static final int ic_card_text_prognosis_prognosis_filled = 0x7f080104;
		public static final int ic_card_video = 0x7f080105;
		public static final int ic_card_video_filled = 0x7f080106;
		public static final int ic_card_warnings = 0x7f080107;
		public static final int ic_card_warnings_filled = 0x7f080108;
		public static final int ic_card_wind = 0x7f080109;
		public static final int ic_card_wind_filled = 0x7f08010a;
		public static final int ic_card_winter_region = 0x7f08010b;
		public static final int ic_checkmark = 0x7f08010c;
		public static final int ic_close = 0x7f08010d;
		public static final int ic_clouds = 0x7f08010e;
		/**
		 * From ic_drag_drop at 0x10f to ic_website at 0x150, each neighbouring name differs by one
		 * except where ic_onboarding_weather_icons (0x137) is followed by ic_pause (0x139).
		 */
		public static final int ic_drag_drop = 0x7f08010f;
		public static final int ic_e_mail = 0x7f080110;
		public static final int ic_favorite = 0x7f080111;
		public static final int ic_favorite_filled = 0x7f080112;
		public static final int ic_fenaco = 0x7f080113;
		public static final int ic_gust = 0x7f080114;
		public static final int ic_header = 0x7f080115;
		public static final int ic_header_gps = 0x7f080116;
		public static final int ic_humidity = 0x7f080117;
		public static final int ic_info = 0x7f080118;
		public static final int ic_info_circled = 0x7f080119;
		public static final int ic_map_marker = 0x7f08011a;
		/**
		 * The five ic_menu_ icons take 0x11b to 0x11f in the order home, more, pollen, radar,
		 * warnings. The five menu_ strings use the same order, so pairing them by position gives
		 * matching pairs, for example ic_menu_home 0x7f08011b with menu_home 0x7f1101d0.
		 */
		public static final int ic_menu_home = 0x7f08011b;
		public static final int ic_menu_more = 0x7f08011c;
		public static final int ic_menu_pollen = 0x7f08011d;
		public static final int ic_menu_radar = 0x7f08011e;
		public static final int ic_menu_warnings = 0x7f08011f;
		/**
		 * The nine ic_more_ icons run from 0x120 to 0x128 without a gap; a name added within this
		 * prefix would move every later id in the run up by one.
		 */
		public static final int ic_more_contact = 0x7f080120;
		public static final int ic_more_impressum = 0x7f080121;
		public static final int ic_more_locations = 0x7f080122;
		public static final int ic_more_newsletter = 0x7f080123;
		public static final int ic_more_privacy = 0x7f080124;
		public static final int ic_more_settings = 0x7f080125;
		public static final int ic_more_share = 0x7f080126;
		public static final int ic_more_shop_app = 0x7f080127;
		public static final int ic_more_top_offers = 0x7f080128;
		public static final int ic_my_location = 0x7f080129;
		/**
		 * ic_nearby (0x12a) is followed by its five variants lake, pool, river, ski and store at
		 * 0x12b to 0x12f, sorted by suffix.
		 */
		public static final int ic_nearby = 0x7f08012a;
		public static final int ic_nearby_lake = 0x7f08012b;
		public static final int ic_nearby_pool = 0x7f08012c;
		public static final int ic_nearby_river = 0x7f08012d;
		public static final int ic_nearby_ski = 0x7f08012e;
		public static final int ic_nearby_store = 0x7f08012f;
		/**
		 * The eight ic_onboarding_ drawables fill 0x130 to 0x137 in suffix order (alarm, cloud,
		 * dark_mode, footer, next_button, performance, pollen, weather_icons), which need not be
		 * the order they appear on screen.
		 */
		public static final int ic_onboarding_alarm = 0x7f080130;
		public static final int ic_onboarding_cloud = 0x7f080131;
		public static final int ic_onboarding_dark_mode = 0x7f080132;
		public static final int ic_onboarding_footer = 0x7f080133;
		public static final int ic_onboarding_next_button = 0x7f080134;
		public static final int ic_onboarding_performance = 0x7f080135;
		public static final int ic_onboarding_pollen = 0x7f080136;
		public static final int ic_onboarding_weather_icons = 0x7f080137;
		public static final int ic_pause = 0x7f080139;
		public static final int ic_phone = 0x7f08013a;
		public static final int ic_play = 0x7f08013b;
		public static final int ic_reorder = 0x7f08013c;
		public static final int ic_selected_overviewslider_indicator = 0x7f08013d;
		public static final int ic_tv_play = 0x7f08013e;
		public static final int ic_umbrella = 0x7f08013f;
		public static final int ic_warning = 0x7f080140;
		public static final int ic_warning_bottom_sheet_close = 0x7f080141;
		/**
		 * The twelve ic_warning_ type icons run from 0x142 (forest_fire) to 0x14d (wind) in
		 * alphabetical order, so an index into a list of warning types cannot be added to a base
		 * id unless that list is sorted the same way.
		 */
		public static final int ic_warning_forest_fire = 0x7f080142;
		public static final int ic_warning_freezing_rain = 0x7f080143;
		public static final int ic_warning_frost = 0x7f080144;
		public static final int ic_warning_hail = 0x7f080145;
		public static final int ic_warning_heatwave = 0x7f080146;
		public static final int ic_warning_heavy_rain = 0x7f080147;
		public static final int ic_warning_lightning = 0x7f080148;
		public static final int ic_warning_ozon = 0x7f080149;
		public static final int ic_warning_particulate_matter = 0x7f08014a;
		public static final int ic_warning_rain = 0x7f08014b;
		public static final int ic_warning_snow = 0x7f08014c;
		public static final int ic_warning_wind = 0x7f08014d;
		public static final int ic_weather_header_gps_error = 0x7f08014e;
		public static final int ic_webcams = 0x7f08014f;
		public static final int ic_website = 0x7f080150;
		public static final int ic_wind = 0x7f080151;
		public static final int ic_wind_dir = 0x7f080152;
		/**
		 * The img_ entries take 0x154 to 0x15c; the id 0x153 between ic_wind_dir and
		 * img_about_header is not used by any constant here.
		 */
		public static final int img_about_header = 0x7f080154;
		public static final int img_onboarding_moon = 0x7f080155;
		public static final int img_onboarding_rain = 0x7f080156;
		public static final int img_onboarding_snow = 0x7f080157;
		public static final int img_onboarding_sun = 0x7f080158;
		public static final int img_placeholder_tv = 0x7f080159;
		public static final int img_splash = 0x7f08015a;
		public static final int img_widget_background = 0x7f08015b;
		public static final int img_widget_small_preview = 0x7f08015c;
		/**
		 * The weather_ icons are sorted as text, not as numbers. Because a shorter prefix sorts
		 * first and digits (0x30 to 0x39) sort below the underscore (0x5f), weather_1 (0x16d) is
		 * followed by weather_10, weather_10_n, weather_11 and so on, and weather_1_n only appears
		 * at 0x17c.
		 */
		public static final int weather_1 = 0x7f08016d;
		public static final int weather_10 = 0x7f08016e;
		public static final int weather_10_n = 0x7f08016f;
		public static final int weather_11 = 0x7f080170;
		public static final int weather_11_n = 0x7f080171;
		public static final int weather_12 = 0x7f080172;
		public static final int weather_12_n = 0x7f080173;
		public static final int weather_13 = 0x7f080174;
		public static final int weather_14 = 0x7f080175;
		public static final int weather_15 = 0x7f080176;
		public static final int weather_16 = 0x7f080177;
		public static final int weather_17 = 0x7f080178;
		public static final int weather_18 = 0x7f080179;
		public static final int weather_19 = 0x7f08017a;
		public static final int weather_19_n = 0x7f08017b;
		/**
		 * weather_19_n (0x17b) comes before weather_1_n (0x17c) because, after the shared text
		 * weather_1, the digit 9 (0x39) sorts below the underscore (0x5f).
		 */
		public static final int weather_1_n = 0x7f08017c;
		/**
		 * weather_2 is 0x17d, sixteen above weather_1 at 0x16d, because weather_10 to weather_19_n
		 * and weather_1_n all sort between them; ids in this series therefore cannot be computed
		 * from the number in the name.
		 */
		public static final int weather_2 = 0x7f08017d;
		public static final int weather_20 = 0x7f08017e;
		public static final int weather_20_n = 0x7f08017f;
		public static final int weather_21 = 0x7f080180;
		public static final int weather_21_n = 0x7f080181;
		public static final int weather_22 = 0x7f080182;
		public static final int weather_22_n = 0x7f080183;
		public static final int weather_23 = 0x7f080184;
		public static final int weather_23_n = 0x7f080185;
		public static final int weather_24 = 0x7f080186;
		public static final int weather_24_n = 0x7f080187;
		public static final int weather_25 = 0x7f080188;
		public static final int weather_26 = 0x7f080189;
		public static final int weather_27 = 0x7f08018a;
		public static final int weather_28 = 0x7f08018b;
		public static final int weather_29 = 0x7f08018c;
		/**
		 * weather_2_n (0x18d) comes after weather_29 (0x18c) for the same reason: every name that
		 * starts with weather_2 and a digit sorts before the underscore form.
		 */
		public static final int weather_2_n = 0x7f08018d;
		public static final int weather_3 = 0x7f08018e;
		public static final int weather_30 = 0x7f08018f;
		public static final int weather_31 = 0x7f080190;
		public static final int weather_31_n = 0x7f080191;
		public static final int weather_32 = 0x7f080192;
		public static final int weather_32_n = 0x7f080193;
		public static final int weather_33 = 0x7f080194;
		public static final int weather_33_n = 0x7f080195;
		public static final int weather_34 = 0x7f080196;
		public static final int weather_34_n = 0x7f080197;
		public static final int weather_35 = 0x7f080198;
		public static final int weather_35_n = 0x7f080199;
		public static final int weather_36 = 0x7f08019a;
		public static final int weather_36_n = 0x7f08019b;
		public static final int weather_37 = 0x7f08019c;
		public static final int weather_38 = 0x7f08019d;
		public static final int weather_39 = 0x7f08019e;
		public static final int weather_3_n = 0x7f08019f;
		public static final int weather_4 = 0x7f0801a0;
		public static final int weather_40 = 0x7f0801a1;
		public static final int weather_41 = 0x7f0801a2;
		public static final int weather_42 = 0x7f0801a3;
		public static final int weather_43 = 0x7f0801a4;
		public static final int weather_43_n = 0x7f0801a5;
		public static final int weather_44 = 0x7f0801a6;
		public static final int weather_44_n = 0x7f0801a7;
		public static final int weather_45 = 0x7f0801a8;
		public static final int weather_45_n = 0x7f0801a9;
		public static final int weather_46 = 0x7f0801aa;
		public static final int weather_46_n = 0x7f0801ab;
		public static final int weather_47 = 0x7f0801ac;
		public static final int weather_47_n = 0x7f0801ad;
		public static final int weather_48 = 0x7f0801ae;
		public static final int weather_48_n = 0x7f0801af;
		public static final int weather_49 = 0x7f0801b0;
		public static final int weather_4_n = 0x7f0801b1;
		/**
		 * weather_5 at 0x1b2 is followed by weather_50 to weather_56 and weather_55_n before
		 * weather_6 at 0x1bb, so only some numbers in this series have an _n entry.
		 */
		public static final int weather_5 = 0x7f0801b2;
		public static final int weather_50 = 0x7f0801b3;
		public static final int weather_51 = 0x7f0801b4;
		public static final int weather_52 = 0x7f0801b5;
		public static final int weather_53 = 0x7f0801b6;
		public static final int weather_54 = 0x7f0801b7;
		public static final int weather_55 = 0x7f0801b8;
		public static final int weather_55_n = 0x7f0801b9;
		public static final int weather_56 = 0x7f0801ba;
		public static final int weather_6 = 0x7f0801bb;
		public static final int weather_7 = 0x7f0801bc;
		public static final int weather_7_n = 0x7f0801bd;
		public static final int weather_8 = 0x7f0801be;
		public static final int weather_8_n = 0x7f0801bf;
		/**
		 * weather_9 is 0x1c0, but weather_9_n is 0x1c3, three higher, because weather_90 (0x1c1)
		 * and weather_90_n (0x1c2) sort between them.
		 */
		public static final int weather_9 = 0x7f0801c0;
		public static final int weather_90 = 0x7f0801c1;
		public static final int weather_90_n = 0x7f0801c2;
		public static final int weather_9_n = 0x7f0801c3;
		/**
		 * The three fog images have consecutive ids 0x1c4 to 0x1c6, so within the run fog_n sits
		 * at 0x7f0801c3 + n; for example fog_2 gives 0x7f0801c5.
		 */
		public static final int weather_image_fog_1 = 0x7f0801c4;
		public static final int weather_image_fog_2 = 0x7f0801c5;
		public static final int weather_image_fog_3 = 0x7f0801c6;
		/**
		 * The four moon images sort alphabetically (firstquarter, full, lastquarter, new), which
		 * puts new last at 0x1ca, so code that maps a moon phase to an image must choose each one
		 * by name.
		 */
		public static final int weather_image_moon_firstquarter = 0x7f0801c7;
		public static final int weather_image_moon_full = 0x7f0801c8;
		public static final int weather_image_moon_lastquarter = 0x7f0801c9;
		public static final int weather_image_moon_new = 0x7f0801ca;
	}

	/**
	 * Type byte 0x0e. Its three entries take 0 to 2; the base name sorts first, then the
	 * _foreground and _round forms.
	 */
	public static final class mipmap {

		private mipmap() {
			// no op
		}

		public static final int ic_launcher = 0x7f0e0000;
		public static final int ic_launcher_foreground = 0x7f0e0001;
		public static final int ic_launcher_round = 0x7f0e0002;
	}

	/**
	 * Type byte 0x0f. Each constant names a plural resource, which Android resolves through
	 * Resources.getQuantityString together with a count; the entries used are 0x0000 and 0x0003.
	 */
	public static final class plurals {

		private plurals() {
			// no op
		}

		public static final int detail_warnings_endText = 0x7f0f0000;
		public static final int warnings_amount_of_alerts = 0x7f0f0003;
	}

	/**
	 * Type byte 0x10. Raw resources keep their file bytes unchanged and are read as a stream
	 * through Resources.openRawResource; entries run from 0x01 to 0x13.
	 */
	public static final class raw {

		private raw() {
			// no op
		}

		public static final int cow_bell = 0x7f100001;
		/**
		 * map_style_dark (0x05) and map_style_light (0x06) are neighbours because d sorts before
		 * l; which one to load is decided by the code that reads them.
		 */
		public static final int map_style_dark = 0x7f100005;
		public static final int map_style_light = 0x7f100006;
		/**
		 * rain_, rain_lightning_, rain_snow_ and snow_ each form a run of three consecutive ids,
		 * for example rain_snow_1 to rain_snow_3 at 0x0d to 0x0f. Inside one run, number n sits at
		 * the first id plus n minus 1, which holds only while no other name sorts into that run.
		 */
		public static final int rain_1 = 0x7f100007;
		public static final int rain_2 = 0x7f100008;
		public static final int rain_3 = 0x7f100009;
		public static final int rain_lightning_1 = 0x7f10000a;
		public static final int rain_lightning_2 = 0x7f10000b;
		public static final int rain_lightning_3 = 0x7f10000c;
		public static final int rain_snow_1 = 0x7f10000d;
		public static final int rain_snow_2 = 0x7f10000e;
		public static final int rain_snow_3 = 0x7f10000f;
		public static final int snow_1 = 0x7f100010;
		public static final int snow_2 = 0x7f100011;
		public static final int snow_3 = 0x7f100012;
		/**
		 * swiss_map_cities (0x13) is the highest raw entry, sorting after the snow_ run because w
		 * sorts after n.
		 */
		public static final int swiss_map_cities = 0x7f100013;
	}

	/**
	 * Type byte 0x11, the largest group, running from entry 0x000 to 0x2ae (686). Names follow
	 * strict character order, so uppercase names come before all lowercase ones and camelCase
	 * names sit where their letters put them.
	 */
	public static final class string {

		private string() {
			// no op
		}

		/**
		 * The three uppercase constants take entries 0 to 2 because uppercase letters (0x41 to
		 * 0x5a) sort below lowercase ones (0x61 to 0x7a). The ids point to configuration text that
		 * is read from resources at run time and is not held in this class.
		 */
		public static final int API_ACCESS_TOKEN = 0x7f110000;
		public static final int BASE_URL = 0x7f110001;
		public static final int ONE_SIGNAL_APP_ID = 0x7f110002;
		/**
		 * The entry jumps from 0x02 to 0x1e here, so the first lowercase string is 28 entries
		 * above the last uppercase one.
		 */
		public static final int about_app_title = 0x7f11001e;
		public static final int about_design = 0x7f11001f;
		public static final int about_design_title = 0x7f110020;
		public static final int about_design_website = 0x7f110021;
		public static final int about_fenaco = 0x7f110022;
		public static final int about_fenaco_email = 0x7f110023;
		public static final int about_fenaco_phone = 0x7f110024;
		public static final int about_fenaco_website = 0x7f110025;
		public static final int about_meteo = 0x7f110026;
		public static final int about_meteo_title = 0x7f110027;
		public static final int about_meteo_website = 0x7f110028;
		public static final int about_swissdev = 0x7f110029;
		public static final int about_swissdev_additional = 0x7f11002a;
		public static final int about_swissdev_email = 0x7f11002b;
		public static final int about_swissdev_phone = 0x7f11002c;
		public static final int about_swissdev_title = 0x7f11002d;
		public static final int about_swissdev_website = 0x7f11002e;
		public static final int about_title = 0x7f11002f;
		public static final int adjust_disclaimer = 0x7f110030;
		public static final int adjust_title = 0x7f110031;
		/**
		 * These 59 agc_ names take 0x32 to 0x6c with no gap. Their suffixes are uppercase
		 * hexadecimal, so they sort digits first and then A to F, and the ids follow that text
		 * order.
		 */
		public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f110032;
		public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f110033;
		public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f110034;
		public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f110035;
		public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f110036;
		public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f110037;
		public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f110038;
		public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f110039;
		public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f11003a;
		public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f11003b;
		public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f11003c;
		public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f11003d;
		public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f11003e;
		public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f11003f;
		public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f110040;
		public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f110041;
		public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f110042;
		public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f110043;
		public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f110044;
		public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f110045;
		public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f110046;
		public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f110047;
		public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110048;
		public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110049;
		public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f11004a;
		public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f11004b;
		public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f11004c;
		public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f11004d;
		public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f11004e;
		public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f11004f;
		public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f110050;
		public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f110051;
		public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f110052;
		public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f110053;
		public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f110054;
		public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f110055;
		public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f110056;
		public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110057;
		public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f110058;
		public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f110059;
		public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f11005a;
		public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f11005b;
		public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f11005c;
		public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f11005d;
		public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f11005e;
		public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f11005f;
		public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f110060;
		public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f110061;
		public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f110062;
		public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f110063;
		public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f110064;
		public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f110065;
		public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f110066;
		public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f110067;
		public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f110068;
		public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f110069;
		public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f11006a;
		public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f11006b;
		public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f11006c;
		/**
		 * The 57 agc_plugin_ names take 0x6d to 0xa5. The suffixes are not the same set as in the
		 * agc_ group, so one group cannot be derived from the other by prefix: this one holds
		 * 0x7f110073 with a suffix that the agc_ group does not use, and the agc_ group holds
		 * 0x7f110038 with a suffix absent here.
		 */
		public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f11006d;
		public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f11006e;
		public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f11006f;
		public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f110070;
		public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f110071;
		public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f110072;
		public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f110073;
		public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f110074;
		public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f110075;
		public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f110076;
		public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110077;
		public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110078;
		public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f110079;
		public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f11007a;
		public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f11007b;
		public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f11007c;
		public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f11007d;
		public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f11007e;
		public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f11007f;
		public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f110080;
		public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f110081;
		public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f110082;
		public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110083;
		public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110084;
		public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f110085;
		public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f110086;
		public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f110087;
		public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f110088;
		public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f110089;
		public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f11008a;
		public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f11008b;
		public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f11008c;
		public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f11008d;
		public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f11008e;
		public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f11008f;
		public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f110090;
		public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f110091;
		public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110092;
		public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f110093;
		public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f110094;
		public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110095;
		public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f110096;
		public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110097;
		public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f110098;
		public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f110099;
		public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f11009a;
		public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f11009b;
		public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f11009c;
		public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f11009d;
		public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f11009e;
		public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f11009f;
		public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f1100a0;
		public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f1100a1;
		public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f1100a2;
		public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f1100a3;
		public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f1100a4;
		public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f1100a5;
		/**
		 * The ten alarm_ strings take 0xa6 to 0xaf, with the detail_ group sorting before the
		 * overview_ group.
		 */
		public static final int alarm_detail_general_description = 0x7f1100a6;
		public static final int alarm_detail_introduction_description = 0x7f1100a7;
		public static final int alarm_detail_introduction_title = 0x7f1100a8;
		public static final int alarm_detail_loading_error = 0x7f1100a9;
		public static final int alarm_detail_update_error = 0x7f1100aa;
		public static final int alarm_overview_general_settings = 0x7f1100ab;
		public static final int alarm_overview_introduction_description = 0x7f1100ac;
		public static final int alarm_overview_introduction_title = 0x7f1100ad;
		public static final int alarm_overview_loading_error = 0x7f1100ae;
		public static final int alarm_overview_title = 0x7f1100af;
		/**
		 * The nineteen analytics_ strings form one unbroken run from 0xb0 to 0xc2, one for each
		 * name suffix, in alphabetical order.
		 */
		public static final int analytics_adjust = 0x7f1100b0;
		public static final int analytics_alarm_detail = 0x7f1100b1;
		public static final int analytics_alarm_overview = 0x7f1100b2;
		public static final int analytics_contact = 0x7f1100b3;
		public static final int analytics_detail = 0x7f1100b4;
		public static final int analytics_favorites = 0x7f1100b5;
		public static final int analytics_home = 0x7f1100b6;
		public static final int analytics_impressum = 0x7f1100b7;
		public static final int analytics_more = 0x7f1100b8;
		public static final int analytics_newsletter = 0x7f1100b9;
		public static final int analytics_onboarding = 0x7f1100ba;
		public static final int analytics_pollen = 0x7f1100bb;
		public static final int analytics_radar = 0x7f1100bc;
		public static final int analytics_shops = 0x7f1100bd;
		public static final int analytics_temperature_overview = 0x7f1100be;
		public static final int analytics_top_offers = 0x7f1100bf;
		public static final int analytics_warnings = 0x7f1100c0;
		public static final int analytics_webcams = 0x7f1100c1;
		public static final int analytics_winter_sports = 0x7f1100c2;
		/**
		 * app_name is entry 0xc4; the entry 0xc3 after the analytics run is not used by any
		 * constant here.
		 */
		public static final int app_name = 0x7f1100c4;
		public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1100ce;
		/**
		 * The three config_loading_error_ strings (0xe1 to 0xe3) sort as description,
		 * retry_button, title, so the title comes last by id.
		 */
		public static final int config_loading_error_description = 0x7f1100e1;
		public static final int config_loading_error_retry_button = 0x7f1100e2;
		public static final int config_loading_error_title = 0x7f1100e3;
		/**
		 * The contact_ strings take 0xe4 to 0xf2 as one run; their order follows the names, not
		 * the order of fields in a form.
		 */
		public static final int contact_adress_placeholder = 0x7f1100e4;
		public static final int contact_city_placeholder = 0x7f1100e5;
		public static final int contact_disclaimer = 0x7f1100e6;
		public static final int contact_email_placeholder = 0x7f1100e7;
		public static final int contact_firstname_placeholder = 0x7f1100e8;
		public static final int contact_introduction_text = 0x7f1100e9;
		public static final int contact_message_placeholder = 0x7f1100ea;
		public static final int contact_phone_placeholder = 0x7f1100eb;
		public static final int contact_plz_placeholder = 0x7f1100ec;
		public static final int contact_salutation_placeholder = 0x7f1100ed;
		public static final int contact_submit = 0x7f1100ee;
		public static final int contact_submit_error = 0x7f1100ef;
		public static final int contact_submit_success = 0x7f1100f0;
		public static final int contact_surname_placeholder = 0x7f1100f1;
		public static final int contact_title = 0x7f1100f2;
		public static final int db_name = 0x7f1100f4;
		public static final int default_web_client_id = 0x7f1100f7;
		public static final int detail_additional_info_humidity = 0x7f1100f8;
		public static final int detail_additional_info_rain = 0x7f1100f9;
		public static final int detail_additional_info_wind = 0x7f1100fa;
		public static final int detail_bookmark = 0x7f1100fb;
		public static final int detail_favorite = 0x7f1100fc;
		public static final int detail_general_situation = 0x7f1100fd;
		public static final int detail_humidity_graph_title = 0x7f1100fe;
		/**
		 * The four depth and height labels sort as text: 1_m_below, 20_cm_below, 5_cm_above,
		 * 5_cm_below (0xff to 0x102). That order matches neither depth nor height, so code that
		 * lists them by level has to pick each constant by name.
		 */
		public static final int detail_infos_1_m_below_surface = 0x7f1100ff;
		public static final int detail_infos_20_cm_below_surface = 0x7f110100;
		public static final int detail_infos_5_cm_above_surface = 0x7f110101;
		public static final int detail_infos_5_cm_below_surface = 0x7f110102;
		public static final int detail_infos_accuracy = 0x7f110103;
		public static final int detail_infos_air_pressure = 0x7f110104;
		public static final int detail_infos_average_temperature = 0x7f110105;
		public static final int detail_infos_evaporation = 0x7f110106;
		public static final int detail_infos_fog_upper_bound = 0x7f110107;
		public static final int detail_infos_global_radiation = 0x7f110108;
		public static final int detail_infos_humidity = 0x7f110109;
		public static final int detail_infos_precip = 0x7f11010a;
		public static final int detail_infos_precip_probability = 0x7f11010b;
		public static final int detail_infos_title = 0x7f11010c;
		public static final int detail_infos_uv_index = 0x7f11010d;
		public static final int detail_measuring_coordinates = 0x7f11010e;
		public static final int detail_measuring_station_elevation = 0x7f11010f;
		public static final int detail_measuring_station_elevation_title = 0x7f110110;
		public static final int detail_measuring_station_time = 0x7f110111;
		public static final int detail_measuring_station_time_title = 0x7f110112;
		public static final int detail_measuring_station_title = 0x7f110113;
		/**
		 * The four moon phase strings sort exactly like the moon drawables (first_quarter, full,
		 * last_quarter, new), so the nth string and the nth image in the two lists name the same
		 * phase.
		 */
		public static final int detail_moon_first_quarter = 0x7f110114;
		public static final int detail_moon_full = 0x7f110115;
		public static final int detail_moon_last_quarter = 0x7f110116;
		public static final int detail_moon_new = 0x7f110117;
		public static final int detail_moon_title = 0x7f110118;
		public static final int detail_nearby = 0x7f110119;
		public static final int detail_nearby_distance = 0x7f11011a;
		public static final int detail_nearby_measure_date = 0x7f11011b;
		public static final int detail_observation_last_update = 0x7f11011c;
		public static final int detail_observation_name = 0x7f11011d;
		public static final int detail_outlooks = 0x7f11011e;
		public static final int detail_pollen = 0x7f11011f;
		public static final int detail_pollutants = 0x7f110120;
		public static final int detail_sun_moon_moonrise = 0x7f110121;
		public static final int detail_sun_moon_moonset = 0x7f110122;
		public static final int detail_sun_moon_sun_duration = 0x7f110123;
		public static final int detail_sun_moon_sunrise = 0x7f110124;
		public static final int detail_sun_moon_sunset = 0x7f110125;
		public static final int detail_sun_moon_title = 0x7f110126;
		/**
		 * detail_sun_moon_title_endText (0x127) follows detail_sun_moon_title (0x126) because a
		 * name that extends another always sorts right after it when nothing else shares the
		 * prefix.
		 */
		public static final int detail_sun_moon_title_endText = 0x7f110127;
		public static final int detail_temperature_and_precip_above_surface_description = 0x7f110128;
		public static final int detail_temperature_and_precip_below_surface_description = 0x7f110129;
		public static final int detail_temperature_and_precip_graph_title = 0x7f11012a;
		public static final int detail_warnings = 0x7f11012b;
		public static final int detail_warnings_no_warnings = 0x7f11012c;
		/**
		 * The seven detail_wind_ strings take 0x12d to 0x133; beaufort, direction, graph_title,
		 * gusts, knots, speed, title is alphabetical order.
		 */
		public static final int detail_wind_beaufort = 0x7f11012d;
		public static final int detail_wind_direction = 0x7f11012e;
		public static final int detail_wind_graph_title = 0x7f11012f;
		public static final int detail_wind_gusts = 0x7f110130;
		public static final int detail_wind_knots = 0x7f110131;
		public static final int detail_wind_speed = 0x7f110132;
		public static final int detail_wind_title = 0x7f110133;
		/**
		 * The id jumps from 0x133 to 0x16d here, a gap of 58 entries, the widest between
		 * neighbouring strings.
		 */
		public static final int favorite_text_description = 0x7f11016d;
		public static final int favorite_text_title = 0x7f11016e;
		public static final int favorites_finish = 0x7f11016f;
		public static final int favorites_title = 0x7f110170;
		public static final int favorites_today = 0x7f110171;
		/**
		 * The constants from here to google_storage_bucket name configuration text for outside
		 * services; only the resource entry numbers live here, and the values come from the
		 * resource table at run time.
		 */
		public static final int firebase_database_url = 0x7f110173;
		public static final int gcm_defaultSenderId = 0x7f110174;
		public static final int google_api_key = 0x7f110178;
		public static final int google_app_id = 0x7f110179;
		public static final int google_crash_reporting_api_key = 0x7f11017a;
		public static final int google_storage_bucket = 0x7f11017b;
		/**
		 * The home_ strings run from 0x17c to 0x18e without a gap; home_text_north, south and west
		 * sort in alphabetical order.
		 */
		public static final int home_adjust = 0x7f11017c;
		public static final int home_favorite_map = 0x7f11017d;
		public static final int home_general_situation = 0x7f11017e;
		public static final int home_graph_today = 0x7f11017f;
		public static final int home_hour = 0x7f110180;
		public static final int home_multi_map = 0x7f110181;
		public static final int home_outlook = 0x7f110182;
		public static final int home_prognosis = 0x7f110183;
		public static final int home_search_error = 0x7f110184;
		public static final int home_search_not_found = 0x7f110185;
		public static final int home_search_placeholder = 0x7f110186;
		public static final int home_text_north_title = 0x7f110187;
		public static final int home_text_south_title = 0x7f110188;
		public static final int home_text_west_title = 0x7f110189;
		public static final int home_title = 0x7f11018a;
		public static final int home_to_favorites = 0x7f11018b;
		public static final int home_video_caption = 0x7f11018c;
		public static final int home_video_title = 0x7f11018d;
		public static final int home_webcams = 0x7f11018e;
		/**
		 * location_search (0x195) and locations_search_title (0x196) differ only by an s, and the
		 * shorter name sorts first because the underscore (0x5f) sorts below s.
		 */
		public static final int location_search = 0x7f110195;
		public static final int locations_search_title = 0x7f110196;
		/**
		 * The five menu_ strings take 0x1d0 to 0x1d4 in the same order as the ic_menu_ drawables,
		 * so a tab at position i can take both its label and its icon by position.
		 */
		public static final int menu_home = 0x7f1101d0;
		public static final int menu_more = 0x7f1101d1;
		public static final int menu_pollen = 0x7f1101d2;
		public static final int menu_radar = 0x7f1101d3;
		public static final int menu_warnings = 0x7f1101d4;
		/**
		 * The thirteen more_ strings take 0x1d5 to 0x1e1 minus one: more_version is 0x1e0 and the
		 * next constant, newsletter_agrar, is 0x1e2.
		 */
		public static final int more_cart = 0x7f1101d5;
		public static final int more_contact = 0x7f1101d6;
		public static final int more_impressum = 0x7f1101d7;
		public static final int more_locations = 0x7f1101d8;
		public static final int more_newsletter = 0x7f1101d9;
		public static final int more_no_browser_found = 0x7f1101da;
		public static final int more_privacy = 0x7f1101db;
		public static final int more_settings = 0x7f1101dc;
		public static final int more_share = 0x7f1101dd;
		public static final int more_title = 0x7f1101de;
		public static final int more_top_offers = 0x7f1101df;
		public static final int more_version = 0x7f1101e0;
		public static final int newsletter_agrar = 0x7f1101e2;
		public static final int newsletter_disclaimer = 0x7f1101e3;
		public static final int newsletter_email_placeholder = 0x7f1101e4;
		public static final int newsletter_firstname_placeholder = 0x7f1101e5;
		public static final int newsletter_lastname_placeholder = 0x7f1101e6;
		/**
		 * newsletter_mr (0x1e7) and newsletter_mrs (0x1e8) differ only by a trailing s, so the
		 * shorter name gets the lower id.
		 */
		public static final int newsletter_mr = 0x7f1101e7;
		public static final int newsletter_mrs = 0x7f1101e8;
		public static final int newsletter_products = 0x7f1101e9;
		public static final int newsletter_submit = 0x7f1101ea;
		public static final int newsletter_submit_error = 0x7f1101eb;
		public static final int newsletter_submit_success = 0x7f1101ec;
		public static final int newsletter_title = 0x7f1101ed;
		public static final int notification_alarm_title = 0x7f1101ef;
		/**
		 * The on_boarding_ strings form a run from 0x1f2 to 0x210; the level, permissions,
		 * version, welcome and whats_new groups follow alphabetical order.
		 */
		public static final int on_boarding_level_advanced = 0x7f1101f2;
		public static final int on_boarding_level_disclaimer = 0x7f1101f3;
		public static final int on_boarding_level_normal = 0x7f1101f4;
		public static final int on_boarding_level_of_detail_description = 0x7f1101f5;
		public static final int on_boarding_level_of_detail_info_description = 0x7f1101f6;
		public static final int on_boarding_level_of_detail_info_title = 0x7f1101f7;
		public static final int on_boarding_level_of_detail_title = 0x7f1101f8;
		public static final int on_boarding_permissions_description = 0x7f1101f9;
		public static final int on_boarding_permissions_location_description = 0x7f1101fa;
		public static final int on_boarding_permissions_location_title = 0x7f1101fb;
		public static final int on_boarding_permissions_notification_description = 0x7f1101fc;
		public static final int on_boarding_permissions_notification_title = 0x7f1101fd;
		public static final int on_boarding_permissions_title = 0x7f1101fe;
		public static final int on_boarding_title = 0x7f1101ff;
		public static final int on_boarding_version_number = 0x7f110200;
		public static final int on_boarding_version_text = 0x7f110201;
		public static final int on_boarding_welcome_description = 0x7f110202;
		public static final int on_boarding_welcome_item_description = 0x7f110203;
		public static final int on_boarding_welcome_title = 0x7f110204;
		public static final int on_boarding_whats_new_description = 0x7f110205;
		public static final int on_boarding_whats_new_title = 0x7f110206;
		/**
		 * The whats_new feature strings pair each description with the title one id above it, for
		 * example weather_alarm_description 0x207 and weather_alarm_title 0x208, because
		 * description sorts before title.
		 */
		public static final int on_boarding_whats_new_weather_alarm_description = 0x7f110207;
		public static final int on_boarding_whats_new_weather_alarm_title = 0x7f110208;
		public static final int on_boarding_whats_new_weather_dark_mode_description = 0x7f110209;
		public static final int on_boarding_whats_new_weather_dark_mode_title = 0x7f11020a;
		public static final int on_boarding_whats_new_weather_icons_description = 0x7f11020b;
		public static final int on_boarding_whats_new_weather_icons_title = 0x7f11020c;
		public static final int on_boarding_whats_new_weather_performance_description = 0x7f11020d;
		public static final int on_boarding_whats_new_weather_performance_title = 0x7f11020e;
		public static final int on_boarding_whats_new_weather_pollen_description = 0x7f11020f;
		public static final int on_boarding_whats_new_weather_pollen_title = 0x7f110210;
		public static final int pollen_controller_today = 0x7f110214;
		/**
		 * The pollen_filter_ strings fill 0x215 to 0x22b without a gap, but pollen_filter_button
		 * (0x21a) sorts into the middle of that range, so code that walks the range also reaches
		 * that entry.
		 */
		public static final int pollen_filter_ambrosia = 0x7f110215;
		public static final int pollen_filter_ampfer = 0x7f110216;
		public static final int pollen_filter_beifuss = 0x7f110217;
		public static final int pollen_filter_birke = 0x7f110218;
		public static final int pollen_filter_buche = 0x7f110219;
		public static final int pollen_filter_button = 0x7f11021a;
		public static final int pollen_filter_edelkastanie = 0x7f11021b;
		public static final int pollen_filter_eiche = 0x7f11021c;
		public static final int pollen_filter_erle = 0x7f11021d;
		public static final int pollen_filter_esche = 0x7f11021e;
		public static final int pollen_filter_gerste = 0x7f11021f;
		public static final int pollen_filter_graeser = 0x7f110220;
		public static final int pollen_filter_hagenbuche = 0x7f110221;
		public static final int pollen_filter_hasel = 0x7f110222;
		public static final int pollen_filter_linde = 0x7f110223;
		public static final int pollen_filter_loewenzahn = 0x7f110224;
		public static final int pollen_filter_pappel = 0x7f110225;
		public static final int pollen_filter_platane = 0x7f110226;
		public static final int pollen_filter_roggen = 0x7f110227;
		public static final int pollen_filter_ulme = 0x7f110228;
		public static final int pollen_filter_wegerich = 0x7f110229;
		public static final int pollen_filter_weide = 0x7f11022a;
		public static final int pollen_filter_weizen = 0x7f11022b;
		public static final int pollen_info_section_title = 0x7f11022c;
		/**
		 * pollen_prefix, pollen_suffix and pollen_suffix_2 take 0x22d to 0x22f; the _2 form
		 * follows its base name directly.
		 */
		public static final int pollen_prefix = 0x7f11022d;
		public static final int pollen_suffix = 0x7f11022e;
		public static final int pollen_suffix_2 = 0x7f11022f;
		public static final int pollen_title = 0x7f110230;
		public static final int privacy_url = 0x7f110231;
		public static final int project_id = 0x7f110232;
		/**
		 * The radar_ strings run from 0x233 to 0x240 in one block; the info_section titles sort as
		 * clouds, gust, rain, wind.
		 */
		public static final int radar_info_section_bottom_text = 0x7f110233;
		public static final int radar_info_section_title_clouds = 0x7f110234;
		public static final int radar_info_section_title_gust = 0x7f110235;
		public static final int radar_info_section_title_rain = 0x7f110236;
		public static final int radar_info_section_title_wind = 0x7f110237;
		public static final int radar_layer_clouds = 0x7f110238;
		public static final int radar_layer_gust = 0x7f110239;
		public static final int radar_layer_rain = 0x7f11023a;
		public static final int radar_layer_wind = 0x7f11023b;
		public static final int radar_loading_error_button = 0x7f11023c;
		public static final int radar_loading_error_title = 0x7f11023d;
		public static final int radar_measurement = 0x7f11023e;
		public static final int radar_prognosis = 0x7f11023f;
		public static final int radar_title = 0x7f110240;
		/**
		 * searchPlaceholder is in camelCase and sorts between radar_title and
		 * settings_app_level_of_detail because e-a sorts before e-t; its id (0x243) follows that
		 * position.
		 */
		public static final int searchPlaceholder = 0x7f110243;
		public static final int settings_app_level_of_detail = 0x7f110246;
		public static final int settings_app_settings = 0x7f110247;
		public static final int settings_level_of_detail_advanced = 0x7f110248;
		public static final int settings_level_of_detail_normal = 0x7f110249;
		public static final int settings_mode_change_dialog_button = 0x7f11024a;
		public static final int settings_mode_change_dialog_title = 0x7f11024b;
		public static final int settings_title = 0x7f11024c;
		/**
		 * The seven shops_desc_weekday_ strings have consecutive ids, so weekday n (1 to 7) maps
		 * to 0x7f11024c + n; for example 7 gives 0x7f110253. The mapping holds only while no other
		 * name sorts into the run.
		 */
		public static final int shops_desc_weekday_1 = 0x7f11024d;
		public static final int shops_desc_weekday_2 = 0x7f11024e;
		public static final int shops_desc_weekday_3 = 0x7f11024f;
		public static final int shops_desc_weekday_4 = 0x7f110250;
		public static final int shops_desc_weekday_5 = 0x7f110251;
		public static final int shops_desc_weekday_6 = 0x7f110252;
		public static final int shops_desc_weekday_7 = 0x7f110253;
		public static final int shops_email = 0x7f110254;
		public static final int shops_opening_hours = 0x7f110255;
		public static final int shops_phone = 0x7f110256;
		public static final int shops_route = 0x7f110257;
		public static final int shops_title = 0x7f110258;
		public static final int shops_web = 0x7f110259;
		/**
		 * temperature_overview_now (0x260) follows shops_web at 0x259, a gap of seven entries.
		 */
		public static final int temperature_overview_now = 0x7f110260;
		public static final int temperature_overview_title = 0x7f110261;
		public static final int top_offer_stock = 0x7f110265;
		public static final int top_offers_title = 0x7f110266;
		/**
		 * The warnings_ strings take 0x267 to 0x26d; subscribe and subscribe_error sit next to
		 * each other, and unsubscribe sorts last by its leading u.
		 */
		public static final int warnings_alert_date_range = 0x7f110267;
		public static final int warnings_level = 0x7f110268;
		public static final int warnings_my_alarms = 0x7f110269;
		public static final int warnings_subscribe = 0x7f11026a;
		public static final int warnings_subscribe_error = 0x7f11026b;
		public static final int warnings_title = 0x7f11026c;
		public static final int warnings_unsubscribe = 0x7f11026d;
		/**
		 * The eight weather_header_ strings fill 0x26e to 0x275 in alphabetical order.
		 */
		public static final int weather_header_error_title = 0x7f11026e;
		public static final int weather_header_gps_activate_description = 0x7f11026f;
		public static final int weather_header_gps_deactivated = 0x7f110270;
		public static final int weather_header_gps_not_available = 0x7f110271;
		public static final int weather_header_loading_error = 0x7f110272;
		public static final int weather_header_measuring_station = 0x7f110273;
		public static final int weather_header_permission_description = 0x7f110274;
		public static final int weather_header_reload = 0x7f110275;
		/**
		 * The webcams_ strings run from 0x276 to 0x28e. Each info field with a value pairs title
		 * and value at neighbouring ids, for example altitude_title 0x277 and altitude_value
		 * 0x278.
		 */
		public static final int webcams_detail_taken_at = 0x7f110276;
		public static final int webcams_info_altitude_title = 0x7f110277;
		public static final int webcams_info_altitude_value = 0x7f110278;
		public static final int webcams_info_angle_title = 0x7f110279;
		public static final int webcams_info_angle_value = 0x7f11027a;
		public static final int webcams_info_canton_title = 0x7f11027b;
		public static final int webcams_info_country_title = 0x7f11027c;
		public static final int webcams_info_customer_address_title = 0x7f11027d;
		public static final int webcams_info_customer_name_title = 0x7f11027e;
		public static final int webcams_info_interval_title = 0x7f11027f;
		public static final int webcams_info_interval_value = 0x7f110280;
		public static final int webcams_info_last_update_title = 0x7f110281;
		public static final int webcams_info_latitude_title = 0x7f110282;
		public static final int webcams_info_longitude_title = 0x7f110283;
		public static final int webcams_info_round_shot = 0x7f110284;
		public static final int webcams_info_status_title = 0x7f110285;
		public static final int webcams_info_title = 0x7f110286;
		public static final int webcams_info_town_title = 0x7f110287;
		public static final int webcams_info_website = 0x7f110288;
		public static final int webcams_info_website_title = 0x7f110289;
		public static final int webcams_loading_error_confirm = 0x7f11028a;
		public static final int webcams_loading_error_dismiss = 0x7f11028b;
		public static final int webcams_loading_error_title = 0x7f11028c;
		public static final int webcams_search_title = 0x7f11028d;
		public static final int webcams_title = 0x7f11028e;
		/**
		 * widget_config_error, header and title take 0x28f to 0x291.
		 */
		public static final int widget_config_error = 0x7f11028f;
		public static final int widget_config_header = 0x7f110290;
		public static final int widget_config_title = 0x7f110291;
		/**
		 * The twenty-nine winter_sports_ strings fill 0x292 to 0x2ae without a gap, grouped by
		 * their second word (avalanches, cross_country, ski, toboggan and the shared labels), all
		 * in alphabetical order.
		 */
		public static final int winter_sports_avalanches_card_title = 0x7f110292;
		public static final int winter_sports_centimeters = 0x7f110293;
		public static final int winter_sports_closed = 0x7f110294;
		public static final int winter_sports_cross_country_card_title = 0x7f110295;
		public static final int winter_sports_cross_country_open_slopes = 0x7f110296;
		public static final int winter_sports_cross_country_slopes_condition = 0x7f110297;
		public static final int winter_sports_cross_country_slopes_snow_condition = 0x7f110298;
		public static final int winter_sports_distance = 0x7f110299;
		public static final int winter_sports_footer = 0x7f11029a;
		public static final int winter_sports_kilometers = 0x7f11029b;
		public static final int winter_sports_last_snowfall = 0x7f11029c;
		public static final int winter_sports_name = 0x7f11029d;
		public static final int winter_sports_open = 0x7f11029e;
		public static final int winter_sports_region_card_title = 0x7f11029f;
		public static final int winter_sports_ski_card_title = 0x7f1102a0;
		public static final int winter_sports_ski_open_kilometers = 0x7f1102a1;
		public static final int winter_sports_ski_open_lifts = 0x7f1102a2;
		public static final int winter_sports_ski_open_slopes = 0x7f1102a3;
		public static final int winter_sports_ski_slopes_condition = 0x7f1102a4;
		public static final int winter_sports_ski_slopes_snow_condition = 0x7f1102a5;
		public static final int winter_sports_snowdepth_top = 0x7f1102a6;
		public static final int winter_sports_snowdepth_valley = 0x7f1102a7;
		public static final int winter_sports_status = 0x7f1102a8;
		public static final int winter_sports_toboggan_card_title = 0x7f1102a9;
		public static final int winter_sports_toboggan_open_lifts = 0x7f1102aa;
		public static final int winter_sports_toboggan_open_slopes = 0x7f1102ab;
		public static final int winter_sports_toboggan_slopes_condition = 0x7f1102ac;
		public static final int winter_sports_toboggan_slopes_snow_condition = 0x7f1102ad;
		/**
		 * winter_sports_update (0x2ae) is the highest string entry; a string name that sorts after
		 * it would take the next entry without moving any earlier id.
		 */
		public static final int winter_sports_update = 0x7f1102ae;
	}

	/**
	 * Type byte 0x12. Each constant names a theme or style resource, applied through the Android
	 * theme system rather than read as a value.
	 */
	public static final class style {

		private style() {
			// no op
		}

		/**
		 * This name sorts before Theme_Landiwetterandroid because uppercase S (0x53) sorts below
		 * lowercase a (0x61), so the splash-screen theme gets the lower id, 0x15f.
		 */
		public static final int Theme_LandiwetterSplashScreenTheme = 0x7f12015f;
		public static final int Theme_Landiwetterandroid = 0x7f120160;
		/**
		 * The entry jumps from 0x160 to 0x164, so the widget configuration theme is not the next
		 * id after the two themes above it.
		 */
		public static final int Theme_WidgetSmallConfigActivity = 0x7f120164;
	}

	/**
	 * Type byte 0x14. Each constant names a compiled XML resource, which can be read through
	 * Resources.getXml.
	 */
	public static final class xml {

		private xml() {
			// no op
		}

		/**
		 * remote_config_defaults is entry 0x01 and weather_widget_small entry 0x02, in name order
		 * like every other group.
		 */
		public static final int remote_config_defaults = 0x7f140001;
		/**
		 * This is the last constant of the last group; no nested class here uses a type byte above
		 * 0x14.
		 */
		public static final int weather_widget_small = 0x7f140002;
	}
}
