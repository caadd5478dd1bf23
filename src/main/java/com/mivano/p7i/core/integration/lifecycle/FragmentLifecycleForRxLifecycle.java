/*
 * Turns FragmentManager lifecycle callbacks into RxLifecycle FragmentEvent emissions. Each
 * callback checks whether the fragment implements FragmentLifecycleProvider and, if it does,
 * pushes the matching event into the Subject that fragment exposes. Fragments that don't implement
 * the interface are skipped, so callbacks for them do nothing. Each fragment owns its own Subject,
 * and this class holds no state, so one instance can serve every fragment it receives callbacks
 * for. Events reach the Subject in the order the FragmentManager dispatches the callbacks.
 */
package com.mivano.p7i.core.integration.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.android.FragmentEvent;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FragmentLifecycleForRxLifecycle extends FragmentManager.FragmentLifecycleCallbacks {

    @Inject
    public FragmentLifecycleForRxLifecycle() {
    }

    //获取 FragmentLifecycleProvider 的 Subject 以管理 Fragment 的生命周期

    private Subject<FragmentEvent> getLifecycleSubject(Fragment fragment) {
        // The cast is only reached after each caller's instanceof check; calling this with any
        // other fragment would throw ClassCastException.
        return ((FragmentLifecycleProvider) fragment).getLifecycleSubject();
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
        if (fragment instanceof FragmentLifecycleProvider)
            getLifecycleSubject(fragment).onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        if (fragment instanceof FragmentLifecycleProvider)
            getLifecycleSubject(fragment).onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider)
            getLifecycleSubject(fragment).onNext(FragmentEvent.DESTROY);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
        // DETACH is the last event this class sends for a fragment's attachment; nothing more
        // reaches its Subject until it is attached again.
        if (fragment instanceof FragmentLifecycleProvider)
            getLifecycleSubject(fragment).onNext(FragmentEvent.DETACH);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider)
            getLifecycleSubject(fragment).onNext(FragmentEvent.PAUSE);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider)
            getLifecycleSubject(fragment).onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider)
            getLifecycleSubject(fragment).onNext(FragmentEvent.START);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider)
            getLifecycleSubject(fragment).onNext(FragmentEvent.STOP);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View v, Bundle savedInstanceState) {
        // CREATE_VIEW and DESTROY_VIEW follow the fragment's view, which can be destroyed and
        // recreated while the fragment itself stays created, so work bound to them ends before
        // work bound to DESTROY.
        if (fragment instanceof FragmentLifecycleProvider)
            getLifecycleSubject(fragment).onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof FragmentLifecycleProvider)
            getLifecycleSubject(fragment).onNext(FragmentEvent.DESTROY_VIEW);
    }

}
