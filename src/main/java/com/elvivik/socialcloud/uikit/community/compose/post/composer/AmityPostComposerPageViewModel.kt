/*
 * Holds the composer's post state as a StateFlow that starts at Idle. createPost moves it to
 * Posting, and it ends at Posted with the created post or at Error with the failure message. Each
 * call picks the text or clip use case, subscribes on the IO scheduler and keeps the subscription
 * in a CompositeDisposable. That disposable is cleared with the view model.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.composer

import androidx.lifecycle.ViewModel
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.domain.post.create.ClipPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.TextPostCreateUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Creates the composer's post through the SDK: a text post, or a clip post with an uploaded clip. */
class AmityPostComposerPageViewModel : ViewModel() {

    /**
     * This disposable collects every create subscription, so onCleared can drop them all at once.
     */
    private val disposables = CompositeDisposable()
    private val _postState = MutableStateFlow<PostState>(PostState.Idle)
    val postState: StateFlow<PostState> = _postState.asStateFlow()

    fun createPost(
        targetId: String,
        targetType: AmityPostTargetType,
        text: String,
        clip: AmityClip?,
        isMuted: Boolean,
        displayMode: AmityClip.DisplayMode,
    ) {
        // The state is set to Posting before the request starts, so the page disables its button
        // at once.
        _postState.value = PostState.Posting
        // A null clip selects the text use case, whose three trailing arguments are passed as
        // null. Otherwise the clip use case gets the display mode and the mute flag as well as the
        // text.
        val post = if (clip == null) {
            TextPostCreateUseCase().execute(targetType.apiKey, targetId, text, null, null, null)
        } else {
            ClipPostCreateUseCase().execute(
                targetType = targetType.apiKey,
                targetId = targetId,
                clip = clip,
                text = text,
                displayMode = displayMode,
                isMuted = isMuted,
                metadata = null,
                mentionUserIds = null,
                hashtags = null,
            )
        }
        // The request runs on the IO scheduler, and its callbacks set the flow value from that
        // thread, which MutableStateFlow allows. A failure without a message becomes Error with an
        // empty string.
        disposables.add(
            post.subscribeOn(Schedulers.io())
                .subscribe(
                    { _postState.value = PostState.Posted(it) },
                    { _postState.value = PostState.Error(it.message.orEmpty()) },
                )
        )
    }

    /**
     * Clearing disposes any pending creation, so its callbacks no longer write to this view
     * model's state.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Posted and Error are plain classes, so two of them are never equal, and each one is seen as
     * a new state.
     */
    sealed class PostState {
        object Idle : PostState()
        object Posting : PostState()
        class Posted(val post: AmityPost) : PostState()
        class Error(val message: String) : PostState()
    }
}
