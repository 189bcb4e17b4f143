/*
 * Supplies the DAO objects of a UserDatabase subclass, creating each one on its first request and
 * handing back that same object on every later request to this instance. Every accessor uses one
 * double-checked pattern: an unlocked read of a volatile field, and if it is still null, a block
 * synchronized on this database that checks the field again, fills it with a new implementation
 * built from this instance, and returns it. All accessors share that one monitor, so the
 * first-time creation of different DAOs is serialized, while calls made after creation take no
 * lock.
 */
package com.syvavia.ekosdk.internal.data;

import com.elvivik.socialcloud.sdk.core.data.ad.AdDao;
import com.elvivik.socialcloud.sdk.core.data.ad.AdDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.ad.AdsSettingsDao;
import com.elvivik.socialcloud.sdk.core.data.ad.AdsSettingsDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.ad.AdvertiserDao;
import com.elvivik.socialcloud.sdk.core.data.ad.AdvertiserDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.analytics.paging.ViewedUsersPagingDao;
import com.elvivik.socialcloud.sdk.core.data.analytics.paging.ViewedUsersPagingDao_Impl;
import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsDao;
import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.event.EventDao;
import com.elvivik.socialcloud.sdk.social.data.event.EventDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseDao;
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.post.live.LiveRoomPostSinglePageDao;
import com.elvivik.socialcloud.sdk.social.data.post.live.LiveRoomPostSinglePageDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.post.pin.GlobalPinSinglePageDao;
import com.elvivik.socialcloud.sdk.social.data.post.pin.GlobalPinSinglePageDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.story.StoryDao;
import com.elvivik.socialcloud.sdk.social.data.story.StoryDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.story.StoryPagingDao;
import com.elvivik.socialcloud.sdk.social.data.story.StoryPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.story.StorySinglePageDao;
import com.elvivik.socialcloud.sdk.social.data.story.StorySinglePageDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetDao;
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.storytarget.paging.StoryTargetPagingDao;
import com.elvivik.socialcloud.sdk.social.data.storytarget.paging.StoryTargetPagingDao_Impl;
import com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage.StoryTargetSinglePageDao;
import com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage.StoryTargetSinglePageDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.room.RoomDao;
import com.elvivik.socialcloud.sdk.video.data.room.RoomDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.room.RoomModerationDao;
import com.elvivik.socialcloud.sdk.video.data.room.RoomModerationDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.room.RoomPagingDao;
import com.elvivik.socialcloud.sdk.video.data.room.RoomPagingDao_Impl;
import com.elvivik.socialcloud.sdk.video.data.watch.WatchSessionDao;
import com.elvivik.socialcloud.sdk.video.data.watch.WatchSessionDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityPinPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityPinPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmityProductPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmityProductPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmitySearchCommunitiesPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmitySearchCommunitiesPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.AmitySemanticSearchPostPagingDao;
import com.syvavia.ekosdk.internal.data.dao.AmitySemanticSearchPostPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EventPagingDao;
import com.syvavia.ekosdk.internal.data.dao.EventPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EventResponsePagingDao;
import com.syvavia.ekosdk.internal.data.dao.EventResponsePagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.InvitationDao;
import com.syvavia.ekosdk.internal.data.dao.InvitationDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.InvitationPagingDao;
import com.syvavia.ekosdk.internal.data.dao.InvitationPagingDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.MessagePreviewDao;
import com.syvavia.ekosdk.internal.data.dao.MessagePreviewDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.PinDao;
import com.syvavia.ekosdk.internal.data.dao.PinDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.ProductDao;
import com.syvavia.ekosdk.internal.data.dao.ProductDao_Impl;

