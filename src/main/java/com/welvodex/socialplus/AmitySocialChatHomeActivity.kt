/*
 * Hosts the Social Plus screen, switching between a social feed tab and a chat home tab inside one
 * Compose tree, with a top bar shown only on the social tab. The selected tab lives in one Compose
 * int state, so back presses, the chat button and state restoration all change what is drawn by
 * writing that value, and each change is mirrored to SocialPlusSurfaceState. When launched with a
 * chat channel id, the activity looks up the channel's type in the background and then starts
 * either the one-to-one or the group chat page on top of itself. Creation registers the screen as
 * a live surface, and destruction unregisters it, the two paired through a flag.
 */
package com.welvodex.socialplus

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.uikit.chat.compose.conversation.AmityChatPageActivity
import com.elvivik.socialcloud.uikit.chat.compose.group.AmityGroupChatPageActivity
import com.elvivik.socialcloud.uikit.chat.compose.home.AmityChatHomePage
import com.elvivik.socialcloud.uikit.community.compose.socialhome.AmitySocialHomePage
import com.elvivik.socialcloud.uikit.community.compose.user.profile.AmityUserProfilePageActivity
import com.welvodex.MainActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class AmitySocialChatHomeActivity : AppCompatActivity() {

    /**
     * Subscription for the in-flight channel lookup; it is disposed before a new lookup starts and
     * in onDestroy, so a late result cannot start a chat page for a screen that is gone.
     */
    private var channelTypeDisposable: Disposable? = null
    /**
     * True from the start of a channel lookup until its chat page is started; it is saved with the
     * instance state so a recreation that happens mid-lookup runs the lookup again.
     */
    private var chatRequestPending = false
    /**
     * Set only after onSurfaceCreated is called, so the early-finish path in onCreate never
     * triggers a matching onSurfaceDestroyed and the live-surface count stays balanced.
     */
    private var countedAsLiveSurface = false

    /**
     * Held outside setContent so the back callback and onSaveInstanceState can read and write it;
     * reads inside the composition make tab changes recompose the screen.
     */
    private val selectedTabState = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity was recreated without an Amity session, finish immediately
        if (!AmityInitializer.isReady()) {
            Log.w(TAG, "Recreated with no Amity session — finishing; returning to the Dashboard")
            finish()
            return
        }

        // Draw edge-to-edge behind the system bars
        enableEdgeToEdge()

        // 0 shows the social page and 1 shows the chat home. A missing extra means 0, and a
        // missing channel id becomes "".
        // After recreation the tab the user last had open is restored instead.
        val initialTab = savedInstanceState?.getInt(STATE_SELECTED_TAB, 0) ?: intent.getIntExtra("openTab", 0)
        val initialChannelId = intent.getStringExtra("chatChannelId").orEmpty()
        selectedTabState.intValue = initialTab
        // Registers the open tab and requested channel before the surface is counted; later tab
        // switches are reported through updateTab.
        SocialPlusSurfaceState.markOpen(initialTab, initialChannelId)
        SocialPlusSurfaceState.onSurfaceCreated()
        countedAsLiveSurface = true

        // Back from the chat tab returns to the social tab; otherwise it leaves Social Plus.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback stays enabled for the life of the activity, so the system default back
            // handling never runs and leaving always goes through exitToBni.
            override fun handleOnBackPressed() {
                if (selectedTabState.intValue == 1) {
                    selectedTabState.intValue = 0
                    SocialPlusSurfaceState.updateTab(0)
                    return
                }
                exitToBni()
            }
        })

        val socialLabel = AmityTranslationStore.get("app.socialplus.tabs.social")
        val slipsLabel = AmityTranslationStore.get("app.common.titles.slips")
        val searchLabel = AmityTranslationStore.get("app.common.titles.search")
        val visitorsLabel = AmityTranslationStore.get("app.common.titles.invite")

        // Profile image loading: token store first, backend fallback
        val profileImageUrl = (AmityTranslationStore.get("__profileImageUrl__") ?: "").ifBlank {
            BniBackendClient.getProfileImageUrl(this) ?: ""
        }

        setContent {
            // Reading intValue here subscribes the composition, so writes from the back callback
            // or the chat button redraw the visible tab.
            val selectedTab = selectedTabState.intValue
            // remember keeps the flag across recompositions, so the overlay hides once and a tab
            // switch does not bring it back.
            var showFallback by remember { mutableStateOf(true) }
            val resolvedProfileImageUrl = profileImageUrl

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                if (selectedTab == 0) {
                    // The top bar sits outside the feed page, and the weight gives the feed all
                    // height left under it.
                    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                TopBarBackButton(onClick = { exitToBni() })
                                ProfileAvatar(
                                    imageUrl = resolvedProfileImageUrl,
                                    modifier = Modifier,
                                    onClick = { openCurrentUserProfile() }
                                )
                            }
                            // Switches tabs in place instead of starting another activity; the
                            // social page leaves the composition while the chat tab is open.
                            TopBarChatButton(onClick = {
                                selectedTabState.intValue = 1
                                SocialPlusSurfaceState.updateTab(1)
                            })
                        }
                        AmitySocialHomePage(modifier = Modifier.weight(1f).navigationBarsPadding())
                    }
                }

                // Hide the loading overlay shortly after the first composition
                LaunchedEffect(Unit) {
                    delay(150)
                    showFallback = false
                }

                if (selectedTab == 1) {
                    AmityChatHomePage(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding())
                }

                // Drawn after the tab content inside the same Box, so it stacks on top and covers
                // whichever page is loading.
                if (showFallback) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = Color(0xFFCF2030))
                    }
                }
            }
        }

        // Open the requested chat channel directly when one was passed in, on first creation, or
        // again after a recreation that came before the chat page was started.
        if ((savedInstanceState == null || savedInstanceState.getBoolean(STATE_CHAT_PENDING)) && initialChannelId.isNotEmpty()) {
            openRequestedChat(initialChannelId)
        }
    }

    /**
     * Resolve [channelId] to its channel type and start the matching chat page.
     * If the channel cannot be resolved (error or timeout), the conversation page is opened.
     */
    private fun openRequestedChat(channelId: String) {
        // Disposing first means only the latest request can start a chat page.
        channelTypeDisposable?.dispose()
        chatRequestPending = true
        // firstOrError takes only the first channel emitted, so later repository updates do not
        // start the page again; a stream that completes empty becomes an error.
        channelTypeDisposable = AmityChatClient.newChannelRepository()
            .getChannel(channelId)
            .firstOrError()
            .timeout(CHANNEL_TYPE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { channel ->
                    Log.d(TAG, "Resolved channel $channelId type=${channel.channelType}")
                    // Only channels of type CONVERSATION get the one-to-one page; every other type
                    // opens the group page.
                    startChatActivity(channelId, channel.channelType == AmityChannel.Type.CONVERSATION)
                },
                { error ->
                    Log.w(TAG, "Could not resolve channel $channelId (${error.message}) — opening the conversation page")
                    startChatActivity(channelId, true)
                }
            )
    }

    private fun startChatActivity(channelId: String, isConversation: Boolean) {
        // A result arriving after the activity is finishing or destroyed is dropped, and the
        // pending flag stays set because it is cleared only when a page is actually started.
        if (isFinishing || isDestroyed) return
        chatRequestPending = false
        val intent = if (isConversation) {
            Log.d(TAG, "Opening AmityChatPageActivity for channelId=$channelId")
            AmityChatPageActivity.newIntent(this, channelId)
        } else {
            Log.d(TAG, "Opening AmityGroupChatPageActivity for channelId=$channelId")
            AmityGroupChatPageActivity.newIntent(this, channelId)
        }
        startActivity(intent)
    }

    private fun exitToBni() {
        // Cleared before finishing so the shared state no longer reports the screen as open.
        SocialPlusSurfaceState.clear()
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_SELECTED_TAB, selectedTabState.intValue)
        // Lets onCreate decide after recreation whether the requested channel still needs to be
        // opened.
        outState.putBoolean(STATE_CHAT_PENDING, chatRequestPending)
    }

    override fun onDestroy() {
        channelTypeDisposable?.dispose()
        channelTypeDisposable = null
        // Checking and resetting the flag makes onSurfaceDestroyed run at most once, and only
        // after onSurfaceCreated ran.
        if (countedAsLiveSurface) {
            countedAsLiveSurface = false
            SocialPlusSurfaceState.onSurfaceDestroyed()
        }
        super.onDestroy()
    }

    private fun navigateToBniSlips() = navigateToBniTarget(target = "slips")
    private fun navigateToBniHome() = navigateToBniTarget(target = "home")
    private fun navigateToBniSearch() = navigateToBniTarget(target = "search")
    private fun navigateToBniVisitors() = navigateToBniTarget(target = "visitor")

    private fun openCurrentUserProfile() {
        // Any exception from the client is treated the same as no signed-in user, and a blank id
        // makes the avatar tap do nothing.
        val currentUserId = try {
            AmityCoreClient.getUserId().orEmpty()
        } catch (e: Exception) {
            ""
        }
        if (currentUserId.isBlank()) return
        startActivity(
            AmityUserProfilePageActivity.newIntent(
                this,
                currentUserId
            )
        )
    }

    private fun navigateToBniTarget(target: String) {
        SocialPlusSurfaceState.clear()
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("target", target)
            putExtra("source", "social_plus_nav")
        }
        startActivity(intent)
        finish()
    }

    companion object {
        private const val TAG = "AmitySocialChatHome"
        /**
         * Bundle keys for the saved tab and pending flag; if a key is absent, getInt gives 0 and
         * getBoolean gives false, so restoration falls back to the social tab with no chat
         * reopened.
         */
        private const val STATE_SELECTED_TAB = "selectedTab"
        private const val STATE_CHAT_PENDING = "chatRequestPending"
        private const val SOCIAL_TAB_TOKEN_KEY = "app.socialplus.tabs.social"
        private const val SLIPS_TAB_TOKEN_KEY = "app.common.titles.slips"
        private const val SEARCH_TAB_TOKEN_KEY = "app.common.titles.search"
        private const val VISITORS_TAB_TOKEN_KEY = "app.common.titles.invite"
        private const val PROFILE_IMAGE_URL_KEY = "__profileImageUrl__"
        /**
         * Seconds to wait for the channel lookup before falling back to the conversation page.
         */
        private const val CHANNEL_TYPE_TIMEOUT_SECONDS = 3L
        private const val NAV_BAR_HEIGHT_DP = 56
    }
}

