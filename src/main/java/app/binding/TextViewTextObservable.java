/*
 * Turns a text view's text into a ValueSingle. computeValue reads the current text, and emitValue
 * adds a text watcher that passes the text to the observer on each change until it is disposed.
 * Disposing the watcher removes it from the view.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.rx.ValueSingle;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class TextViewTextObservable extends ValueSingle<CharSequence> {
  private final TextView view;

  TextViewTextObservable(TextView view) {
    this.view = view;
  }

  @Override protected void emitValue(Observer<? super CharSequence> observer) {
    TextChangeListener listener = new TextChangeListener(view, observer);
    observer.onSubscribe(listener);
    // TextView keeps a list of watchers, so each subscription adds its own and removes only itself
    // when disposed.
    view.addTextChangedListener(listener);
  }

  @Override protected CharSequence computeValue() {
    return view.getText();
  }

  static final class TextChangeListener extends MainThreadDisposable implements TextWatcher {
    private final TextView view;
    private final Observer<? super CharSequence> observer;

    TextChangeListener(TextView view, Observer<? super CharSequence> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      view.removeTextChangedListener(this);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only this one of the three callbacks emits, and it passes on the sequence the view hands it
     * unchanged.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (!isDisposed()) {
        observer.onNext(s);
      }
    }

    @Override public void afterTextChanged(Editable s) {
    }
  }
}
