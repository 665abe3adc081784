/*
 * Holds typed references to the five required children of the fragment_memory_long_term layout: a
 * continue button, a progress indicator, an image, a label and a linear layout. Both inflate
 * overloads go through bind. bind checks the IDs one by one in a fixed order and stops at the
 * first one it cannot find, reporting it by resource name in a NullPointerException. A binding
 * therefore exists only when every field is non-null, which matches the NonNull annotations on the
 * fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import dev.taltatia.R;

public final class FragmentMemoryLongTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialButton and LinearProgressIndicator come from the Material Components library. bind's
   * lookup returns the found view typed by the variable it is assigned to.
   */
  @NonNull
  public final MaterialButton mltContinueBtn;

  @NonNull
  public final LinearProgressIndicator mltProgressBar;

  @NonNull
  public final ImageView mltStoryIv;

  @NonNull
  public final TextView mltStoryLabel;

  @NonNull
  public final LinearLayout mltStoryLl;

  /**
   * Private, so bind is the only way to create an instance and every instance has passed all five
   * lookups.
   */
  private FragmentMemoryLongTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mltContinueBtn, @NonNull LinearProgressIndicator mltProgressBar,
      @NonNull ImageView mltStoryIv, @NonNull TextView mltStoryLabel,
      @NonNull LinearLayout mltStoryLl) {
    this.rootView = rootView;
    this.mltContinueBtn = mltContinueBtn;
    this.mltProgressBar = mltProgressBar;
    this.mltStoryIv = mltStoryIv;
    this.mltStoryLabel = mltStoryLabel;
    this.mltStoryLl = mltStoryLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoryLongTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryLongTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's root view, which bind
    // requires. When attachToParent is true, the view is added to the parent on the next line
    // instead.
    View root = inflater.inflate(R.layout.fragment_memory_long_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryLongTermBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Checked first, so a layout missing several of these views always reports mlt_continue_btn
      // before the others.
      MaterialButton mltContinueBtn = ViewBindings.findChildViewById(rootView, R.id.mlt_continue_btn);
      if (mltContinueBtn == null) {
        id = R.id.mlt_continue_btn;
        break missingId;
      }

      LinearProgressIndicator mltProgressBar = ViewBindings.findChildViewById(rootView, R.id.mlt_progress_bar);
      if (mltProgressBar == null) {
        id = R.id.mlt_progress_bar;
        break missingId;
      }

      ImageView mltStoryIv = ViewBindings.findChildViewById(rootView, R.id.mlt_story_iv);
      if (mltStoryIv == null) {
        id = R.id.mlt_story_iv;
        break missingId;
      }

      TextView mltStoryLabel = ViewBindings.findChildViewById(rootView, R.id.mlt_story_label);
      if (mltStoryLabel == null) {
        id = R.id.mlt_story_label;
        break missingId;
      }

      // mlt_story_ll is the last of the five checks. Passing it leads straight to construction.
      LinearLayout mltStoryLl = ViewBindings.findChildViewById(rootView, R.id.mlt_story_ll);
      if (mltStoryLl == null) {
        id = R.id.mlt_story_ll;
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new FragmentMemoryLongTermBinding((ConstraintLayout) rootView, mltContinueBtn,
          mltProgressBar, mltStoryIv, mltStoryLabel, mltStoryLl);
    }
    // Example: a layout without mlt_story_label passes the first three checks, sets id to
    // R.id.mlt_story_label and breaks out. Its resource name, of the form
    // package:id/mlt_story_label, is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
