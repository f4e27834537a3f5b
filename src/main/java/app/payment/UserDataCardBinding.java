/*
 * Binds the user-data composite layout. inflate inflates it against the parent, attaches it, and
 * looks up the logo, user icon and user name views by id. It builds the binding only when all
 * three exist, and the public fields then give typed access to those views and the root.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import spay.sdk.R;

public final class UserDataCardBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final AppCompatImageView logoView;

  public final ShapeableImageView userIconView;

  public final AppCompatTextView userNameView;

  public UserDataCardBinding(ConstraintLayout root,
                             AppCompatImageView logoView, ShapeableImageView userIconView,
                             AppCompatTextView userNameView) {
    this.root = root;
    this.logoView = logoView;
    this.userIconView = userIconView;
    this.userNameView = userNameView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static UserDataCardBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params; the
    // view is then added explicitly, so parent must not be null.
    View rootView = inflater.inflate(R.layout.spay_composite_layout_user_data, parent, false);
    parent.addView(rootView);
    // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // id tracks the most recent lookup, so on failure it holds the first missing view. For
    // example, if the icon is absent, id is the user icon id.
    int id = R.id.spay_sclud_iv_logo;
    AppCompatImageView logoView = ViewBindings.findChildViewById(rootView, id);
    if (logoView != null) {
      id = R.id.spay_sclud_iv_user_icon;
      ShapeableImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView != null) {
        id = R.id.spay_sclud_tv_user_name;
        AppCompatTextView userNameView = ViewBindings.findChildViewById(rootView, id);
        if (userNameView != null) {
          return new UserDataCardBinding(rootLayout, logoView,
              userIconView, userNameView);
        }
      }
    }
    // getResourceName turns that id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