/**
 * Bordered pill that opens the chat tab; clip comes before clickable so the press ripple follows
 * the rounded corners, and padding comes after so the padded area is also touchable. The label
 * comes from the translation store and falls back to "Chat" when no entry exists.
 */
@Composable
private fun TopBarChatButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .border(width = 1.dp, color = Color(0xFFE5E7EB), shape = RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Icon(
            imageVector = Icons.Default.ChatBubbleOutline,
            contentDescription = "Chat",
            tint = Color(0xFF374151),
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = AmityTranslationStore.get("app.chat.channel.label.chat") ?: "Chat",
            fontSize = 12.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xFF111827)
        )
    }
}

/**
 * Same styling as the chat button except tighter horizontal padding; its label and content
 * description are fixed text, not looked up in the translation store.
 */
@Composable
private fun TopBarBackButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .border(width = 1.dp, color = Color(0xFFE5E7EB), shape = RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = Color(0xFF374151),
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = "Back",
            fontSize = 12.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xFF111827)
        )
    }
}

@Composable
private fun ProfileAvatar(imageUrl: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier is chained after size, clip, border and click, so anything it adds
    // applies inside the 32 dp clipped circle.
    val avatarModifier = Modifier
        .size(32.dp)
        .clip(CircleShape)
        .border(width = 1.dp, color = Color(0xFFD1D5DB), shape = CircleShape)
        .clickable { onClick() }
        .then(modifier)

    if (imageUrl.isBlank()) {
        // Plain placeholder circle when no profile image is known
        Box(
            modifier = avatarModifier
                .background(Color(0xFFE5E7EB)),
            contentAlignment = Alignment.Center
        ) {}
        // Returning here keeps the image loader out of the composition when there is no URL to
        // load.
        return
    }

    Box(
        modifier = avatarModifier
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // Crop scales the image to fill the circle, and matchParentSize sizes it to the Box
        // without changing the Box's size; the white background shows until the image loads.
        AsyncImage(
            model = imageUrl,
            contentDescription = "Profile",
            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            modifier = Modifier.matchParentSize()
        )
    }
}
