/*
 * Room database holding the SDK's API key, URL, account and push-token tables, kept as one static
 * instance. init must run before get, which otherwise returns null. init first compares the file
 * on disk with the requested encryption, checking its state and key and deleting or encrypting the
 * file as needed. It then rebuilds the instance through BaseRoomDatabase with all migrations.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import com.elvivik.socialcloud.sdk.api.core.encryption.AmityDBEncryption;
import com.elvivik.socialcloud.sdk.infra.db.DBEncryptionUtils;
import com.elvivik.socialcloud.sdk.log.AmityLog;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.dao.AmityUploadUrlDao;
import com.syvavia.ekosdk.internal.data.dao.EkoAccountDao;
import com.syvavia.ekosdk.internal.data.dao.EkoApiKeyDao;
import com.syvavia.ekosdk.internal.data.dao.EkoBaiduTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFcmTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoHttpUrlDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMqttUrlDao;
import com.syvavia.ekosdk.internal.data.dao.EkoPushConfigDao;
import com.syvavia.ekosdk.internal.data.migration.EkoDatabaseMigrations;
import com.syvavia.ekosdk.internal.data.model.AmityUploadUrl;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.ekosdk.internal.data.model.EkoApiKey;
import com.syvavia.ekosdk.internal.data.model.EkoFcmToken;
import com.syvavia.ekosdk.internal.data.model.EkoHttpUrl;
import com.syvavia.ekosdk.internal.data.model.EkoMqttUrl;

import androidx.room.Database;
import androidx.room.TypeConverters;

import java.io.File;

@Database(entities = {EkoApiKey.class, EkoHttpUrl.class, EkoMqttUrl.class, AmityUploadUrl.class, EkoAccount.class, EkoFcmToken.class},
    version = 12, exportSchema = false)
@TypeConverters(DateTimeTypeConverter.class)
public abstract class EkoDatabase extends BaseRoomDatabase {
  // The same name is used to find the file, delete it and build the database, so all three must
  // agree.
  private static final String AUTH_DB_NAME = "eko";
  // Set only by init and shared by every caller of get.
  private static EkoDatabase ekoDatabase;

  public abstract AmityUploadUrlDao uploadUrlDao();

  public abstract EkoPushConfigDao pushConfigDao();

  public abstract EkoFcmTokenDao fcmTokenDao();

  public abstract EkoBaiduTokenDao baiduTokenDao();

  public abstract EkoAccountDao accountDao();

  public abstract EkoApiKeyDao apiKeyDao();

  public abstract EkoHttpUrlDao httpUrlDao();

  public abstract EkoMqttUrlDao mqttUrlDao();

  public static synchronized void init(Context context, AmityDBEncryption encryption) {

    File dbFile = context.getDatabasePath(AUTH_DB_NAME);
    DBEncryptionUtils.State state = DBEncryptionUtils.INSTANCE.getDatabaseState(context, dbFile);

    // Only AUTH and ALL ask for an encrypted auth database; any other encryption value is treated
    // as no encryption.
    if (encryption instanceof AmityDBEncryption.AUTH || encryption instanceof AmityDBEncryption.ALL) {
      // db should be encrypted
      if (state == DBEncryptionUtils.State.ENCRYPTED) {
        // With a wrong key the file cannot be opened, so the open instance is closed and the file
        // deleted, losing its stored rows; the build below then creates a new file with the
        // current key.
        if (!DBEncryptionUtils.INSTANCE.isPassPhraseCorrect(context, dbFile, encryption.getAuthDBKey())) {
          AmityLog.INSTANCE.tag("amityEncryption").d("re-creating auth file with new key");
          // db is encrypted but current key is incorrect, delete db
          if (ekoDatabase != null) {
            ekoDatabase.close();
          }
          context.deleteDatabase(AUTH_DB_NAME);
        }
      } else if (state == DBEncryptionUtils.State.UNENCRYPTED) {
        // db is currently unencrypted
        // we need to encrypt db
        AmityLog.INSTANCE.tag("amityEncryption").d("re-creating auth file with encryption");
        // The existing unencrypted file is encrypted with the auth key rather than deleted, and is
        // then reopened by the build below.
        DBEncryptionUtils.INSTANCE.encrypt(context, dbFile, encryption.getAuthDBKey());
      }
    } else {
      // no encryption requested
      if (state == DBEncryptionUtils.State.ENCRYPTED) {
        AmityLog.INSTANCE.tag("amityEncryption").d("re-creating auth file without encryption");
        // db is currently encrypted and should be un-encrypted
        if (ekoDatabase != null) {
          ekoDatabase.close();
        }
        context.deleteDatabase(AUTH_DB_NAME);
      } else if (state == DBEncryptionUtils.State.UNENCRYPTED) {
        // This early return is the only path that keeps the current instance; every other path
        // reaches the rebuild below, which closes the old instance first.
        if (ekoDatabase != null) {
          // db is currently unencrypted and we should keep it unencrypted
          // no need to do anything
          return;
        }
      }
    }

    // The auth key is passed even when no encryption was asked for; main-thread queries are
    // allowed, and 11 goes to RoomUtil as the fallback version along with every migration.
    ekoDatabase = BaseRoomDatabase.init(context, EkoDatabase.class, AUTH_DB_NAME, ekoDatabase, true, encryption.getAuthDBKey(),
            EkoDatabaseMigrations.getAllMigrations(), 11);
  }

  public static EkoDatabase get() {
    return ekoDatabase;
  }
}
