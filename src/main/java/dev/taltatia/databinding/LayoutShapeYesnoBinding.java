/*
 * Binds a LinearLayout root holding one TextView and two Buttons to typed final fields. inflate
 * creates the layout_shape_yesno tree and passes its root to bind. bind casts the root, looks up
 * the three children by id and builds the binding, or throws naming the first id it could not
 * find.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.taltatia.R;

public final class LayoutShapeYesnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind fills both from one cast of the root, so the root
   * needs no id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button yesnoNoBtn;

  @NonNull
  public final TextView yesnoQuestionTw;

  @NonNull
  public final Button yesnoYesBtn;

  private LayoutShapeYesnoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull Button yesnoNoBtn, @NonNull TextView yesnoQuestionTw, @NonNull Button yesnoYesBtn) {
    this.rootView = rootView;
    this.layout = layout;
    this.yesnoNoBtn = yesnoNoBtn;
    this.yesnoQuestionTw = yesnoQuestionTw;
    this.yesnoYesBtn = yesnoYesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShapeYesnoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShapeYesnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. With attach true, the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.layout_shape_yesno, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShapeYesnoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if all three children exist.
      LinearLayout layout = (LinearLayout) rootView;

      // Order is no button, question text, then yes button. With several missing, the message
      // names the first in that order, for example yesno_no_btn.
      id = R.id.yesno_no_btn;
      Button yesnoNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesnoNoBtn == null) {
        break missingId;
      }

      id = R.id.yesno_question_tw;
      TextView yesnoQuestionTw = ViewBindings.findChildViewById(rootView, id);
      if (yesnoQuestionTw == null) {
        break missingId;
      }

      id = R.id.yesno_yes_btn;
      Button yesnoYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesnoYesBtn == null) {
        break missingId;
      }

      return new LayoutShapeYesnoBinding((LinearLayout) rootView, layout, yesnoNoBtn, yesnoQuestionTw,
          yesnoYesBtn);
    }
    // Reached only by break, for example giving "dev.taltatia:id/yesno_question_tw" when only the
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