/**
 * Each DAO implementation receives this object in its constructor, so the DAOs returned here
 * belong to this database instance; a second UserDatabase_Impl would build and cache its own
 * separate set. The fields below are assigned only while null, so once set, a DAO stays cached for
 * the life of this object.
 */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * One cache slot per DAO type, null until the matching accessor first runs. The fields are
   * volatile so that a thread seeing a non-null value in the unlocked check also sees the DAO
   * fully constructed; without volatile, the fast path could return an object whose constructor
   * writes are not yet visible to that thread.
   */
  private volatile ViewedUsersPagingDao _viewedUsersPagingDao;

  private volatile MessagePreviewDao _messagePreviewDao;

  private volatile PinDao _pinDao;

  private volatile StoryDao _storyDao;

  private volatile StoryPagingDao _storyPagingDao;

  private volatile StorySinglePageDao _storySinglePageDao;

  private volatile StoryTargetDao _storyTargetDao;

  private volatile StoryTargetPagingDao _storyTargetPagingDao;

  private volatile StoryTargetSinglePageDao _storyTargetSinglePageDao;

  /**
   * _adDao, _adsSettingsDao and _advertiserDao are filled independently, so asking for one never
   * creates the others.
   */
  private volatile AdDao _adDao;

  private volatile AdsSettingsDao _adsSettingsDao;

  private volatile ModuleSettingsDao _moduleSettingsDao;

  private volatile AdvertiserDao _advertiserDao;

  private volatile AmityPinPagingDao _amityPinPagingDao;

  private volatile AmitySemanticSearchPostPagingDao _amitySemanticSearchPostPagingDao;

  private volatile GlobalPinSinglePageDao _globalPinSinglePageDao;

  private volatile LiveRoomPostSinglePageDao _liveRoomPostSinglePageDao;

  private volatile AmitySearchCommunitiesPagingDao _amitySearchCommunitiesPagingDao;

  private volatile InvitationDao _invitationDao;

  private volatile InvitationPagingDao _invitationPagingDao;

  private volatile EventDao _eventDao;

  private volatile EventResponseDao _eventResponseDao;

  private volatile EventPagingDao _eventPagingDao;

  private volatile EventResponsePagingDao _eventResponsePagingDao;

  /**
   * _roomDao, _roomPagingDao and _roomModerationDao each hold a separate object, even though all
   * three are built from the same database.
   */
  private volatile RoomDao _roomDao;

  private volatile RoomPagingDao _roomPagingDao;

  private volatile RoomModerationDao _roomModerationDao;

  private volatile WatchSessionDao _watchSessionDao;

  private volatile ProductDao _productDao;

  private volatile AmityProductPagingDao _amityProductPagingDao;

  @Override
  public ViewedUsersPagingDao viewedUsersPagingDao() {
    // Fast path: once the field is set, the DAO is returned without locking, which is what happens
    // on every call after the first.
    if (_viewedUsersPagingDao != null) {
      return _viewedUsersPagingDao;
    } else {
      // Locks on this database object, the same monitor every accessor here uses. Two threads
      // creating different DAOs for the first time therefore wait on each other, but only for the
      // length of one constructor call.
      synchronized(this) {
        // Checked again under the lock because two threads may both have read null above. Without
        // this re-check, each would build its own ViewedUsersPagingDao_Impl, and the second would
        // overwrite the one already returned to the first caller.
        if(_viewedUsersPagingDao == null) {
          _viewedUsersPagingDao = new ViewedUsersPagingDao_Impl(this);
        }
        // Reads the field while still holding the lock, so the caller gets whichever instance was
        // stored first, never null.
        return _viewedUsersPagingDao;
      }
    }
  }

  @Override
  public MessagePreviewDao messagePreviewDao() {
    // Example race: threads A and B both read null here. A takes the lock first and creates
    // MessagePreviewDao_Impl. B then finds the field set in the inner check, skips construction
    // and returns A's object, so both threads hold the same instance.
    if (_messagePreviewDao != null) {
      return _messagePreviewDao;
    } else {
      synchronized(this) {
        if(_messagePreviewDao == null) {
          _messagePreviewDao = new MessagePreviewDao_Impl(this);
        }
        return _messagePreviewDao;
      }
    }
  }

  /**
   * storyDao, storyPagingDao and storySinglePageDao each cache a distinct object; this class links
   * them only through the database passed to their constructors.
   */
  @Override
  public StoryDao storyDao() {
    if (_storyDao != null) {
      return _storyDao;
    } else {
      synchronized(this) {
        if(_storyDao == null) {
          _storyDao = new StoryDao_Impl(this);
        }
        return _storyDao;
      }
    }
  }

  @Override
  public StoryPagingDao storyPagingDao() {
    if (_storyPagingDao != null) {
      return _storyPagingDao;
    } else {
      synchronized(this) {
        if(_storyPagingDao == null) {
          _storyPagingDao = new StoryPagingDao_Impl(this);
        }
        return _storyPagingDao;
      }
    }
  }

  @Override
  public StorySinglePageDao storySinglePageDao() {
    if (_storySinglePageDao != null) {
      return _storySinglePageDao;
    } else {
      synchronized(this) {
        if(_storySinglePageDao == null) {
          _storySinglePageDao = new StorySinglePageDao_Impl(this);
        }
        return _storySinglePageDao;
      }
    }
  }

  @Override
  public StoryTargetDao storyTargetDao() {
    if (_storyTargetDao != null) {
      return _storyTargetDao;
    } else {
      synchronized(this) {
        if(_storyTargetDao == null) {
          _storyTargetDao = new StoryTargetDao_Impl(this);
        }
        return _storyTargetDao;
      }
    }
  }

  @Override
  public StoryTargetSinglePageDao storyTargetSinglePageDao() {
    if (_storyTargetSinglePageDao != null) {
      return _storyTargetSinglePageDao;
    } else {
      synchronized(this) {
        if(_storyTargetSinglePageDao == null) {
          _storyTargetSinglePageDao = new StoryTargetSinglePageDao_Impl(this);
        }
        return _storyTargetSinglePageDao;
      }
    }
  }

  /**
   * Declared after storyTargetSinglePageDao and backed by the _storyTargetPagingDao field. The
   * order of accessors and fields has no effect, since each accessor reads and writes only its own
   * field.
   */
  @Override
  public StoryTargetPagingDao storyTargetPagingDao() {
    if (_storyTargetPagingDao != null) {
      return _storyTargetPagingDao;
    } else {
      synchronized(this) {
        if(_storyTargetPagingDao == null) {
          _storyTargetPagingDao = new StoryTargetPagingDao_Impl(this);
        }
        return _storyTargetPagingDao;
      }
    }
  }

  /**
   * If the AdDao_Impl constructor throws, the field stays null, the exception leaves the
   * synchronized block and releases the lock, and the next call attempts construction again.
   */
  @Override
  public AdDao adDao() {
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        if(_adDao == null) {
          _adDao = new AdDao_Impl(this);
        }
        return _adDao;
      }
    }
  }

  @Override
  public AdsSettingsDao adsSettingsDao() {
    if (_adsSettingsDao != null) {
      return _adsSettingsDao;
    } else {
      synchronized(this) {
        if(_adsSettingsDao == null) {
          _adsSettingsDao = new AdsSettingsDao_Impl(this);
        }
        return _adsSettingsDao;
      }
    }
  }

  /**
   * A first call may block briefly while another thread holds this database's monitor, even one
   * creating an unrelated DAO; once _moduleSettingsDao is set, calls never block here.
   */
  @Override
  public ModuleSettingsDao moduleSettingsDao() {
    if (_moduleSettingsDao != null) {
      return _moduleSettingsDao;
    } else {
      synchronized(this) {
        if(_moduleSettingsDao == null) {
          _moduleSettingsDao = new ModuleSettingsDao_Impl(this);
        }
        return _moduleSettingsDao;
      }
    }
  }

  @Override
  public AdvertiserDao advertiserDao() {
    if (_advertiserDao != null) {
      return _advertiserDao;
    } else {
      synchronized(this) {
        if(_advertiserDao == null) {
          _advertiserDao = new AdvertiserDao_Impl(this);
        }
        return _advertiserDao;
      }
    }
  }

  /**
   * pinDao and pinPagingDao are cached in separate fields, so they always return two different
   * objects.
   */
  @Override
  public PinDao pinDao() {
    if (_pinDao != null) {
      return _pinDao;
    } else {
      synchronized(this) {
        if(_pinDao == null) {
          _pinDao = new PinDao_Impl(this);
        }
        return _pinDao;
      }
    }
  }

  /**
   * Named pinPagingDao but cached in _amityPinPagingDao and built as AmityPinPagingDao_Impl. Any
   * accessor added alongside it needs its own volatile field, its own implementation type and both
   * null checks, or it loses either single creation or safe publication.
   */
  @Override
  public AmityPinPagingDao pinPagingDao() {
    if (_amityPinPagingDao != null) {
      return _amityPinPagingDao;
    } else {
      synchronized(this) {
        if(_amityPinPagingDao == null) {
          _amityPinPagingDao = new AmityPinPagingDao_Impl(this);
        }
        return _amityPinPagingDao;
      }
    }
  }

  @Override
  public AmitySemanticSearchPostPagingDao semanticSearchPostPagingDao() {
    if (_amitySemanticSearchPostPagingDao != null) {
      return _amitySemanticSearchPostPagingDao;
    } else {
      synchronized(this) {
        if(_amitySemanticSearchPostPagingDao == null) {
          _amitySemanticSearchPostPagingDao = new AmitySemanticSearchPostPagingDao_Impl(this);
        }
        return _amitySemanticSearchPostPagingDao;
      }
    }
  }

  /**
   * Returns the GlobalPinSinglePageDao kept in _globalPinSinglePageDao; callers reach it through
   * the method name globalPinPagingDao declared on UserDatabase.
   */
  @Override
  public GlobalPinSinglePageDao globalPinPagingDao() {
    if (_globalPinSinglePageDao != null) {
      return _globalPinSinglePageDao;
    } else {
      synchronized(this) {
        if(_globalPinSinglePageDao == null) {
          _globalPinSinglePageDao = new GlobalPinSinglePageDao_Impl(this);
        }
        return _globalPinSinglePageDao;
      }
    }
  }

  /**
   * The first call builds LiveRoomPostSinglePageDao_Impl with this database, and every later call
   * returns that object unchanged.
   */
  @Override
  public LiveRoomPostSinglePageDao liveRoomPostSinglePageDao() {
    if (_liveRoomPostSinglePageDao != null) {
      return _liveRoomPostSinglePageDao;
    } else {
      synchronized(this) {
        if(_liveRoomPostSinglePageDao == null) {
          _liveRoomPostSinglePageDao = new LiveRoomPostSinglePageDao_Impl(this);
        }
        return _liveRoomPostSinglePageDao;
      }
    }
  }

  @Override
  public AmitySearchCommunitiesPagingDao searchCommunitiesPagingDao() {
    if (_amitySearchCommunitiesPagingDao != null) {
      return _amitySearchCommunitiesPagingDao;
    } else {
      synchronized(this) {
        if(_amitySearchCommunitiesPagingDao == null) {
          _amitySearchCommunitiesPagingDao = new AmitySearchCommunitiesPagingDao_Impl(this);
        }
        return _amitySearchCommunitiesPagingDao;
      }
    }
  }

  /**
   * invitationDao and invitationPagingDao are independent: calling one never initializes the
   * other.
   */
  @Override
  public InvitationDao invitationDao() {
    if (_invitationDao != null) {
      return _invitationDao;
    } else {
      synchronized(this) {
        if(_invitationDao == null) {
          _invitationDao = new InvitationDao_Impl(this);
        }
        return _invitationDao;
      }
    }
  }

  @Override
  public InvitationPagingDao invitationPagingDao() {
    if (_invitationPagingDao != null) {
      return _invitationPagingDao;
    } else {
      synchronized(this) {
        if(_invitationPagingDao == null) {
          _invitationPagingDao = new InvitationPagingDao_Impl(this);
        }
        return _invitationPagingDao;
      }
    }
  }

  /**
   * The four event accessors (eventDao, eventResponseDao, eventPagingDao, eventResponsePagingDao)
   * each have their own cache field and their own lazily built implementation.
   */
  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public EventResponseDao eventResponseDao() {
    if (_eventResponseDao != null) {
      return _eventResponseDao;
    } else {
      synchronized(this) {
        if(_eventResponseDao == null) {
          _eventResponseDao = new EventResponseDao_Impl(this);
        }
        return _eventResponseDao;
      }
    }
  }

  @Override
  public EventPagingDao eventPagingDao() {
    if (_eventPagingDao != null) {
      return _eventPagingDao;
    } else {
      synchronized(this) {
        if(_eventPagingDao == null) {
          _eventPagingDao = new EventPagingDao_Impl(this);
        }
        return _eventPagingDao;
      }
    }
  }

  @Override
  public EventResponsePagingDao eventResponsePagingDao() {
    if (_eventResponsePagingDao != null) {
      return _eventResponsePagingDao;
    } else {
      synchronized(this) {
        if(_eventResponsePagingDao == null) {
          _eventResponsePagingDao = new EventResponsePagingDao_Impl(this);
        }
        return _eventResponsePagingDao;
      }
    }
  }

  /**
   * Creating RoomDao_Impl holds the shared monitor, so a concurrent first call to roomPagingDao or
   * roomModerationDao waits until this constructor returns.
   */
  @Override
  public RoomDao roomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  @Override
  public RoomPagingDao roomPagingDao() {
    if (_roomPagingDao != null) {
      return _roomPagingDao;
    } else {
      synchronized(this) {
        if(_roomPagingDao == null) {
          _roomPagingDao = new RoomPagingDao_Impl(this);
        }
        return _roomPagingDao;
      }
    }
  }

  @Override
  public RoomModerationDao roomModerationDao() {
    if (_roomModerationDao != null) {
      return _roomModerationDao;
    } else {
      synchronized(this) {
        if(_roomModerationDao == null) {
          _roomModerationDao = new RoomModerationDao_Impl(this);
        }
        return _roomModerationDao;
      }
    }
  }

  /**
   * Once created, the single WatchSessionDao_Impl for this database is returned. Concurrent first
   * calls still produce exactly one instance, because only the thread that finds null under the
   * lock constructs it.
   */
  @Override
  public WatchSessionDao watchSessionDao() {
    if (_watchSessionDao != null) {
      return _watchSessionDao;
    } else {
      synchronized(this) {
        if(_watchSessionDao == null) {
          _watchSessionDao = new WatchSessionDao_Impl(this);
        }
        return _watchSessionDao;
      }
    }
  }

  /**
   * The volatile field and the inner null check are needed together here. The check keeps creation
   * to one instance, and volatile makes that instance safe to read on the lock-free path.
   */
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  /**
   * Returns the AmityProductPagingDao cached in _amityProductPagingDao, creating it on first use
   * under the shared lock.
   */
  @Override
  public AmityProductPagingDao productPagingDao() {
    if (_amityProductPagingDao != null) {
      return _amityProductPagingDao;
    } else {
      synchronized(this) {
        if(_amityProductPagingDao == null) {
          _amityProductPagingDao = new AmityProductPagingDao_Impl(this);
        }
        return _amityProductPagingDao;
      }
    }
  }
}
