package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.PinEntity

@Dao
internal abstract class PinDao : EkoObjectDao<PinEntity>() {

    @Query("DELETE FROM pin")
    abstract override fun deleteAll()

    // Touches the pins so that observers of them emit again
    @Query("UPDATE pin SET pinId = pinId")
    abstract fun updatePin()
}
