/*
 * Supplies the concrete UserDatabase, which hands out one data access object for each kind of
 * stored chat data, such as channels, sub-channels, markers, unread counts, read receipts,
 * memberships and messages. Each accessor keeps its object in a private volatile field that starts
 * null. The first call fills it with a new implementation built around this database, and every
 * later call on any thread gets that same instance. All accessors share one lock, the database
 * object itself, and none depends on another, so they can be called in any order. Both
 * auto-migration hooks report nothing, so this class adds no automatic schema migrations.
 */
package com.syvavia.ekosdk.internal.data;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.elvivik.socialcloud.sdk.chat.data.channel.archive.ChannelArchiveDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.archive.ChannelArchiveDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMemberSearchPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMemberSearchPagingDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMembershipPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMembershipPagingDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.ChannelPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.ChannelPagingDao_Impl;
import com.elvivik.socialcloud.sdk.chat.data.subchannel.paging.SubChannelPagingDao;
import com.elvivik.socialcloud.sdk.chat.data.subchannel.paging.SubChannelPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityChannelListPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityChannelListPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.ChannelMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelMarkerDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.ChannelReadReceiptDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelReadReceiptDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadInfoDao;
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadInfoDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelPermissionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelPermissionDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelRoleDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelRoleDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelTagDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityPermissionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityPermissionDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityRoleDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityRoleDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.MessageMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.MessageMarkerDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.SubChannelDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.SubChannelMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelMarkerDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.SubChannelReadReceiptDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelReadReceiptDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.SubChannelUnreadInfoDao;
import com.syvavia.ekosdk.internal.data.dao.SubChannelUnreadInfoDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.UserMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.UserMarkerDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.UserSubChannelMarkerDao;
import com.syvavia.ekosdk.internal.data.dao.UserSubChannelMarkerDao_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation. Its data access objects are created lazily, with
 * double-checked locking so each one is built only once.
 */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Stays null until the first channelDao call and is never reset afterwards. It is volatile
   * because channelDao reads it without the lock. A thread that sees a non-null value must also
   * see the object's constructor writes, or it could use a half-built DAO.
   */
  private volatile EkoChannelDao _ekoChannelDao;

  /**
   * Written only inside channelListPagingDao while holding the lock on this database, and read
   * without the lock on that method's fast path.
   */
  private volatile AmityChannelListPagingDao _amityChannelListPagingDao;

  private volatile SubChannelDao _subChannelDao;

  private volatile SubChannelPagingDao _subChannelPagingDao;

  private volatile EkoChannelTagDao _ekoChannelTagDao;

  private volatile EkoChannelRoleDao _ekoChannelRoleDao;

  private volatile EkoChannelPermissionDao _ekoChannelPermissionDao;

  private volatile ChannelPagingDao _channelPagingDao;

  /**
   * The implementation is built with this database as its constructor argument, so the cached
   * instance stays tied to this one database for as long as the field holds it.
   */
  private volatile ChannelArchiveDao _channelArchiveDao;

  private volatile UserMarkerDao _userMarkerDao;

  private volatile ChannelMarkerDao _channelMarkerDao;

  private volatile SubChannelMarkerDao _subChannelMarkerDao;

  private volatile UserSubChannelMarkerDao _userSubChannelMarkerDao;

  private volatile ChannelUnreadInfoDao _channelUnreadInfoDao;

  private volatile ChannelUnreadDao _channelUnreadDao;

  private volatile SubChannelUnreadInfoDao _subChannelUnreadInfoDao;

  private volatile MessageMarkerDao _messageMarkerDao;

  private volatile SubChannelReadReceiptDao _subChannelReadReceiptDao;

  private volatile ChannelReadReceiptDao _channelReadReceiptDao;

  private volatile EkoCommunityRoleDao _ekoCommunityRoleDao;

  private volatile EkoCommunityPermissionDao _ekoCommunityPermissionDao;

  private volatile EkoChannelMembershipDao _ekoChannelMembershipDao;

  private volatile ChannelMembershipPagingDao _channelMembershipPagingDao;

  private volatile ChannelMemberSearchPagingDao _channelMemberSearchPagingDao;

  private volatile EkoChannelExtraDao _ekoChannelExtraDao;

  /**
   * The last of the cached fields. Like the others, it moves from null to an instance once and is
   * never set back.
   */
  private volatile EkoMessageDao _ekoMessageDao;

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Builds a fresh empty set on every call, so a caller that changes the returned set does not
    // affect later calls. An empty set means no auto-migration spec classes have to be supplied.
    return new HashSet<>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The incoming map of spec instances is never read. The result is a new empty list, so no
    // automatic migrations are contributed, whatever the map holds.
    return new ArrayList<>();
  }

  @Override
  public EkoChannelDao channelDao() {
    // Fast path: once the field is set, the call returns with no locking at all, which is the
    // common case after the first use.
    if (_ekoChannelDao != null) {
      return _ekoChannelDao;
    } else {
      // Locks on the database object itself, the same monitor every accessor here uses. The
      // first-time build of one DAO therefore briefly blocks the first-time build of any other,
      // and any outside code that synchronizes on this database takes part in the same lock.
      synchronized(this) {
        // The field is checked again under the lock because another thread may have built the DAO
        // while this one waited. For example, threads A and B both see null at the fast path; A
        // enters first and builds the object, then B enters, finds it non-null and skips
        // construction. Both end up with A's instance.
        if(_ekoChannelDao == null) {
          _ekoChannelDao = new EkoChannelDao_Impl(this);
        }
        // Returns the field from inside the lock, so the caller gets the instance stored by
        // whichever thread won, never a second copy.
        return _ekoChannelDao;
      }
    }
  }

  @Override
  public AmityChannelListPagingDao channelListPagingDao() {
    // Same lazy, single-instance scheme as channelDao. The first caller pays the construction cost
    // and every later caller reads the volatile field directly.
    if (_amityChannelListPagingDao != null) {
      return _amityChannelListPagingDao;
    } else {
      synchronized(this) {
        if(_amityChannelListPagingDao == null) {
          _amityChannelListPagingDao = new AmityChannelListPagingDao_Impl(this);
        }
        return _amityChannelListPagingDao;
      }
    }
  }

  @Override
  public SubChannelDao subChannelDao() {
    if (_subChannelDao != null) {
      return _subChannelDao;
    } else {
      synchronized(this) {
        // Construction happens at most once per database instance, because this line runs only
        // under the lock and only while the field is still null.
        if(_subChannelDao == null) {
          _subChannelDao = new SubChannelDao_Impl(this);
        }
        return _subChannelDao;
      }
    }
  }

  @Override
  public SubChannelPagingDao subChannelPagingDao() {
    if (_subChannelPagingDao != null) {
      return _subChannelPagingDao;
    } else {
      synchronized(this) {
        // If this constructor throws, the field stays null and the exception reaches the caller.
        // The next call tries to build the DAO again.
        if(_subChannelPagingDao == null) {
          _subChannelPagingDao = new SubChannelPagingDao_Impl(this);
        }
        return _subChannelPagingDao;
      }
    }
  }

  @Override
  public EkoChannelTagDao channelTagDao() {
    if (_ekoChannelTagDao != null) {
      return _ekoChannelTagDao;
    } else {
      synchronized(this) {
        // The only write to this field in the class. Since it sits under the null check inside the
        // lock, two concurrent first callers still create just one object.
        if(_ekoChannelTagDao == null) {
          _ekoChannelTagDao = new EkoChannelTagDao_Impl(this);
        }
        return _ekoChannelTagDao;
      }
    }
  }

  @Override
  public EkoChannelRoleDao channelRoleDao() {
    if (_ekoChannelRoleDao != null) {
      return _ekoChannelRoleDao;
    } else {
      synchronized(this) {
        if(_ekoChannelRoleDao == null) {
          _ekoChannelRoleDao = new EkoChannelRoleDao_Impl(this);
        }
        return _ekoChannelRoleDao;
      }
    }
  }

  @Override
  public EkoChannelPermissionDao channelPermissionDao() {
    if (_ekoChannelPermissionDao != null) {
      return _ekoChannelPermissionDao;
    } else {
      synchronized(this) {
        if(_ekoChannelPermissionDao == null) {
          _ekoChannelPermissionDao = new EkoChannelPermissionDao_Impl(this);
        }
        return _ekoChannelPermissionDao;
      }
    }
  }

  /**
   * Same scheme as the other accessors. The check, build and return use only its own field, so
   * calling it neither builds nor touches any other DAO.
   */
  @Override
  public ChannelPagingDao channelPagingDao() {
    if (_channelPagingDao != null) {
      return _channelPagingDao;
    } else {
      synchronized(this) {
        if(_channelPagingDao == null) {
          _channelPagingDao = new ChannelPagingDao_Impl(this);
        }
        return _channelPagingDao;
      }
    }
  }

  @Override
  public ChannelArchiveDao channelArchiveDao() {
    if (_channelArchiveDao != null) {
      return _channelArchiveDao;
    } else {
      synchronized(this) {
        if(_channelArchiveDao == null) {
          _channelArchiveDao = new ChannelArchiveDao_Impl(this);
        }
        return _channelArchiveDao;
      }
    }
  }

  /**
   * Several marker DAOs follow, each with its own field and the same double-checked build.
   * Creating one of them never creates the others.
   */
  @Override
  public UserMarkerDao userMarkerDao() {
    if (_userMarkerDao != null) {
      return _userMarkerDao;
    } else {
      synchronized(this) {
        // A second, unlocked read of the field could race with this write. The method avoids that
        // by returning the value it reads inside the same synchronized block.
        if(_userMarkerDao == null) {
          _userMarkerDao = new UserMarkerDao_Impl(this);
        }
        return _userMarkerDao;
      }
    }
  }

  @Override
  public ChannelMarkerDao channelMarkerDao() {
    if (_channelMarkerDao != null) {
      return _channelMarkerDao;
    } else {
      synchronized(this) {
        if(_channelMarkerDao == null) {
          _channelMarkerDao = new ChannelMarkerDao_Impl(this);
        }
        return _channelMarkerDao;
      }
    }
  }

  @Override
  public SubChannelMarkerDao subChannelMarkerDao() {
    if (_subChannelMarkerDao != null) {
      return _subChannelMarkerDao;
    } else {
      synchronized(this) {
        if(_subChannelMarkerDao == null) {
          _subChannelMarkerDao = new SubChannelMarkerDao_Impl(this);
        }
        return _subChannelMarkerDao;
      }
    }
  }

  @Override
  public UserSubChannelMarkerDao userSubChannelMarkerDao() {
    if (_userSubChannelMarkerDao != null) {
      return _userSubChannelMarkerDao;
    } else {
      synchronized(this) {
        if(_userSubChannelMarkerDao == null) {
          _userSubChannelMarkerDao = new UserSubChannelMarkerDao_Impl(this);
        }
        return _userSubChannelMarkerDao;
      }
    }
  }

  /**
   * Unread-info and unread accessors each cache their own separate instance, so the two never
   * share an object even though both are built around this database.
   */
  @Override
  public ChannelUnreadInfoDao channelUnreadInfoDao() {
    if (_channelUnreadInfoDao != null) {
      return _channelUnreadInfoDao;
    } else {
      synchronized(this) {
        if(_channelUnreadInfoDao == null) {
          _channelUnreadInfoDao = new ChannelUnreadInfoDao_Impl(this);
        }
        return _channelUnreadInfoDao;
      }
    }
  }

  @Override
  public ChannelUnreadDao channelUnreadDao() {
    if (_channelUnreadDao != null) {
      return _channelUnreadDao;
    } else {
      synchronized(this) {
        if(_channelUnreadDao == null) {
          _channelUnreadDao = new ChannelUnreadDao_Impl(this);
        }
        return _channelUnreadDao;
      }
    }
  }

  @Override
  public SubChannelUnreadInfoDao subChannelUnreadInfoDao() {
    if (_subChannelUnreadInfoDao != null) {
      return _subChannelUnreadInfoDao;
    } else {
      synchronized(this) {
        if(_subChannelUnreadInfoDao == null) {
          _subChannelUnreadInfoDao = new SubChannelUnreadInfoDao_Impl(this);
        }
        return _subChannelUnreadInfoDao;
      }
    }
  }

  @Override
  public MessageMarkerDao messageMarkerDao() {
    if (_messageMarkerDao != null) {
      return _messageMarkerDao;
    } else {
      synchronized(this) {
        if(_messageMarkerDao == null) {
          _messageMarkerDao = new MessageMarkerDao_Impl(this);
        }
        return _messageMarkerDao;
      }
    }
  }

  /**
   * Same scheme as the other accessors: the first call stores a SubChannelReadReceiptDao_Impl
   * built around this database, and later calls return it from the fast path.
   */
  @Override
  public SubChannelReadReceiptDao subChannelReadReceiptDao() {
    if (_subChannelReadReceiptDao != null) {
      return _subChannelReadReceiptDao;
    } else {
      synchronized(this) {
        if(_subChannelReadReceiptDao == null) {
          _subChannelReadReceiptDao = new SubChannelReadReceiptDao_Impl(this);
        }
        return _subChannelReadReceiptDao;
      }
    }
  }

  @Override
  public ChannelReadReceiptDao channelReadReceiptDao() {
    if (_channelReadReceiptDao != null) {
      return _channelReadReceiptDao;
    } else {
      synchronized(this) {
        if(_channelReadReceiptDao == null) {
          _channelReadReceiptDao = new ChannelReadReceiptDao_Impl(this);
        }
        return _channelReadReceiptDao;
      }
    }
  }

  /**
   * Same scheme as the other accessors: only the first caller takes the lock and builds the
   * instance, and later callers read the field directly.
   */
  @Override
  public EkoCommunityRoleDao communityRoleDao() {
    if (_ekoCommunityRoleDao != null) {
      return _ekoCommunityRoleDao;
    } else {
      synchronized(this) {
        if(_ekoCommunityRoleDao == null) {
          _ekoCommunityRoleDao = new EkoCommunityRoleDao_Impl(this);
        }
        return _ekoCommunityRoleDao;
      }
    }
  }

  @Override
  public EkoCommunityPermissionDao communityPermissionDao() {
    if (_ekoCommunityPermissionDao != null) {
      return _ekoCommunityPermissionDao;
    } else {
      synchronized(this) {
        if(_ekoCommunityPermissionDao == null) {
          _ekoCommunityPermissionDao = new EkoCommunityPermissionDao_Impl(this);
        }
        return _ekoCommunityPermissionDao;
      }
    }
  }

  @Override
  public EkoChannelMembershipDao channelMembershipDao() {
    if (_ekoChannelMembershipDao != null) {
      return _ekoChannelMembershipDao;
    } else {
      synchronized(this) {
        if(_ekoChannelMembershipDao == null) {
          _ekoChannelMembershipDao = new EkoChannelMembershipDao_Impl(this);
        }
        return _ekoChannelMembershipDao;
      }
    }
  }

  /**
   * Same scheme as the other accessors: both the paging and the search membership accessors that
   * follow keep one instance each, built on first demand.
   */
  @Override
  public ChannelMembershipPagingDao channelMembershipPagingDao() {
    if (_channelMembershipPagingDao != null) {
      return _channelMembershipPagingDao;
    } else {
      synchronized(this) {
        if(_channelMembershipPagingDao == null) {
          _channelMembershipPagingDao = new ChannelMembershipPagingDao_Impl(this);
        }
        return _channelMembershipPagingDao;
      }
    }
  }

  @Override
  public ChannelMemberSearchPagingDao channelMemberSearchPagingDao() {
    if (_channelMemberSearchPagingDao != null) {
      return _channelMemberSearchPagingDao;
    } else {
      synchronized(this) {
        if(_channelMemberSearchPagingDao == null) {
          _channelMemberSearchPagingDao = new ChannelMemberSearchPagingDao_Impl(this);
        }
        return _channelMemberSearchPagingDao;
      }
    }
  }

  @Override
  public EkoChannelExtraDao channelExtraDao() {
    if (_ekoChannelExtraDao != null) {
      return _ekoChannelExtraDao;
    } else {
      synchronized(this) {
        if(_ekoChannelExtraDao == null) {
          _ekoChannelExtraDao = new EkoChannelExtraDao_Impl(this);
        }
        return _ekoChannelExtraDao;
      }
    }
  }

  /**
   * The final accessor follows the same rule as the rest. After its first call it always returns
   * the same EkoMessageDao instance for this database.
   */
  @Override
  public EkoMessageDao messageDao() {
    if (_ekoMessageDao != null) {
      return _ekoMessageDao;
    } else {
      synchronized(this) {
        if(_ekoMessageDao == null) {
          // Built with this database as its argument, like every other implementation here, so all
          // DAOs handed out by one database share that database object.
          _ekoMessageDao = new EkoMessageDao_Impl(this);
        }
        return _ekoMessageDao;
      }
    }
  }
}
