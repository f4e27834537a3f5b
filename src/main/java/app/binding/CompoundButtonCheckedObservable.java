/*
 * Turns a compound button's checked state into a ValueSingle. computeValue reads the current
 * state, and emitValue attaches a listener that forwards later checked changes to the observer.
 * That listener is also the observer's disposable, and disposing it clears the button's listener.
 */
package app.binding;

import android.widget.CompoundButton;

import app.rx.ValueSingle;
import io.reactivex.Observer;
import app.checks.Checks;
import io.reactivex.android.MainThreadDisposable;

final class CompoundButtonCheckedObservable extends ValueSingle<Boolean> {
  private final CompoundButton view;

  CompoundButtonCheckedObservable(CompoundButton view) {
    this.view = view;
  }

  @Override protected void emitValue(Observer<? super Boolean> observer) {
    // A subscription that fails the main-thread check stops here, before any listener is created
    // or onSubscribe is called.
    if (!Checks.checkMainThread(observer)) {
      return;
    }
    CheckedChangeListener listener = new CheckedChangeListener(view, observer);
    // onSubscribe runs before registration so the observer holds the disposable before any change
    // can reach it.
    observer.onSubscribe(listener);
    view.setOnCheckedChangeListener(listener);
  }

  @Override protected Boolean computeValue() {
    return view.isChecked();
  }

  static final class CheckedChangeListener extends MainThreadDisposable
      implements CompoundButton.OnCheckedChangeListener {
    private final CompoundButton view;
    private final Observer<? super Boolean> observer;

    CheckedChangeListener(CompoundButton view, Observer<? super Boolean> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      view.setOnCheckedChangeListener(null);
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Drops a change that arrives after disposal but before onDispose has cleared the listener.
      if (!isDisposed()) {
        observer.onNext(isChecked);
      }
    }
  }
}
