/*
 * Reads the For You feed setting and reduces it to a single enabled flag.
 */
package com.elvivik.socialcloud.sdk.core.domain.networksettings

import com.elvivik.socialcloud.sdk.core.data.settings.network.foryoufeed.ForYouFeedSettingRepository
import com.elvivik.socialcloud.sdk.model.core.settings.AmityForYouFeedSetting
import io.reactivex.rxjava3.core.Single

class GetForYouFeedSettingUseCase {
    fun execute(): Single<AmityForYouFeedSetting> {
        return ForYouFeedSettingRepository().getForYouFeedSetting()
            .map {
                // A missing forYouFeed section or a null enabled value both yield false.
                AmityForYouFeedSetting(it.forYouFeed?.enabled ?: false)
            }
    }
}
