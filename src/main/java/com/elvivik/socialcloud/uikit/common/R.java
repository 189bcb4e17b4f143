package com.elvivik.socialcloud.uikit.common;

public final class R {
  private R() {}

  public static final class attr {
    public static int amityAvatarDrawable = 0x7f040043;

    public static int amityAvatarHeight = 0x7f040044;

    public static int amityAvatarPlaceholderImage = 0x7f040045;

    public static int amityAvatarShape = 0x7f040046;

    public static int amityAvatarStyle = 0x7f040047;

    public static int amityAvatarUrl = 0x7f040048;

    public static int amityAvatarWidth = 0x7f040049;

    public static int amityBackgroundColor = 0x7f04004a;

    public static int amityButtonTextColor = 0x7f04004b;

    public static int amityButtonType = 0x7f04004c;

    public static int amityCommunityNameStyle = 0x7f04004d;

    public static int amityFollowButtonStyle = 0x7f04004e;

    public static int amityFollowerStyle = 0x7f04004f;

    public static int amityLeftDrawableStyle = 0x7f040050;

    public static int amityLeftTextViewStyle = 0x7f040051;

    public static int amityMaxLines = 0x7f040052;

    public static int amityOutlineColor = 0x7f040053;

    public static int amityRbColor = 0x7f040054;

    public static int amityRbDuration = 0x7f040055;

    public static int amityRbRadius = 0x7f040056;

    public static int amityRbRippleAmount = 0x7f040057;

    public static int amityRbScale = 0x7f040058;

    public static int amityRbStrokeWidth = 0x7f040059;

    public static int amityRbType = 0x7f04005a;

    public static int amityRightTextViewStyle = 0x7f04005b;

    public static int amityTextColor = 0x7f04005c;

    public static int amityTextStyle = 0x7f04005d;

    public static int amityTintColor = 0x7f04005e;

    private attr() {}
  }

  public static final class color {
    public static int amityBlueLight = 0x7f06001c;

    public static int amityColorAlert = 0x7f06001d;

    public static int amityColorBase = 0x7f06001e;

    public static int amityColorBaseBGDark = 0x7f06001f;

    public static int amityColorBaseInverse = 0x7f060020;

    public static int amityColorBaseInvertDark = 0x7f060021;

    public static int amityColorBaseShade1Dark = 0x7f060022;

    public static int amityColorBaseShade2Dark = 0x7f060023;

    public static int amityColorBaseShade3Dark = 0x7f060024;

    public static int amityColorBlack = 0x7f060025;

    public static int amityColorDarkTranslucent = 0x7f060026;

    public static int amityColorGreen = 0x7f060027;

    public static int amityColorGrey = 0x7f060028;

    public static int amityColorHighlight = 0x7f060029;

    public static int amityColorPrimary = 0x7f06002a;

    public static int amityColorRed = 0x7f06002b;

    public static int amityColorSecondary = 0x7f06002c;

    public static int amityColorWhite = 0x7f06002d;

    public static int amityMessageBubble = 0x7f06002e;

    public static int amityMessageBubbleInverse = 0x7f06002f;

    public static int amityPlaceHolderColor = 0x7f060030;

    public static int amityPlaceHolderDarkColor = 0x7f060031;

    public static int amityTranslucentBackground = 0x7f060032;

    public static int amityTransparentBackground = 0x7f060033;

    public static int material_btn_bg_color_selector = 0x7f0602af;

    public static int material_btn_text_color_selector = 0x7f0602b0;

    public static int material_fab_bg_color_selector = 0x7f0602fe;

    public static int material_fab_icon_text_color_selector = 0x7f0602ff;

    public static int radio_btn_bg_selector = 0x7f0603b9;

    public static int upstraColorAlert = 0x7f0603f5;

    public static int upstraColorBase = 0x7f0603f6;

    public static int upstraColorBaseInverse = 0x7f0603f7;

    public static int upstraColorHighlight = 0x7f0603f8;

    public static int upstraColorPrimary = 0x7f0603f9;

    public static int upstraColorSecondary = 0x7f0603fa;

    public static int upstraMessageBubble = 0x7f0603fb;

    public static int upstraMessageBubbleInverse = 0x7f0603fc;

    private color() {}
  }

  public static final class dimen {
    public static int amity_avatar_default_height = 0x7f070052;

    public static int amity_avatar_default_width = 0x7f070053;

