/*
 * Binds the fragment_login layout to typed fields. The inflate methods build the view tree from
 * the layout and hand its root to bind. bind looks up each child by id, and only after all lookups
 * succeed does it call the private constructor. Callers then reach the login screen's three
 * buttons, the logo and the two text fields through the public final fields, and the layout root
 * through getRoot. A layout missing any of these six ids fails with a NullPointerException naming
 * that resource, rather than giving a partly filled binding.
 */
package dev.taltatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.taltatia.R;

/**
 * Holds the views of fragment_login. Only bind creates instances, and only after every lookup
 * succeeds, so no field is ever null.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnOfflineMode;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText username;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnExport,
      @NonNull Button btnLogin, @NonNull Button btnOfflineMode, @NonNull ImageView logo,
      @NonNull EditText password, @NonNull EditText username) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.btnLogin = btnLogin;
    this.btnOfflineMode = btnOfflineMode;
    this.logo = logo;
    this.password = password;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; the caller decides where to add it, for example as a
    // fragment's returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Because the parent was still passed to inflate, the root already has layout params generated
    // by that parent, so adding it here keeps the sizes declared in the layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets each failed lookup record its id and jump past the return to the
    // single throw below. Leaving the block only happens on a failure.
    missingId: {
      // Lookups run in field order, so if both btn_export and logo are missing, the error names
      // btn_export.
      Button btnExport = ViewBindings.findChildViewById(rootView, R.id.btn_export);
      if (btnExport == null) {
        id = R.id.btn_export;
        break missingId;
      }

      Button btnLogin = ViewBindings.findChildViewById(rootView, R.id.btn_login);
      if (btnLogin == null) {
        id = R.id.btn_login;
        break missingId;
      }

      Button btnOfflineMode = ViewBindings.findChildViewById(rootView, R.id.btn_offline_mode);
      if (btnOfflineMode == null) {
        id = R.id.btn_offline_mode;
        break missingId;
      }

      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        id = R.id.logo;
        break missingId;
      }

      EditText password = ViewBindings.findChildViewById(rootView, R.id.password);
      if (password == null) {
        id = R.id.password;
        break missingId;
      }

      EditText username = ViewBindings.findChildViewById(rootView, R.id.username);
      if (username == null) {
        id = R.id.username;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, btnExport, btnLogin, btnOfflineMode,
          logo, password, username);
    }
    // getResourceName gives the full package:id/entry form, for example dev.taltatia:id/btn_login,
    // so the message points at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
