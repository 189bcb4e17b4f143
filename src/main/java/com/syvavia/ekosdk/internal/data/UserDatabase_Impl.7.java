/*
 * Hands out one data access object of each kind, and builds every one of them against this
 * database instance. Each accessor follows the same steps. It reads its own cache field without a
 * lock, and returns the value if it is set. Otherwise it locks on this instance, checks the field
 * again, and constructs the object only if the field is still null. Accessors are independent of
 * one another, so they may be called in any order and from any thread.
 */
package com.syvavia.ekosdk.internal.data;

import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageDeliveredUsersPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageDeliveredUsersPagingDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageReadUsersPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageReadUsersPagingDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.message.paging.MessagePagingDao;
import com.elvivik.socialcloud.sdk.chat.data.message.paging.MessagePagingDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.AmityNotificationTrayItemDao;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.AmityNotificationTrayItemDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen.AmityNotificationTraySeenDao;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen.AmityNotificationTraySeenDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.paging.AmityNotificationTrayItemPagingDao;
import com.elvivik.socialcloud.sdk.core.data.notificationtray.paging.AmityNotificationTrayItemPagingDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.user.paging.UserPagingDao;
import com.elvivik.socialcloud.sdk.core.data.user.paging.UserPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.category.paging.CategoryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.category.paging.CategoryPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.community.CommunityJoinRequestDao;
import com.elvivik.socialcloud.sdk.social.data.community.CommunityJoinRequestDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityJoinRequestPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityJoinRequestPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityQueryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityQueryPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySearchPagingDao;
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySearchPagingDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.stream.AmityStreamPagingDao;
import com.elvivik.socialcloud.sdk.video.data.stream.AmityStreamPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityCommentPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommentPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityCategoryQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityCategoryQueryTokenDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityPostPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityFollowPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityFollowPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityForYouFeedPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityForYouFeedPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedV5PagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedV5PagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityReactionPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityReactionPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmitySearchPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmitySearchPostPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityUserFeedPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityUserFeedPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityUserPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityUserPostPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AnalyticsEventDao;
import com.syvavia.ekosdk.internal.data.dao.AnalyticsEventDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.TombstoneDao;
import com.syvavia.ekosdk.internal.data.dao.TombstoneDao_Impl;

