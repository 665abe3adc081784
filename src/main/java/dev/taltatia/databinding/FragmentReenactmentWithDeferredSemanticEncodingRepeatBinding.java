/*
 * Wraps the root of the fragment_reenactment_with_deferred_semantic_encoding_repeat layout, a
 * FrameLayout with no child views bound to fields. inflate inflates that layout and passes its
 * root to bind, which only checks the root and casts it.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dev.taltatia.R;

public final class FragmentReenactmentWithDeferredSemanticEncodingRepeatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentReenactmentWithDeferredSemanticEncodingRepeatBinding(
      @NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReenactmentWithDeferredSemanticEncodingRepeatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReenactmentWithDeferredSemanticEncodingRepeatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value this layout's own FrameLayout. The attach is done by hand below
    // when asked for.
    View root = inflater.inflate(R.layout.fragment_reenactment_with_deferred_semantic_encoding_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReenactmentWithDeferredSemanticEncodingRepeatBinding bind(
      @NonNull View rootView) {
    // The NonNull annotation is not enforced when the program runs. With no child lookups to fail
    // first, a null root is rejected here with its own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new FragmentReenactmentWithDeferredSemanticEncodingRepeatBinding((FrameLayout) rootView
        );
  }
}
