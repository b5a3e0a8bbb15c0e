package com.renvonix.torch;

public final class R {
  private R() {
  }

  public static final class array {
    private array() {
    }

    public static final int enabled = 2130903040;

    public static final int per_app_proxy_update_on_change_value = 2130903041;

    public static final int profile_source = 2130903042;

    public static final int profile_type = 2130903043;
  }

  public static final class attr {
    private attr() {
    }

    public static final int colorOnSurface = 2130968873;
  }

  public static final class color {
    private color() {
    }

    public static final int black = 2131099681;

    public static final int blue_grey_600 = 2131099682;

    public static final int error = 2131099743;

    public static final int ic_launcher_background = 2131099750;

    public static final int log_blue = 2131099751;

    public static final int log_blue_light = 2131099752;

    public static final int log_green = 2131099753;

    public static final int log_purple = 2131099754;

    public static final int log_red = 2131099755;

    public static final int log_red_light = 2131099756;

    public static final int log_white = 2131099757;

    public static final int log_yellow = 2131099758;

    public static final int onError = 2131100415;

    public static final int onPrimary = 2131100416;

    public static final int onPrimaryContainer = 2131100417;

    public static final int onSecondary = 2131100418;

    public static final int onSecondaryContainer = 2131100419;

    public static final int onSurface = 2131100420;

    public static final int onSurfaceVariant = 2131100421;

    public static final int primary = 2131100423;

    public static final int primaryContainer = 2131100424;

    public static final int secondary = 2131100435;

    public static final int secondaryContainer = 2131100436;

    public static final int seed = 2131100441;

    public static final int surface = 2131100442;

    public static final int white = 2131100453;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int bg_chip = 2131230841;

    public static final int bg_error_container = 2131230842;

    public static final int bg_rounded_rectangle = 2131230843;

    public static final int bg_rounded_rectangle_active = 2131230844;

    public static final int bg_user_avatar = 2131230845;

    public static final int bg_vip_badge = 2131230846;

    public static final int bg_vip_icon = 2131230847;

    public static final int ic_add_24 = 2131230863;

    public static final int ic_arrow_back_24 = 2131230864;

    public static final int ic_baseline_create_new_folder_24 = 2131230867;

    public static final int ic_baseline_file_open_24 = 2131230868;

    public static final int ic_check_24 = 2131230875;

    public static final int ic_close_24 = 2131230878;

    public static final int ic_dashboard_black_24dp = 2131230879;

    public static final int ic_delete_24 = 2131230880;

    public static final int ic_edit_24 = 2131230881;

    public static final int ic_electric_bolt_24 = 2131230882;

    public static final int ic_email_24 = 2131230883;

    public static final int ic_error = 2131230884;

    public static final int ic_error_24 = 2131230885;

    public static final int ic_expand_less_24 = 2131230886;

    public static final int ic_expand_more_24 = 2131230887;

    public static final int ic_find_in_page_24 = 2131230888;

    public static final int ic_home_24 = 2131230889;

    public static final int ic_info_24 = 2131230890;

    public static final int ic_insert_drive_file_24 = 2131230891;

    public static final int ic_ios_share_24 = 2131230892;

    public static final int ic_launcher_foreground = 2131230894;

    public static final int ic_location_24 = 2131230895;

    public static final int ic_menu = 2131230899;

    public static final int ic_message_24 = 2131230900;

    public static final int ic_more_vert_24 = 2131230901;

    public static final int ic_note_add_24 = 2131230906;

    public static final int ic_person_24 = 2131230907;

    public static final int ic_play_arrow_24 = 2131230908;

    public static final int ic_qr_code_2_24 = 2131230909;

    public static final int ic_route = 2131230910;

    public static final int ic_settings_24 = 2131230912;

    public static final int ic_star_24 = 2131230913;

    public static final int ic_stop_24 = 2131230914;

    public static final int ic_torch = 2131230915;

    public static final int ic_update_24 = 2131230916;

    public static final int icon_picture = 2131230917;

    public static final int splash_icon = 2131230992;

    public static final int start_picture = 2131230993;

