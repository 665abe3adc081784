/*
 * Gives typed access to the progress indicator, question text view and grid layout of the
 * fragment_reenactment_with_semantic_encoding layout. Both inflate overloads inflate the layout
 * resource and hand its root to bind. bind looks up the three children by ID in a fixed order. It
 * returns a binding only when all are found, and otherwise throws a NullPointerException that
 * names the first missing one.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import dev.taltatia.R;

public final class FragmentReenactmentWithSemanticEncodingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator rscProgressBar;

  @NonNull
  public final TextView rscQuestionTw;

  /**
   * This is the framework android.widget.GridLayout, as the import shows.
   */
  @NonNull
  public final GridLayout wordsGridLayout;

  /**
   * The constructor is private, so each instance has passed all three lookups in bind.
   */
  private FragmentReenactmentWithSemanticEncodingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator rscProgressBar, @NonNull TextView rscQuestionTw,
      @NonNull GridLayout wordsGridLayout) {
    this.rootView = rootView;
    this.rscProgressBar = rscProgressBar;
    this.rscQuestionTw = rscQuestionTw;
    this.wordsGridLayout = wordsGridLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, the type it was cast to in bind.
    return rootView;
  }

  @NonNull
  public static FragmentReenactmentWithSemanticEncodingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach. The caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReenactmentWithSemanticEncodingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so inflate returns the layout's own root instead of the
    // parent. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_reenactment_with_semantic_encoding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReenactmentWithSemanticEncodingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Checked first. A layout missing both this bar and later views reports rsc_progress_bar.
      LinearProgressIndicator rscProgressBar = ViewBindings.findChildViewById(rootView, R.id.rsc_progress_bar);
      if (rscProgressBar == null) {
        id = R.id.rsc_progress_bar;
        break missingId;
      }

      TextView rscQuestionTw = ViewBindings.findChildViewById(rootView, R.id.rsc_question_tw);
      if (rscQuestionTw == null) {
        id = R.id.rsc_question_tw;
        break missingId;
      }

      // Example: if words_grid_layout is missing while the other two exist, id is set to
      // R.id.words_grid_layout and the message ends with its name in package:id/words_grid_layout
      // form.
      GridLayout wordsGridLayout = ViewBindings.findChildViewById(rootView, R.id.words_grid_layout);
      if (wordsGridLayout == null) {
        id = R.id.words_grid_layout;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentReenactmentWithSemanticEncodingBinding((ConstraintLayout) rootView,
          rscProgressBar, rscQuestionTw, wordsGridLayout);
    }
    // Reached only after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
