/*
 * Binds the views of layout_shapecolor_yesno, a LinearLayout root with one TextView and two
 * Buttons, to typed final fields. inflate creates the tree and passes its root to bind, which
 * casts it, finds the children by id and builds the binding, or throws on the first id not found.
 * It looks up the same three ids as the other yes/no binding here, so both layouts must keep those
 * ids.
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

public final class LayoutShapecolorYesnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, set from the cast in bind, so it and getRoot() always return one
   * view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button yesnoNoBtn;

  @NonNull
  public final TextView yesnoQuestionTw;

  @NonNull
  public final Button yesnoYesBtn;

  private LayoutShapecolorYesnoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull Button yesnoNoBtn, @NonNull TextView yesnoQuestionTw,
      @NonNull Button yesnoYesBtn) {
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
  public static LayoutShapecolorYesnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShapecolorYesnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so that bind always receives the layout's own root, never the
    // parent.
    View root = inflater.inflate(R.layout.layout_shapecolor_yesno, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShapecolorYesnoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The cast comes first, so a wrong root type throws ClassCastException before any missing
      // child is reported.
      LinearLayout layout = (LinearLayout) rootView;

      // If both buttons are missing, the no button is named, because it is checked first.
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

      return new LayoutShapecolorYesnoBinding((LinearLayout) rootView, layout, yesnoNoBtn,
          yesnoQuestionTw, yesnoYesBtn);
    }
    // Only a break reaches here. getResourceName gives the readable id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
