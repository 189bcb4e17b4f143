/*
 * Builds one annotated string from the text, colouring and linking mentions and hashtags and
 * bolding highlight matches. It then shows that string in a single Text that is clamped to a fixed
 * number of lines until tapped. The string is remembered against its inputs, so the spans are
 * rebuilt only when those inputs change. Link spans call the mention or hashtag callbacks, while a
 * tap elsewhere on the text first expands it and later calls onTextClick.
 */
package com.elvivik.socialcloud.uikit.common.ui.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.elvivik.socialcloud.sdk.helper.core.hashtag.AmityHashtagMetadataGetter
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionMetadataGetter
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/**
 * A post's or comment's text with its mentions and hashtags marked and tappable, and the words of
 * [highlight] in bold. Unless it is the [isContent] of a detail page, it shows its first lines and
 * expands on a tap.
 */
@Composable
fun AmityExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    metadata: AmityMentionMetadataGetter? = null,
    mentionees: List<AmityMentionee> = emptyList(),
    hashtagMetadata: AmityHashtagMetadataGetter? = null,
    highlight: List<String> = emptyList(),
    style: TextStyle = AmityTheme.typography.body,
    isContent: Boolean = false,
    onTextClick: () -> Unit = {},
    onMentionClick: (userId: String) -> Unit = {},
    onHashtagClick: (hashtag: String) -> Unit = {},
) {
    // With isContent the text starts expanded and is never clamped. Nothing here sets the state
    // back to false, so once expanded the text stays expanded.
    var expanded by remember { mutableStateOf(isContent) }
    // The colour is read here because the remember calculation below is not composable and cannot
    // read the theme.
    val linkColor = AmityTheme.colors.primary
    // Only USER mentionees count. A mention of user "a" in the metadata is linked only if a USER
    // mentionee with id "a" is in this set.
    val mentionedIds = remember(mentionees) { mentionees.filterIsInstance<AmityMentionee.USER>().map { it.userId }.toSet() }
    val annotated: AnnotatedString = remember(text, metadata, hashtagMetadata, highlight, mentionedIds) {
        buildAnnotatedString {
            // The text is appended once and the spans are laid over it, so metadata indices are
            // offsets into the text.
            append(text)
            // A range that runs past the end is dropped. For example, index 10 with length 5 on a
            // 12-character text ends at 15, so it is skipped.
            metadata?.getMentionedUsers().orEmpty()
                .filter { it.userId in mentionedIds && it.index >= 0 && it.index + it.length <= text.length }
                .forEach { mention ->
                    addStyle(SpanStyle(color = linkColor), mention.index, mention.index + mention.length)
                    addLink(LinkAnnotation.Clickable(mention.userId) { onMentionClick(mention.userId) }, mention.index, mention.index + mention.length)
                }
            hashtagMetadata?.getHashtags().orEmpty()
                .filter { it.index >= 0 && it.index + it.length <= text.length }
                .forEach { tag ->
                    val hashtag = text.substring(tag.index, tag.index + tag.length)
                    addStyle(SpanStyle(color = linkColor), tag.index, tag.index + tag.length)
                    // The hashtag passed on is the text the range covers. In "hi #cat", index 3
                    // with length 4 gives "#cat".
                    addLink(LinkAnnotation.Clickable(hashtag) { onHashtagClick(hashtag) }, tag.index, tag.index + tag.length)
                }
            // Empty words are skipped: indexOf("") returns the same start every time, so the loop
            // below would never end.
            highlight.filter { it.isNotEmpty() }.forEach { word ->
                var start = text.indexOf(word, ignoreCase = true)
                while (start >= 0) {
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + word.length)
                    // Search resumes after the end of each match, so matches never overlap. In
                    // "aaa", the word "aa" bolds only the first two letters. Matching ignores
                    // case.
                    start = text.indexOf(word, start + word.length, ignoreCase = true)
                }
            }
        }
    }
    Column(modifier = modifier) {
        Text(
            text = annotated,
            style = style,
            color = AmityTheme.colors.base,
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.clickable {
                // The first tap only expands the text. Only later taps, or every tap when
                // isContent is set, reach onTextClick.
                if (expanded) onTextClick() else expanded = true
            },
        )
    }
}

/**
 * A collapsed text shows at most 8 lines, and the last shown line ends in an ellipsis.
 */
private const val COLLAPSED_LINES = 8