    public static int amity_eight = 0x7f070054;

    public static int amity_eighteen = 0x7f070055;

    public static int amity_eighty = 0x7f070056;

    public static int amity_eighty_four = 0x7f070057;

    public static int amity_fifty = 0x7f070058;

    public static int amity_fifty_eight = 0x7f070059;

    public static int amity_forty = 0x7f07005a;

    public static int amity_forty_eight = 0x7f07005b;

    public static int amity_four = 0x7f07005c;

    public static int amity_fourteen = 0x7f07005d;

    public static int amity_ninety_five = 0x7f07005e;

    public static int amity_one = 0x7f07005f;

    public static int amity_one_hundred_four = 0x7f070060;

    public static int amity_one_hundred_fourteen = 0x7f070061;

    public static int amity_one_hundred_sixty = 0x7f070062;

    public static int amity_one_hundred_twenty = 0x7f070063;

    public static int amity_one_twenty_five = 0x7f070064;

    public static int amity_padding_l = 0x7f070065;

    public static int amity_padding_m1 = 0x7f070066;

    public static int amity_padding_m2 = 0x7f070067;

    public static int amity_padding_m3 = 0x7f070068;

    public static int amity_padding_s = 0x7f070069;

    public static int amity_padding_xl = 0x7f07006a;

    public static int amity_padding_xs = 0x7f07006b;

    public static int amity_padding_xxs = 0x7f07006c;

    public static int amity_seventy_two = 0x7f07006d;

    public static int amity_six = 0x7f07006e;

    public static int amity_sixteen = 0x7f07006f;

    public static int amity_sixty_eight = 0x7f070070;

    public static int amity_sixty_four = 0x7f070071;

    public static int amity_sixty_two = 0x7f070072;

    public static int amity_ten = 0x7f070073;

    public static int amity_text_size_body = 0x7f070074;

    public static int amity_text_size_caption = 0x7f070075;

    public static int amity_text_size_headline = 0x7f070076;

    public static int amity_text_size_title = 0x7f070077;

    public static int amity_thirty = 0x7f070078;

    public static int amity_thirty_eight = 0x7f070079;

    public static int amity_thirty_six = 0x7f07007a;

    public static int amity_thirty_two = 0x7f07007b;

    public static int amity_three_hundred_twenty_eight = 0x7f07007c;

    public static int amity_twenty = 0x7f07007d;

    public static int amity_twenty_eight = 0x7f07007e;

    public static int amity_twenty_five = 0x7f07007f;

    public static int amity_twenty_four = 0x7f070080;

    public static int amity_twenty_seven = 0x7f070081;

    public static int amity_two = 0x7f070082;

    public static int amity_two_hundred_twenty = 0x7f070083;

    public static int amity_zero = 0x7f070084;

    private dimen() {}
  }

  public static final class drawable {
    public static int amity_arrow_down = 0x7f08007c;

    public static int amity_arrow_upward = 0x7f08007d;

    public static int amity_close_circle_buttons = 0x7f08007e;

    public static int amity_empty = 0x7f08007f;

    public static int amity_exo_control_bg = 0x7f080080;

    public static int amity_ic_add = 0x7f080081;

    public static int amity_ic_add_thumnail = 0x7f080083;

    public static int amity_ic_announcement_badge = 0x7f080085;

    public static int amity_ic_arrow_back = 0x7f080087;

    public static int amity_ic_arrow_forward = 0x7f08008b;

    public static int amity_ic_aspect_ratio = 0x7f080094;

    public static int amity_ic_avatar_placeholder = 0x7f08009c;

    public static int amity_ic_back = 0x7f08009d;

    public static int amity_ic_base_hidden = 0x7f0800a2;

    public static int amity_ic_base_warning = 0x7f0800a3;

    public static int amity_ic_camera = 0x7f0800b2;

    public static int amity_ic_camera2 = 0x7f0800b3;

    public static int amity_ic_category_placeholder = 0x7f0800b7;

    public static int amity_ic_check = 0x7f0800db;

    public static int amity_ic_check_disabled = 0x7f0800e1;

    public static int amity_ic_chevron_right = 0x7f0800e4;

    public static int amity_ic_clip_empty = 0x7f0800ed;

    public static int amity_ic_clock = 0x7f0800ee;

    public static int amity_ic_close = 0x7f0800ef;

    public static int amity_ic_close2 = 0x7f0800f0;

    public static int amity_ic_close3 = 0x7f0800f1;

