/*
 * Binds a dialog layout whose root is a LinearLayoutCompat holding two Buttons and a TextView.
 * inflate creates the testdialog tree and passes its root to bind. bind finds the three children
 * by id and hands them, with the root, to the private constructor, or throws naming the first
 * missing id.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.taltatia.R;

public final class TestdialogBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat, as getRoot also returns, so callers need no cast to use it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogConfirm;

  @NonNull
  public final TextView twDialogMessage;

  private TestdialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogConfirm, @NonNull TextView twDialogMessage) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.twDialogMessage = twDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TestdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add the root, for example as a dialog's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind always gets the layout
    // root.
    View root = inflater.inflate(R.layout.testdialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestdialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Checked in the order cancel, confirm, message. A layout missing both confirm and message
      // reports btn_dialog_confirm.
      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_confirm;
      Button btnDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tw_dialog_message;
      TextView twDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (twDialogMessage == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayoutCompat fails here with ClassCastException.
      return new TestdialogBinding((LinearLayoutCompat) rootView, btnDialogCancel,
          btnDialogConfirm, twDialogMessage);
    }
    // Reached only via break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
