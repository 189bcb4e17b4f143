/*
 * Queues outgoing chat messages and sends them to the server in order, one job at a time per
 * queue, uploading URL attachments first. addTextMessageJob and addAttachmentMessageJob wrap each
 * message in a MessageSyncJob and fire a trigger. messageSyncTrigger drives two processors that
 * look at the head of their queue, sync it through MessageRepository, and drop it once it is
 * SYNCED or FAILED. attachmentUploadTrigger starts up to five uploads that move jobs from CREATED
 * to UPLOADED. The processors share the isActive and isOnline flags and each job's mutable status;
 * every outcome ends in the caller's CompletableEmitter, and a 5-second timer plus network
 * reconnection re-fire the triggers.
 */
package com.elvivik.socialcloud.sdk.core

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import com.elvivik.socialcloud.sdk.chat.data.message.MessageLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.MessageMentionTargetMapper
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.NetworkConnectionEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.NetworkConnectionEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentFeedType
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.syvavia.ekosdk.internal.util.AppContext
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A SessionComponent whose session callbacks only flip isActive. The queues and job state are kept
 * when the session ends, so queued jobs stay in place while the engine is paused.
 */
class MessageSyncEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(
    sessionLifeCycleEventBus, sessionStateEventBus
) {

    /**
     * True at construction only if the session is already Established; afterwards it is changed by
     * the session overrides below. While false, both sync processors complete without touching
     * their queues, but the upload processor does not check it.
     */
    private var isActive = sessionStateEventBus.getCurrentEvent() == SessionState.Established

    /**
     * Assumed online until NetworkConnectionEventBus reports otherwise. While false, jobs are
     * failed with CONNECTION_ERROR instead of waiting for the connection to return.
     */
    private var isOnline = true

    /**
     * Each Unit emitted here makes both sync processors examine the head of their queue once.
     * Emissions come from syncMessageJob, which posts them onto singleThreadSchedulers.
     */
    private val messageSyncTrigger = PublishProcessor.create<Unit>()

    /**
     * Each emission makes the upload processor fill its free upload slots from CREATED attachment
     * jobs.
     */
    private val attachmentUploadTrigger = PublishProcessor.create<Unit>()

    /**
     * FIFO of text jobs. The head is only peeked and is removed later, once it is SYNCED or
     * FAILED, so a head in SYNCING holds back every job behind it. Jobs are plain objects compared
     * by identity, so removing a job removes that job alone.
     */
    private val textMessageQueue: Queue<MessageSyncJob> = ConcurrentLinkedQueue()

    /**
     * Holds attachment jobs in every state. The upload processor scans the whole queue for CREATED
     * jobs, while the sync processor only acts on the head once it is UPLOADED.
     */
    private val attachmentMessageQueue: Queue<MessageSyncJob> = ConcurrentLinkedQueue()

    /**
     * One thread runs the trigger emissions and the subscriptions of both sync processors.
     */
    private val singleThreadSchedulers = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Ticks every 5000 ms. skipWhile drops ticks only until the first tick that finds a non-empty
     * queue; from then on every tick passes, and the checks inside decide whether to re-fire both
     * triggers.
     */
    private val insurerSyncTimer = Flowable.interval(SYNC_INSURER_INTERVAL_MS, TimeUnit.MILLISECONDS)
        .skipWhile { textMessageQueue.isEmpty() && attachmentMessageQueue.isEmpty() }
        .flatMapCompletable {
            Completable.fromCallable {
                when {
                    // Re-fires both triggers only when the session is active, the network is up
                    // and some job is queued, so a job that missed its trigger is picked up within
                    // one interval.
                    isActive && isOnline && (textMessageQueue.isNotEmpty() || attachmentMessageQueue.isNotEmpty()) -> {
                        syncMessageJob()
                        uploadAttachmentJobs()
                    }
                }
            }
        }
        .onErrorComplete()
        .subscribeOn(
            Schedulers.io()
        )

    init {
        
        // A Connected event marks the engine online and restarts both pipelines. Any other event
        // only marks it offline, so the next job examined is failed rather than sent.
        NetworkConnectionEventBus.observe().doOnNext { 
            when(it){
                is NetworkConnectionEvent.Connected -> {
                    isOnline = true
                    syncMessageJob()
                    uploadAttachmentJobs()
                }
                else -> isOnline = false
            }
           
        }.subscribeOn(Schedulers.io()).subscribe()
        
        // Starts the timer on the io scheduler for the life of this object.
        insurerSyncTimer.subscribe()

        // Text message sync processor
        messageSyncTrigger
            .flatMapCompletable {
                when {
                    !isActive -> {
                        Completable.complete()
                    }
                    else -> {
                        // peek leaves the job at the head while it is in flight. Heads in
                        // UPLOADING, UPLOADED or SYNCING fall to the empty branch and wait for a
                        // later trigger.
                        getTextMessageSyncJob()?.let { message ->
                            when (message.status) {
                                MessageSyncJob.Status.CREATED -> {
                                    when {
                                        // Offline at the moment of sending: the head is failed and
                                        // removed, and the next trigger moves on to the following
                                        // job.
                                        !isOnline -> failTextMessageJobOffline(message)
                                        // More than MAX_RETRY_SYNC retries ends the job as FAILED
                                        // and signals its emitter with an error.
                                        message.retryCount > MAX_RETRY_SYNC -> {
                                            // retryCount only grows on 502/503 responses. Starting
                                            // from 0, attempts run at counts 0, 1, 2 and 3; the
                                            // fourth 502 raises it to 4, and 4 > 3 ends the job
                                            // here.
                                            MessageLocalDataStore()
                                                .updateMessageState(message.message.messageId, AmityMessage.State.FAILED)
                                                .andThen(Completable.fromCallable {
                                                    textMessageQueue.remove(message)
                                                    message.emitter.onError(
                                                        AmityException.create("message sync failed", cause = null, error = AmityError.UNKNOWN)
                                                    )
                                                    // Re-fires so that the job now at the head is
                                                    // processed.
                                                    syncMessageJob()
                                                })
                                        }
                                        else -> syncMessage(message)
                                    }
                                }
                                // Finished jobs are removed here rather than where they finish.
                                // The trigger fired after completion makes this pass drop the job
                                // and fire again for the next one.
                                MessageSyncJob.Status.SYNCED,
                                MessageSyncJob.Status.FAILED -> Completable.fromCallable {
                                    textMessageQueue.remove(message)
                                    syncMessageJob()
                                }
                                else -> Completable.complete()
                            }
                        } ?: Completable.complete()
                    }
                }

            }.onErrorComplete()
            .subscribeOn(singleThreadSchedulers)
            .subscribe()

        // Attachment message sync processor
        messageSyncTrigger
            .flatMapCompletable {
                when {
                    !isActive -> {
                        Completable.complete()
                    }
                    else -> {
                        getAttachmentMessageSyncJob()?.let { message ->
                            when (message.status) {
                                // Only an UPLOADED head is sent. CREATED and UPLOADING heads
                                // belong to the upload processor and are skipped until their
                                // upload completes.
                                MessageSyncJob.Status.UPLOADED -> {
                                    when {
                                        // Same offline handling as for text, applied to the
                                        // attachment queue.
                                        !isOnline -> failAttachmentMessageJobOffline(message)
                                        // Same retry limit as text jobs, with the same count of
                                        // four attempts under 502/503.
                                        message.retryCount > MAX_RETRY_SYNC -> {
                                            MessageLocalDataStore()
                                                .updateMessageState(message.message.messageId, AmityMessage.State.FAILED)
                                                .andThen(Completable.fromCallable {
                                                    attachmentMessageQueue.remove(message)
                                                    message.emitter.onError(
                                                        AmityException.create("message sync failed", cause = null, error = AmityError.UNKNOWN)
                                                    )
                                                    // Re-fires so the next attachment job at the head
                                                    // can be sent.
                                                    syncMessageJob()
                                                })
                                        }
                                        else -> syncMessage(message)
                                    }
                                }
                                // Removes a finished head and fires again so the following job is
                                // examined.
                                MessageSyncJob.Status.SYNCED,
                                MessageSyncJob.Status.FAILED -> Completable.fromCallable {
                                    attachmentMessageQueue.remove(message)
                                    syncMessageJob()
                                }
                                else -> Completable.complete()
                            }
                        } ?: Completable.complete()
                    }
                }

            }.onErrorComplete()
            .subscribeOn(singleThreadSchedulers)
            .subscribe()

        // Attachment message upload processor
        attachmentUploadTrigger
            .flatMapCompletable {
                when {
                    // When offline, every attachment still waiting for upload is failed at once,
                    // not only the head.
                    !isOnline -> failPendingAttachmentUploadsOffline()
                    else -> {
                        // Uploads already in flight count against MAX_CONCURRENT_UPLOAD; a job
                        // counts as soon as its upload is subscribed.
                        val runningUploadingSize =
                            attachmentMessageQueue.filter { it.status == MessageSyncJob.Status.UPLOADING }.size
                        // Free slots, floored at 0. Example: 3 uploads running gives 5 - 3 = 2
                        // free slots.
                        var availableCapacity = (MAX_CONCURRENT_UPLOAD - runningUploadingSize).coerceAtLeast(0)
                        when {
                            availableCapacity > 0 -> {
                                val batch = attachmentMessageQueue.filter { it.status == MessageSyncJob.Status.CREATED }
                                // Caps the slots at the number of waiting jobs. Continuing the
                                // example, 4 CREATED jobs and 2 free slots start the first 2 jobs
                                // in queue order, and the other 2 wait for a later trigger.
                                availableCapacity =
                                    if (availableCapacity < batch.size) availableCapacity else batch.size
                                // A result of 0 here can only come from an empty batch, so the
                                // fallback iterates nothing.
                                if (availableCapacity > 0) {
                                    Flowable.fromIterable(
                                        batch.subList(
                                            0,
                                            availableCapacity
                                        )
                                    )
                                } else {
                                    Flowable.fromIterable(batch)
                                }.flatMapCompletable { job -> handleMessageAttachmentUpload(job) }
                            }
                            else -> Completable.complete()
                        }
                    }
                }
            }.onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Posts the emission onto the single thread rather than emitting inline. Calls made from
     * inside a processor therefore run after the current step instead of inside it. Each call
     * wakes both sync processors.
     */
    private fun syncMessageJob() {
        singleThreadSchedulers.scheduleDirect { messageSyncTrigger.onNext(Unit) }
    }

    /**
     * Marks the job FAILED first so no other pass resends it. The emitter is signalled only after
     * the local FAILED state is written and the job is removed; if the store update errors, the
     * job keeps its FAILED status and a later pass drops it without signalling.
     */
    private fun failTextMessageJobOffline(job: MessageSyncJob): Completable {
        job.status = MessageSyncJob.Status.FAILED
        val exception = AmityException.create("network error", cause = null, error = AmityError.CONNECTION_ERROR)
        return MessageLocalDataStore()
            .updateMessageState(job.message.messageId, AmityMessage.State.FAILED)
            .andThen(
                Completable.fromCallable {
                    textMessageQueue.remove(job)
                    syncMessageJob()
                }
            )
            .doOnComplete {
                job.emitter.onError(exception)
            }
    }

    /**
     * Attachment-queue counterpart of failTextMessageJobOffline, with the same ordering of store
     * update, removal and emitter error.
     */
    private fun failAttachmentMessageJobOffline(job: MessageSyncJob): Completable {
        job.status = MessageSyncJob.Status.FAILED
        val exception = AmityException.create("network error", cause = null, error = AmityError.CONNECTION_ERROR)
        return MessageLocalDataStore()
            .updateMessageState(job.message.messageId, AmityMessage.State.FAILED)
            .andThen(
                Completable.fromCallable {
                    attachmentMessageQueue.remove(job)
                    syncMessageJob()
                }
            )
            .doOnComplete {
                job.emitter.onError(exception)
            }
    }

    /**
     * Only CREATED jobs are failed here. UPLOADING jobs end through their upload result, and an
     * UPLOADED head is failed by the sync processor when it next runs.
     */
    private fun failPendingAttachmentUploadsOffline(): Completable {
        val pending = attachmentMessageQueue.filter { it.status == MessageSyncJob.Status.CREATED }
        return if (pending.isEmpty()) {
            Completable.complete()
        } else {
            Flowable.fromIterable(pending).flatMapCompletable { job ->
                failAttachmentMessageJobOffline(job)
            }
        }
    }

    /**
     * Add text message sync job to queue
     */
    fun addTextMessageJob(message: EkoMessageEntity, emitter: CompletableEmitter) {
        // Create, add to queue and trigger text message sync processor
        MessageSyncJob(message = message, emitter = emitter, status = MessageSyncJob.Status.CREATED).also {
            textMessageQueue.add(it)
        }
        syncMessageJob()
    }

    /**
     * Builds the send request from the stored entity. doOnSubscribe sets SYNCING, which makes
     * later passes skip the head while the request is in flight. On success the job is marked
     * SYNCED, the caller's emitter completes and a new trigger lets the processor remove it.
     * Errors go to handleException, which decides between retry and failure.
     */
    private fun syncMessage(job: MessageSyncJob): Completable {
        val messageRepository = MessageRepository()
        val clientMessageId = job.message.messageId
        val channelId =job.message.subChannelId
        val parentId = job.message.parentId
        val dataType = job.message.type
        // A message without data is sent with an empty JSON object.
        val data = job.message.data ?: JsonObject()
        val tags = job.message.tags
        // Only an uploaded file id is sent. Text jobs have no attachment, so they send null.
        val attachment: String? = when (val fileAttachment = job.attachment) {
            is AmityMessageAttachment.FILE_ID -> fileAttachment.fileId
            else -> null
        }
        val metadata = job.message.metadata
        val mentionees = job.message.mentionees
        
        return messageRepository.syncMessage(
            clientMessageId,
            channelId,
            parentId,
            dataType,
            data,
            tags,
            attachment,
            metadata,
            MessageMentionTargetMapper().map(mentionees)
        )
            .doOnComplete {
                job.status = MessageSyncJob.Status.SYNCED
                job.emitter.onComplete()
                syncMessageJob()
            }
            .doOnSubscribe { job.status = MessageSyncJob.Status.SYNCING }
            .onErrorResumeNext { throwable ->
                handleException(
                    throwable,
                    job
                )
            }
    }

    /**
     * Returns null on an empty queue, which ends that pass with nothing to do.
     */
    private fun getTextMessageSyncJob(): MessageSyncJob? = textMessageQueue.peek()

    private fun getAttachmentMessageSyncJob(): MessageSyncJob? = attachmentMessageQueue.peek()

    private fun uploadAttachmentJobs() {
        singleThreadSchedulers.scheduleDirect { attachmentUploadTrigger.onNext(Unit) }
    }

    /**
     * URL attachments start as CREATED and must be uploaded first. Any other attachment is treated
     * as already uploaded and starts as UPLOADED. Only the upload trigger fires here, so an
     * UPLOADED job is sent on the next sync trigger, such as the next timer tick.
     */
    fun addAttachmentMessageJob(
        message: EkoMessageEntity,
        emitter: CompletableEmitter,
        attachment: AmityMessageAttachment
    ) {
        val jobStatus = when(attachment) {
            is AmityMessageAttachment.URL -> MessageSyncJob.Status.CREATED
            else -> MessageSyncJob.Status.UPLOADED
        }
        val job =
            MessageSyncJob(message, attachment, emitter, jobStatus)
        attachmentMessageQueue.add(job)
        uploadAttachmentJobs()
    }

    /**
     * Public entry used by the upload processor. For a URL attachment it marks the local message
     * UPLOADING and then uploads by message type, passing each upload result to
     * handleUploadResult. Types other than image, file, audio and video complete without
     * uploading. Non-URL attachments skip the upload and only wake the sync processors.
     */
    fun handleMessageAttachmentUpload(job: MessageSyncJob): Completable {
        val messageId = job.message.messageId
        val dataType = AmityMessage.DataType.enumOf(job.message.type)
        when (val amityAttachment = job.attachment) {
            is AmityMessageAttachment.URL -> {
                val updateMessageState = MessageLocalDataStore()
                    .updateMessageState(messageId, AmityMessage.State.UPLOADING)
                val uploadMediaFile = when (dataType) {
                    AmityMessage.DataType.IMAGE -> FileRepository()
                        .uploadImage(messageId, amityAttachment.uri)
                        .flatMapCompletable { handleUploadResult(job, it) }
                    AmityMessage.DataType.FILE -> FileRepository()
                        .uploadFile(messageId, amityAttachment.uri)
                        .flatMapCompletable { handleUploadResult(job, it) }
                    AmityMessage.DataType.AUDIO -> FileRepository()
                        .uploadAudio(messageId, amityAttachment.uri)
                        .flatMapCompletable { handleUploadResult(job, it) }
                    AmityMessage.DataType.VIDEO -> FileRepository()
                        .uploadVideo(
                            messageId,
                            amityAttachment.uri,
                            AmityContentFeedType.MESSAGE
                        )
                        .flatMapCompletable { handleUploadResult(job, it) }
                    else -> Completable.complete()
                }
                // doOnSubscribe sets UPLOADING before the local update runs, so the capacity count
                // sees the job as soon as it starts.
                return updateMessageState.andThen(uploadMediaFile)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { job.status = MessageSyncJob.Status.UPLOADING }
            }
            else -> {
                syncMessageJob()
                return Completable.complete()
            }
        }
    }

    /**
     * COMPLETE replaces the URL with the server file id so that syncMessage sends that id, sets
     * UPLOADED and wakes the sync processors. ERROR goes through the same handling as a failed
     * send. Any other result is ignored, so intermediate upload results change nothing.
     */
    private fun <T : AmityFileInfo> handleUploadResult(
        job: MessageSyncJob,
        uploadResult: AmityUploadResult<out T>
    ): Completable {
        when (uploadResult) {
            is AmityUploadResult.COMPLETE -> {
                job.attachment = AmityMessageAttachment.FILE_ID(uploadResult.file.fileId)
                job.status = MessageSyncJob.Status.UPLOADED
                syncMessageJob()
            }
            is AmityUploadResult.ERROR -> {
                return handleException(uploadResult.error, job)
            }
            is AmityUploadResult.CANCELLED -> {
                // A cancelled upload marks the message FAILED and signals the caller's emitter with an error.
                job.status = MessageSyncJob.Status.FAILED
                return MessageLocalDataStore()
                    .updateMessageState(job.message.messageId, AmityMessage.State.FAILED)
                    .andThen(
                        Completable.fromCallable {
                            job.emitter.onError(
                                AmityException.create(
                                    "${job.message.type.capitalize()} upload cancelled",
                                    cause = null,
                                    error = AmityError.UNKNOWN
                                )
                            )
                            syncMessageJob()
                        }
                    )
            }
            else -> {
                // Skip for other upload results
            }
        }
        return Completable.complete()
    }

    /**
     * Chooses between retry and failure by the error code of the converted exception. On
     * CONNECTION_ERROR the job goes back to CREATED and a trigger fires after a 5-second sleep on
     * an io thread; retryCount is not raised, so these retries do not count toward MAX_RETRY_SYNC.
     */
    private fun handleException(throwable: Throwable, job: MessageSyncJob): Completable {
        val exception = AmityException.fromThrowable(throwable)
        return when (exception.code) {
            AmityError.CONNECTION_ERROR.code -> {
                job.status = MessageSyncJob.Status.CREATED
                Completable.fromCallable { Thread.sleep(5000); syncMessageJob() }
                    .subscribeOn(Schedulers.io())
            }
            AmityError.UNKNOWN.code -> {
                when (exception.httpStatusCode) {
                    // 502 and 503 return the job to the state its processor sends from: UPLOADED
                    // if it holds a file id, otherwise CREATED. retryCount is then raised and a
                    // trigger fires after 5 seconds.
                    502, 503 -> {
                        job.status = when(job.attachment) {
                            is AmityMessageAttachment.FILE_ID -> {
                                MessageSyncJob.Status.UPLOADED
                            }
                            else -> MessageSyncJob.Status.CREATED
                        }
                        job.retryCount = job.retryCount.plus(1)
                        Completable.fromCallable { Thread.sleep(5000); syncMessageJob() }
                            .subscribeOn(Schedulers.io())
                    }
                    else -> {
                        // Any other HTTP status fails the job permanently. The emitter is
                        // signalled before the local state is updated, and the trigger that
                        // follows lets the processor remove the job.
                        job.status = MessageSyncJob.Status.FAILED
                        job.emitter.onError(exception)
                        MessageLocalDataStore()
                            .updateMessageState(job.message.messageId, AmityMessage.State.FAILED)
                            .andThen(Completable.fromCallable { syncMessageJob() })
                    }
                }
            }
            else -> {
                // Every other error code fails the job the same way, without a retry.
                job.status = MessageSyncJob.Status.FAILED
                job.emitter.onError(exception)
                MessageLocalDataStore()
                    .updateMessageState(job.message.messageId, AmityMessage.State.FAILED)
                    .andThen(Completable.fromCallable { syncMessageJob() })
            }
        }

    }

    /**
     * Only Established activates the engine; every other state pauses it. Queued jobs resume on
     * the next trigger after the session is re-established.
     */
    override fun onSessionStateChange(sessionState: SessionState) {
        when (sessionState) {
            is SessionState.Established -> isActive = true
            else -> isActive = false
        }
    }

    override fun establish(account: EkoAccount) {
        isActive = true
    }

    override fun destroy() {
        isActive = false
    }

    override fun handleTokenExpire() {
        isActive = false
    }

    /**
     * Mutable record shared by the sync processors on the single thread and by uploads on io
     * threads. The attachment is replaced with a file id after upload, and retryCount counts
     * 502/503 responses.
     */
    class MessageSyncJob(
        val message: EkoMessageEntity,
        var attachment: AmityMessageAttachment? = null,
        val emitter: CompletableEmitter,
        var status: Status,
        var retryCount: Int = 0,
    ) {

        /**
         * Text jobs move CREATED → SYNCING → SYNCED or FAILED. URL attachment jobs move CREATED →
         * UPLOADING → UPLOADED → SYNCING → SYNCED or FAILED.
         */
        enum class Status {
            CREATED,
            UPLOADING,
            UPLOADED,
            SYNCING,
            SYNCED,
            FAILED,
        }
    }

    companion object {
        /**
         * Limit on parallel attachment uploads, checked against the count of UPLOADING jobs.
         */
        private const val MAX_CONCURRENT_UPLOAD = 5
        /**
         * Jobs whose retryCount goes above this value are failed.
         */
        private const val MAX_RETRY_SYNC = 3
        /**
         * Period of the timer that re-fires the triggers.
         */
        private const val SYNC_INSURER_INTERVAL_MS = 5000L

        /**
         * Takes a persistable read permission on a `content://` URI; failures are ignored.
         */
        fun grantPersistableUriPermissionIfNeeded(uri: Uri) {
            // Persistable grants exist only for content URIs, so file and other schemes return
            // without doing anything.
            if (uri.scheme != ContentResolver.SCHEME_CONTENT) return
            try {
                // The resolver throws if the URI was not granted persistably; the catch ignores
                // that and any other exception.
                AppContext.get().contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (_: Exception) {
            }
        }
    }
}
