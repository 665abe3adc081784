/*
 * Binds the views of one inflated layout to typed final fields, so callers reach them without
 * doing their own lookups. Instances come only from the static factories. Each inflate overload
 * inflates the layout resource and hands its root to bind. bind looks up all eighteen child views
 * by id in a fixed order and passes them, with the root, to the private constructor. The fields
 * are final, so a binding stays tied to the view tree it was built from, and each inflate call
 * yields a new tree and a new binding.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dev.taltatia.R;

public final class FragmentWizardMedicalHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText mhDrug;

  @NonNull
  public final RadioGroup mhDrugChoice;

  @NonNull
  public final MaterialRadioButton mhDrugNo;

  @NonNull
  public final MaterialRadioButton mhDrugYes;

  @NonNull
  public final TextInputEditText mhNeuralIssues;

  @NonNull
  public final RadioGroup mhNeuralIssuesChoice;

  @NonNull
  public final MaterialRadioButton mhNeuralIssuesNo;

  @NonNull
  public final MaterialRadioButton mhNeuralIssuesYes;

  @NonNull
  public final TextInputEditText mhPsychology;

  @NonNull
  public final RadioGroup mhPsychologyChoice;

  @NonNull
  public final MaterialRadioButton mhPsychologyNo;

  @NonNull
  public final MaterialRadioButton mhPsychologyYes;

  @NonNull
  public final Button mhStart;

  @NonNull
  public final TextInputLayout mhTiDrug;

  @NonNull
  public final TextInputLayout mhTiNeuralIssues;

  @NonNull
  public final TextInputLayout mhTiPsychology;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final LinearLayoutCompat scrollview;

  private FragmentWizardMedicalHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText mhDrug, @NonNull RadioGroup mhDrugChoice,
      @NonNull MaterialRadioButton mhDrugNo, @NonNull MaterialRadioButton mhDrugYes,
      @NonNull TextInputEditText mhNeuralIssues, @NonNull RadioGroup mhNeuralIssuesChoice,
      @NonNull MaterialRadioButton mhNeuralIssuesNo, @NonNull MaterialRadioButton mhNeuralIssuesYes,
      @NonNull TextInputEditText mhPsychology, @NonNull RadioGroup mhPsychologyChoice,
      @NonNull MaterialRadioButton mhPsychologyNo, @NonNull MaterialRadioButton mhPsychologyYes,
      @NonNull Button mhStart, @NonNull TextInputLayout mhTiDrug,
      @NonNull TextInputLayout mhTiNeuralIssues, @NonNull TextInputLayout mhTiPsychology,
      @NonNull Toolbar myToolbar, @NonNull LinearLayoutCompat scrollview) {
    // Only assigns. All null checks happen in bind, which is the constructor's only caller, so
    // every @NonNull field really is non-null.
    this.rootView = rootView;
    this.mhDrug = mhDrug;
    this.mhDrugChoice = mhDrugChoice;
    this.mhDrugNo = mhDrugNo;
    this.mhDrugYes = mhDrugYes;
    this.mhNeuralIssues = mhNeuralIssues;
    this.mhNeuralIssuesChoice = mhNeuralIssuesChoice;
    this.mhNeuralIssuesNo = mhNeuralIssuesNo;
    this.mhNeuralIssuesYes = mhNeuralIssuesYes;
    this.mhPsychology = mhPsychology;
    this.mhPsychologyChoice = mhPsychologyChoice;
    this.mhPsychologyNo = mhPsychologyNo;
    this.mhPsychologyYes = mhPsychologyYes;
    this.mhStart = mhStart;
    this.mhTiDrug = mhTiDrug;
    this.mhTiNeuralIssues = mhTiNeuralIssues;
    this.mhTiPsychology = mhTiPsychology;
    this.myToolbar = myToolbar;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, not a copy, so attaching or detaching it changes the
    // same tree the fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentWizardMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent is still used to build the
    // root's layout params. With true the inflater would return parent rather than the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_wizard_medical_history, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id not found, in the order below. For example, a
   * layout without mh_drug fails with "Missing required view with ID: dev.taltatia:id/mh_drug". A
   * view found under an id but of another type fails with ClassCastException on assignment.
   */
  @NonNull
  public static FragmentWizardMedicalHistoryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    // Lookups run in field order. For example, a layout lacking both mh_psychology and mh_start
    // reports mh_psychology, because it is checked first.
    missingId: {
      id = R.id.mh_drug;
      // findChildViewById searches below rootView, not rootView itself. Its generic return type
      // lets the result land in a typed local without an explicit cast.
      TextInputEditText mhDrug = ViewBindings.findChildViewById(rootView, id);
      if (mhDrug == null) {
        break missingId;
      }

      id = R.id.mh_drug_choice;
      RadioGroup mhDrugChoice = ViewBindings.findChildViewById(rootView, id);
      if (mhDrugChoice == null) {
        break missingId;
      }

      id = R.id.mh_drug_no;
      MaterialRadioButton mhDrugNo = ViewBindings.findChildViewById(rootView, id);
      if (mhDrugNo == null) {
        break missingId;
      }

      id = R.id.mh_drug_yes;
      MaterialRadioButton mhDrugYes = ViewBindings.findChildViewById(rootView, id);
      if (mhDrugYes == null) {
        break missingId;
      }

      id = R.id.mh_neural_issues;
      TextInputEditText mhNeuralIssues = ViewBindings.findChildViewById(rootView, id);
      if (mhNeuralIssues == null) {
        break missingId;
      }

      id = R.id.mh_neural_issues_choice;
      RadioGroup mhNeuralIssuesChoice = ViewBindings.findChildViewById(rootView, id);
      if (mhNeuralIssuesChoice == null) {
        break missingId;
      }

      id = R.id.mh_neural_issues_no;
      MaterialRadioButton mhNeuralIssuesNo = ViewBindings.findChildViewById(rootView, id);
      if (mhNeuralIssuesNo == null) {
        break missingId;
      }

      id = R.id.mh_neural_issues_yes;
      MaterialRadioButton mhNeuralIssuesYes = ViewBindings.findChildViewById(rootView, id);
      if (mhNeuralIssuesYes == null) {
        break missingId;
      }

      id = R.id.mh_psychology;
      TextInputEditText mhPsychology = ViewBindings.findChildViewById(rootView, id);
      if (mhPsychology == null) {
        break missingId;
      }

      id = R.id.mh_psychology_choice;
      RadioGroup mhPsychologyChoice = ViewBindings.findChildViewById(rootView, id);
      if (mhPsychologyChoice == null) {
        break missingId;
      }

      id = R.id.mh_psychology_no;
      MaterialRadioButton mhPsychologyNo = ViewBindings.findChildViewById(rootView, id);
      if (mhPsychologyNo == null) {
        break missingId;
      }

      id = R.id.mh_psychology_yes;
      MaterialRadioButton mhPsychologyYes = ViewBindings.findChildViewById(rootView, id);
      if (mhPsychologyYes == null) {
        break missingId;
      }

      id = R.id.mh_start;
      Button mhStart = ViewBindings.findChildViewById(rootView, id);
      if (mhStart == null) {
        break missingId;
      }

      id = R.id.mh_ti_drug;
      TextInputLayout mhTiDrug = ViewBindings.findChildViewById(rootView, id);
      if (mhTiDrug == null) {
        break missingId;
      }

      id = R.id.mh_ti_neural_issues;
      TextInputLayout mhTiNeuralIssues = ViewBindings.findChildViewById(rootView, id);
      if (mhTiNeuralIssues == null) {
        break missingId;
      }

      id = R.id.mh_ti_psychology;
      TextInputLayout mhTiPsychology = ViewBindings.findChildViewById(rootView, id);
      if (mhTiPsychology == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.scrollview;
      LinearLayoutCompat scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The only place the root is cast, reached only after all eighteen lookups returned
      // non-null.
      return new FragmentWizardMedicalHistoryBinding((LinearLayout) rootView, mhDrug, mhDrugChoice,
          mhDrugNo, mhDrugYes, mhNeuralIssues, mhNeuralIssuesChoice, mhNeuralIssuesNo,
          mhNeuralIssuesYes, mhPsychology, mhPsychologyChoice, mhPsychologyNo, mhPsychologyYes,
          mhStart, mhTiDrug, mhTiNeuralIssues, mhTiPsychology, myToolbar, scrollview);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