    public static final int torch_logo = 2131230997;
  }

  public static final class id {
    private id() {
    }

    public static final int action_check = 2131296315;

    public static final int action_copy = 2131296318;

    public static final int action_copy_application_label = 2131296319;

    public static final int action_copy_package_name = 2131296320;

    public static final int action_copy_uid = 2131296321;

    public static final int action_delete = 2131296322;

    public static final int action_deselect_all = 2131296323;

    public static final int action_enable_torch = 2131296325;

    public static final int action_export = 2131296326;

    public static final int action_format = 2131296327;

    public static final int action_hide_disabled_apps = 2131296328;

    public static final int action_hide_offline_apps = 2131296329;

    public static final int action_hide_system_apps = 2131296330;

    public static final int action_import = 2131296332;

    public static final int action_mobile_nav_to_me = 2131296335;

    public static final int action_mobile_nav_to_routeselection = 2131296336;

    public static final int action_mode_exclude = 2131296340;

    public static final int action_mode_include = 2131296341;

    public static final int action_redo = 2131296342;

    public static final int action_scan_china_apps = 2131296343;

    public static final int action_search = 2131296344;

    public static final int action_select_all = 2131296345;

    public static final int action_share = 2131296346;

    public static final int action_share_url = 2131296347;

    public static final int action_sort_by_install_time = 2131296348;

    public static final int action_sort_by_name = 2131296349;

    public static final int action_sort_by_package_name = 2131296350;

    public static final int action_sort_by_uid = 2131296351;

    public static final int action_sort_by_update_time = 2131296352;

    public static final int action_sort_reverse = 2131296353;

    public static final int action_torch_navigation_home_to_navigation_home = 2131296355;

    public static final int action_undo = 2131296356;

    public static final int action_use_front_camera = 2131296357;

    public static final int action_use_vendor_analyzer = 2131296358;

    public static final int appIcon = 2131296373;

    public static final int appName = 2131296374;

    public static final int appTypeText = 2131296375;

    public static final int app_icon = 2131296376;

    public static final int app_list = 2131296377;

    public static final int appbar_layout = 2131296378;

    public static final int application_label = 2131296379;

    public static final int autoUpdate = 2131296387;

    public static final int autoUpdateInterval = 2131296388;

    public static final int backgroundPermissionCard = 2131296390;

    public static final int bindButton = 2131296397;

    public static final int bindEmailCard = 2131296398;

    public static final int changeRouteButton = 2131296424;

    public static final int change_route_button = 2131296425;

    public static final int checkIcon = 2131296426;

    public static final int checkUpdateButton = 2131296427;

    public static final int checkUpdateEnabled = 2131296428;

    public static final int check_proxy_button = 2131296429;

    public static final int clashModeButton = 2131296434;

    public static final int clashModeButtonText = 2131296435;

    public static final int clashModeCard = 2131296436;

    public static final int clashModeList = 2131296437;

    public static final int clearButton = 2131296438;

    public static final int clearErrorButton = 2131296439;

    public static final int codeInput = 2131296445;

    public static final int codeInputLayout = 2131296446;

    public static final int configOverrideCard = 2131296451;

    public static final int configureAppListButton = 2131296452;

    public static final int configureOverridesButton = 2131296453;

    public static final int connectionStatusText = 2131296455;

    public static final int connection_button = 2131296456;

    public static final int connection_status_container = 2131296457;

    public static final int connection_status_text = 2131296458;

    public static final int container = 2131296461;

    public static final int corePathLayout = 2131296467;

    public static final int corePathText = 2131296468;

    public static final int coreTypeText = 2131296469;

    public static final int createProfile = 2131296473;

    public static final int create_manually = 2131296474;

    public static final int dashboardPager = 2131296479;

    public static final int dashboardTabContainer = 2131296480;

    public static final int dashboardTabLayout = 2131296481;

    public static final int dataSizeText = 2131296482;

    public static final int disableMemoryLimit = 2131296500;

    public static final int dontKillMyAppButton = 2131296504;

    public static final int downlinkText = 2131296505;

