/*
 * Links a Room database to its tables for change tracking and bulk wiping. The tracker built here
 * watches a fixed list of table names, so writes to any of them notify observers. clearAllTables
 * deletes rows from the same names in the same order. A table added to one list but not the other
 * would either go unobserved or keep its rows after a clear.
 */
package com.syvavia.ekosdk.internal.data;

import androidx.room.InvalidationTracker;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Left empty because no table here is backed by full-text shadow tables; the capacity is zero
    // since nothing is ever added.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view needs mapping to the tables it reads from.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these names mark observed queries as stale; a table missing from this list
    // could change without any observer hearing of it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channel","channel_tag","channel_membership","channel_role","channel_permission","community_role","community_permission","channel_query_token","user_query_token","channel_membership_query_token","channel_extra","message","message_tag","reaction","message_flag","user","user_flag","post","poll","comment","post_flag","comment_flag","community","community_category","community_membership","file","category","recommended_community","trending_community","stream","stream_session","user_follow","follower_query_token","following_query_token","user_follow_count","feed","user_feed_query_token","community_feed_query_token","global_feed_query_token","community_member_query_token","global_post","chat_settings","social_settings","amity_query_token","amity_paging_id","community_category_query_token","tombstone","sub_channel","user_marker","channel_marker","sub_channel_marker","user_sub_channel_marker","message_marker","sub_channel_unread_info","channel_unread_info","read_receipt","user_presence","analytics_event","message_preview","story","storyTarget","stream_moderation","ad","ads_settings","module_settings","advertiser","pin","channel_unread","channel_read_receipt","user_settings","notificationTrayItem","notificationTraySeen","invitation","joinRequest","event","event_response","room","room_moderation","watch_session","product","channel_archive");
  }

  // Removes every row but keeps the schema, so the database stays usable right after the call with
  // no re-creation or migration needed.
  @Override
  public void clearAllTables() {
    // Deletes every row in all listed tables; the flag tells Room the schema has foreign keys
    super.performClear(true, "channel","channel_tag","channel_membership","channel_role","channel_permission","community_role","community_permission","channel_query_token","user_query_token","channel_membership_query_token","channel_extra","message","message_tag","reaction","message_flag","user","user_flag","post","poll","comment","post_flag","comment_flag","community","community_category","community_membership","file","category","recommended_community","trending_community","stream","stream_session","user_follow","follower_query_token","following_query_token","user_follow_count","feed","user_feed_query_token","community_feed_query_token","global_feed_query_token","community_member_query_token","global_post","chat_settings","social_settings","amity_query_token","amity_paging_id","community_category_query_token","tombstone","sub_channel","user_marker","channel_marker","sub_channel_marker","user_sub_channel_marker","message_marker","sub_channel_unread_info","channel_unread_info","read_receipt","user_presence","analytics_event","message_preview","story","storyTarget","stream_moderation","ad","ads_settings","module_settings","advertiser","pin","channel_unread","channel_read_receipt","user_settings","notificationTrayItem","notificationTraySeen","invitation","joinRequest","event","event_response","room","room_moderation","watch_session","product","channel_archive");
  }

}