    public static int amity_ic_cohost_badge = 0x7f0800f3;

    public static int amity_ic_cohost_chat_badge = 0x7f0800f4;

    public static int amity_ic_cohost_leave = 0x7f0800f5;

    public static int amity_ic_cohost_remove = 0x7f0800f6;

    public static int amity_ic_community_feed = 0x7f0800fd;

    public static int amity_ic_community_image_feed = 0x7f0800fe;

    public static int amity_ic_community_media_tab = 0x7f0800ff;

    public static int amity_ic_community_pin = 0x7f080105;

    public static int amity_ic_community_placeholder = 0x7f080106;

    public static int amity_ic_community_video_feed = 0x7f080109;

    public static int amity_ic_create_clip = 0x7f08010e;

    public static int amity_ic_create_event = 0x7f08010f;

    public static int amity_ic_create_story_social = 0x7f080112;

    public static int amity_ic_cross = 0x7f080113;

    public static int amity_ic_default_advertiser = 0x7f08011a;

    public static int amity_ic_default_category_avatar = 0x7f08011b;

    public static int amity_ic_default_community_avatar_circular = 0x7f08011c;

    public static int amity_ic_default_profile1 = 0x7f08011d;

    public static int amity_ic_default_ring = 0x7f08011e;

    public static int amity_ic_delete_story = 0x7f080122;

    public static int amity_ic_dismiss_preview = 0x7f080125;

    public static int amity_ic_edit_profile = 0x7f080129;

    public static int amity_ic_empty_community_list = 0x7f080131;

    public static int amity_ic_empty_feed = 0x7f080132;

    public static int amity_ic_empty_newsfeed = 0x7f080134;

    public static int amity_ic_empty_target_community = 0x7f080137;

    public static int amity_ic_error = 0x7f080139;

    public static int amity_ic_error_circle = 0x7f08013a;

    public static int amity_ic_error_comment = 0x7f08013b;

    public static int amity_ic_event_add_to_calendar = 0x7f08013c;

    public static int amity_ic_event_add_to_calendar_button = 0x7f08013d;

    public static int amity_ic_event_add_to_feed = 0x7f08013e;

    public static int amity_ic_event_attendee = 0x7f08013f;

    public static int amity_ic_event_copy_badge = 0x7f080140;

    public static int amity_ic_event_detail_discussion_feed = 0x7f080141;

    public static int amity_ic_event_detail_info_tab = 0x7f080142;

    public static int amity_ic_event_detail_location = 0x7f080143;

    public static int amity_ic_event_detail_video = 0x7f080144;

    public static int amity_ic_event_empty = 0x7f080145;

    public static int amity_ic_event_external = 0x7f080146;

    public static int amity_ic_event_going = 0x7f080147;

    public static int amity_ic_event_host_badge = 0x7f080148;

    public static int amity_ic_event_list_placeholder = 0x7f080149;

    public static int amity_ic_event_livestream = 0x7f08014a;

    public static int amity_ic_event_not_going = 0x7f08014b;

    public static int amity_ic_event_rsvp = 0x7f08014c;

    public static int amity_ic_event_setup_camera = 0x7f08014d;

    public static int amity_ic_global_search = 0x7f080162;

    public static int amity_ic_globe = 0x7f080163;

    public static int amity_ic_hyperlink = 0x7f080167;

    public static int amity_ic_image_not_available = 0x7f080169;

    public static int amity_ic_invite_cohost_in_chat = 0x7f080172;

    public static int amity_ic_live_badge_dot = 0x7f080178;

    public static int amity_ic_livestream_chat_sending_fail = 0x7f08017c;

    public static int amity_ic_livestream_host = 0x7f08017d;

    public static int amity_ic_lock1 = 0x7f080185;

    public static int amity_ic_media_audio_mute = 0x7f08018d;

    public static int amity_ic_media_audio_unmute = 0x7f08018e;

    public static int amity_ic_mention_all = 0x7f080194;

    public static int amity_ic_moderator_social = 0x7f08019c;

    public static int amity_ic_more_horiz = 0x7f08019d;

    public static int amity_ic_more_info = 0x7f08019e;

    public static int amity_ic_more_vertical = 0x7f08019f;

    public static int amity_ic_mute_user = 0x7f0801a0;

    public static int amity_ic_no_explore_communities = 0x7f0801a8;

    public static int amity_ic_notification_tray_default = 0x7f0801ac;