    public static final int downlinkTotalText = 2131296506;

    public static final int drag_handle = 2131296515;

    public static final int dynamicNotificationEnabled = 2131296517;

    public static final int editButton = 2131296523;

    public static final int editor = 2131296526;

    public static final int emailInput = 2131296528;

    public static final int emailInputLayout = 2131296529;

    public static final int emailStatus = 2131296530;

    public static final int errorContainer = 2131296536;

    public static final int errorIcon = 2131296537;

    public static final int errorText = 2131296538;

    public static final int expandButton = 2131296541;

    public static final int fab = 2131296544;

    public static final int fileSourceMenu = 2131296546;

    public static final int goVersionLayout = 2131296568;

    public static final int goVersionText = 2131296569;

    public static final int goroutinesText = 2131296571;

    public static final int groupName = 2131296574;

    public static final int groupType = 2131296575;

    public static final int group_selected = 2131296577;

    public static final int importFileButton = 2131296598;

    public static final int import_from_file = 2131296599;

    public static final int inboundConnectionsText = 2131296600;

    public static final int itemList = 2131296609;

    public static final int item_card = 2131296610;

    public static final int item_name = 2131296611;

    public static final int item_status = 2131296612;

    public static final int item_type = 2131296614;

    public static final int lastUpdated = 2131296618;

    public static final int loadingIndicator = 2131296628;

    public static final int loadingText = 2131296629;

    public static final int localFields = 2131296630;

    public static final int locationIcon = 2131296632;

    public static final int logView = 2131296633;

    public static final int loginfragment = 2131297025;

    public static final int me = 2131297024;

    public static final int memoryText = 2131296661;

    public static final int message = 2131296662;

    public static final int mobile_navigation = 2131296665;

    public static final int moreButton = 2131296672;

    public static final int name = 2131296698;

    public static final int nav_host_fragment_activity_my = 2131296700;

    public static final int nav_view = 2131296702;

    public static final int navigation_bind_email = 2131296709;

    public static final int navigation_configuration = 2131296710;

    public static final int navigation_dashboard = 2131296711;

    public static final int navigation_home = 2131296713;

    public static final int navigation_log = 2131296714;

    public static final int navigation_me = 2131296715;

    public static final int navigation_route_selection = 2131296716;

    public static final int navigation_settings = 2131296717;

    public static final int openDebugButton = 2131296732;

    public static final int openPrivacyPolicyButton = 2131296733;

    public static final int outboundConnectionsText = 2131296748;

    public static final int packageName = 2131296752;

    public static final int package_name = 2131296753;

    public static final int perAppProxyCard = 2131296764;

    public static final int perAppProxyUpdateOnChange = 2131296765;

    public static final int per_app_proxy_mode = 2131296766;

    public static final int preview_view = 2131296777;

    public static final int profileCard = 2131296778;

    public static final int profileLayout = 2131296779;

    public static final int profileList = 2131296780;

    public static final int profileStatus = 2131296781;

    public static final int profile_last_updated = 2131296782;

    public static final int profile_name = 2131296783;

    public static final int profile_selected = 2131296784;

    public static final int profile_status = 2131296785;

    public static final int progress = 2131296786;

    public static final int progressBar = 2131296787;

    public static final int progressView = 2131296788;

    public static final int qr_code = 2131296791;

    public static final int qrcode_layout = 2131296792;

    public static final int recycler_view = 2131296796;

    public static final int remoteFields = 2131296797;

    public static final int remoteURL = 2131296798;

    public static final int requestIgnoreBatteryOptimizationsButton = 2131296800;

    public static final int retryButton = 2131296801;

    public static final int routeCountry = 2131296808;

    public static final int routeInfoContainer = 2131296809;

    public static final int routeName = 2131296810;

    public static final int route_country = 2131296811;

    public static final int route_info_container = 2131296812;

    public static final int route_name = 2131296813;

    public static final int routesList = 2131296814;

    public static final int scanVPNButton = 2131296821;

    public static final int scanVPNProgress = 2131296822;

    public static final int scanVPNResult = 2131296823;

    public static final int scan_qr_code = 2131296824;

