package org.app.mydukan.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every presenter: it holds the presenter's running calls and disposes them when the
 * screen that owns the lifecycle is destroyed.
 */
public class BasePresenter implements DefaultLifecycleObserver {

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        mCompositeDisposable.dispose();
    }
}
