package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.taltatia.R;

/**
 * Holds the phrase and the answer buttons' container of fragment_comprehension_of_metaphors. The
 * buttons inside com_answers_layout have no ids and are reached through its children.
 */
public final class FragmentComprehensionOfMetaphorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat comAnswersLayout;

  @NonNull
  public final TextView comPhraseTv;

  private FragmentComprehensionOfMetaphorsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat comAnswersLayout, @NonNull TextView comPhraseTv) {
    this.rootView = rootView;
    this.comAnswersLayout = comAnswersLayout;
    this.comPhraseTv = comPhraseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComprehensionOfMetaphorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComprehensionOfMetaphorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comprehension_of_metaphors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComprehensionOfMetaphorsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      LinearLayoutCompat comAnswersLayout = ViewBindings.findChildViewById(rootView, R.id.com_answers_layout);
      if (comAnswersLayout == null) {
        id = R.id.com_answers_layout;
        break missingId;
      }

      TextView comPhraseTv = ViewBindings.findChildViewById(rootView, R.id.com_phrase_tv);
      if (comPhraseTv == null) {
        id = R.id.com_phrase_tv;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentComprehensionOfMetaphorsBinding((LinearLayout) rootView, comAnswersLayout,
          comPhraseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
