/*
 * Fetches link preview metadata for a URL through NetworkSettingsRepository and copies the title,
 * description, image URL and domain into an AmityLinkPreviewMetadata, in that constructor order.
 */
package com.elvivik.socialcloud.sdk.core.domain.link

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import com.elvivik.socialcloud.sdk.model.core.link.AmityLinkPreviewMetadata
import io.reactivex.rxjava3.core.Single

class GetLinkPreviewMetadataUseCase {
    fun execute(url: String): Single<AmityLinkPreviewMetadata> {
        return NetworkSettingsRepository().getLinkPreviewMetadata(url).map {
            AmityLinkPreviewMetadata(
                it.title,
                it.description,
                it.imageUrl,
                it.domain
            )
        }
    }
}
