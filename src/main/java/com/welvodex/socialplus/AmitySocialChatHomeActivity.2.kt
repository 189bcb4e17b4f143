/*
 * Draws small top-bar and navigation controls with Jetpack Compose. ProfileAvatar downloads an
 * image off the main thread into remembered state, and Compose redraws the avatar when the bitmap
 * arrives; until then it shows a placeholder icon. The back button, chat pill and nav tab hold no
 * state of their own and only pass taps to the caller's onClick lambda. The nav tab and chat pill
 * share the same red accent colour.
 */
package com.welvodex.socialplus

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvodex.global.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/** Circular profile avatar loaded from a URL; shows a placeholder icon until (or unless) it loads. */
@Composable
fun ProfileAvatar(url: String, modifier: Modifier, onClick: () -> Unit) {
    // Keying remember on url resets the bitmap to null when the url changes, so the previous
    // user's picture is not shown while the new one loads.
    var bmp by remember(url) { mutableStateOf<ImageBitmap?>(null) }
    // The effect restarts on each url change, which cancels any load still running for the old
    // url. A blank url starts no fetch and leaves the placeholder in place.
    LaunchedEffect(url) {
        if (url.isNotBlank()) {
            // Blocking network I/O runs on the IO dispatcher. Any exception, such as a malformed
            // URL or a failed connection, becomes null. BitmapFactory.decodeStream returns null
            // for bytes it cannot decode, and the ?. keeps that null, so both cases fall back to
            // the placeholder.
            bmp = withContext(Dispatchers.IO) {
                try {
                    val c = URL(url).openConnection(); c.connect()
                    c.getInputStream().use { BitmapFactory.decodeStream(it) }?.asImageBitmap()
                } catch (e: Exception) { null }
            }
        }
    }
    // clip comes before background and clickable, so the grey fill, the cropped image and the
    // touch ripple are all confined to the circle.
    Box(
        modifier = modifier
            .size(28.dp)
            .clip(CircleShape)
            .background(Color(0xFFEBECEF))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (bmp != null) {
            // bmp is a delegated property, so Kotlin cannot smart-cast it after the null check;
            // hence the !!.
            Image(bitmap = bmp!!, contentDescription = "Profile",
                modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            // The 16dp icon sits centred inside the 28dp grey circle.
            Icon(painterResource(R.drawable.ic_profile_placeholder),
                contentDescription = "Profile", tint = Color(0xFF898E9E),
                modifier = Modifier.size(16.dp))
        }
    }
}

/** Back chevron button. */
@Composable
fun TopBarBackButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier.size(36.dp).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painterResource(R.drawable.ic_chevron_left), "Back",
            tint = Color(0xFF292B32), modifier = Modifier.size(24.dp))
    }
}

/**
 * A corner radius of 14dp, half the 28dp height, gives the chat button fully rounded pill ends.
 */
@Composable
fun TopBarChatButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(28.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0xFFCF2030))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(R.drawable.ic_tab_chat), "Chat",
            tint = Color.White, modifier = Modifier.size(14.dp))
        Text("Chat", color = Color.White, style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold))
    }
}

@Composable
private fun NavTab(
    iconRes: Int,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // One colour tints both the icon and the label, so the whole tab switches between red and grey
    // together.
    val c = if (selected) Color(0xFFCF2030) else Color(0xFF898E9E)
    Column(
        Modifier.width(64.dp).padding(vertical = 4.dp).clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(painterResource(iconRes), contentDescription = label, tint = c, modifier = Modifier.size(24.dp))
        Text(label, style = TextStyle(fontSize = 12.sp, color = c, fontWeight = FontWeight.Normal))
    }
}
