/*
 * Rejects a null view, then wraps it in an observable of the view's text.
 */
package app.binding;

import android.widget.TextView;

import app.rx.ValueSingle;
import app.checks.Checks;

public final class TextViewTextChanges {
  public static ValueSingle<CharSequence> textChanges(TextView view) {
    Checks.checkNotNull(view, "view == null");
    return new TextViewTextObservable(view);
  }
}
