package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RxPermissions on RxJava 2 (com.tbruyelle.rxpermissions2, not served): asks Android
 * for runtime permissions from a FragmentActivity or a Fragment. {@code request(..)} (also under
 * the obfuscated name {@code d}) emits one Boolean, true when every permission is granted, then
 * completes. Permissions already granted (ContextCompat.checkSelfPermission) are not asked again;
 * the others are asked through a small headless Fragment ({@code Fragment.requestPermissions}),
 * whose onRequestPermissionsResult delivers the answer. The Observable returned also has
 * {@code i(consumer)}, the obfuscated name of subscribe(onNext) the code calls on it.
 * Call it on the main thread.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions2";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public PermissionObservable request(final String... permissions) {
        return new PermissionObservable(Observable.defer(() -> ask(permissions)));
    }

    public PermissionObservable d(String... permissions) {
        return request(permissions);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    private FragmentManager fragmentManager() {
        return activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
    }

    private Observable<Boolean> ask(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(Boolean.TRUE);
        }
        final String[] toAsk = missing.toArray(new String[0]);
        FragmentManager fm = fragmentManager();
        PermissionsFragment headless = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (headless != null) {
            return headless.ask(toAsk, false);
        }
        headless = new PermissionsFragment();
        boolean deferred = false;
        try {
            fm.beginTransaction().add(headless, TAG).commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // The manager is running a transaction (e.g. a lifecycle callback): add it afterwards.
            fm.beginTransaction().add(headless, TAG).commitAllowingStateLoss();
            deferred = true;
        }
        return headless.ask(toAsk, deferred);
    }

    /** The answer of a request: an Observable of one Boolean, with the obfuscated subscribe. */
    public static final class PermissionObservable extends Observable<Boolean> {

        private final Observable<Boolean> source;

        PermissionObservable(Observable<Boolean> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super Boolean> observer) {
            source.subscribe(observer);
        }

        /** subscribe(onNext). */
        public Disposable i(Consumer<? super Boolean> onNext) {
            return subscribe(onNext);
        }
    }

    /** The headless Fragment that asks Android and receives the answer. */
    public static class PermissionsFragment extends Fragment {

        private final Map<Integer, AsyncSubject<Boolean>> pending = new HashMap<>();
        private int nextRequestCode = 1;

        public PermissionsFragment() {
        }

        Observable<Boolean> ask(final String[] permissions, boolean deferred) {
            final int requestCode = nextRequestCode++;
            AsyncSubject<Boolean> answer = AsyncSubject.create();
            pending.put(requestCode, answer);
            if (deferred) {
                new Handler(Looper.getMainLooper()).post(() -> startRequest(permissions, requestCode));
            } else {
                startRequest(permissions, requestCode);
            }
            return answer;
        }

        @SuppressWarnings("deprecation")
        private void startRequest(String[] permissions, int requestCode) {
            try {
                requestPermissions(permissions, requestCode);
            } catch (IllegalStateException notAttached) {
                AsyncSubject<Boolean> answer = pending.remove(requestCode);
                if (answer != null) {
                    answer.onError(notAttached);
                }
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            AsyncSubject<Boolean> answer = pending.remove(requestCode);
            if (answer == null) {
                return;
            }
            boolean granted = grantResults != null && grantResults.length > 0;
            if (grantResults != null) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
            }
            answer.onNext(granted);
            answer.onComplete();
        }
    }
}
