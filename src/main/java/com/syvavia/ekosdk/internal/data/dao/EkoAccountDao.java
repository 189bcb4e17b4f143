package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.syvavia.ekosdk.internal.data.model.EkoAccount;

import java.util.List;
import java.util.UUID;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The signed-in (or visitor) account. The account table holds one row at a time: activating an
 * account removes the others, so the current account is the only row. An account keeps its device
 * id for as long as its row stays.
 */
@Dao
public abstract class EkoAccountDao {

    private static final String VISITOR = "visitor";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(EkoAccount ekoAccount);

    @Delete
    public abstract void delete(EkoAccount account);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(EkoAccount ekoAccount);

    /**
     * Makes the user's account the current one, creating it with a new device id when the user
     * has none; a given access token replaces the stored one.
     */
    @Transaction
    public EkoAccount activateAccount(String userId, String accessToken) {
        EkoAccount account = getByIdNow(userId);
        if (account == null) {
            account = new EkoAccount();
            account.setUserId(userId);
            account.setDeviceId(UUID.randomUUID().toString());
        }
        if (accessToken != null) {
            account.setAccessToken(accessToken);
        }
        deleteAll();
        insert(account);
        return account;
    }

    /**
     * Makes the visitor account the current one, creating it with a new device id (also its user
     * id) when there is none.
     */
    @Transaction
    public EkoAccount activateVisitor() {
        EkoAccount account = getByUserTypeNow(VISITOR);
        if (account == null) {
            String deviceId = UUID.randomUUID().toString();
            account = new EkoAccount();
            account.setUserId(deviceId);
            account.setDeviceId(deviceId);
            account.setUserType(VISITOR);
        }
        deleteAll();
        insert(account);
        return account;
    }

    /**
     * Removes the user's account; returns it, or null when the user has none.
     */
    @Transaction
    public EkoAccount deactivateAccount(String userId) {
        EkoAccount account = getByIdNow(userId);
        if (account != null) {
            delete(account);
        }
        return account;
    }

    @Transaction
    public void logoutAccount(String userId) {
        deactivateAccount(userId);
    }

    @Query("SELECT * from account")
    public abstract Flowable<List<EkoAccount>> getAll();

    @Query("SELECT * from account LIMIT 1")
    public abstract EkoAccount getCurrentAccountNow();

    @Query("SELECT * from account  LIMIT 1")
    abstract Flowable<EkoAccount> getCurrentAccountFlowableImpl();

    @Query("SELECT * from account where userId = :userId LIMIT 1")
    abstract EkoAccount getByIdNow(String userId);

    @Query("SELECT * from account where userType = :userType LIMIT 1")
    abstract EkoAccount getByUserTypeNow(String userType);

    @Query("DELETE from account")
    public abstract void deleteAll();
}