    public static int amity_ic_notification_tray_empty = 0x7f0801ad;

    public static int amity_ic_photo_empty = 0x7f0801b7;

    public static int amity_ic_pin_badge = 0x7f0801ba;

    public static int amity_ic_placeholder_image = 0x7f0801be;

    public static int amity_ic_plus = 0x7f0801c1;

    public static int amity_ic_plus_button = 0x7f0801c2;

    public static int amity_ic_plus_circle = 0x7f0801c3;

    public static int amity_ic_post_attachment_camera = 0x7f0801c8;

    public static int amity_ic_post_attachment_file = 0x7f0801c9;

    public static int amity_ic_post_attachment_photo = 0x7f0801ca;

    public static int amity_ic_post_attachment_video = 0x7f0801cb;

    public static int amity_ic_post_comment = 0x7f0801cc;

    public static int amity_ic_post_create = 0x7f0801cd;

    public static int amity_ic_post_creation = 0x7f0801ce;

    public static int amity_ic_ppx_large = 0x7f0801d0;

    public static int amity_ic_product_tag = 0x7f0801d3;

    public static int amity_ic_product_tag_filled = 0x7f0801d4;

    public static int amity_ic_reaction_fire = 0x7f0801dc;

    public static int amity_ic_reaction_grinning = 0x7f0801dd;

    public static int amity_ic_reaction_heart = 0x7f0801de;

    public static int amity_ic_reaction_like = 0x7f0801df;

    public static int amity_ic_reaction_sad = 0x7f0801e0;

    public static int amity_ic_remove = 0x7f0801e2;

    public static int amity_ic_room_close = 0x7f0801e9;

    public static int amity_ic_room_create_setting = 0x7f0801ea;

    public static int amity_ic_room_invite_button = 0x7f0801eb;

    public static int amity_ic_room_mute_button = 0x7f0801ec;

    public static int amity_ic_room_mute_state = 0x7f0801ed;

    public static int amity_ic_room_product_tags = 0x7f0801ee;

    public static int amity_ic_room_switch_camera = 0x7f0801ef;

    public static int amity_ic_room_unmute_button = 0x7f0801f0;

    public static int amity_ic_search = 0x7f0801f3;

    public static int amity_ic_social_globe = 0x7f08020b;

    public static int amity_ic_sponsor_badge = 0x7f08020d;

    public static int amity_ic_story_audio_mute = 0x7f080214;

    public static int amity_ic_story_audio_unmute = 0x7f080215;

    public static int amity_ic_story_flash = 0x7f080217;

    public static int amity_ic_story_flash_off = 0x7f080218;

    public static int amity_ic_story_media = 0x7f08021b;

    public static int amity_ic_story_switch_camera = 0x7f08021c;

    public static int amity_ic_tick_green = 0x7f080226;

    public static int amity_ic_unable_to_load = 0x7f08022c;

    public static int amity_ic_unmute_user = 0x7f08022f;

    public static int amity_ic_user = 0x7f080232;

    public static int amity_ic_user_blocked = 0x7f080233;

    public static int amity_ic_user_following = 0x7f080235;

    public static int amity_ic_user_mention_tab = 0x7f08023c;

    public static int amity_ic_user_pending = 0x7f08023d;

    public static int amity_ic_user_unfollow = 0x7f080247;

    public static int amity_ic_verified = 0x7f08024e;

    public static int amity_ic_video_empty = 0x7f080253;

    public static int amity_ic_video_not_available = 0x7f080256;

    public static int amity_ic_view_post = 0x7f080259;

    public static int amity_ic_warning = 0x7f080262;

    public static int amity_ic_warning_triangle = 0x7f080263;

    public static int amity_start_live_stream_button_enable = 0x7f080265;

    public static int amity_v4_bottom_sheet_view_post = 0x7f080266;

    public static int amity_v4_clip_like = 0x7f080267;

    public static int amity_v4_clip_mute_state = 0x7f080268;

    public static int amity_v4_clip_post_deleted = 0x7f080269;

    public static int amity_v4_clip_unmute_state = 0x7f08026a;

    public static int amity_v4_community_info = 0x7f08026b;

    public static int amity_v4_empty_clip_feed = 0x7f08026c;

    public static int amity_v4_expand = 0x7f08026d;

    public static int amity_v4_ic_aspect_ratio = 0x7f08026e;

