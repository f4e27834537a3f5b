/*
 * Rejects a null view, then wraps the button in an observable of its checked state.
 */
package app.binding;

import android.widget.CompoundButton;

import app.rx.ValueSingle;
import app.checks.Checks;

public final class CompoundButtonCheckedChanges {
  public static ValueSingle<Boolean> checkedChanges(CompoundButton view) {
    Checks.checkNotNull(view, "view == null");
    return new CompoundButtonCheckedObservable(view);
  }
}
