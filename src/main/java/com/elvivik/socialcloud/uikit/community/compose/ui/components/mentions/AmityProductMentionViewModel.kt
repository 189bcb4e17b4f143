/*
 * Runs product searches for the mention panel and gives each search its own child scope of the
 * view model scope. When a new search starts, the pages cached for the older keyword are dropped.
 */
package com.elvivik.socialcloud.uikit.community.compose.ui.components.mentions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/** Searches the network's product catalogue for the product mention panel. */
class AmityProductMentionViewModel : ViewModel() {

    private var searchScope: CoroutineScope? = null

    /** The products whose name matches [keyword], page by page. */
    fun searchProducts(keyword: String): Flow<PagingData<AmityProduct>> {
        // Cancelling the previous search's scope first ends the caching of the old keyword's flow.
        searchScope?.cancel()
        // The SupervisorJob has the view model's job as its parent, so clearing the view model
        // cancels it. Each search's cache lives only until the next call.
        val scope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))
        searchScope = scope
        return AmityCoreClient.newProductRepository()
            .searchProduct(keyword)
            .asFlow()
            .cachedIn(scope)
    }
}