    public static final int selectRouteButton = 2131296843;

    public static final int select_route_button = 2131296845;

    public static final int selected = 2131296846;

    public static final int selected_view = 2131296847;

    public static final int sendCodeButton = 2131296849;

    public static final int sourceURL = 2131296866;

    public static final int splash_image = 2131296871;

    public static final int startSponserButton = 2131296884;

    public static final int statusCard = 2131296889;

    public static final int statusContainer = 2131296890;

    public static final int statusText = 2131296891;

    public static final int status_chip = 2131296892;

    public static final int switchPerAppProxy = 2131296898;

    public static final int systemProxyCard = 2131296900;

    public static final int systemProxySwitch = 2131296901;

    public static final int system_proxy_card = 2131296902;

    public static final int system_proxy_switch = 2131296903;

    public static final int text = 2131296918;

    public static final int text_message = 2131296928;

    public static final int toolbar = 2131296940;

    public static final int torch_mobile_navigation = 2131296943;

    public static final int torch_navigation_home = 2131296944;

    public static final int trafficContainer = 2131296946;

    public static final int type = 2131296958;

    public static final int updateButton = 2131296963;

    public static final int uplinkText = 2131296964;

    public static final int uplinkTotalText = 2131296965;

    public static final int urlTestButton = 2131296966;

    public static final int userId = 2131296968;

    public static final int versionText = 2131296969;

    public static final int vipBadge = 2131296978;

    public static final int vipDivider = 2131296979;

    public static final int vipExpiryDate = 2131296980;

    public static final int vipInfoContainer = 2131296981;

    public static final int vipTimeLeft = 2131296982;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_add_profile = 2131492892;

    public static final int activity_config_override = 2131492893;

    public static final int activity_debug = 2131492894;

    public static final int activity_edit_profile = 2131492895;

    public static final int activity_edit_profile_content = 2131492896;

    public static final int activity_main = 2131492897;

    public static final int activity_per_app_proxy = 2131492898;

    public static final int activity_qr_scan = 2131492899;

    public static final int activity_splash = 2131492900;

    public static final int activity_vpn_scan = 2131492901;

    public static final int dialog_progress = 2131492920;

    public static final int dialog_progressbar = 2131492921;

    public static final int fragment_bind_email = 2131492923;

    public static final int fragment_configuration = 2131492924;

    public static final int fragment_dashboard = 2131492925;

    public static final int fragment_dashboard_groups = 2131492926;

    public static final int fragment_dashboard_overview = 2131492927;

    public static final int fragment_home = 2131492928;

    public static final int fragment_home_overview = 2131492929;

    public static final int fragment_log = 2131492930;

    public static final int fragment_me = 2131492931;

    public static final int fragment_qrcode_dialog = 2131492932;

    public static final int fragment_route_selection = 2131492933;

    public static final int fragment_settings = 2131492934;

    public static final int item_route = 2131492938;

    public static final int sheet_add_profile = 2131493015;

    public static final int view_app_list_item = 2131493017;

    public static final int view_app_list_item0 = 2131493018;

    public static final int view_appbar = 2131493019;

    public static final int view_clash_mode_button = 2131493020;

    public static final int view_configutation_item = 2131493021;

    public static final int view_dashboard_group = 2131493022;

    public static final int view_dashboard_group_item = 2131493023;

    public static final int view_log_text_item = 2131493024;

    public static final int view_prefenence_screen = 2131493025;

    public static final int view_profile_item = 2131493026;

    public static final int view_vpn_app_item = 2131493027;
  }

  public static final class menu {
    private menu() {
    }

    public static final int app_menu = 2131623936;

    public static final int bottom_nav_menu = 2131623937;

    public static final int edit_configutation_menu = 2131623938;

    public static final int per_app_menu = 2131623939;

    public static final int profile_menu = 2131623940;

    public static final int qr_scan_menu = 2131623941;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_round = 2131689473;
  }

  public static final class navigation {
    private navigation() {
    }

    public static final int mobile_navigation = 2131755008;

    public static final int torch_mobile_navigation = 2131755009;
  }

