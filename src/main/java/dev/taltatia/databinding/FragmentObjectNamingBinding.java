/*
 * Provides typed access to the image view and progress indicator of the fragment_object_naming
 * layout. inflate loads the layout resource and passes the resulting root to bind. bind finds both
 * views by ID and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException that names the first missing view.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import dev.taltatia.R;

public final class FragmentObjectNamingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onObjectIv;

  @NonNull
  public final LinearProgressIndicator onProgressBar;

  /**
   * The constructor is private, so an instance exists only after bind has found both views.
   */
  private FragmentObjectNamingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView onObjectIv, @NonNull LinearProgressIndicator onProgressBar) {
    this.rootView = rootView;
    this.onObjectIv = onObjectIv;
    this.onProgressBar = onProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectNamingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and never attaches, leaving placement of the returned root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectNamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that it returns this layout's root for bind. A given
    // parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_object_naming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectNamingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Checked before the progress bar. When both are missing, on_object_iv is the one reported.
      ImageView onObjectIv = ViewBindings.findChildViewById(rootView, R.id.on_object_iv);
      if (onObjectIv == null) {
        id = R.id.on_object_iv;
        break missingId;
      }

      LinearProgressIndicator onProgressBar = ViewBindings.findChildViewById(rootView, R.id.on_progress_bar);
      if (onProgressBar == null) {
        id = R.id.on_progress_bar;
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentObjectNamingBinding((ConstraintLayout) rootView, onObjectIv, onProgressBar);
    }
    // Reached only by a break, after id has been set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
