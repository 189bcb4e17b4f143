package com.elvivik.socialcloud.uikit.chat.compose;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int amity_ic_ban_member = 2131230879;

    public static int amity_ic_chat_avatar_placeholder = 2131230906;

    public static int amity_ic_chat_back = 2131230907;

    public static int amity_ic_chat_banned = 2131230908;

    public static int amity_ic_chat_banned_empty = 2131230909;

    public static int amity_ic_chat_banned_group_page = 2131230910;

    public static int amity_ic_chat_camera_button = 2131230911;

    public static int amity_ic_chat_edit = 2131230912;

    public static int amity_ic_chat_group_moderator = 2131230913;

    public static int amity_ic_chat_home_archive = 2131230914;

    public static int amity_ic_chat_home_create = 2131230915;

    public static int amity_ic_chat_home_create_direct = 2131230916;

    public static int amity_ic_chat_home_create_group = 2131230917;

    public static int amity_ic_chat_home_more = 2131230918;

    public static int amity_ic_chat_home_search = 2131230919;

    public static int amity_ic_chat_image_button = 2131230920;

    public static int amity_ic_chat_link_error = 2131230921;

    public static int amity_ic_chat_lock = 2131230922;

    public static int amity_ic_chat_media_close = 2131230923;

    public static int amity_ic_chat_media_open = 2131230924;

    public static int amity_ic_chat_muted = 2131230925;

    public static int amity_ic_chat_notification = 2131230926;

    public static int amity_ic_chat_notification_off = 2131230927;

    public static int amity_ic_chat_notification_on = 2131230928;

    public static int amity_ic_chat_placeholder = 2131230929;

    public static int amity_ic_chat_preview_deleted = 2131230930;

    public static int amity_ic_chat_preview_image = 2131230931;

    public static int amity_ic_chat_preview_video = 2131230932;

    public static int amity_ic_chat_private_community = 2131230933;

    public static int amity_ic_chat_report_reason_error = 2131230934;

    public static int amity_ic_chat_room_mention = 2131230935;

    public static int amity_ic_chat_unarchive = 2131230936;

    public static int amity_ic_chat_unblock_user = 2131230937;

    public static int amity_ic_chat_video_play = 2131230938;

    public static int amity_ic_close_reply = 2131230962;

    public static int amity_ic_copy_message = 2131230987;

    public static int amity_ic_delete_message = 2131231009;

    public static int amity_ic_demote_moderator = 2131231012;

    public static int amity_ic_empty_community_2 = 2131231023;

    public static int amity_ic_empty_community_2_dark = 2131231024;

    public static int amity_ic_empty_search = 2131231030;

    public static int amity_ic_fail_sending_message = 2131231067;

    public static int amity_ic_flag_message = 2131231070;

    public static int amity_ic_member_count = 2131231119;

    public static int amity_ic_member_permissions = 2131231120;

    public static int amity_ic_members_list = 2131231121;

    public static int amity_ic_message_list_reload = 2131231125;

    public static int amity_ic_message_quick_reaction = 2131231126;

    public static int amity_ic_no_archive_chat = 2131231143;

    public static int amity_ic_promote_moderator = 2131231193;

    public static int amity_ic_reply_message = 2131231204;

    public static int amity_ic_reply_message_filled = 2131231205;

    public static int amity_ic_save_image = 2131231217;

    public static int amity_ic_unreport = 2131231281;

    private drawable() {
    }
  }

  public static final class id {
    public static int compose_view = 2131361959;

    public static int exo_player = 2131362067;

    private id() {
    }
  }

  public static final class layout {
    public static int amity_exo_chat_player = 2131558433;

    public static int amity_fragment_live_chat = 2131558436;

    private layout() {
    }
  }

  public static final class string {
    public static int amity_group_notification_save_error = 2131952035;

    public static int amity_chat_action_ban_member_failed = 2131951678;

    public static int amity_chat_action_block_user = 2131951679;

    public static int amity_chat_action_demote_member_failed = 2131951680;

    public static int amity_chat_action_leave_group_failed = 2131951681;

    public static int amity_chat_action_mute = 2131951682;

    public static int amity_chat_action_mute_failed = 2131951683;

    public static int amity_chat_action_mute_user = 2131951684;

    public static int amity_chat_action_mute_user_failed = 2131951685;

    public static int amity_chat_action_promote_member_failed = 2131951686;

    public static int amity_chat_action_remove_member = 2131951687;

    public static int amity_chat_action_remove_member_failed = 2131951688;

    public static int amity_chat_action_report_user = 2131951689;

    public static int amity_chat_action_report_user_failed = 2131951690;

    public static int amity_chat_action_report_user_success = 2131951691;

    public static int amity_chat_action_save = 2131951692;

    public static int amity_chat_action_turn_off_notification = 2131951693;

    public static int amity_chat_action_turn_on_notification = 2131951694;

    public static int amity_chat_action_unban_user = 2131951695;

    public static int amity_chat_action_unban_user_failed = 2131951696;

    public static int amity_chat_action_unblock_user = 2131951697;

    public static int amity_chat_action_unmute = 2131951698;

    public static int amity_chat_action_unmute_failed = 2131951699;

    public static int amity_chat_action_unmute_user = 2131951700;

    public static int amity_chat_action_unmute_user_failed = 2131951701;

    public static int amity_chat_action_unreport_user = 2131951702;

    public static int amity_chat_action_unreport_user_failed = 2131951703;

    public static int amity_chat_action_unreport_user_success = 2131951704;

    public static int amity_chat_add_group_member_toast_failed = 2131951705;

    public static int amity_chat_add_member_button = 2131951706;

    public static int amity_chat_add_member_chip = 2131951707;

    public static int amity_chat_add_member_title = 2131951708;

    public static int amity_chat_archive = 2131951709;

    public static int amity_chat_archive_error_toast = 2131951710;

    public static int amity_chat_archive_limit_message = 2131951711;

    public static int amity_chat_archive_limit_title = 2131951712;

    public static int amity_chat_archived = 2131951713;

    public static int amity_chat_archived_badge_label = 2131951714;

    public static int amity_chat_archived_empty_title = 2131951715;

    public static int amity_chat_archived_navbar_title = 2131951716;

    public static int amity_chat_archived_toast = 2131951717;

    public static int amity_chat_ban_confirm_label = 2131951718;

    public static int amity_chat_ban_confirm_message = 2131951719;

    public static int amity_chat_ban_confirm_title = 2131951720;

    public static int amity_chat_banned_member_list_navbar_title = 2131951721;

    public static int amity_chat_banned_members_empty = 2131951722;

    public static int amity_chat_block_confirm_label = 2131951723;

    public static int amity_chat_block_confirm_message = 2131951724;

    public static int amity_chat_block_confirm_title = 2131951725;

    public static int amity_chat_block_failed = 2131951726;

    public static int amity_chat_block_success = 2131951727;

    public static int amity_chat_blocked_message = 2131951728;

    public static int amity_chat_bubble_link_preview_no_data = 2131951729;

    public static int amity_chat_button_ok = 2131951730;

    public static int amity_chat_cancel = 2131951731;

    public static int amity_chat_char_limit_alert_message = 2131951732;

    public static int amity_chat_char_limit_alert_title = 2131951733;

    public static int amity_chat_composer_placeholder = 2131951734;

    public static int amity_chat_create_conversation_title = 2131951735;

    public static int amity_chat_create_direct = 2131951736;

    public static int amity_chat_create_group = 2131951737;

    public static int amity_chat_create_group_button = 2131951738;

    public static int amity_chat_create_group_error = 2131951739;

    public static int amity_chat_create_group_private_subtitle = 2131951740;

    public static int amity_chat_create_group_private_title = 2131951741;

    public static int amity_chat_create_group_public_subtitle = 2131951742;

    public static int amity_chat_create_group_public_title = 2131951743;

    public static int amity_chat_create_group_success = 2131951744;

    public static int amity_chat_create_group_title = 2131951745;

    public static int amity_chat_create_new_chat = 2131951746;

    public static int amity_chat_delete_alert_message = 2131951747;

    public static int amity_chat_delete_alert_title = 2131951748;

    public static int amity_chat_deleted_user = 2131951749;

    public static int amity_chat_dm_action_report_user = 2131951750;

    public static int amity_chat_dm_action_unreport_user = 2131951751;

    public static int amity_chat_edit_group_perm_toast_failed = 2131951752;

    public static int amity_chat_edit_group_perm_toast_success = 2131951753;

    public static int amity_chat_edit_group_profile_name_placeholder = 2131951754;

    public static int amity_chat_edit_group_profile_navbar_title = 2131951755;

    public static int amity_chat_editing_message = 2131951756;

    public static int amity_chat_error_banned_chat_navbar_title = 2131951757;

    public static int amity_chat_error_banned_chat_sub_title = 2131951758;

    public static int amity_chat_error_banned_chat_title = 2131951759;

    public static int amity_chat_group_banned_members = 2131951760;

    public static int amity_chat_group_edit_notification_save = 2131951761;

    public static int amity_chat_group_edit_permission_save = 2131951762;

    public static int amity_chat_group_edit_permissions_everyone_description = 2131951763;

    public static int amity_chat_group_edit_permissions_everyone_title = 2131951764;

    public static int amity_chat_group_edit_permissions_messaging_title = 2131951765;

    public static int amity_chat_group_edit_permissions_moderators_only_description = 2131951766;

    public static int amity_chat_group_edit_permissions_moderators_only_title = 2131951767;

    public static int amity_chat_group_edit_profile = 2131951768;

    public static int amity_chat_group_edit_profile_failed = 2131951769;

    public static int amity_chat_group_edit_profile_save = 2131951770;

    public static int amity_chat_group_leave = 2131951771;

    public static int amity_chat_group_leave_confirm_label = 2131951772;

    public static int amity_chat_group_leave_confirm_message = 2131951773;

    public static int amity_chat_group_leave_confirm_title = 2131951774;

    public static int amity_chat_group_leave_last_mod_message = 2131951775;

    public static int amity_chat_group_leave_last_mod_title = 2131951776;

    public static int amity_chat_group_leave_toast = 2131951777;

    public static int amity_chat_group_member_action_mute = 2131951778;

    public static int amity_chat_group_member_action_unmute = 2131951779;

    public static int amity_chat_group_member_count = 2131951780;

    public static int amity_chat_group_member_list_demote_confirm = 2131951781;

    public static int amity_chat_group_member_list_demote_message = 2131951782;

    public static int amity_chat_group_member_list_demote_title = 2131951783;

    public static int amity_chat_group_member_list_promote_confirm = 2131951784;

    public static int amity_chat_group_member_list_promote_message = 2131951785;

    public static int amity_chat_group_member_list_promote_title = 2131951786;

    public static int amity_chat_group_member_list_remove_confirm = 2131951787;

    public static int amity_chat_group_member_list_remove_message = 2131951788;

    public static int amity_chat_group_member_list_remove_title = 2131951789;

    public static int amity_chat_group_member_list_search_placeholder = 2131951790;

    public static int amity_chat_group_member_list_tab_title = 2131951791;

    public static int amity_chat_group_member_list_toast_banned = 2131951792;

    public static int amity_chat_group_member_list_toast_demoted = 2131951793;

    public static int amity_chat_group_member_list_toast_promoted = 2131951794;

    public static int amity_chat_group_member_permissions = 2131951795;

    public static int amity_chat_group_member_permissions_navbar_title = 2131951796;

    public static int amity_chat_group_members = 2131951797;

    public static int amity_chat_group_members_label = 2131951798;

    public static int amity_chat_group_name_label = 2131951799;

    public static int amity_chat_group_name_optional = 2131951800;

    public static int amity_chat_group_name_placeholder = 2131951801;

    public static int amity_chat_group_name_required = 2131951802;

    public static int amity_chat_group_notif_pref_navbar_title = 2131951803;

    public static int amity_chat_group_notification_default_desc = 2131951804;

    public static int amity_chat_group_notification_default_label = 2131951805;

    public static int amity_chat_group_notification_default_title = 2131951806;

    public static int amity_chat_group_notification_preference_description = 2131951807;

    public static int amity_chat_group_notification_preference_title = 2131951808;

    public static int amity_chat_group_notification_save_error = 2131951809;

    public static int amity_chat_group_notification_save_success = 2131951810;

    public static int amity_chat_group_notification_silent_desc = 2131951811;

    public static int amity_chat_group_notification_silent_label = 2131951812;

    public static int amity_chat_group_notification_silent_title = 2131951813;

    public static int amity_chat_group_notification_subscribe_desc = 2131951814;

    public static int amity_chat_group_notification_subscribe_label = 2131951815;

    public static int amity_chat_group_notification_subscribe_title = 2131951816;

    public static int amity_chat_group_notifications = 2131951817;

    public static int amity_chat_group_notifications_disabled = 2131951818;

    public static int amity_chat_group_notifications_title = 2131951819;

    public static int amity_chat_group_permission_only_moderators_banner = 2131951820;

    public static int amity_chat_group_profile = 2131951821;

    public static int amity_chat_group_promote_member = 2131951822;

    public static int amity_chat_group_save = 2131951823;

    public static int amity_chat_group_settings_section = 2131951824;

    public static int amity_chat_group_user_banned = 2131951825;

    public static int amity_chat_group_user_muted = 2131951826;

    public static int amity_chat_home_empty_description = 2131951827;

    public static int amity_chat_home_empty_title = 2131951828;

    public static int amity_chat_home_error_description = 2131951829;

    public static int amity_chat_home_error_title = 2131951830;

    public static int amity_chat_home_menu_archived = 2131951831;

    public static int amity_chat_home_title = 2131951832;

    public static int amity_chat_jump_to_message_unavailable = 2131951833;

    public static int amity_chat_label_banned_from_chat = 2131951834;

    public static int amity_chat_label_banned_from_chat_description = 2131951835;

    public static int amity_chat_label_loading_chat = 2131951836;

    public static int amity_chat_leave_without_finishing_label = 2131951837;

    public static int amity_chat_leave_without_finishing_message = 2131951838;

    public static int amity_chat_leave_without_finishing_title = 2131951839;

    public static int amity_chat_list_timestamp_now = 2131951840;

    public static int amity_chat_load_error = 2131951841;

    public static int amity_chat_loading_label = 2131951842;

    public static int amity_chat_media_camera = 2131951843;

    public static int amity_chat_media_photo = 2131951844;

    public static int amity_chat_member_action_demote = 2131951845;

    public static int amity_chat_member_action_promote = 2131951846;

    public static int amity_chat_member_action_remove = 2131951847;

    public static int amity_chat_member_action_unban = 2131951848;

    public static int amity_chat_member_action_unreport = 2131951849;

    public static int amity_chat_member_limit_reached_message = 2131951850;

    public static int amity_chat_member_limit_reached_title = 2131951851;

    public static int amity_chat_member_list_title = 2131951852;

    public static int amity_chat_member_tab_moderators = 2131951853;

    public static int amity_chat_member_you = 2131951854;

    public static int amity_chat_member_you_suffix = 2131951855;

    public static int amity_chat_mention_everyone = 2131951856;

    public static int amity_chat_message_deleted = 2131951857;

    public static int amity_chat_message_failed_to_send = 2131951858;

    public static int amity_chat_message_no_preview = 2131951859;

    public static int amity_chat_message_not_sent = 2131951860;

    public static int amity_chat_message_replied_message = 2131951861;

    public static int amity_chat_message_replying_yourself = 2131951862;

    public static int amity_chat_message_resend = 2131951863;

    public static int amity_chat_mute_confirm_label = 2131951864;

    public static int amity_chat_mute_confirm_message = 2131951865;

    public static int amity_chat_mute_confirm_title = 2131951866;

    public static int amity_chat_next = 2131951867;

    public static int amity_chat_no_members_found = 2131951868;

    public static int amity_chat_no_users_found = 2131951869;

    public static int amity_chat_notifications_disabled = 2131951870;

    public static int amity_chat_notifications_off = 2131951871;

    public static int amity_chat_notifications_on = 2131951872;

    public static int amity_chat_notifications_title = 2131951873;

    public static int amity_chat_option_copy = 2131951874;

    public static int amity_chat_option_delete = 2131951875;

    public static int amity_chat_option_edit = 2131951876;

    public static int amity_chat_option_reply = 2131951877;

    public static int amity_chat_option_report = 2131951878;

    public static int amity_chat_option_unreport = 2131951879;

    public static int amity_chat_preview_deleted = 2131951880;

    public static int amity_chat_preview_message = 2131951881;

    public static int amity_chat_preview_no_message = 2131951882;

    public static int amity_chat_preview_not_available = 2131951883;

    public static int amity_chat_preview_sent_photo = 2131951884;

    public static int amity_chat_preview_sent_video = 2131951885;

    public static int amity_chat_privacy_label = 2131951886;

    public static int amity_chat_privacy_warning = 2131951887;

    public static int amity_chat_reach_mention_limit_message = 2131951888;

    public static int amity_chat_reach_mention_limit_title = 2131951889;

    public static int amity_chat_reaction_label_fire = 2131951890;

    public static int amity_chat_reaction_label_happy = 2131951891;

    public static int amity_chat_reaction_label_like = 2131951892;

    public static int amity_chat_reaction_label_love = 2131951893;

    public static int amity_chat_reaction_label_sad = 2131951894;

    public static int amity_chat_reply_name_to_name = 2131951895;

    public static int amity_chat_reply_name_to_themself = 2131951896;

    public static int amity_chat_reply_name_to_you = 2131951897;

    public static int amity_chat_reply_photo_label = 2131951898;

    public static int amity_chat_reply_to_deleted = 2131951899;

    public static int amity_chat_reply_to_themself = 2131951900;

    public static int amity_chat_reply_to_you = 2131951901;

    public static int amity_chat_reply_video_label = 2131951902;

    public static int amity_chat_reply_you = 2131951903;

    public static int amity_chat_reply_you_to_deleted = 2131951904;

    public static int amity_chat_reply_you_to_name = 2131951905;

    public static int amity_chat_reply_you_to_yourself = 2131951906;

    public static int amity_chat_replying_to = 2131951907;

    public static int amity_chat_report_description = 2131951908;

    public static int amity_chat_report_error_close = 2131951909;

    public static int amity_chat_report_error_desc = 2131951910;

    public static int amity_chat_report_error_title = 2131951911;

    public static int amity_chat_report_other_reason_desc = 2131951912;

    public static int amity_chat_report_other_reason_optional = 2131951913;

    public static int amity_chat_report_other_reason_placeholder = 2131951914;

    public static int amity_chat_report_others = 2131951915;

    public static int amity_chat_report_submit = 2131951916;

    public static int amity_chat_report_title = 2131951917;

    public static int amity_chat_save_photo_failed = 2131951918;

    public static int amity_chat_save_photo_success = 2131951919;

    public static int amity_chat_save_video_failed = 2131951920;

    public static int amity_chat_save_video_success = 2131951921;

    public static int amity_chat_search_min_chars = 2131951922;

    public static int amity_chat_search_no_results = 2131951923;

    public static int amity_chat_search_placeholder = 2131951924;

    public static int amity_chat_search_tab_chats = 2131951925;

    public static int amity_chat_search_tab_messages = 2131951926;

    public static int amity_chat_see_more = 2131951927;

    public static int amity_chat_select_members_title = 2131951928;

    public static int amity_chat_sending_status = 2131951929;

    public static int amity_chat_status_edited = 2131951930;

    public static int amity_chat_status_failed = 2131951931;

    public static int amity_chat_success_member_added = 2131951932;

    public static int amity_chat_tab_all = 2131951933;

    public static int amity_chat_tab_direct = 2131951934;

    public static int amity_chat_tab_groups = 2131951935;

    public static int amity_chat_timestamp_now = 2131951936;

    public static int amity_chat_toast_banned_word = 2131951937;

    public static int amity_chat_toast_copied = 2131951938;

    public static int amity_chat_toast_delete_error = 2131951939;

    public static int amity_chat_toast_group_chat_left = 2131951940;

    public static int amity_chat_toast_link_not_allow = 2131951941;

    public static int amity_chat_toast_member_added = 2131951942;

    public static int amity_chat_toast_members_add_error = 2131951943;

    public static int amity_chat_toast_members_added = 2131951944;

    public static int amity_chat_toast_message_reported = 2131951945;

    public static int amity_chat_toast_message_reported_error = 2131951946;

    public static int amity_chat_toast_reply_parent_deleted = 2131951947;

    public static int amity_chat_toast_un_report_message = 2131951948;

    public static int amity_chat_toast_un_report_message_error = 2131951949;

    public static int amity_chat_unarchive = 2131951950;

    public static int amity_chat_unarchive_error_toast = 2131951951;

    public static int amity_chat_unarchived_toast = 2131951952;

    public static int amity_chat_unban_confirm_label = 2131951953;

    public static int amity_chat_unban_confirm_message = 2131951954;

    public static int amity_chat_unban_confirm_title = 2131951955;

    public static int amity_chat_unblock_confirm_label = 2131951956;

    public static int amity_chat_unblock_confirm_message = 2131951957;

    public static int amity_chat_unblock_confirm_title = 2131951958;

    public static int amity_chat_unblock_failed = 2131951959;

    public static int amity_chat_unblock_success = 2131951960;

    public static int amity_chat_unknown_user = 2131951961;

    public static int amity_chat_unmute_confirm_label = 2131951962;

    public static int amity_chat_unmute_confirm_message = 2131951963;

    public static int amity_chat_unmute_confirm_title = 2131951964;

    public static int amity_chat_unsupported_message = 2131951965;

    public static int amity_chat_user_action_ban = 2131951966;

    public static int amity_chat_user_is_muted = 2131951967;

    public static int amity_chat_waiting_for_network = 2131951968;

    public static int amity_chat_your_preferences_section = 2131951969;

    private string() {
    }
  }
}