    public static int amity_v4_ic_camera = 0x7f08026f;

    public static int amity_v4_ic_clip_comment = 0x7f080270;

    public static int amity_v4_ic_clip_option = 0x7f080271;

    public static int amity_v4_ic_mute = 0x7f080274;

    public static int amity_v4_ic_trash = 0x7f080275;

    public static int amity_v4_ic_unmute = 0x7f080276;

    public static int amity_v4_image_preview_close = 0x7f080277;

    public static int amity_v4_language_icon = 0x7f080278;

    public static int amity_v4_link_icon = 0x7f080279;

    public static int amity_v4_option_vertical = 0x7f08027a;

    public static int amity_v4_poll_image_failed = 0x7f08027b;

    public static int amity_v4_poll_type_image = 0x7f08027d;

    public static int amity_v4_poll_type_image_disable = 0x7f08027e;

    public static int amity_v4_poll_type_text = 0x7f08027f;

    public static int amity_v4_poll_type_text_disable = 0x7f080280;

    public static int amity_v4_reload_clip = 0x7f080281;

    public static int amity_v4_setting_icon = 0x7f080282;

    public static int amity_v4_share_icon = 0x7f080283;

    public static int amity_v4_switch_camera_button = 0x7f080284;

    public static int amity_v4_verified_badge = 0x7f080285;

    public static int ic_amity_ic_live_stream_create = 0x7f0802ff;

    public static int ic_amity_ic_poll_create = 0x7f080300;

    public static int ic_community_private_and_visible = 0x7f08030f;

    private drawable() {}
  }

  public static final class id {
    public static int constraintLayout = 0x7f0a00ac;

    public static int contentView = 0x7f0a00b1;

    public static int fillRipple = 0x7f0a012c;

    public static int image_avatar = 0x7f0a0166;

    public static int ivLeft = 0x7f0a0179;

    public static int ivPreviewImage = 0x7f0a017a;

    public static int ivPreviewImagePlaceholder = 0x7f0a017b;

    public static int iv_avatar = 0x7f0a017c;

    public static int iv_camera = 0x7f0a017d;

    public static int progressBar = 0x7f0a0213;

    public static int readMoreContainer = 0x7f0a0219;

    public static int root_component_like_action = 0x7f0a0230;

    public static int strokeRipple = 0x7f0a0287;

    public static int toolbar_layout = 0x7f0a02bc;

    public static int tvContent = 0x7f0a02d0;

    public static int tvDomain = 0x7f0a02d1;

    public static int tvErrorContent = 0x7f0a02d2;

    public static int tvErrorTitle = 0x7f0a02d3;

    public static int tvMessage = 0x7f0a02d4;

    public static int tvReadMore = 0x7f0a02d5;

    public static int tv_left = 0x7f0a02d6;

    public static int tv_right = 0x7f0a02d7;

    public static int viewPreviewImagePlaceholder = 0x7f0a02e5;

    private id() {}
  }

  public static final class integer {
    public static int maxLimitProfileDescription = 0x7f0b0031;

    private integer() {}
  }

  public static final class layout {
    public static int amity_component_avatar = 0x7f0d0020;

    public static int amity_toolbar = 0x7f0d0028;

    public static int amity_view_avatar = 0x7f0d0029;

    public static int amity_view_link_preview = 0x7f0d002a;

    public static int amity_view_read_more = 0x7f0d002b;

    private layout() {}
  }

  public static final class plurals {
    public static int amity_number_of_days = 0x7f110000;

    public static int amity_number_of_hours = 0x7f110001;

    public static int amity_number_of_mins = 0x7f110002;

    private plurals() {}
  }

  public static final class string {
    public static int amity_add = 0x7f13003a;

    public static int amity_anonymous = 0x7f13003b;

    public static int amity_cancel = 0x7f13003c;

    public static int amity_center_icon = 0x7f13003d;

    public static int amity_choose_image = 0x7f130162;

    public static int amity_day = 0x7f130192;

    public static int amity_delete_msg = 0x7f130193;

    public static int amity_delete_post = 0x7f130194;

    public static int amity_display_name = 0x7f130195;

    public static int amity_dlt_dlg_body = 0x7f130196;

    public static int amity_done = 0x7f130197;

    public static int amity_download_complete = 0x7f130198;

    public static int amity_downloading_file = 0x7f130199;

    public static int amity_edit_post = 0x7f13019a;

    public static int amity_edit_profile = 0x7f13019b;

