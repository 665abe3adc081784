/*
 * Maps the fragment_memory_short_term layout onto six typed fields: a continue button, a progress
 * indicator, an image, a label, a linear layout and a second text view. inflate loads the layout
 * resource and hands its root to bind. bind resolves each ID in field order, and the first lookup
 * that returns null ends the block and leads to a NullPointerException naming that ID. Callers get
 * an instance only when the full set of views is present.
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

public final class FragmentMemoryShortTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All six public fields are final and are set once in the constructor. Replacing a view in the
   * hierarchy later does not update them.
   */
  @NonNull
  public final MaterialButton mstContinueBtn;

  @NonNull
  public final LinearProgressIndicator mstProgressBar;

  @NonNull
  public final ImageView mstStoryIv;

  @NonNull
  public final TextView mstStoryLabel;

  @NonNull
  public final LinearLayout mstStoryLl;

  @NonNull
  public final TextView mstStoryTw;

  /**
   * The constructor is private, and its only caller is bind, after every lookup has succeeded.
   */
  private FragmentMemoryShortTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mstContinueBtn, @NonNull LinearProgressIndicator mstProgressBar,
      @NonNull ImageView mstStoryIv, @NonNull TextView mstStoryLabel,
      @NonNull LinearLayout mstStoryLl, @NonNull TextView mstStoryTw) {
    this.rootView = rootView;
    this.mstContinueBtn = mstContinueBtn;
    this.mstProgressBar = mstProgressBar;
    this.mstStoryIv = mstStoryIv;
    this.mstStoryLabel = mstStoryLabel;
    this.mstStoryLl = mstStoryLl;
    this.mstStoryTw = mstStoryTw;
  }

  /**
   * Returns the root that bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoryShortTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root then gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryShortTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, so inflate returns this layout's root rather
    // than the parent. The manual addView below performs the attach.
    View root = inflater.inflate(R.layout.fragment_memory_short_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryShortTermBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // mst_continue_btn is looked up first. With several views missing, only the earliest one in
      // this order appears in the exception.
      MaterialButton mstContinueBtn = ViewBindings.findChildViewById(rootView, R.id.mst_continue_btn);
      if (mstContinueBtn == null) {
        id = R.id.mst_continue_btn;
        break missingId;
      }

      LinearProgressIndicator mstProgressBar = ViewBindings.findChildViewById(rootView, R.id.mst_progress_bar);
      if (mstProgressBar == null) {
        id = R.id.mst_progress_bar;
        break missingId;
      }

      ImageView mstStoryIv = ViewBindings.findChildViewById(rootView, R.id.mst_story_iv);
      if (mstStoryIv == null) {
        id = R.id.mst_story_iv;
        break missingId;
      }

      // Two TextViews are bound, mst_story_label here and mst_story_tw further down. Each is found
      // by its own ID, so their order in the layout does not matter.
      TextView mstStoryLabel = ViewBindings.findChildViewById(rootView, R.id.mst_story_label);
      if (mstStoryLabel == null) {
        id = R.id.mst_story_label;
        break missingId;
      }

      LinearLayout mstStoryLl = ViewBindings.findChildViewById(rootView, R.id.mst_story_ll);
      if (mstStoryLl == null) {
        id = R.id.mst_story_ll;
        break missingId;
      }

      // The sixth and last check. A layout lacking only mst_story_tw still fails, with
      // R.id.mst_story_tw as the reported id.
      TextView mstStoryTw = ViewBindings.findChildViewById(rootView, R.id.mst_story_tw);
      if (mstStoryTw == null) {
        id = R.id.mst_story_tw;
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new FragmentMemoryShortTermBinding((ConstraintLayout) rootView, mstContinueBtn,
          mstProgressBar, mstStoryIv, mstStoryLabel, mstStoryLl, mstStoryTw);
    }
    // id is definitely assigned here, because the only way out of the labeled block without
    // returning is a break that follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
