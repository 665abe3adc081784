/*
 * Gives typed access to the views of the fragment_memory_binding_shape_color layout: a nested
 * yes/no layout, an image and a text view. The inflate overloads inflate the layout resource and
 * then delegate to bind. bind resolves each child by ID, wraps the nested layout in its own
 * binding type, and builds the instance only once every lookup has succeeded. Otherwise it throws
 * with the missing view's resource name.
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

public final class FragmentMemoryBindingShapeColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutShapecolorYesnoBinding includeLayoutYesno;

  @NonNull
  public final ImageView mbscImg;

  @NonNull
  public final TextView mbscTw;

  private FragmentMemoryBindingShapeColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShapecolorYesnoBinding includeLayoutYesno, @NonNull ImageView mbscImg,
      @NonNull TextView mbscTw) {
    this.rootView = rootView;
    this.includeLayoutYesno = includeLayoutYesno;
    this.mbscImg = mbscImg;
    this.mbscTw = mbscTw;
  }

  /**
   * The root is kept typed as ConstraintLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoryBindingShapeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryBindingShapeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, while a non-null parent still
    // supplies the layout params. Attaching is done afterwards, and only when asked.
    View root = inflater.inflate(R.layout.fragment_memory_binding_shape_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryBindingShapeColorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      View includeLayoutYesno;
      // The ID include_layout_yesno is also looked up by the shape binding. Each binding searches
      // only under its own root, so the two do not collide.
      includeLayoutYesno = ViewBindings.findChildViewById(rootView, R.id.include_layout_yesno);
      if (includeLayoutYesno == null) {
        id = R.id.include_layout_yesno;
        break missingId;
      }
      // The nested root is handed to LayoutShapecolorYesnoBinding.bind, and the result is stored
      // as the public includeLayoutYesno field.
      LayoutShapecolorYesnoBinding binding_includeLayoutYesno = LayoutShapecolorYesnoBinding.bind(includeLayoutYesno);

      ImageView mbscImg = ViewBindings.findChildViewById(rootView, R.id.mbsc_img);
      if (mbscImg == null) {
        id = R.id.mbsc_img;
        break missingId;
      }

      // The lookups run in declaration order. If both mbsc_img and mbsc_tw are missing, only
      // mbsc_img is reported.
      TextView mbscTw = ViewBindings.findChildViewById(rootView, R.id.mbsc_tw);
      if (mbscTw == null) {
        id = R.id.mbsc_tw;
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast fails with
      // ClassCastException for a root of another view type.
      return new FragmentMemoryBindingShapeColorBinding((ConstraintLayout) rootView,
          binding_includeLayoutYesno, mbscImg, mbscTw);
    }
    // getResourceName turns the int ID into a readable package:type/entry name, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