  public static final class string {
    private string() {
    }

    public static final int about = 2131886107;

    public static final int about_des = 2131886108;

    public static final int action_deselect = 2131886109;

    public static final int action_open = 2131886110;

    public static final int action_scan_vpn = 2131886111;

    public static final int action_select = 2131886112;

    public static final int action_start = 2131886113;

    public static final int app_name = 2131886115;

    public static final int background_permission = 2131886117;

    public static final int background_permission_description = 2131886118;

    public static final int bind_email = 2131886119;

    public static final int check_proxy_status = 2131886136;

    public static final int check_update = 2131886137;

    public static final int check_update_automatic = 2131886138;

    public static final int connect = 2131886142;

    public static final int connected = 2131886143;

    public static final int connecting = 2131886144;

    public static final int connection_route = 2131886145;

    public static final int content_description_app_icon = 2131886146;

    public static final int core = 2131886149;

    public static final int core_data_size = 2131886150;

    public static final int core_version = 2131886151;

    public static final int current_mode = 2131886152;

    public static final int disabled = 2131886156;

    public static final int disconnect = 2131886157;

    public static final int disconnecting = 2131886158;

    public static final int dynamic_notification = 2131886160;

    public static final int email = 2131886161;

    public static final int email_bound_successfully = 2131886162;

    public static final int enabled = 2131886163;

    public static final int error_loading_routes = 2131886166;

    public static final int error_title = 2131886167;

    public static final int exit = 2131886168;

    public static final int exit_des = 2131886169;

    public static final int expand = 2131886170;

    public static final int expires_date = 2131886172;

    public static final int file_manager_missing = 2131886179;

    public static final int group_selected_title = 2131886180;

    public static final int guest = 2131886181;

    public static final int help = 2131886182;

    public static final int help_des = 2131886183;

    public static final int http_proxy = 2131886185;

    public static final int icloud_profile_unsupported = 2131886186;

    public static final int import_profile = 2131886188;

    public static final int import_profile_message = 2131886189;

    public static final int import_remote_profile = 2131886190;

    public static final int import_remote_profile_message = 2131886191;

    public static final int invalid_code = 2131886194;

    public static final int invalid_email = 2131886195;

    public static final int loading = 2131886197;

    public static final int loading_routes = 2131886198;

    public static final int location_permission_background_description = 2131886199;

    public static final int location_permission_description = 2131886200;

    public static final int location_permission_title = 2131886201;

    public static final int login = 2131886202;

    public static final int memory_limit = 2131886297;

    public static final int menu_delete = 2131886298;

    public static final int menu_format = 2131886299;

    public static final int menu_redo = 2131886300;

    public static final int menu_share = 2131886301;

    public static final int menu_undo = 2131886302;

    public static final int message_debug_tools = 2131886303;

    public static final int message_import_from_clipboard = 2131886304;

    public static final int message_scan_app_error = 2131886305;

    public static final int message_scan_app_found = 2131886306;

    public static final int message_scan_app_no_apps_found = 2131886307;

    public static final int message_scan_vpn = 2131886308;

    public static final int message_scanning = 2131886309;

    public static final int no_thanks = 2131886375;

    public static final int no_updates_available = 2131886376;

    public static final int not_connected = 2131886377;

    public static final int novip = 2131886380;

    public static final int ok = 2131886381;

    public static final int open_accelerator = 2131886592;

    public static final int open_settings = 2131886382;

    public static final int order = 2131886383;

    public static final int order_des = 2131886384;

    public static final int per_app_proxy_action_copy = 2131886390;

    public static final int per_app_proxy_action_copy_application_label = 2131886391;

    public static final int per_app_proxy_action_copy_package_name = 2131886392;

    public static final int per_app_proxy_action_copy_uid = 2131886393;

    public static final int per_app_proxy_backup = 2131886394;

    public static final int per_app_proxy_description = 2131886395;

    public static final int per_app_proxy_export = 2131886396;

    public static final int per_app_proxy_filter = 2131886397;

    public static final int per_app_proxy_hide_disabled_apps = 2131886398;

