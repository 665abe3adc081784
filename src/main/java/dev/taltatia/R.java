package dev.taltatia;

public final class R {
    private R() {}
    public static final class array {
        private array() {}

        public static final int comprehension_of_metaphors_answers_1 = 0x7f030000;
        public static final int comprehension_of_metaphors_answers_2 = 0x7f030001;
        public static final int reenactment_with_semantic_encoding_corrections_1 = 0x7f030002;
        public static final int reenactment_with_semantic_encoding_corrections_2 = 0x7f030003;
        public static final int reenactment_with_semantic_encoding_corrections_3 = 0x7f030004;
        public static final int reenactment_with_semantic_encoding_questions_1 = 0x7f030005;
        public static final int reenactment_with_semantic_encoding_questions_1_0 = 0x7f030006;
        public static final int reenactment_with_semantic_encoding_questions_2 = 0x7f030007;
        public static final int reenactment_with_semantic_encoding_questions_2_0 = 0x7f030008;
        public static final int reenactment_with_semantic_encoding_questions_3 = 0x7f030009;
        public static final int reenactment_with_semantic_encoding_questions_3_0 = 0x7f03000a;
        public static final int reenactment_with_semantic_encoding_words_1 = 0x7f03000b;
        public static final int reenactment_with_semantic_encoding_words_2 = 0x7f03000c;
        public static final int reenactment_with_semantic_encoding_words_3 = 0x7f03000d;
        public static final int reenactment_with_semantic_encoding_words_valzer_aliases = 0x7f03000e;
    }
    public static final class attr {
        private attr() {}

        public static final int fullscreenBackgroundColor = 0x7f040210;
        public static final int fullscreenTextColor = 0x7f040211;
    }
    public static final class color {
        private color() {}

