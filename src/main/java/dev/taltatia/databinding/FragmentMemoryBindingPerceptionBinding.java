/*
 * Binds fragment_memory_binding_perception for typed access: inflate inflates the layout detached,
 * adds it to the parent only when asked, then passes the root to bind. bind looks up each required
 * child by id and returns a binding holding them, or throws on the first one not found. The
 * included yes/no layout is found by its include id and wrapped by LayoutShapeYesnoBinding.bind.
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

import dev.taltatia.R;

/**
 * Holds the views of fragment_memory_binding_perception. The yes/no buttons come from the included
 * layout_shape_yesno, bound as its own binding.
 */
public final class FragmentMemoryBindingPerceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included layout's root rather than a View, so the yes/no buttons are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutShapeYesnoBinding includeLayoutYesno;

  @NonNull
  public final ImageView mbpImg;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentMemoryBindingPerceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShapeYesnoBinding includeLayoutYesno, @NonNull ImageView mbpImg) {
    this.rootView = rootView;
    this.includeLayoutYesno = includeLayoutYesno;
    this.mbpImg = mbpImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoryBindingPerceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryBindingPerceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_memory_binding_perception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryBindingPerceptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      View includeLayoutYesno;
      // An id set on an include tag replaces the id of the included layout's root, so this finds
      // that root view.
      includeLayoutYesno = ViewBindings.findChildViewById(rootView, R.id.include_layout_yesno);
      if (includeLayoutYesno == null) {
        id = R.id.include_layout_yesno;
        break missingId;
      }
      LayoutShapeYesnoBinding binding_includeLayoutYesno = LayoutShapeYesnoBinding.bind(includeLayoutYesno);

      ImageView mbpImg = ViewBindings.findChildViewById(rootView, R.id.mbp_img);
      if (mbpImg == null) {
        id = R.id.mbp_img;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMemoryBindingPerceptionBinding((ConstraintLayout) rootView,
          binding_includeLayoutYesno, mbpImg);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