    public static final int per_app_proxy_hide_offline_apps = 2131886399;

    public static final int per_app_proxy_hide_system_apps = 2131886400;

    public static final int per_app_proxy_import = 2131886401;

    public static final int per_app_proxy_mode = 2131886402;

    public static final int per_app_proxy_mode_exclude = 2131886403;

    public static final int per_app_proxy_mode_exclude_description = 2131886404;

    public static final int per_app_proxy_mode_include = 2131886405;

    public static final int per_app_proxy_mode_include_description = 2131886406;

    public static final int per_app_proxy_scan = 2131886407;

    public static final int per_app_proxy_scan_china_apps = 2131886408;

    public static final int per_app_proxy_select = 2131886409;

    public static final int per_app_proxy_select_all = 2131886410;

    public static final int per_app_proxy_select_none = 2131886411;

    public static final int per_app_proxy_sort_mode = 2131886412;

    public static final int per_app_proxy_sort_mode_install_time = 2131886413;

    public static final int per_app_proxy_sort_mode_name = 2131886414;

    public static final int per_app_proxy_sort_mode_package_name = 2131886415;

    public static final int per_app_proxy_sort_mode_reverse = 2131886416;

    public static final int per_app_proxy_sort_mode_uid = 2131886417;

    public static final int per_app_proxy_sort_mode_update_time = 2131886418;

    public static final int per_app_proxy_update_on_change = 2131886419;

    public static final int privacy_policy = 2131886421;

    public static final int profile = 2131886422;

    public static final int profile_active_id = 2131886423;

    public static final int profile_add_create_manually = 2131886424;

    public static final int profile_add_import_file = 2131886425;

    public static final int profile_add_scan_enable_torch = 2131886426;

    public static final int profile_add_scan_qr_code = 2131886427;

    public static final int profile_add_scan_use_front_camera = 2131886428;

    public static final int profile_add_scan_use_vendor_analyzer = 2131886429;

    public static final int profile_auto_update = 2131886430;

    public static final int profile_auto_update_interval = 2131886431;

    public static final int profile_auto_update_interval_minimum_hint = 2131886432;

    public static final int profile_check = 2131886433;

    public static final int profile_create = 2131886434;

    public static final int profile_edit_content = 2131886435;

    public static final int profile_empty = 2131886436;

    public static final int profile_import_file = 2131886437;

    public static final int profile_input_required = 2131886438;

    public static final int profile_item_last_updated = 2131886439;

    public static final int profile_last_updated = 2131886440;

    public static final int profile_name = 2131886441;

    public static final int profile_override_configure = 2131886442;

    public static final int profile_override_description = 2131886443;

    public static final int profile_share = 2131886444;

    public static final int profile_share_url = 2131886445;

    public static final int profile_source = 2131886446;

    public static final int profile_source_create_new = 2131886447;

    public static final int profile_source_import = 2131886448;

    public static final int profile_type = 2131886449;

    public static final int profile_type_local = 2131886450;

    public static final int profile_type_remote = 2131886451;

    public static final int profile_update = 2131886452;

    public static final int profile_url = 2131886453;

    public static final int quick_toggle = 2131886454;

    public static final int read_more = 2131886457;

    public static final int recharge = 2131886458;

    public static final int request_background_permission = 2131886459;

    public static final int resend_code_countdown = 2131886460;

    public static final int resend_in_seconds = 2131886461;

    public static final int retry = 2131886462;

    public static final int route_info_format = 2131886463;

    public static final int route_selection = 2131886464;

    public static final int search = 2131886465;

    public static final int select_route = 2131886470;

    public static final int send_code = 2131886472;

    public static final int service_error_deprecated_warning_documentation = 2131886473;

    public static final int service_error_empty_configuration = 2131886474;

    public static final int service_error_missing_notification_permission = 2131886475;

    public static final int service_error_missing_permission = 2131886476;

    public static final int service_error_title_create_service = 2131886477;

    public static final int service_error_title_deprecated_warning = 2131886478;

    public static final int service_error_title_start_command_server = 2131886479;

