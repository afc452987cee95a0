// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2) (its headless fragment), which no registry serves: asks Android for
// the permissions not yet granted and hands each answer to the one waiting for it.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;
    private final Map<String, PublishSubject<Permission>> waiting = new HashMap<>();

    PublishSubject<Permission> waitFor(String permission) {
        PublishSubject<Permission> subject = waiting.get(permission);
        if (subject == null) {
            subject = PublishSubject.create();
            waiting.put(permission, subject);
        }
        return subject;
    }

    boolean isWaiting(String permission) {
        return waiting.containsKey(permission);
    }

    @SuppressWarnings("deprecation")
    void ask(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int k = 0; k < permissions.length; k++) {
            PublishSubject<Permission> subject = waiting.remove(permissions[k]);
            if (subject == null) {
                continue;
            }
            boolean granted = k < grantResults.length && grantResults[k] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[k], granted, shouldShowRequestPermissionRationale(permissions[k])));
            subject.onComplete();
        }
    }
}
