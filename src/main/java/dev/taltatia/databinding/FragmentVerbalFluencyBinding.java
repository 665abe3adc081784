/*
 * Wraps a ConstraintLayout root holding an ImageView, a LinearLayout, a LinearProgressIndicator
 * and a TextView from the fragment_verbal_fluency layout. A caller gets a binding either through
 * one of the inflate overloads or by handing an already inflated root to bind. Both paths end in
 * bind, which checks all four children before building the instance.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import dev.taltatia.R;

public final class FragmentVerbalFluencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vfIv;

  @NonNull
  public final LinearLayout vfLl;

  @NonNull
  public final LinearProgressIndicator vfProgressBar;

  @NonNull
  public final TextView vfTv;

  /**
   * Private, so bind is the only way to create an instance and every field is non-null.
   */
  private FragmentVerbalFluencyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView vfIv,
      @NonNull LinearLayout vfLl, @NonNull LinearProgressIndicator vfProgressBar,
      @NonNull TextView vfTv) {
    this.rootView = rootView;
    this.vfIv = vfIv;
    this.vfLl = vfLl;
    this.vfProgressBar = vfProgressBar;
    this.vfTv = vfTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerbalFluencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; getRoot() has to be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerbalFluencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verbal_fluency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerbalFluencyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // vf_iv is tried first and vf_tv last; a layout missing both vf_ll and vf_tv fails on vf_ll.
    missingId: {
      id = R.id.vf_iv;
      ImageView vfIv = ViewBindings.findChildViewById(rootView, id);
      if (vfIv == null) {
        break missingId;
      }

      id = R.id.vf_ll;
      LinearLayout vfLl = ViewBindings.findChildViewById(rootView, id);
      if (vfLl == null) {
        break missingId;
      }

      id = R.id.vf_progress_bar;
      LinearProgressIndicator vfProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vfProgressBar == null) {
        break missingId;
      }

      id = R.id.vf_tv;
      TextView vfTv = ViewBindings.findChildViewById(rootView, id);
      if (vfTv == null) {
        break missingId;
      }

      // The root's type is not checked before this cast, so a root of another class throws
      // ClassCastException here after the four lookups pass.
      return new FragmentVerbalFluencyBinding((ConstraintLayout) rootView, vfIv, vfLl,
          vfProgressBar, vfTv);
    }
    // The thrown message names the view, e.g. "Missing required view with ID:
    // dev.taltatia:id/vf_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
