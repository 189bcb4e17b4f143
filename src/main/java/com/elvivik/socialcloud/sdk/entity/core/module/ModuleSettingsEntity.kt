/*
 * Room-stored module settings row holding an enforcement string and two JSON objects, keyed by a
 * fixed id by default. Equality and hashing both use the same five values, including the inherited
 * updatedAt.
 */
package com.elvivik.socialcloud.sdk.entity.core.module

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.Objects
import com.google.gson.JsonObject

@Entity(tableName = "module_settings")
open class ModuleSettingsEntity(

    @PrimaryKey var settingId: String = MODULE_SETTINGS_ID,

    var enforcement: String,

    var modules: JsonObject,

    var catalog: JsonObject,

    ) : EkoObject() {

    companion object {
        /**
         * Default primary key, so all rows built without an explicit id share one key.
         */
        const val MODULE_SETTINGS_ID = "MODULE_SETTINGS"
    }

    override fun getId(): String? {
        return settingId
    }

    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other === this)
            return true
        // Exact class match, so a subclass instance never equals a base instance even when the
        // fields match.
        if (other.javaClass != this.javaClass)
            return false

        other as ModuleSettingsEntity
        return Objects.equal(settingId, other.settingId)
                && Objects.equal(enforcement, other.enforcement)
                && Objects.equal(this.modules, other.modules)
                && Objects.equal(this.catalog, other.catalog)
                && Objects.equal(updatedAt, other.updatedAt)
    }

    /**
     * Hashes exactly the fields equals compares, keeping equal objects' hashes equal.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(settingId, enforcement, modules, catalog, updatedAt)
    }

}