/**
 * Each data access object accessor creates its object lazily on first request,
 * using double-checked locking on the instance.
 */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Every cache field is volatile because each accessor reads it outside the lock. Under the Java
   * memory model, a thread that gets a non-null reference this way then also sees the object's
   * fully constructed state. Without volatile, that thread could see the reference before the
   * writes made by the constructor.
   */
  private volatile AmityGlobalFeedPagingDao _amityGlobalFeedPagingDao;

  /**
   * Like every field here, this one starts null and is written only by its accessor. It is only
   * ever given a new non-null object, so once it is set it keeps that object for the life of this
   * database.
   */
  private volatile AmitySearchPostPagingDao _amitySearchPostPagingDao;

  private volatile AmityGlobalFeedV5PagingDao _amityGlobalFeedV5PagingDao;

  private volatile AmityForYouFeedPagingDao _amityForYouFeedPagingDao;

  private volatile AmityCommunityCategoryQueryTokenDao _amityCommunityCategoryQueryTokenDao;

  private volatile UserPagingDao _userPagingDao;

  private volatile AmityUserPostPagingDao _amityUserPostPagingDao;

  private volatile AmityUserFeedPagingDao _amityUserFeedPagingDao;

  private volatile AmityCommunityPostPagingDao _amityCommunityPostPagingDao;

  private volatile AmityCommentPagingDao _amityCommentPagingDao;

  private volatile AmityReactionPagingDao _amityReactionPagingDao;

  private volatile AmityFollowPagingDao _amityFollowPagingDao;

  private volatile MessagePagingDao _messagePagingDao;

  private volatile CategoryPagingDao _categoryPagingDao;

  private volatile CommunityJoinRequestPagingDao _communityJoinRequestPagingDao;

  private volatile CommunityQueryPagingDao _communityQueryPagingDao;

  private volatile CommunitySearchPagingDao _communitySearchPagingDao;

  private volatile TombstoneDao _tombstoneDao;

  private volatile AmityStreamPagingDao _amityStreamPagingDao;

  private volatile AmityNotificationTrayItemDao _amityNotificationTrayItemDao;

  private volatile AmityNotificationTraySeenDao _amityNotificationTraySeenDao;

  private volatile MessageReadUsersPagingDao _messageReadUsersPagingDao;

  private volatile MessageDeliveredUsersPagingDao _messageDeliveredUsersPagingDao;

  private volatile AnalyticsEventDao _analyticsEventDao;

  /**
   * Declared apart from the other notification tray fields, but it is handled exactly like them:
   * it stays null until notificationTrayItemPagingDao() is first called.
   */
  private volatile AmityNotificationTrayItemPagingDao _amityNotificationTrayItemPagingDao;

  /**
   * Code in this class that reads any of these fields directly, instead of calling the accessor,
   * may get null if that accessor has not yet run.
   */
  private volatile CommunityJoinRequestDao _communityJoinRequestDao;

  /**
   * Returns the one CommunityJoinRequestPagingDao_Impl made for this database, and creates it on
   * the first call only.
   */
  @Override
  public CommunityJoinRequestPagingDao communityJoinRequestPagingDao() {
    // This is the fast path. After the first call, each call costs one volatile read and takes no
    // lock.
    if (_communityJoinRequestPagingDao != null) {
      return _communityJoinRequestPagingDao;
    } else {
      // Every accessor in the class locks on this same database instance. So a first call to one
      // accessor briefly blocks first calls to all the others, and so does any outside code that
      // synchronizes on the database.
      synchronized(this) {
        // The second check keeps construction to one object. Two threads can both see null above,
        // but only the first to get the lock finds null here.
        if(_communityJoinRequestPagingDao == null) {
          _communityJoinRequestPagingDao = new CommunityJoinRequestPagingDao_Impl(this);
        }
        // The return is inside the lock, so it hands back whatever is stored now, whether this
        // thread built it or a thread that got the lock earlier did.
        return _communityJoinRequestPagingDao;
      }
    }
  }

  /**
   * This object has its own field and is separate from the paging object above. Getting one never
   * creates the other.
   */
  @Override
  public CommunityJoinRequestDao communityJoinRequestDao() {
    if (_communityJoinRequestDao != null) {
      return _communityJoinRequestDao;
    } else {
      synchronized(this) {
        // For example, say threads A and B call this together while the field is null. Both pass
        // the outer check. A locks, finds null, builds the object and leaves. B then locks, finds
        // the field set, skips construction and returns A's object.
        if(_communityJoinRequestDao == null) {
          _communityJoinRequestDao = new CommunityJoinRequestDao_Impl(this);
        }
        return _communityJoinRequestDao;
      }
    }
  }

  /**
   * If the constructor throws, the field stays null, and the lock is released as the exception
   * leaves the synchronized block. The next call then tries construction again from the start.
   */
  @Override
  public AmityGlobalFeedPagingDao globalFeedPagingDao() {
    if (_amityGlobalFeedPagingDao != null) {
      return _amityGlobalFeedPagingDao;
    } else {
      synchronized(this) {
        if(_amityGlobalFeedPagingDao == null) {
          _amityGlobalFeedPagingDao = new AmityGlobalFeedPagingDao_Impl(this);
        }
        return _amityGlobalFeedPagingDao;
      }
    }
  }

  /**
   * Each _Impl gets this database as its only argument, so every object returned here is bound to
   * this instance and not to any other UserDatabase.
   */
  @Override
  public AmitySearchPostPagingDao searchPostsPagingDao() {
    if (_amitySearchPostPagingDao != null) {
      return _amitySearchPostPagingDao;
    } else {
      synchronized(this) {
        if(_amitySearchPostPagingDao == null) {
          _amitySearchPostPagingDao = new AmitySearchPostPagingDao_Impl(this);
        }
        return _amitySearchPostPagingDao;
      }
    }
  }

  /**
   * This accessor keeps its object in its own field, separate from globalFeedPagingDao(). The two
   * calls always return two distinct objects.
   */
  @Override
  public AmityGlobalFeedV5PagingDao globalFeedV5PagingDao() {
    if (_amityGlobalFeedV5PagingDao != null) {
      return _amityGlobalFeedV5PagingDao;
    } else {
      synchronized(this) {
        if(_amityGlobalFeedV5PagingDao == null) {
          _amityGlobalFeedV5PagingDao = new AmityGlobalFeedV5PagingDao_Impl(this);
        }
        return _amityGlobalFeedV5PagingDao;
      }
    }
  }

  /**
   * Repeated calls return the identical object, so callers can compare results by reference or
   * keep the result instead of calling again.
   */
  @Override
  public AmityForYouFeedPagingDao forYouFeedPagingDao() {
    if (_amityForYouFeedPagingDao != null) {
      return _amityForYouFeedPagingDao;
    } else {
      synchronized(this) {
        if(_amityForYouFeedPagingDao == null) {
          _amityForYouFeedPagingDao = new AmityForYouFeedPagingDao_Impl(this);
        }
        return _amityForYouFeedPagingDao;
      }
    }
  }

  /**
   * The three notification tray accessors each have their own field. Calling one of them
   * constructs nothing for the other two.
   */
  @Override
  public AmityNotificationTrayItemDao notificationTrayItemDao() {
    if (_amityNotificationTrayItemDao != null) {
      return _amityNotificationTrayItemDao;
    } else {
      synchronized(this) {
        if(_amityNotificationTrayItemDao == null) {
          _amityNotificationTrayItemDao = new AmityNotificationTrayItemDao_Impl(this);
        }
        return _amityNotificationTrayItemDao;
      }
    }
  }

  /**
   * Construction of this object can be triggered by whichever thread happens to call first. Any
   * work the constructor does runs on that thread while it holds the lock on this database.
   */
  @Override
  public AmityNotificationTraySeenDao notificationTraySeenDao() {
    if (_amityNotificationTraySeenDao != null) {
      return _amityNotificationTraySeenDao;
    } else {
      synchronized(this) {
        if(_amityNotificationTraySeenDao == null) {
          _amityNotificationTraySeenDao = new AmityNotificationTraySeenDao_Impl(this);
        }
        return _amityNotificationTraySeenDao;
      }
    }
  }

  /**
   * The field this accessor uses is declared last among the fields, but that order has no effect
   * here; only the first call to this method creates the object.
   */
  @Override
  public AmityNotificationTrayItemPagingDao notificationTrayItemPagingDao() {
    if (_amityNotificationTrayItemPagingDao != null) {
      return _amityNotificationTrayItemPagingDao;
    } else {
      synchronized(this) {
        if(_amityNotificationTrayItemPagingDao == null) {
          _amityNotificationTrayItemPagingDao = new AmityNotificationTrayItemPagingDao_Impl(this);
        }
        return _amityNotificationTrayItemPagingDao;
      }
    }
  }

  /**
   * Follows the same pattern: an unlocked read, then a check under the lock, then construction at
   * most once per database instance.
   */
  @Override
  public AmityCommunityCategoryQueryTokenDao communityCategoryQueryTokenDao() {
    if (_amityCommunityCategoryQueryTokenDao != null) {
      return _amityCommunityCategoryQueryTokenDao;
    } else {
      synchronized(this) {
        if(_amityCommunityCategoryQueryTokenDao == null) {
          _amityCommunityCategoryQueryTokenDao = new AmityCommunityCategoryQueryTokenDao_Impl(this);
        }
        return _amityCommunityCategoryQueryTokenDao;
      }
    }
  }

  /**
   * Once set, the cached UserPagingDao_Impl is never replaced. Any state it holds lasts as long as
   * this database object.
   */
  @Override
  public UserPagingDao userPagingDao() {
    if (_userPagingDao != null) {
      return _userPagingDao;
    } else {
      synchronized(this) {
        if(_userPagingDao == null) {
          _userPagingDao = new UserPagingDao_Impl(this);
        }
        return _userPagingDao;
      }
    }
  }

  /**
   * The user post and user feed accessors below use separate fields, so each hands out its own
   * object.
   */
  @Override
  public AmityUserPostPagingDao userPostPagingDao() {
    if (_amityUserPostPagingDao != null) {
      return _amityUserPostPagingDao;
    } else {
      synchronized(this) {
        if(_amityUserPostPagingDao == null) {
          _amityUserPostPagingDao = new AmityUserPostPagingDao_Impl(this);
        }
        return _amityUserPostPagingDao;
      }
    }
  }

  /**
   * Because the inner check runs under the lock, a first call here that races with a first call to
   * any other accessor simply waits; it never sees a half-built object.
   */
  @Override
  public AmityUserFeedPagingDao userFeedPagingDao() {
    if (_amityUserFeedPagingDao != null) {
      return _amityUserFeedPagingDao;
    } else {
      synchronized(this) {
        if(_amityUserFeedPagingDao == null) {
          _amityUserFeedPagingDao = new AmityUserFeedPagingDao_Impl(this);
        }
        return _amityUserFeedPagingDao;
      }
    }
  }

  /**
   * Returns the same AmityCommunityPostPagingDao_Impl to every caller after the first. Callers
   * share that instance and do not each get their own.
   */
  @Override
  public AmityCommunityPostPagingDao communityPostPagingDao() {
    if (_amityCommunityPostPagingDao != null) {
      return _amityCommunityPostPagingDao;
    } else {
      synchronized(this) {
        if(_amityCommunityPostPagingDao == null) {
          _amityCommunityPostPagingDao = new AmityCommunityPostPagingDao_Impl(this);
        }
        return _amityCommunityPostPagingDao;
      }
    }
  }

  /**
   * The comment paging object is created on its first request, not when the database is built. A
   * database that never calls this never constructs it.
   */
  @Override
  public AmityCommentPagingDao commentPagingDao() {
    if (_amityCommentPagingDao != null) {
      return _amityCommentPagingDao;
    } else {
      synchronized(this) {
        if(_amityCommentPagingDao == null) {
          _amityCommentPagingDao = new AmityCommentPagingDao_Impl(this);
        }
        return _amityCommentPagingDao;
      }
    }
  }

  /**
   * The double check stays correct only because the field is volatile and is written inside the
   * lock. Removing either one would allow duplicate objects or the early visibility described at
   * the first field.
   */
  @Override
  public AmityReactionPagingDao reactionPagingDao() {
    if (_amityReactionPagingDao != null) {
      return _amityReactionPagingDao;
    } else {
      synchronized(this) {
        if(_amityReactionPagingDao == null) {
          _amityReactionPagingDao = new AmityReactionPagingDao_Impl(this);
        }
        return _amityReactionPagingDao;
      }
    }
  }

  /**
   * The method name differs from the type and field name, but it returns the object cached in
   * _amityFollowPagingDao.
   */
  @Override
  public AmityFollowPagingDao followingPagingDao() {
    if (_amityFollowPagingDao != null) {
      return _amityFollowPagingDao;
    } else {
      synchronized(this) {
        if(_amityFollowPagingDao == null) {
          _amityFollowPagingDao = new AmityFollowPagingDao_Impl(this);
        }
        return _amityFollowPagingDao;
      }
    }
  }

  /**
   * Message paging and the read and delivered user paging accessors further down use three
   * unrelated fields, and each builds its own object.
   */
  @Override
  public MessagePagingDao messagePagingDao() {
    if (_messagePagingDao != null) {
      return _messagePagingDao;
    } else {
      synchronized(this) {
        if(_messagePagingDao == null) {
          _messagePagingDao = new MessagePagingDao_Impl(this);
        }
        return _messagePagingDao;
      }
    }
  }

  /**
   * Construction happens at most once per database instance. A second UserDatabase_Impl has its
   * own null fields and builds its own objects.
   */
  @Override
  public CategoryPagingDao categoryPagingDao() {
    if (_categoryPagingDao != null) {
      return _categoryPagingDao;
    } else {
      synchronized(this) {
        if(_categoryPagingDao == null) {
          _categoryPagingDao = new CategoryPagingDao_Impl(this);
        }
        return _categoryPagingDao;
      }
    }
  }

  /**
   * Community query and community search use separate fields below, so they return distinct
   * objects.
   */
  @Override
  public CommunityQueryPagingDao communityQueryPagingDao() {
    if (_communityQueryPagingDao != null) {
      return _communityQueryPagingDao;
    } else {
      synchronized(this) {
        if(_communityQueryPagingDao == null) {
          _communityQueryPagingDao = new CommunityQueryPagingDao_Impl(this);
        }
        return _communityQueryPagingDao;
      }
    }
  }

  /**
   * Follows the same pattern as the accessors above: the unlocked read, then the check under the
   * lock, then at most one construction.
   */
  @Override
  public CommunitySearchPagingDao communitySearchPagingDao() {
    if (_communitySearchPagingDao != null) {
      return _communitySearchPagingDao;
    } else {
      synchronized(this) {
        if(_communitySearchPagingDao == null) {
          _communitySearchPagingDao = new CommunitySearchPagingDao_Impl(this);
        }
        return _communitySearchPagingDao;
      }
    }
  }

  /**
   * A call on a fresh database creates the TombstoneDao_Impl. Every call after that returns the
   * cached instance, with no lock and no allocation.
   */
  @Override
  public TombstoneDao tombstoneDao() {
    if (_tombstoneDao != null) {
      return _tombstoneDao;
    } else {
      synchronized(this) {
        if(_tombstoneDao == null) {
          _tombstoneDao = new TombstoneDao_Impl(this);
        }
        return _tombstoneDao;
      }
    }
  }

  /**
   * As with every accessor, nothing here clears the field, so the stream paging object remains
   * cached until this database object is no longer referenced.
   */
  @Override
  public AmityStreamPagingDao streamPagingDao() {
    if (_amityStreamPagingDao != null) {
      return _amityStreamPagingDao;
    } else {
      synchronized(this) {
        if(_amityStreamPagingDao == null) {
          _amityStreamPagingDao = new AmityStreamPagingDao_Impl(this);
        }
        return _amityStreamPagingDao;
      }
    }
  }

  /**
   * Read users and delivered users each have their own cached object. The first call to each one
   * constructs it independently.
   */
  @Override
  public MessageReadUsersPagingDao messageReadUsersPagingDao() {
    if (_messageReadUsersPagingDao != null) {
      return _messageReadUsersPagingDao;
    } else {
      synchronized(this) {
        if(_messageReadUsersPagingDao == null) {
          _messageReadUsersPagingDao = new MessageReadUsersPagingDao_Impl(this);
        }
        return _messageReadUsersPagingDao;
      }
    }
  }

  /**
   * If two threads race here on the first call, only one MessageDeliveredUsersPagingDao_Impl is
   * built; the trace for communityJoinRequestDao() applies unchanged.
   */
  @Override
  public MessageDeliveredUsersPagingDao messageDeliveredUsersPagingDao() {
    if (_messageDeliveredUsersPagingDao != null) {
      return _messageDeliveredUsersPagingDao;
    } else {
      synchronized(this) {
        if(_messageDeliveredUsersPagingDao == null) {
          _messageDeliveredUsersPagingDao = new MessageDeliveredUsersPagingDao_Impl(this);
        }
        return _messageDeliveredUsersPagingDao;
      }
    }
  }

  /**
   * This accessor has the same lifecycle as the others. It returns null never, because it either
   * returns the stored object or constructs one before returning.
   */
  @Override
  public AnalyticsEventDao analyticsEventDao() {
    if (_analyticsEventDao != null) {
      return _analyticsEventDao;
    } else {
      synchronized(this) {
        if(_analyticsEventDao == null) {
          _analyticsEventDao = new AnalyticsEventDao_Impl(this);
        }
        return _analyticsEventDao;
      }
    }
  }
}