        public static final int black = 0x7f060021;
        public static final int gray_400 = 0x7f06005e;
        public static final int gray_600 = 0x7f06005f;
        public static final int ic_launcher_background = 0x7f060062;
        public static final int light_blue_400 = 0x7f060063;
        public static final int light_blue_600 = 0x7f060064;
        public static final int primary = 0x7f0602d6;
        public static final int secondary = 0x7f0602e1;
        public static final int white = 0x7f0602f0;
    }
    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f070051;
        public static final int activity_vertical_margin = 0x7f070052;
        public static final int constraint_layout_spacing_large = 0x7f07005f;
        public static final int constraint_layout_spacing_small = 0x7f070060;
        public static final int linear_layout_spacing = 0x7f0700a1;
    }
    public static final class drawable {
        private drawable() {}

        public static final int baseline_calendar_month_24 = 0x7f08007a;
        public static final int baseline_file_download_24 = 0x7f08007b;
        public static final int baseline_mic_24 = 0x7f08007c;
        public static final int baseline_record_voice_over_24 = 0x7f08007d;
        public static final int baseline_wifi_24 = 0x7f08007e;
        public static final int baseline_wifi_off_24 = 0x7f08007f;
        public static final int ic_launcher_background = 0x7f080097;
        public static final int ic_launcher_foreground = 0x7f080098;
        public static final int icon_trimmed_transparent_base = 0x7f0800a1;
        public static final int icon_trimmed_transparent_black = 0x7f0800a2;
        public static final int icon_trimmed_transparent_white = 0x7f0800a3;
        public static final int logo_full = 0x7f0800a4;
        public static final int logout_fill0_wght400_grad0_opsz24 = 0x7f0800a5;
        public static final int memory_binding_perception_1 = 0x7f0800bb;
        public static final int memory_binding_perception_2 = 0x7f0800bc;
        public static final int memory_binding_shape_1_1 = 0x7f0800bd;
        public static final int memory_binding_shape_1_2 = 0x7f0800be;
        public static final int memory_binding_shape_2_1 = 0x7f0800bf;
        public static final int memory_binding_shape_2_2 = 0x7f0800c0;
        public static final int memory_binding_shape_3_1 = 0x7f0800c1;
        public static final int memory_binding_shape_3_2 = 0x7f0800c2;
        public static final int memory_binding_shape_4_1 = 0x7f0800c3;
        public static final int memory_binding_shape_4_2 = 0x7f0800c4;
        public static final int memory_binding_shape_5_1 = 0x7f0800c5;
        public static final int memory_binding_shape_5_2 = 0x7f0800c6;
        public static final int memory_binding_shape_6_1 = 0x7f0800c7;
        public static final int memory_binding_shape_6_2 = 0x7f0800c8;
        public static final int memory_binding_shape_color_1_1 = 0x7f0800c9;
        public static final int memory_binding_shape_color_1_2 = 0x7f0800ca;
        public static final int memory_binding_shape_color_2_1 = 0x7f0800cb;
        public static final int memory_binding_shape_color_2_2 = 0x7f0800cc;
        public static final int memory_binding_shape_color_3_1 = 0x7f0800cd;
        public static final int memory_binding_shape_color_3_2 = 0x7f0800ce;
        public static final int memory_binding_shape_color_4_1 = 0x7f0800cf;
        public static final int memory_binding_shape_color_4_2 = 0x7f0800d0;
        public static final int memory_binding_shape_color_5_1 = 0x7f0800d1;
        public static final int memory_binding_shape_color_5_2 = 0x7f0800d2;
        public static final int memory_binding_shape_color_6_1 = 0x7f0800d3;
        public static final int memory_binding_shape_color_6_2 = 0x7f0800d4;
        public static final int nonverbal_inhibition_shapes = 0x7f0800fb;
        public static final int object_naming_celery = 0x7f080108;
        public static final int object_naming_harp = 0x7f080109;
        public static final int object_naming_hourglass = 0x7f08010a;
        public static final int object_naming_rhino = 0x7f08010b;
        public static final int object_naming_tweezers = 0x7f08010c;
        public static final int object_naming_watermelon = 0x7f08010d;
    }
    public static final class font {
        private font() {}

        public static final int cooperhewitt = 0x7f090000;
        public static final int cooperhewitt_bold = 0x7f090001;
        public static final int cooperhewitt_bolditalic = 0x7f090002;
        public static final int cooperhewitt_book = 0x7f090003;
        public static final int cooperhewitt_bookitalic = 0x7f090004;
        public static final int cooperhewitt_heavy = 0x7f090005;
        public static final int cooperhewitt_heavyitalic = 0x7f090006;
        public static final int cooperhewitt_light = 0x7f090007;
        public static final int cooperhewitt_lightitalic = 0x7f090008;
        public static final int cooperhewitt_medium = 0x7f090009;
        public static final int cooperhewitt_mediumitalic = 0x7f09000a;
        public static final int cooperhewitt_semibold = 0x7f09000b;
        public static final int cooperhewitt_semibolditalic = 0x7f09000c;
        public static final int cooperhewitt_thin = 0x7f09000d;
        public static final int cooperhewitt_thinitalic = 0x7f09000e;
    }
    public static final class id {
        private id() {}

        public static final int action_global_loginFragment = 0x7f0a003d;
        public static final int action_loginFragment_to_main_nav_graph = 0x7f0a003f;
        public static final int action_logout = 0x7f0a0040;
        public static final int action_medical_history_to_wizardFragment = 0x7f0a0041;
        public static final int action_reenactmentWithDeferredSemanticEncodingFragment_to_reenactmentWithDeferredSemanticEncodingRepeatFragment = 0x7f0a0047;
        public static final int action_reenactmentWithDeferredSemanticEncodingRepeatFragment_to_completedFragment = 0x7f0a0048;
        public static final int action_reenactmentWithSemanticEncodingFragment_to_reenactmentWithDeferredSemanticEncodingFragment = 0x7f0a0049;
        public static final int action_tipsFragment_to_comprehensionOfMetaphorsFragment = 0x7f0a004b;
        public static final int action_tipsFragment_to_memoryBindingPerceptionFragment = 0x7f0a004c;
        public static final int action_tipsFragment_to_memoryBindingShapeColorFragment = 0x7f0a004d;
        public static final int action_tipsFragment_to_memoryBindingShapeFragment = 0x7f0a004e;
        public static final int action_tipsFragment_to_memoryLongTermFragment = 0x7f0a004f;
        public static final int action_tipsFragment_to_memoryShortTermFragment = 0x7f0a0050;
        public static final int action_tipsFragment_to_nonverbalInhibitionFragment = 0x7f0a0051;
        public static final int action_tipsFragment_to_objectNamingFragment = 0x7f0a0052;
        public static final int action_tipsFragment_to_phonemicSemanticFluencyFragment = 0x7f0a0053;
        public static final int action_tipsFragment_to_reenactmentWithDeferredSemanticEncodingFragment = 0x7f0a0054;
        public static final int action_tipsFragment_to_reenactmentWithDeferredSemanticEncodingRepeatFragment3 = 0x7f0a0055;
        public static final int action_tipsFragment_to_reenactmentWithSemanticEncodingFragment = 0x7f0a0056;
        public static final int action_tipsFragment_to_temporalOrientationFragment = 0x7f0a0057;
        public static final int action_wizardFragment_to_challenge_nav_graph = 0x7f0a0058;
        public static final int action_wizardFragment_to_medical_history = 0x7f0a0059;
        public static final int btn_dialog_cancel = 0x7f0a007a;
        public static final int btn_dialog_confirm = 0x7f0a007b;
        public static final int btn_export = 0x7f0a007c;
        public static final int btn_login = 0x7f0a007d;
        public static final int btn_offline_mode = 0x7f0a007e;
        public static final int challenge_nav_graph = 0x7f0a008c;
        public static final int challenge_progress_tw = 0x7f0a008d;
        public static final int com_answers_layout = 0x7f0a0098;
        public static final int com_phrase_tv = 0x7f0a0099;
        public static final int completedFragment = 0x7f0a009a;
        public static final int comprehensionOfMetaphorsFragment = 0x7f0a009c;
        public static final int fragment_login = 0x7f0a00e9;
        public static final int fullscreen_content = 0x7f0a00eb;
        public static final int include_layout_yesno = 0x7f0a0103;
        public static final int layout = 0x7f0a0110;
        public static final int layout_wizard = 0x7f0a0111;
        public static final int login_nav_graph = 0x7f0a011b;
        public static final int logo = 0x7f0a011c;
        public static final int main = 0x7f0a011f;
        public static final int main_nav_graph = 0x7f0a0120;
        public static final int mbp_img = 0x7f0a013a;
        public static final int mbs_img = 0x7f0a013b;
        public static final int mbs_tw = 0x7f0a013c;
        public static final int mbsc_img = 0x7f0a013d;
        public static final int mbsc_tw = 0x7f0a013e;
        public static final int medical_history = 0x7f0a013f;
        public static final int memoryBindingPerceptionFragment = 0x7f0a0140;
        public static final int memoryBindingShapeColorFragment = 0x7f0a0141;
        public static final int memoryBindingShapeFragment = 0x7f0a0142;
        public static final int memoryLongTermFragment = 0x7f0a0143;
        public static final int memoryShortTermFragment = 0x7f0a0144;
        public static final int mh_drug = 0x7f0a0146;
        public static final int mh_drug_choice = 0x7f0a0147;
        public static final int mh_drug_no = 0x7f0a0148;
        public static final int mh_drug_yes = 0x7f0a0149;
        public static final int mh_neural_issues = 0x7f0a014a;
        public static final int mh_neural_issues_choice = 0x7f0a014b;
        public static final int mh_neural_issues_no = 0x7f0a014c;
        public static final int mh_neural_issues_yes = 0x7f0a014d;
        public static final int mh_psychology = 0x7f0a014e;
        public static final int mh_psychology_choice = 0x7f0a014f;
        public static final int mh_psychology_no = 0x7f0a0150;
        public static final int mh_psychology_yes = 0x7f0a0151;
        public static final int mh_start = 0x7f0a0152;
        public static final int mh_ti_drug = 0x7f0a0153;
        public static final int mh_ti_neural_issues = 0x7f0a0154;
        public static final int mh_ti_psychology = 0x7f0a0155;
        public static final int mlt_continue_btn = 0x7f0a0158;
        public static final int mlt_progress_bar = 0x7f0a0159;
        public static final int mlt_story_iv = 0x7f0a015a;
        public static final int mlt_story_label = 0x7f0a015b;
        public static final int mlt_story_ll = 0x7f0a015c;
        public static final int mst_continue_btn = 0x7f0a0164;
        public static final int mst_progress_bar = 0x7f0a0165;
        public static final int mst_story_iv = 0x7f0a0166;
        public static final int mst_story_label = 0x7f0a0167;
        public static final int mst_story_ll = 0x7f0a0168;
        public static final int mst_story_tw = 0x7f0a0169;
        public static final int myToolbar = 0x7f0a0182;
        public static final int nav_host_fragment = 0x7f0a0184;
        public static final int ni_object_iv = 0x7f0a0190;
        public static final int ni_start_tv = 0x7f0a0191;
        public static final int nonverbalInhibitionFragment = 0x7f0a0195;
        public static final int objectNamingFragment = 0x7f0a019b;
        public static final int on_object_iv = 0x7f0a019f;
        public static final int on_progress_bar = 0x7f0a01a0;
        public static final int password = 0x7f0a01aa;
        public static final int phonemicSemanticFluencyFragment = 0x7f0a01b0;
        public static final int rcsd_progress_bar = 0x7f0a01ba;
        public static final int rcsd_tip_tw = 0x7f0a01bb;
        public static final int reenactmentWithDeferredSemanticEncodingFragment = 0x7f0a01bd;
        public static final int reenactmentWithDeferredSemanticEncodingRepeatFragment = 0x7f0a01be;
        public static final int reenactmentWithSemanticEncodingFragment = 0x7f0a01bf;
        public static final int rsc_progress_bar = 0x7f0a01c8;
        public static final int rsc_question_tw = 0x7f0a01c9;
        public static final int scrollview = 0x7f0a01d5;
        public static final int temporalOrientationFragment = 0x7f0a0227;
        public static final int temporal_orientation_layout_day_of_week = 0x7f0a0228;
        public static final int temporal_orientation_layout_month_of_year = 0x7f0a0229;
        public static final int temporal_orientation_layout_season = 0x7f0a022a;
        public static final int tipsFragment = 0x7f0a023c;
        public static final int tips_continue_btn = 0x7f0a023d;
        public static final int to_continue_btn = 0x7f0a0241;
        public static final int to_date_et = 0x7f0a0242;
        public static final int to_date_ti = 0x7f0a0243;
        public static final int to_year_et = 0x7f0a0244;
        public static final int to_year_ti = 0x7f0a0245;
        public static final int tw_dialog_message = 0x7f0a0252;
        public static final int username = 0x7f0a0258;
        public static final int vf_iv = 0x7f0a025a;
        public static final int vf_ll = 0x7f0a025b;
        public static final int vf_progress_bar = 0x7f0a025c;
        public static final int vf_tv = 0x7f0a025d;
        public static final int wizardFragment = 0x7f0a026a;
        public static final int wizard_btn_birthday = 0x7f0a026b;
        public static final int wizard_iet_email = 0x7f0a026c;
        public static final int wizard_l_1 = 0x7f0a026d;
        public static final int wizard_lefthanded = 0x7f0a026e;
        public static final int wizard_lefthanded_layout = 0x7f0a026f;
        public static final int wizard_lefthanded_yes = 0x7f0a0270;
        public static final int wizard_memory = 0x7f0a0271;
        public static final int wizard_memory_layout = 0x7f0a0272;
        public static final int wizard_memory_yes = 0x7f0a0273;
        public static final int wizard_start = 0x7f0a0274;
        public static final int wizard_ti_academic_title = 0x7f0a0275;
        public static final int wizard_ti_email = 0x7f0a0276;
        public static final int wizard_ti_email_et = 0x7f0a0277;
        public static final int wizard_ti_firstname = 0x7f0a0278;
        public static final int wizard_ti_firstname_et = 0x7f0a0279;
        public static final int wizard_ti_gender = 0x7f0a027a;
        public static final int wizard_ti_job_title = 0x7f0a027b;
        public static final int wizard_ti_job_title_et = 0x7f0a027c;
        public static final int wizard_ti_lastname = 0x7f0a027d;
        public static final int wizard_ti_lastname_et = 0x7f0a027e;
        public static final int wizard_title = 0x7f0a027f;
        public static final int wizard_tw_academic_title_ac = 0x7f0a0280;
        public static final int wizard_tw_gender_ac = 0x7f0a0281;
        public static final int words_grid_layout = 0x7f0a0282;
        public static final int yesno_no_btn = 0x7f0a0289;
        public static final int yesno_question_tw = 0x7f0a028a;
        public static final int yesno_yes_btn = 0x7f0a028b;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0d001c;
        public static final int fragment_challenge = 0x7f0d002d;
        public static final int fragment_completed = 0x7f0d002e;
        public static final int fragment_comprehension_of_metaphors = 0x7f0d002f;
        public static final int fragment_login = 0x7f0d0030;
        public static final int fragment_memory_binding_perception = 0x7f0d0031;
        public static final int fragment_memory_binding_shape = 0x7f0d0032;
        public static final int fragment_memory_binding_shape_color = 0x7f0d0033;
        public static final int fragment_memory_long_term = 0x7f0d0034;
        public static final int fragment_memory_short_term = 0x7f0d0035;
        public static final int fragment_nonverbal_inhibition = 0x7f0d0036;
        public static final int fragment_object_naming = 0x7f0d0037;
        public static final int fragment_reenactment_with_deferred_semantic_encoding = 0x7f0d0038;
        public static final int fragment_reenactment_with_deferred_semantic_encoding_repeat = 0x7f0d0039;
        public static final int fragment_reenactment_with_semantic_encoding = 0x7f0d003a;
        public static final int fragment_temporal_orientation = 0x7f0d003b;
        public static final int fragment_tips = 0x7f0d003c;
        public static final int fragment_verbal_fluency = 0x7f0d003d;
        public static final int fragment_wizard = 0x7f0d003e;
        public static final int fragment_wizard_medical_history = 0x7f0d003f;
        public static final int layout_shape_yesno = 0x7f0d0040;
        public static final int layout_shapecolor_yesno = 0x7f0d0041;
        public static final int testdialog = 0x7f0d007f;
    }
    public static final class menu {
        private menu() {}

        public static final int wizard_bar = 0x7f0f0000;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;
    }
    public static final class navigation {
        private navigation() {}

        public static final int challenge_nav_graph = 0x7f110000;
        public static final int login_nav_graph = 0x7f110001;
        public static final int main_nav_graph = 0x7f110002;
    }
    public static final class string {
        private string() {}

        public static final int action_export = 0x7f14001b;
        public static final int action_logout = 0x7f14001c;
        public static final int action_sign_in = 0x7f14001d;
        public static final int action_sign_in_short = 0x7f14001e;
        public static final int app_name = 0x7f140020;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f140035;
        public static final int comprehension_of_metaphors_question_1 = 0x7f140037;
        public static final int comprehension_of_metaphors_question_2 = 0x7f140038;
        public static final int comprehension_of_metaphors_record_pause = 0x7f140039;
        public static final int comprehension_of_metaphors_record_start = 0x7f14003a;
        public static final int gcm_defaultSenderId = 0x7f140044;
        public static final int goodbye = 0x7f140045;
        public static final int google_api_key = 0x7f140046;
        public static final int google_app_id = 0x7f140047;
        public static final int google_crash_reporting_api_key = 0x7f140048;
        public static final int google_storage_bucket = 0x7f140049;
        public static final int hello_blank_fragment = 0x7f14004a;
        public static final int invalid_password = 0x7f14004f;
        public static final int invalid_username = 0x7f140050;
        public static final int login_title = 0x7f140052;
        public static final int mb_go = 0x7f140078;
        public static final int memory_binding_shape_yesno = 0x7f140079;
        public static final int memory_binding_shapecolor_yesno = 0x7f14007a;
        public static final int memory_phrase = 0x7f14007b;
        public static final int mst_next_button = 0x7f14007c;
        public static final int ni_object_content = 0x7f1400be;
        public static final int no = 0x7f1400bf;
        public static final int nonverbal_inhibition_start = 0x7f1400c0;
        public static final int project_id = 0x7f1400c9;
        public static final int prompt_email = 0x7f1400ca;
        public static final int prompt_password = 0x7f1400cb;
        public static final int reenactment_wirth_deferred_semantic_stop = 0x7f1400ce;
        public static final int reenactment_with_deferred_semantic_encoding_1 = 0x7f1400cf;
        public static final int reenactment_with_deferred_semantic_encoding_2 = 0x7f1400d0;
        public static final int reenactment_with_deferred_semantic_encoding_repeat_1 = 0x7f1400d1;
        public static final int reenactment_with_deferred_semantic_encoding_repeat_2 = 0x7f1400d2;
        public static final int season_fall = 0x7f1400d7;
        public static final int season_spring = 0x7f1400d8;
        public static final int season_summer = 0x7f1400d9;
        public static final int season_winter = 0x7f1400da;
        public static final int stt_enabled = 0x7f1400df;
        public static final int temporal_orientation_continue = 0x7f1400e3;
        public static final int temporal_orientation_hint_current_day = 0x7f1400e4;
        public static final int temporal_orientation_hint_current_year = 0x7f1400e5;
        public static final int temporal_orientation_missing_day = 0x7f1400e6;
        public static final int temporal_orientation_missing_day_month = 0x7f1400e7;
        public static final int temporal_orientation_missing_month = 0x7f1400e8;
        public static final int temporal_orientation_missing_season = 0x7f1400e9;
        public static final int temporal_orientation_missing_year = 0x7f1400ea;
        public static final int temporal_orientation_title_1 = 0x7f1400eb;
        public static final int temporal_orientation_title_2 = 0x7f1400ec;
        public static final int temporal_orientation_title_3 = 0x7f1400ed;
        public static final int temporal_orientation_title_4 = 0x7f1400ee;
        public static final int temporal_orientation_title_5 = 0x7f1400ef;
        public static final int testdialog_cancel = 0x7f1400f0;
        public static final int testdialog_confirm = 0x7f1400f1;
        public static final int testdialog_message = 0x7f1400f2;
        public static final int tips_button = 0x7f1400f3;
        public static final int tips_comprehension_of_metaphors = 0x7f1400f4;
        public static final int tips_memory_binding_perception = 0x7f1400f5;
        public static final int tips_memory_binding_shape = 0x7f1400f6;
        public static final int tips_memory_binding_shape_color = 0x7f1400f7;
        public static final int tips_memory_long_term = 0x7f1400f8;
        public static final int tips_memory_short_term_1 = 0x7f1400f9;
        public static final int tips_memory_short_term_2 = 0x7f1400fa;
        public static final int tips_nonverbal_inhibition_1 = 0x7f1400fb;
        public static final int tips_nonverbal_inhibition_2 = 0x7f1400fc;
        public static final int tips_object_naming = 0x7f1400fd;
        public static final int tips_progress_placeholder = 0x7f1400fe;
        public static final int tips_rcs = 0x7f1400ff;
        public static final int tips_rcsd = 0x7f140100;
        public static final int tips_temporal_orientation = 0x7f140101;
        public static final int tips_verbal_fluency_phonemic = 0x7f140102;
        public static final int tips_verbal_fluency_semantic = 0x7f140103;
        public static final int tips_verbal_fluency_semantic_1 = 0x7f140104;
        public static final int tips_verbal_fluency_semantic_2 = 0x7f140105;
        public static final int twelve_words = 0x7f140106;
        public static final int vf_enabled = 0x7f140107;
        public static final int wizard_academic_title_high_school = 0x7f140108;
        public static final int wizard_academic_title_middle_school = 0x7f140109;
        public static final int wizard_academic_title_phd = 0x7f14010a;
        public static final int wizard_academic_title_primary = 0x7f14010b;
        public static final int wizard_academic_title_professional_qualification = 0x7f14010c;
        public static final int wizard_academic_title_university = 0x7f14010d;
        public static final int wizard_age = 0x7f14010e;
        public static final int wizard_btn_birthday = 0x7f14010f;
        public static final int wizard_form_promoter_pharmacy_email = 0x7f140110;
        public static final int wizard_form_required = 0x7f140111;
        public static final int wizard_gender = 0x7f140112;
        public static final int wizard_gender_female = 0x7f140113;
        public static final int wizard_gender_male = 0x7f140114;
        public static final int wizard_lefthanded = 0x7f140115;
        public static final int wizard_memory = 0x7f140116;
        public static final int wizard_promoter_title = 0x7f140117;
        public static final int wizard_start = 0x7f140118;
        public static final int wizard_ti_academic_title = 0x7f140119;
        public static final int wizard_ti_job_title = 0x7f14011a;
        public static final int wizard_ti_promoterpharmacy_email = 0x7f14011b;
        public static final int wizard_title = 0x7f14011c;
        public static final int yes = 0x7f14011d;
    }
    public static final class style {
        private style() {}

        public static final int Button = 0x7f150119;
        public static final int IconButton = 0x7f150120;
        public static final int ShapeSmallComponent = 0x7f15018f;
        public static final int TextAppearanceButton = 0x7f150208;
        public static final int TextViewStyle = 0x7f150209;
        public static final int Theme_Memofarma = 0x7f150270;
        public static final int Widget_Theme_Memofarma_ButtonBar_Fullscreen = 0x7f150458;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] FullscreenAttrs = { 0x7f040210, 0x7f040211 };
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;
    }
    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f170000;
        public static final int data_extraction_rules = 0x7f170001;
        public static final int file_paths = 0x7f170002;
    }
}
