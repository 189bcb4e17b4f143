/*
 * Wraps a layout whose root view is itself a PlayerView, so the root and the exoPlayer field hold
 * the same object. Both inflate overloads lead into bind, which casts the root. The one-argument
 * form inflates with no parent and no attachment.
 */
package com.elvivik.socialcloud.uikit.chat.compose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.elvivik.socialcloud.uikit.chat.compose.R;

public final class AmityExoChatPlayerBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final PlayerView exoPlayer;

  private AmityExoChatPlayerBinding(@NonNull PlayerView rootView, @NonNull PlayerView exoPlayer) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmityExoChatPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmityExoChatPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new view rather than the parent. Attaching it
    // afterwards means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.amity_exo_chat_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmityExoChatPlayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PlayerView fails here with a ClassCastException.
    PlayerView exoPlayer = (PlayerView) rootView;

    return new AmityExoChatPlayerBinding((PlayerView) rootView, exoPlayer);
  }
}
