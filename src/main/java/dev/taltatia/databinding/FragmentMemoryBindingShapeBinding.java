/*
 * Binds the views of the fragment_memory_binding_shape layout to typed fields, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * each required child and then calls the private constructor. The object holds only final
 * references, so it reflects the view tree as it was when bind ran.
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

import dev.taltatia.R;

public final class FragmentMemoryBindingShapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutShapeYesnoBinding includeLayoutYesno;

  @NonNull
  public final ImageView mbsImg;

  @NonNull
  public final TextView mbsTw;

  private FragmentMemoryBindingShapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShapeYesnoBinding includeLayoutYesno, @NonNull ImageView mbsImg,
      @NonNull TextView mbsTw) {
    this.rootView = rootView;
    this.includeLayoutYesno = includeLayoutYesno;
    this.mbsImg = mbsImg;
    this.mbsTw = mbsTw;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoryBindingShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryBindingShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. False stops
    // the inflater from attaching the view, because attaching makes inflate return the parent
    // rather than the layout root that bind needs. The attach is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_memory_binding_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryBindingShapeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      View includeLayoutYesno;
      includeLayoutYesno = ViewBindings.findChildViewById(rootView, R.id.include_layout_yesno);
      if (includeLayoutYesno == null) {
        id = R.id.include_layout_yesno;
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found, before the
      // remaining children are looked up.
      LayoutShapeYesnoBinding binding_includeLayoutYesno = LayoutShapeYesnoBinding.bind(includeLayoutYesno);

      // For example, if mbs_img is absent, id becomes R.id.mbs_img, the labeled block is left, and
      // the exception message ends with that resource's name, of the form package:id/mbs_img.
      ImageView mbsImg = ViewBindings.findChildViewById(rootView, R.id.mbs_img);
      if (mbsImg == null) {
        id = R.id.mbs_img;
        break missingId;
      }

      TextView mbsTw = ViewBindings.findChildViewById(rootView, R.id.mbs_tw);
      if (mbsTw == null) {
        id = R.id.mbs_tw;
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentMemoryBindingShapeBinding((ConstraintLayout) rootView,
          binding_includeLayoutYesno, mbsImg, mbsTw);
    }
    // This is reached only through a break, so id always holds the ID of the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