    public static final int service_error_title_start_service = 2131886480;

    public static final int session_expired = 2131886481;

    public static final int settings = 2131886482;

    public static final int settings_clear_working_directory = 2131886483;

    public static final int settings_des = 2131886484;

    public static final int sponsor = 2131886487;

    public static final int sponsor_message = 2131886488;

    public static final int status_connections = 2131886493;

    public static final int status_connections_inbound = 2131886494;

    public static final int status_connections_outbound = 2131886495;

    public static final int status_default = 2131886496;

    public static final int status_downlink = 2131886497;

    public static final int status_goroutines = 2131886498;

    public static final int status_memory = 2131886499;

    public static final int status_started = 2131886500;

    public static final int status_starting = 2131886501;

    public static final int status_status = 2131886502;

    public static final int status_stopping = 2131886503;

    public static final int status_traffic = 2131886504;

    public static final int status_traffic_total = 2131886505;

    public static final int status_uplink = 2131886506;

    public static final int stop = 2131886507;

    public static final int stop_accelerator = 2131886593;

    public static final int system_proxy = 2131886510;

    public static final int title_app_settings = 2131886513;

    public static final int title_bind_email = 2131886514;

    public static final int title_configuration = 2131886515;

    public static final int title_dashboard = 2131886516;

    public static final int title_debug = 2131886517;

    public static final int title_edit_configuration = 2131886518;

    public static final int title_edit_profile = 2131886519;

    public static final int title_groups = 2131886520;

    public static final int title_home = 2131886521;

    public static final int title_log = 2131886522;

    public static final int title_me = 2131886523;

    public static final int title_new_profile = 2131886524;

    public static final int title_overview = 2131886525;

    public static final int title_per_app_proxy = 2131886526;

    public static final int title_profile_override = 2131886527;

    public static final int title_route_selection = 2131886528;

    public static final int title_scan_result = 2131886529;

    public static final int title_scan_vpn = 2131886530;

    public static final int title_settings = 2131886531;

    public static final int toast_app_list_empty = 2131886532;

    public static final int toast_clipboard_empty = 2131886533;

    public static final int toast_copied_to_clipboard = 2131886534;

    public static final int toast_imported_from_clipboard = 2131886535;

    public static final int unknown_error = 2131886538;

    public static final int urltest = 2131886539;

    public static final int userdisplay = 2131886540;

    public static final int userinfo = 2131886541;

    public static final int userinfo_des = 2131886542;

    public static final int verification_code = 2131886545;

    public static final int verification_code_sent = 2131886546;

    public static final int vip = 2131886547;

    public static final int vip_end_time = 2131886548;

    public static final int vpn_app_type = 2131886549;

    public static final int vpn_app_type_other = 2131886550;

    public static final int vpn_core_path = 2131886551;

    public static final int vpn_core_type = 2131886552;

    public static final int vpn_core_type_unknown = 2131886553;

    public static final int vpn_golang_version = 2131886554;

    public static final int vpn_start = 2131886555;

    public static final int vpn_starting = 2131886556;

    public static final int vpn_stop = 2131886557;

    public static final int vpn_stopping = 2131886558;
  }

  public static final class style {
    private style() {
    }

    public static final int AppTheme = 2131951627;

    public static final int AppTheme_Base = 2131951628;

    public static final int AppTheme_Base_V23 = 2131951629;

    public static final int AppTheme_Base_V23_Night = 2131951630;

    public static final int AppTheme_Base_V26 = 2131951631;

    public static final int AppTheme_Base_V26_Night = 2131951632;

    public static final int AppTheme_Base_V27 = 2131951633;

    public static final int AppTheme_Translucent = 2131951634;

    public static final int BottomSheetDialogTheme = 2131951912;

    public static final int Theme_MyApp_Splash = 2131952288;
  }

  public static final class xml {
    private xml() {
    }

    public static final int backup_rules = 2132082688;

    public static final int cache_paths = 2132082689;

    public static final int data_extraction_rules = 2132082690;

    public static final int locales_config = 2132082692;

    public static final int shortcuts = 2132082693;
  }
}
