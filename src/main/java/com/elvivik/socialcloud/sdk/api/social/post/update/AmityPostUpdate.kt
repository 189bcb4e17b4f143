/*
 * Holds one set of edits to an existing post and passes them to PostEditUseCase when apply is
 * called. Callers fill a Builder, and each setter overwrites its own field. build copies the
 * builder's current values into an update object that has only read-only fields. getData puts only
 * text and title into a JSON body, and apply passes every other field to the use case as its own
 * argument. Any field left unset reaches execute as null.
 */
package com.elvivik.socialcloud.sdk.api.social.post.update

import com.elvivik.socialcloud.sdk.model.core.file.AmityAttachment
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityAttachmentProductTags
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityProductTag
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.elvivik.socialcloud.sdk.social.domain.post.update.PostEditUseCase
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable

class AmityPostUpdate(private val postId: String,
                                          private val title: String?,
                                          private val text: String?,
                                          private val metadata: JsonObject?,
                                          private val mentionees: List<String>?,
                                          private val attachments: List<AmityPostAttachment>?,
                                          private val hashtags: List<String>?,
                                          private val tags: List<String>?,
                                          private val links: List<AmityLink>?,
                                          private val productTags: List<AmityProductTag.Text>? = null,
                                          private val attachmentProductTags: AmityAttachmentProductTags? = null,
                                          private val roomProductTags: List<AmityProductTag.Media>? = null,
                                          private val pinnedProductId: String? = null,
                                          ) {

  /**
   * Returns the text and title body, or null when neither is set. For example, text "hi" with no
   * title gives {"text":"hi"}, and setting neither gives null rather than an empty object.
   */
  private fun getData(): JsonObject? {

    val jsonObject = JsonObject()

    text?.let {
      jsonObject.addProperty("text", it)
    }

    title?.let {
      jsonObject.addProperty("title", it)
    }

    // The check runs after the properties are added, so in the null case the empty object is
    // simply thrown away.
    if (text == null && title == null) return null

    return jsonObject
  }


  /**
   * All attachment setters, including the typed vararg overloads, the list forms, images, videos,
   * audios and files, write the same attachments field. The last call wins: images(a) followed by
   * files(b) leaves only b's entries.
   */
  class Builder(private val postId: String) {

    private var text: String? = null
    private var title: String? = null
    private var metadata: JsonObject? = null
    private var mentionees: List<String>? = null
    private var attachments: List<AmityPostAttachment>? = null
    private var hashtags: List<String>? = null
    private var tags: List<String>? = null
    private var links: List<AmityLink>? = null
    private var productTags: List<AmityProductTag.Text>? = null
    private var attachmentProductTags: AmityAttachmentProductTags? = null
    private var pinnedProductId: String? = null
    private var roomProductTags: List<AmityProductTag.Media>? = null

    fun text(text: String) = apply { this.text = text }


    fun title(title: String) = apply { this.title = title }

    /**
     * Each vararg overload turns every file into an AmityPostAttachment made of its fileId and a
     * fixed data type key for that media kind.
     */
    fun attachments(vararg attachments: AmityVideo) = apply {

      this.attachments = attachments.toList()
        .map {
          AmityPostAttachment(it.fileId, AmityPost.DataType.VIDEO.apiKey)
        }
    }

    fun attachments(vararg attachments: AmityImage) = apply {
      this.attachments = attachments.toList()
        .map {
          AmityPostAttachment(it.fileId, AmityPost.DataType.IMAGE.apiKey)
        }
    }


    fun attachments(vararg attachments: AmityFile) = apply {
      this.attachments = attachments.toList()
        .map {
          AmityPostAttachment(it.fileId, AmityPost.DataType.FILE.apiKey)
        }
    }

    fun attachments(vararg attachments: AmityAudio) = apply {
      this.attachments = attachments.toList()
          .map {
              AmityPostAttachment(it.fileId, AmityPost.DataType.AUDIO.apiKey)
          }
    }


    /**
     * The generic form casts each item to AmityFileInfo and takes the type key from
     * rawFile.fileType. An item that is not an AmityFileInfo makes the cast throw
     * ClassCastException while this setter runs.
     */
    fun attachments(vararg attachments: AmityAttachment) = apply {
      this.attachments = attachments.toList()
        .map {
          val info = it as AmityFileInfo
          AmityPostAttachment(info.fileId, info.rawFile.fileType.apiKey)
        }
    }


    /**
     * Same mapping as the vararg generic overload, but it takes a List, and an empty list sets an
     * empty attachment list, not null.
     */
    fun attachmentList(attachments: List<AmityAttachment>) = apply {
      this.attachments = attachments
        .map {
          val info = it as AmityFileInfo
          AmityPostAttachment(info.fileId, info.rawFile.fileType.apiKey)
        }
    }

    fun images(attachments: List<AmityImage>) = apply {
      this.attachments = attachments
        .map {
          AmityPostAttachment(it.fileId, AmityPost.DataType.IMAGE.apiKey)
        }
    }

    fun videos(attachments: List<AmityVideo>) = apply {
      this.attachments = attachments
        .map {
          AmityPostAttachment(it.fileId, AmityPost.DataType.VIDEO.apiKey)
        }
    }

    fun audios(attachments: List<AmityAudio>) = apply {
      this.attachments = attachments
          .map {
              AmityPostAttachment(it.fileId, AmityPost.DataType.AUDIO.apiKey)
          }
    }


    fun files(attachments: List<AmityFile>) = apply {
      this.attachments = attachments
        .map {
          AmityPostAttachment(it.fileId, AmityPost.DataType.FILE.apiKey)
        }
    }



    fun metadata(metadata: JsonObject) = apply {
      this.metadata = metadata
    }

    fun mentionUsers(userIds: List<String>) = apply {
      this.mentionees = userIds
    }

    fun hashtags(hashtags: List<String>) = apply {
      this.hashtags = hashtags
    }

    fun tags(tags: List<String>) = apply {
      this.tags = tags
    }

    fun links(links: List<AmityLink>) = apply {
      this.links = links
    }

    fun productTags(productTags: List<AmityProductTag.Text>) = apply {
      this.productTags = productTags
    }

    /**
     * This overload sets attachmentProductTags. The taggedProducts overload that takes a list of
     * Media tags sets roomProductTags, a separate field, so calling both keeps both values.
     */
    fun taggedProducts(attachmentProductTags: AmityAttachmentProductTags) = apply {
      this.attachmentProductTags = attachmentProductTags
    }

    /**
     * Accepts null, so passing null clears a product id set earlier.
     */
    fun pinnedProduct(productId: String?) = apply {
      this.pinnedProductId = productId
    }

    fun taggedProducts(productTags: List<AmityProductTag.Media>) = apply {
      this.roomProductTags = productTags
    }


    /**
     * Reads the fields when called, so builder calls made after build do not change the returned
     * object. The arguments are positional and must stay in constructor order.
     */
    fun build(): AmityPostUpdate {
      return AmityPostUpdate(postId, title, text, metadata, mentionees, attachments, hashtags, tags, links, productTags, attachmentProductTags, roomProductTags, pinnedProductId)
    }

  }


  /**
   * Arguments are positional and must match the parameter order of PostEditUseCase.execute.
   * Swapping two same-typed lists, such as hashtags and tags, would still compile but send the
   * wrong data.
   */
  fun apply() : Completable {
    return PostEditUseCase().execute(postId, getData(), metadata, mentionees, attachments, hashtags, tags, links, productTags, attachmentProductTags, roomProductTags, pinnedProductId)
  }



}
