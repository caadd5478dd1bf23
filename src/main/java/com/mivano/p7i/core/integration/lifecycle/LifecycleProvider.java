package com.mivano.p7i.core.integration.lifecycle;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

/**
 * An activity that publishes its lifecycle events (core.activity.BaseActivity).
 */
public interface LifecycleProvider {

    @NonNull
    Subject<ActivityEvent> getLifecycleSubject();
}