    public static int amity_failed_dlg_body = 0x7f13019c;

    public static int amity_feed = 0x7f13019d;

    public static int amity_follow = 0x7f13019e;

    public static int amity_followers = 0x7f13019f;

    public static int amity_following_count = 0x7f1301a0;

    public static int amity_gallery = 0x7f1301a1;

    public static int amity_general_search = 0x7f1301a2;

    public static int amity_hour = 0x7f1301a4;

    public static int amity_image_preview_title = 0x7f1301a5;

    public static int amity_just_now = 0x7f1301a6;

    public static int amity_left_icon = 0x7f1301a7;

    public static int amity_max_image_selected = 0x7f1301a8;

    public static int amity_message = 0x7f1301a9;

    public static int amity_min = 0x7f1301aa;

    public static int amity_no_permission_message = 0x7f1301ab;

    public static int amity_no_permission_title = 0x7f1301ac;

    public static int amity_no_user_found = 0x7f1301ad;

    public static int amity_ok = 0x7f1301ae;

    public static int amity_preview_not_available_message = 0x7f1301af;

    public static int amity_preview_not_available_title = 0x7f1301b0;

    public static int amity_read_more = 0x7f1301b1;

    public static int amity_release_to_send = 0x7f1301b2;

    public static int amity_remove_follower = 0x7f1301b3;

    public static int amity_remove_follower_msg = 0x7f1301b4;

    public static int amity_remove_from_community = 0x7f1301b5;

    public static int amity_report_msg = 0x7f1301b6;

    public static int amity_right_icon = 0x7f1301b7;

    public static int amity_save = 0x7f1301b8;

    public static int amity_save_caps = 0x7f1301b9;

    public static int amity_saved = 0x7f1301ba;

    public static int amity_search = 0x7f1301bb;

    public static int amity_search_results = 0x7f1301bc;

    public static int amity_select_members = 0x7f1301bd;

    public static int amity_selected = 0x7f1301be;

    public static int amity_time = 0x7f1305d1;

    public static int amity_try_again = 0x7f1305d2;

    public static int amity_unable_to_delete = 0x7f1305d3;

    public static int amity_unreport_msg = 0x7f1305d4;

    private string() {}
  }

  public static final class style {
    public static int AmityAlertDialogBodyTextStyl = 0x7f14000b;

    public static int AmityAlertDialogStyle = 0x7f14000c;

    public static int AmityAlertDialogTheme = 0x7f14000d;

    public static int AmityAlertDialogTheme_App_Title_Text = 0x7f14000e;

    public static int AmityAlphabetHeaderStyle = 0x7f14000f;

    public static int AmityAppTheme1 = 0x7f140010;

    public static int AmityAppTheme2 = 0x7f140011;

    public static int AmityAvatarStyle = 0x7f140012;

    public static int AmityBarTheme = 0x7f140013;

    public static int AmityBrandedSwitch_control = 0x7f140014;

    public static int AmityCheckBoxStyle = 0x7f140015;

    public static int AmityCircleImage = 0x7f140016;

    public static int AmityCircularAvatarStyle = 0x7f140017;

    public static int AmityCreatePostImageStyle = 0x7f140018;

    public static int AmityDivider = 0x7f140019;

    public static int AmityFabButtonStyle = 0x7f14001a;

    public static int AmityIconButtonStyle = 0x7f14001b;

    public static int AmityIconOutlinedButtonStyle = 0x7f14001c;

    public static int AmityImagePickerTheme = 0x7f14001d;

    public static int AmityImagePickerToolbarStyle = 0x7f14001e;

    public static int AmityImagePreviewTheme = 0x7f14001f;

    public static int AmityImagePreviewToolbarStyle = 0x7f140020;

    public static int AmityMaterialButtonStyle = 0x7f140021;

    public static int AmityMaterialTextButtonStyle = 0x7f140022;

    public static int AmityNewsFeedAvatarStyle = 0x7f140023;

    public static int AmityOutlinedButtonStyle = 0x7f140024;

    public static int AmityRadioButtonSelectorStyle = 0x7f140025;

    public static int AmityRoundedCornerImage = 0x7f140026;

    public static int AmitySearchEditTextStyle = 0x7f140027;

    public static int AmitySearchViewStyle = 0x7f140028;

    public static int AmitySnackBarStyle = 0x7f140029;

    public static int AmitySocialTheme = 0x7f14002a;

