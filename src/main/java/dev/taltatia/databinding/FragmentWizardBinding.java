/*
 * Gives typed access to 24 required views of the fragment_wizard layout under a LinearLayout root.
 * They are a toolbar, a title, two buttons, a ConstraintLayout, a GridLayout, two radio groups
 * each with a LinearLayout and one radio button, six TextInputLayouts, four TextInputEditTexts and
 * two MaterialAutoCompleteTextViews. inflate creates the tree and passes its root to bind, which
 * resolves each id in a fixed order and builds the binding only when all 24 resolve. This class
 * reads no input and sets no listeners.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dev.taltatia.R;

/**
 * Every field is public final and assigned once, and no method here modifies the views after
 * construction.
 */
public final class FragmentWizardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutWizard and wizardL1 are exposed with their concrete container types, ConstraintLayout
   * and GridLayout, so callers can use layout-specific methods on them.
   */
  @NonNull
  public final ConstraintLayout layoutWizard;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final Button wizardBtnBirthday;

  @NonNull
  public final GridLayout wizardL1;

  /**
   * Each RadioGroup has one MaterialRadioButton held directly, wizardLefthandedYes or
   * wizardMemoryYes; any other button in a group has no field and must be reached through the
   * group.
   */
  @NonNull
  public final RadioGroup wizardLefthanded;

  @NonNull
  public final LinearLayout wizardLefthandedLayout;

  @NonNull
  public final MaterialRadioButton wizardLefthandedYes;

  @NonNull
  public final RadioGroup wizardMemory;

  @NonNull
  public final LinearLayout wizardMemoryLayout;

  @NonNull
  public final MaterialRadioButton wizardMemoryYes;

  @NonNull
  public final Button wizardStart;

  /**
   * The TextInputLayout fields and the edit or auto-complete fields are bound by separate lookups,
   * so each can be reached directly without walking the view tree.
   */
  @NonNull
  public final TextInputLayout wizardTiAcademicTitle;

  @NonNull
  public final TextInputLayout wizardTiEmail;

  @NonNull
  public final TextInputEditText wizardTiEmailEt;

  @NonNull
  public final TextInputLayout wizardTiFirstname;

  @NonNull
  public final TextInputEditText wizardTiFirstnameEt;

  @NonNull
  public final TextInputLayout wizardTiGender;

  @NonNull
  public final TextInputLayout wizardTiJobTitle;

  @NonNull
  public final TextInputEditText wizardTiJobTitleEt;

  @NonNull
  public final TextInputLayout wizardTiLastname;

  @NonNull
  public final TextInputEditText wizardTiLastnameEt;

  @NonNull
  public final TextView wizardTitle;

  @NonNull
  public final MaterialAutoCompleteTextView wizardTwAcademicTitleAc;

  @NonNull
  public final MaterialAutoCompleteTextView wizardTwGenderAc;

  /**
   * Keep the parameter order in step with the call in bind: many parameters share a type, such as
   * the six TextInputLayouts, so a swap would still compile and silently bind the wrong view.
   */
  private FragmentWizardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutWizard, @NonNull Toolbar myToolbar,
      @NonNull Button wizardBtnBirthday, @NonNull GridLayout wizardL1,
      @NonNull RadioGroup wizardLefthanded, @NonNull LinearLayout wizardLefthandedLayout,
      @NonNull MaterialRadioButton wizardLefthandedYes, @NonNull RadioGroup wizardMemory,
      @NonNull LinearLayout wizardMemoryLayout, @NonNull MaterialRadioButton wizardMemoryYes,
      @NonNull Button wizardStart, @NonNull TextInputLayout wizardTiAcademicTitle,
      @NonNull TextInputLayout wizardTiEmail, @NonNull TextInputEditText wizardTiEmailEt,
      @NonNull TextInputLayout wizardTiFirstname, @NonNull TextInputEditText wizardTiFirstnameEt,
      @NonNull TextInputLayout wizardTiGender, @NonNull TextInputLayout wizardTiJobTitle,
      @NonNull TextInputEditText wizardTiJobTitleEt, @NonNull TextInputLayout wizardTiLastname,
      @NonNull TextInputEditText wizardTiLastnameEt, @NonNull TextView wizardTitle,
      @NonNull MaterialAutoCompleteTextView wizardTwAcademicTitleAc,
      @NonNull MaterialAutoCompleteTextView wizardTwGenderAc) {
    this.rootView = rootView;
    this.layoutWizard = layoutWizard;
    this.myToolbar = myToolbar;
    this.wizardBtnBirthday = wizardBtnBirthday;
    this.wizardL1 = wizardL1;
    this.wizardLefthanded = wizardLefthanded;
    this.wizardLefthandedLayout = wizardLefthandedLayout;
    this.wizardLefthandedYes = wizardLefthandedYes;
    this.wizardMemory = wizardMemory;
    this.wizardMemoryLayout = wizardMemoryLayout;
    this.wizardMemoryYes = wizardMemoryYes;
    this.wizardStart = wizardStart;
    this.wizardTiAcademicTitle = wizardTiAcademicTitle;
    this.wizardTiEmail = wizardTiEmail;
    this.wizardTiEmailEt = wizardTiEmailEt;
    this.wizardTiFirstname = wizardTiFirstname;
    this.wizardTiFirstnameEt = wizardTiFirstnameEt;
    this.wizardTiGender = wizardTiGender;
    this.wizardTiJobTitle = wizardTiJobTitle;
    this.wizardTiJobTitleEt = wizardTiJobTitleEt;
    this.wizardTiLastname = wizardTiLastname;
    this.wizardTiLastnameEt = wizardTiLastnameEt;
    this.wizardTitle = wizardTitle;
    this.wizardTwAcademicTitleAc = wizardTwAcademicTitleAc;
    this.wizardTwGenderAc = wizardTwGenderAc;
  }

  /**
   * Returns the root narrowed to LinearLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so none is available to build layout parameters for the root.
   */
  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is passed to the inflater for the root's layout parameters even though
   * attachment is done separately; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, so a caller can bind an existing tree instead of inflating
   * a new one.
   */
  @NonNull
  public static FragmentWizardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run top to bottom in this order. If wizard_ti_email_et and wizard_title were both
      // missing, only wizard_ti_email_et is reported, and the remaining ids are never tried.
      id = R.id.layout_wizard;
      ConstraintLayout layoutWizard = ViewBindings.findChildViewById(rootView, id);
      if (layoutWizard == null) {
        break missingId;
      }

      // This id is camel-case, so an error for it reads myToolbar rather than an underscored name.
      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.wizard_btn_birthday;
      Button wizardBtnBirthday = ViewBindings.findChildViewById(rootView, id);
      if (wizardBtnBirthday == null) {
        break missingId;
      }

      id = R.id.wizard_l_1;
      GridLayout wizardL1 = ViewBindings.findChildViewById(rootView, id);
      if (wizardL1 == null) {
        break missingId;
      }

      id = R.id.wizard_lefthanded;
      RadioGroup wizardLefthanded = ViewBindings.findChildViewById(rootView, id);
      if (wizardLefthanded == null) {
        break missingId;
      }

      id = R.id.wizard_lefthanded_layout;
      LinearLayout wizardLefthandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (wizardLefthandedLayout == null) {
        break missingId;
      }

      // Only the yes button of this group is looked up; bind does not check the group's other
      // children.
      id = R.id.wizard_lefthanded_yes;
      MaterialRadioButton wizardLefthandedYes = ViewBindings.findChildViewById(rootView, id);
      if (wizardLefthandedYes == null) {
        break missingId;
      }

      id = R.id.wizard_memory;
      RadioGroup wizardMemory = ViewBindings.findChildViewById(rootView, id);
      if (wizardMemory == null) {
        break missingId;
      }

      id = R.id.wizard_memory_layout;
      LinearLayout wizardMemoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (wizardMemoryLayout == null) {
        break missingId;
      }

      id = R.id.wizard_memory_yes;
      MaterialRadioButton wizardMemoryYes = ViewBindings.findChildViewById(rootView, id);
      if (wizardMemoryYes == null) {
        break missingId;
      }

      id = R.id.wizard_start;
      Button wizardStart = ViewBindings.findChildViewById(rootView, id);
      if (wizardStart == null) {
        break missingId;
      }

      id = R.id.wizard_ti_academic_title;
      TextInputLayout wizardTiAcademicTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardTiAcademicTitle == null) {
        break missingId;
      }

      id = R.id.wizard_ti_email;
      TextInputLayout wizardTiEmail = ViewBindings.findChildViewById(rootView, id);
      if (wizardTiEmail == null) {
        break missingId;
      }

      // The layout and its edit field are separate required lookups, so a layout keeping
      // wizard_ti_email but dropping wizard_ti_email_et still fails.
      id = R.id.wizard_ti_email_et;
      TextInputEditText wizardTiEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (wizardTiEmailEt == null) {
        break missingId;
      }

      id = R.id.wizard_ti_firstname;
      TextInputLayout wizardTiFirstname = ViewBindings.findChildViewById(rootView, id);
      if (wizardTiFirstname == null) {
        break missingId;
      }

      id = R.id.wizard_ti_firstname_et;
      TextInputEditText wizardTiFirstnameEt = ViewBindings.findChildViewById(rootView, id);
      if (wizardTiFirstnameEt == null) {
        break missingId;
      }

      id = R.id.wizard_ti_gender;
      TextInputLayout wizardTiGender = ViewBindings.findChildViewById(rootView, id);
      if (wizardTiGender == null) {
        break missingId;
      }

      id = R.id.wizard_ti_job_title;
      TextInputLayout wizardTiJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardTiJobTitle == null) {
        break missingId;
      }

      id = R.id.wizard_ti_job_title_et;
      TextInputEditText wizardTiJobTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (wizardTiJobTitleEt == null) {
        break missingId;
      }

      id = R.id.wizard_ti_lastname;
      TextInputLayout wizardTiLastname = ViewBindings.findChildViewById(rootView, id);
      if (wizardTiLastname == null) {
        break missingId;
      }

      id = R.id.wizard_ti_lastname_et;
      TextInputEditText wizardTiLastnameEt = ViewBindings.findChildViewById(rootView, id);
      if (wizardTiLastnameEt == null) {
        break missingId;
      }

      id = R.id.wizard_title;
      TextView wizardTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardTitle == null) {
        break missingId;
      }

      // Both auto-complete fields must be MaterialAutoCompleteTextView. A plain
      // AutoCompleteTextView with the same id fails with ClassCastException at this assignment,
      // not with the missing-view error.
      id = R.id.wizard_tw_academic_title_ac;
      MaterialAutoCompleteTextView wizardTwAcademicTitleAc = ViewBindings.findChildViewById(rootView, id);
      if (wizardTwAcademicTitleAc == null) {
        break missingId;
      }

      id = R.id.wizard_tw_gender_ac;
      MaterialAutoCompleteTextView wizardTwGenderAc = ViewBindings.findChildViewById(rootView, id);
      if (wizardTwGenderAc == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the root itself is checked only by this cast,
      // which throws ClassCastException if it is not a LinearLayout.
      return new FragmentWizardBinding((LinearLayout) rootView, layoutWizard, myToolbar,
          wizardBtnBirthday, wizardL1, wizardLefthanded, wizardLefthandedLayout,
          wizardLefthandedYes, wizardMemory, wizardMemoryLayout, wizardMemoryYes, wizardStart,
          wizardTiAcademicTitle, wizardTiEmail, wizardTiEmailEt, wizardTiFirstname,
          wizardTiFirstnameEt, wizardTiGender, wizardTiJobTitle, wizardTiJobTitleEt,
          wizardTiLastname, wizardTiLastnameEt, wizardTitle, wizardTwAcademicTitleAc,
          wizardTwGenderAc);
    }
    // Resolves the id to a readable name such as "dev.taltatia:id/wizard_tw_gender_ac" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Leaving the block always leads here by a break, since every path inside it either breaks or
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
