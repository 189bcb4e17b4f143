package com.welvodex.socialbackend

import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Failure

/**
 * Part of the social backend stand-in: file uploads (FileApi, multipart "files" with "type" and
 * "accessType" at api/v4/files on the upload host) answered as a list of EkoFileDto, the stored
 * bytes served back at files/{fileId} (the fileUrl), and the file objects that other answers carry
 * ("files": avatars, images). Seeded files (social-data.json "files") have no bytes.
 */
class FileArea : SocialBackendArea {

    private val files = linkedMapOf<String, JsonObject>()
    private val bytes = mutableMapOf<String, ByteArray>()
    private lateinit var backend: SocialBackend

    override fun register(backend: SocialBackend) {
        this.backend = backend
        backend.data.objects("files").forEach { files[it.str("fileId")!!] = it.deepCopy() }
        backend.route("POST", "/api/v4/files") { call ->
            call.userId
            val parts = multipart(call)
            val upload = parts["files"] ?: throw Failure(400, 400000, "no file")
            if (upload.second.isEmpty()) throw Failure(400, 400000, "empty file")
            val type = parts["type"]?.let { String(it.second) } ?: "file"
            val fileId = newId()
            val file = obj(
                "fileId" to fileId, "fileUrl" to "${backend.url}files/$fileId", "type" to type,
                "accessType" to (parts["accessType"]?.let { String(it.second) } ?: "public"),
                "attributes" to obj("name" to upload.first, "extension" to upload.first.substringAfterLast('.', ""),
                    "size" to upload.second.size, "mimeType" to (if (type == "image") "image/png" else "application/octet-stream"),
                    "metadata" to obj()),
                "createdAt" to now(), "updatedAt" to now(),
            )
            files[fileId] = file
            bytes[fileId] = upload.second
            backend.changed("file", file)
            arr(listOf(file))
        }
        backend.route("GET", "/files/{fileId}") { call ->
            call.raw = bytes[call.param("fileId")] ?: throw Failure(404, 400400, "file not found")
            JsonObject()
        }
    }

    fun file(fileId: String?): JsonObject? = fileId?.let { files[it] }

    /** The files that [items] name by avatarFileId, coverImageFileId or data.fileId. */
    fun filesOf(items: List<JsonObject>): List<JsonObject> = items.flatMap {
        listOf(it.str("avatarFileId"), it.str("coverImageFileId"), it.get("data")?.takeIf { d -> d.isJsonObject }?.asJsonObject?.str("fileId"))
    }.distinct().mapNotNull(::file)

    /** The parts of a multipart/form-data body by name: file name (or "") and bytes. */
    private fun multipart(call: SocialBackend.Call): Map<String, Pair<String, ByteArray>> {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: throw Failure(400, 400000, "not a multipart body")
        val text = String(call.body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            name to (fileName to content.toByteArray(Charsets.ISO_8859_1))
        }
    }
}
