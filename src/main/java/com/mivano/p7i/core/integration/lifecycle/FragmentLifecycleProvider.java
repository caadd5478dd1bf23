package com.mivano.p7i.core.integration.lifecycle;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

/**
 * A fragment whose lifecycle events FragmentLifecycleForRxLifecycle publishes.
 */
public interface FragmentLifecycleProvider {

    @NonNull
    Subject<FragmentEvent> getLifecycleSubject();
}
