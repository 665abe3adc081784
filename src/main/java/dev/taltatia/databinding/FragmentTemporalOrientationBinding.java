/*
 * Holds eight required views of the fragment_temporal_orientation layout, under a ScrollView root,
 * as typed fields. Either inflate overload builds the tree and passes its root to bind. bind looks
 * up every child by id and calls the private constructor only once all eight are found, so an
 * instance never has a null field. The binding only stores references and changes nothing after
 * construction.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dev.taltatia.R;

public final class FragmentTemporalOrientationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout temporalOrientationLayoutDayOfWeek;

  @NonNull
  public final GridLayout temporalOrientationLayoutMonthOfYear;

  @NonNull
  public final LinearLayout temporalOrientationLayoutSeason;

  @NonNull
  public final MaterialButton toContinueBtn;

  @NonNull
  public final TextInputEditText toDateEt;

  @NonNull
  public final TextInputLayout toDateTi;

  @NonNull
  public final TextInputEditText toYearEt;

  @NonNull
  public final TextInputLayout toYearTi;

  private FragmentTemporalOrientationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout temporalOrientationLayoutDayOfWeek,
      @NonNull GridLayout temporalOrientationLayoutMonthOfYear,
      @NonNull LinearLayout temporalOrientationLayoutSeason,
      @NonNull MaterialButton toContinueBtn, @NonNull TextInputEditText toDateEt,
      @NonNull TextInputLayout toDateTi, @NonNull TextInputEditText toYearEt,
      @NonNull TextInputLayout toYearTi) {
    this.rootView = rootView;
    this.temporalOrientationLayoutDayOfWeek = temporalOrientationLayoutDayOfWeek;
    this.temporalOrientationLayoutMonthOfYear = temporalOrientationLayoutMonthOfYear;
    this.temporalOrientationLayoutSeason = temporalOrientationLayoutSeason;
    this.toContinueBtn = toContinueBtn;
    this.toDateEt = toDateEt;
    this.toDateTi = toDateTi;
    this.toYearEt = toYearEt;
    this.toYearTi = toYearTi;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemporalOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. When attachToParent is true the root is then added by hand, which throws if parent
   * is null.
   */
  @NonNull
  public static FragmentTemporalOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_temporal_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order and the first miss ends the search. If to_date_et and
   * to_year_et were both absent, the message would name only to_date_et, and the ids after the
   * miss are never tried.
   */
  @NonNull
  public static FragmentTemporalOrientationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed, for the name lookup below.
    missingId: {
      id = R.id.temporal_orientation_layout_day_of_week;
      LinearLayout temporalOrientationLayoutDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (temporalOrientationLayoutDayOfWeek == null) {
        break missingId;
      }

      id = R.id.temporal_orientation_layout_month_of_year;
      GridLayout temporalOrientationLayoutMonthOfYear = ViewBindings.findChildViewById(rootView, id);
      if (temporalOrientationLayoutMonthOfYear == null) {
        break missingId;
      }

      id = R.id.temporal_orientation_layout_season;
      LinearLayout temporalOrientationLayoutSeason = ViewBindings.findChildViewById(rootView, id);
      if (temporalOrientationLayoutSeason == null) {
        break missingId;
      }

      id = R.id.to_continue_btn;
      MaterialButton toContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (toContinueBtn == null) {
        break missingId;
      }

      id = R.id.to_date_et;
      TextInputEditText toDateEt = ViewBindings.findChildViewById(rootView, id);
      if (toDateEt == null) {
        break missingId;
      }

      id = R.id.to_date_ti;
      TextInputLayout toDateTi = ViewBindings.findChildViewById(rootView, id);
      if (toDateTi == null) {
        break missingId;
      }

      id = R.id.to_year_et;
      TextInputEditText toYearEt = ViewBindings.findChildViewById(rootView, id);
      if (toYearEt == null) {
        break missingId;
      }

      id = R.id.to_year_ti;
      TextInputLayout toYearTi = ViewBindings.findChildViewById(rootView, id);
      if (toYearTi == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a ScrollView fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentTemporalOrientationBinding((ScrollView) rootView,
          temporalOrientationLayoutDayOfWeek, temporalOrientationLayoutMonthOfYear,
          temporalOrientationLayoutSeason, toContinueBtn, toDateEt, toDateTi, toYearEt, toYearTi);
    }
    // The name has the form "package:id/entry", e.g. "dev.taltatia:id/to_date_et".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a null return, so bind never
    // yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
