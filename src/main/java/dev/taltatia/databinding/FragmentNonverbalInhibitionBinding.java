/*
 * Binds the three required children of the fragment_nonverbal_inhibition layout: a progress
 * indicator, an image and a text view. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each ID in turn and either builds the binding or throws a
 * NullPointerException that names the first missing view's resource.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import dev.taltatia.R;

public final class FragmentNonverbalInhibitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and the ID it is bound to use the mst prefix, the same ID the short-term binding
   * uses. The lookup is scoped to this layout's root, so the two bindings do not interfere.
   */
  @NonNull
  public final LinearProgressIndicator mstProgressBar;

  @NonNull
  public final ImageView niObjectIv;

  @NonNull
  public final TextView niStartTv;

  private FragmentNonverbalInhibitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator mstProgressBar, @NonNull ImageView niObjectIv,
      @NonNull TextView niStartTv) {
    this.rootView = rootView;
    this.mstProgressBar = mstProgressBar;
    this.niObjectIv = niObjectIv;
    this.niStartTv = niStartTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonverbalInhibitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonverbalInhibitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the root view itself, not the parent, comes back and can be
    // passed to bind. Attaching, when requested, happens next.
    View root = inflater.inflate(R.layout.fragment_nonverbal_inhibition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonverbalInhibitionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The progress indicator is checked first. If it and later views are missing, the message
      // names mst_progress_bar only.
      LinearProgressIndicator mstProgressBar = ViewBindings.findChildViewById(rootView, R.id.mst_progress_bar);
      if (mstProgressBar == null) {
        id = R.id.mst_progress_bar;
        break missingId;
      }

      ImageView niObjectIv = ViewBindings.findChildViewById(rootView, R.id.ni_object_iv);
      if (niObjectIv == null) {
        id = R.id.ni_object_iv;
        break missingId;
      }

      // Example: if ni_start_tv is absent, the first two lookups pass, id is set to
      // R.id.ni_start_tv, and the message ends with its name in package:id/ni_start_tv form.
      TextView niStartTv = ViewBindings.findChildViewById(rootView, R.id.ni_start_tv);
      if (niStartTv == null) {
        id = R.id.ni_start_tv;
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentNonverbalInhibitionBinding((ConstraintLayout) rootView, mstProgressBar,
          niObjectIv, niStartTv);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
