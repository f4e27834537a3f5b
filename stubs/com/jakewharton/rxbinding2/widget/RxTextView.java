// Stands in for com.jakewharton.rxbinding2.widget.RxTextView (RxBinding 2, not in the build):
// text changes of a TextView through a TextWatcher, removed on dispose.
package com.jakewharton.rxbinding2.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RxTextView {
    private RxTextView() {
    }

    public static InitialValueObservable<CharSequence> textChanges(final TextView view) {
        return new InitialValueObservable<CharSequence>() {
            @Override
            protected void subscribeListener(final Observer<? super CharSequence> observer) {
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        observer.onNext(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                observer.onSubscribe(new MainThreadDisposable() {
                    @Override
                    protected void onDispose() {
                        view.removeTextChangedListener(watcher);
                    }
                });
                view.addTextChangedListener(watcher);
            }

            @Override
            protected CharSequence getInitialValue() {
                return view.getText();
            }
        };
    }
}
