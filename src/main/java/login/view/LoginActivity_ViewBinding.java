/*
 * Connects LoginActivity's fields to the views in its layout and hooks the Sign Up view to submit
 * through a debouncing click listener. Each required view is looked up by id, failing with the
 * given description if it is missing or of the wrong type. unbind clears the fields and the
 * listener, and can run only once.
 */
package login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavel.newsurvey.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewSignUp;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.signup, "field 'mSignUp' and method 'submit'");
    target.mSignUp = Utils.castView(view, R.id.signup, "field 'mSignUp'", Button.class);
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name_input, "field 'mUserName'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'mPassword'", EditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignUp = null;
    target.mUserName = null;
    target.mPassword = null;
    target.mLoginBtn = null;

    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
  }
}
