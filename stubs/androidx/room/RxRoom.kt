// Stand-in for androidx.room:room-rxjava2 (not served here): the RxJava 2 factories that the
// committed Room *_Impl classes call, handed on to the RxJava 3 ones through rxjava3-bridge.
package androidx.room

import androidx.sqlite.SQLiteConnection
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Completable
import io.reactivex.Maybe

object RxRoom {

    @JvmStatic
    fun <T : Any> createMaybe(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> T?,
    ): Maybe<T> = RxJavaBridge.toV2Maybe(
        androidx.room.rxjava3.RxRoom.createMaybe(db, isReadOnly, inTransaction, block)
    )

    @JvmStatic
    fun createCompletable(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> Unit,
    ): Completable = RxJavaBridge.toV2Completable(
        androidx.room.rxjava3.RxRoom.createCompletable(db, isReadOnly, inTransaction, block)
    )
}
