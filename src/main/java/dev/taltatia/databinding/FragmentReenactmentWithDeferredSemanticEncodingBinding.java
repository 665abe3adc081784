/*
 * Binds the progress indicator and tip text view of the
 * fragment_reenactment_with_deferred_semantic_encoding layout. The inflate overloads inflate that
 * layout and delegate to bind. bind finds each child by ID, stops at the first one that is absent,
 * and throws a NullPointerException carrying that ID's resource name. Otherwise it returns a
 * binding whose two fields are both non-null.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import dev.taltatia.R;

public final class FragmentReenactmentWithDeferredSemanticEncodingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator rcsdProgressBar;

  @NonNull
  public final TextView rcsdTipTw;

  /**
   * Private, so every instance comes from bind and has both views present.
   */
  private FragmentReenactmentWithDeferredSemanticEncodingBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearProgressIndicator rcsdProgressBar,
      @NonNull TextView rcsdTipTw) {
    this.rootView = rootView;
    this.rcsdProgressBar = rcsdProgressBar;
    this.rcsdTipTw = rcsdTipTw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReenactmentWithDeferredSemanticEncodingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReenactmentWithDeferredSemanticEncodingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return this layout's own root, which is what bind expects. The parent,
    // when present, is used only to build layout params until the explicit addView.
    View root = inflater.inflate(R.layout.fragment_reenactment_with_deferred_semantic_encoding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReenactmentWithDeferredSemanticEncodingBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // rcsd_progress_bar is looked up first. If both views are missing, only this ID is reported.
      LinearProgressIndicator rcsdProgressBar = ViewBindings.findChildViewById(rootView, R.id.rcsd_progress_bar);
      if (rcsdProgressBar == null) {
        id = R.id.rcsd_progress_bar;
        break missingId;
      }

      // Example: with the progress bar present but rcsd_tip_tw absent, id becomes R.id.rcsd_tip_tw
      // and the message ends in its package:id/rcsd_tip_tw name.
      TextView rcsdTipTw = ViewBindings.findChildViewById(rootView, R.id.rcsd_tip_tw);
      if (rcsdTipTw == null) {
        id = R.id.rcsd_tip_tw;
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentReenactmentWithDeferredSemanticEncodingBinding(
          (ConstraintLayout) rootView, rcsdProgressBar, rcsdTipTw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
