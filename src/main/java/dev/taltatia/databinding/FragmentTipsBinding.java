/*
 * Exposes the three required views of the fragment_tips layout, two TextViews and a
 * MaterialButton, as fields on a binding whose root is a ConstraintLayout. inflate builds the tree
 * and passes it to bind, which resolves the three ids in turn and constructs the binding only if
 * all are present.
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

import com.google.android.material.button.MaterialButton;

import dev.taltatia.R;

public final class FragmentTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView challengeProgressTw;

  @NonNull
  public final TextView fullscreenContent;

  @NonNull
  public final MaterialButton tipsContinueBtn;

  private FragmentTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView challengeProgressTw, @NonNull TextView fullscreenContent,
      @NonNull MaterialButton tipsContinueBtn) {
    this.rootView = rootView;
    this.challengeProgressTw = challengeProgressTw;
    this.fullscreenContent = fullscreenContent;
    this.tipsContinueBtn = tipsContinueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the root is added with
   * parent.addView after being inflated unattached.
   */
  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookup order is challenge_progress_tw, fullscreen_content, tips_continue_btn; when several
    // are absent, the error names the earliest of them.
    missingId: {
      id = R.id.challenge_progress_tw;
      TextView challengeProgressTw = ViewBindings.findChildViewById(rootView, id);
      if (challengeProgressTw == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      TextView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.tips_continue_btn;
      MaterialButton tipsContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipsContinueBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout, even when all
      // three children were found.
      return new FragmentTipsBinding((ConstraintLayout) rootView, challengeProgressTw,
          fullscreenContent, tipsContinueBtn);
    }
    // id still holds the failing id here because each break leaves it unchanged after the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