    public static int AmityStoryDarkTheme = 0x7f14002b;

    public static int AmityTextStyleBody = 0x7f14002c;

    public static int AmityTextStyleBodyBold = 0x7f14002d;

    public static int AmityTextStyleCaption = 0x7f14002e;

    public static int AmityTextStyleCaptionBold = 0x7f14002f;

    public static int AmityTextStyleHeadline = 0x7f140030;

    public static int AmityTextStyleTitle = 0x7f140031;

    public static int AmityTextStyleTitleBold = 0x7f140032;

    public static int AmityThemeOverlay_App_CheckBox = 0x7f140033;

    public static int Amity_Base_Theme_AmityApp = 0x7f140002;

    public static int Amity_Base_Theme_AmityApp_NoActionBar = 0x7f140003;

    public static int Amity_Base_Theme_MaterialThemeBuilder = 0x7f140004;

    public static int Amity_ShapeAppearance_Theme_LargeComponent = 0x7f140005;

    public static int Amity_ShapeAppearance_Theme_MediumComponent = 0x7f140006;

    public static int Amity_ShapeAppearance_Theme_SmallComponent = 0x7f140007;

    public static int Amity_ThemeOverlay_Theme_BottomSheetDialog = 0x7f140008;

    public static int Amity_ThemeOverlay_ThemeShapeAppearanceBottomSheetDialog = 0x7f140009;

    public static int Amity_Widget_Theme_BottomSheet = 0x7f14000a;

    public static int BaseToolBarStyle = 0x7f140154;

    public static int PositiveButtonStyle = 0x7f1401a8;

    public static int ToolBarLeftDrawableStyle = 0x7f140380;

    public static int ToolBarLeftTextStyle = 0x7f140381;

    public static int ToolBarRightTextStyle = 0x7f140382;

    private style() {}
  }

  public static final class styleable {
    public static int AmityAvatar_amityAvatarDrawable = 0;

    public static int AmityAvatar_amityAvatarHeight = 1;

    public static int AmityAvatar_amityAvatarPlaceholderImage = 2;

    public static int AmityAvatar_amityAvatarShape = 3;

    public static int AmityAvatar_amityAvatarUrl = 4;

    public static int AmityAvatar_amityAvatarWidth = 5;

    public static int AmityButton_amityBackgroundColor = 0;

    public static int AmityButton_amityButtonTextColor = 1;

    public static int AmityButton_amityButtonType = 2;

    public static int AmityButton_amityOutlineColor = 3;

    public static int AmityExpandableText_amityMaxLines = 0;

    public static int AmityImage_amityTintColor = 0;

    public static int AmityRippleBackground_amityRbColor = 0;

    public static int AmityRippleBackground_amityRbDuration = 1;

    public static int AmityRippleBackground_amityRbRadius = 2;

    public static int AmityRippleBackground_amityRbRippleAmount = 3;

    public static int AmityRippleBackground_amityRbScale = 4;

    public static int AmityRippleBackground_amityRbStrokeWidth = 5;

    public static int AmityRippleBackground_amityRbType = 6;

    public static int AmityText_amityTextColor = 0;

    public static int AmityText_amityTextStyle = 1;

    public static int AmityToolBarStyle_amityLeftDrawableStyle = 0;

    public static int AmityToolBarStyle_amityLeftTextViewStyle = 1;

    public static int AmityToolBarStyle_amityRightTextViewStyle = 2;

    public static int[] AmityAvatar = {
      0x7f040043, 0x7f040044, 0x7f040045, 0x7f040046,
      0x7f040048, 0x7f040049
    };

    public static int[] AmityButton = {
      0x7f04004a, 0x7f04004b, 0x7f04004c, 0x7f040053
    };

    public static int[] AmityExpandableText = {
      0x7f040052
    };

    public static int[] AmityImage = {
      0x7f04005e
    };

    public static int[] AmityRippleBackground = {
      0x7f040054, 0x7f040055, 0x7f040056, 0x7f040057,
      0x7f040058, 0x7f040059, 0x7f04005a
    };

    public static int[] AmityText = {
      0x7f04005c, 0x7f04005d
    };

    public static int[] AmityToolBarStyle = {
      0x7f040050, 0x7f040051, 0x7f04005b
    };

    private styleable() {}
  }

  public static final class xml {
    public static int amity_file_path = 0x7f160000;

    private xml() {}
  }
}
