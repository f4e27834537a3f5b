// Stands in for com.jakewharton.rxbinding2.view.RxView (RxBinding 2, not in the build): focus
// changes of a view through its OnFocusChangeListener, cleared on dispose.
package com.jakewharton.rxbinding2.view;

import android.view.View;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RxView {
    private RxView() {
    }

    public static InitialValueObservable<Boolean> focusChanges(final View view) {
        return new InitialValueObservable<Boolean>() {
            @Override
            protected void subscribeListener(final Observer<? super Boolean> observer) {
                observer.onSubscribe(new MainThreadDisposable() {
                    @Override
                    protected void onDispose() {
                        view.setOnFocusChangeListener(null);
                    }
                });
                view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        observer.onNext(hasFocus);
                    }
                });
            }

            @Override
            protected Boolean getInitialValue() {
                return view.hasFocus();
            }
        };
    }
}
