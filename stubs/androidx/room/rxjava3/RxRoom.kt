// Stand-in for androidx.room:room-rxjava3 (not served here): the RxJava 3 factories that the
// committed Room *_Impl classes call, built on room-runtime's invalidation tracker and DBUtil.
package androidx.room.rxjava3

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

object RxRoom {

    /**
     * Runs [block] on subscription and again each time one of [tableNames] changes; a null result
     * emits nothing.
     */
    @JvmStatic
    fun <T : Any> createFlowable(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        block: (SQLiteConnection) -> T?,
    ): Flowable<T> {
        val scheduler = Schedulers.from(db.queryExecutor)
        val changes = Flowable.create<Unit>({ emitter ->
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: Set<String>) {
                    emitter.onNext(Unit)
                }
            }
            db.invalidationTracker.addObserver(observer)
            emitter.setCancellable { db.invalidationTracker.removeObserver(observer) }
            emitter.onNext(Unit)
        }, BackpressureStrategy.LATEST)
        return changes
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(scheduler)
            .concatMapMaybe { Maybe.fromCallable { performBlocking(db, true, inTransaction, block) } }
    }

    /**
     * Completes empty when [block] returns null.
     */
    @JvmStatic
    fun <T : Any> createMaybe(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> T?,
    ): Maybe<T> = Maybe.fromCallable { performBlocking(db, isReadOnly, inTransaction, block) }

    @JvmStatic
    fun createCompletable(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> Unit,
    ): Completable = Completable.fromAction { performBlocking(db, isReadOnly, inTransaction, block) }

    /**
     * Fails with NoSuchElementException when [block] returns null.
     */
    @JvmStatic
    fun <T : Any> createSingle(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> T?,
    ): Single<T> = Single.fromCallable {
        performBlocking(db, isReadOnly, inTransaction, block)
            ?: throw NoSuchElementException("Query returned empty result set")
    }
}
