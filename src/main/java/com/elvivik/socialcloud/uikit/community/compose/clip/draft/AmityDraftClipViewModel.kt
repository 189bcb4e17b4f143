/*
 * Holds two StateFlows that the draft clip page reads: the community a clip is posted to, fetched
 * once per id on an IO thread, and the clip's upload state, which goes from Idle to Uploading and
 * ends in Success with the uploaded clip or in Error. The Rx subscriptions go into one
 * CompositeDisposable that is cleared with the view model.
 */
package com.elvivik.socialcloud.uikit.community.compose.clip.draft

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityGetUseCase
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The draft clip page: the target community, and the clip's upload through the SDK. */
class AmityDraftClipViewModel : ViewModel() {

    private val disposables = CompositeDisposable()
    private var communityId: String? = null

    private val _community = MutableStateFlow<AmityCommunity?>(null)
    val community: StateFlow<AmityCommunity?> = _community.asStateFlow()

    private val _clipUploadState = MutableStateFlow<ClipUploadState>(ClipUploadState.Idle)
    val clipUploadState: StateFlow<ClipUploadState> = _clipUploadState.asStateFlow()

    /** The stored community; called on each composition, it reads once per id. */
    fun getCommunity(communityId: String) {
        if (this.communityId == communityId) return
        // The id is stored before the fetch, so further calls with it while the read runs do
        // nothing. On failure it is cleared, but only if no other id came in since, so the next
        // call retries.
        this.communityId = communityId
        disposables.add(
            Maybe.fromCallable<AmityCommunity> { CommunityGetUseCase().execute(communityId) }
                .subscribeOn(Schedulers.io())
                .subscribe({ _community.value = it }, { if (this.communityId == communityId) this.communityId = null })
        )
    }

    fun uploadClip(clipUri: Uri) {
        // Only an Idle state starts an upload; calls made while it runs or after it has ended are
        // ignored.
        if (_clipUploadState.value != ClipUploadState.Idle) return
        _clipUploadState.value = ClipUploadState.Uploading
        // Results other than COMPLETE and ERROR leave the state at Uploading; a stream error
        // counts as Error.
        disposables.add(
            AmityCoreClient.newFileRepository().uploadClip(clipUri)
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    when (result) {
                        is AmityUploadResult.COMPLETE -> _clipUploadState.value = ClipUploadState.Success(result.file)
                        is AmityUploadResult.ERROR -> _clipUploadState.value = ClipUploadState.Error
                        else -> {}
                    }
                }, { _clipUploadState.value = ClipUploadState.Error })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    sealed class ClipUploadState {
        object Idle : ClipUploadState()
        object Uploading : ClipUploadState()
        class Success(val clip: AmityClip) : ClipUploadState()
        object Error : ClipUploadState()
    }
}
