package com.welvodex.socialbackend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Call
import com.welvodex.socialbackend.SocialBackend.Failure

/**
 * Part of the social backend stand-in: the product catalogue (ProductApi), seeded from
 * chat-data.json. A search matches the keyword in a product's name, any case, among the active
 * and not deleted products unless asked otherwise, A to Z; an unknown product is 400400, and
 * with the network's product module or catalogue off the catalogue is not entitled (400325).
 */
class ProductArea : SocialBackendArea {

    private lateinit var backend: SocialBackend

    /** The products by id. */
    val products = linkedMapOf<String, JsonObject>()

    override fun register(backend: SocialBackend) {
        this.backend = backend
        // the products that social-data.json's posts tag, and the catalogue's own
        (backend.data.objects("products") + backend.seed("chat-data.json").objects("products")).forEach { products[it.str("productId")!!] = it }
        backend.route("GET", "/api/v1/products/search", ::search)
        backend.route("GET", "/api/v1/products/{productId}") { call ->
            checkEntitled(call)
            answer(listOf(products[call.param("productId")] ?: throw Failure(404, 400400, "product ${call.param("productId")} not found")))
        }
    }

    private fun checkEntitled(call: Call) {
        call.userId
        val network = backend.area<NetworkArea>()
        if (!network.moduleOn("product") || !network.catalogueOn()) throw Failure(403, 400325, "the product catalogue is off")
    }

    private fun search(call: Call): JsonElement {
        checkEntitled(call)
        val keyword = call.query("keyword").orEmpty().trim().lowercase()
        val active = call.query("isActive")?.toBoolean()
        val deleted = call.query("isDeleted")?.toBoolean()
        val found = products.values.filter {
            it.str("productName").orEmpty().lowercase().contains(keyword) &&
                (active == null || (it.str("status") == "active") == active) &&
                (deleted == null || (it.bool("isDeleted") ?: false) == deleted)
        }.sortedBy { it.str("productName")!!.lowercase() }
        val (page, paging) = call.page(found)
        return answer(page, paging)
    }

    private fun answer(page: List<JsonObject>, paging: JsonObject = JsonObject()) = obj(
        "products" to page,
        "users" to page.mapNotNull { backend.users[it.str("createdBy")] }.distinct(),
        "files" to emptyList<Any>(),
        "paging" to paging,
    )
}
