/*
 * Completion listener for a task that stops the remote display. It picks a success or failure
 * message from task.isSuccessful() and passes it to the service's zzdo method. In both cases it
 * then calls a static service method with null.
 */
package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzaa implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService service;

    zzaa(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        this.service = castRemoteDisplayLocalService;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        String str;
        if (task.isSuccessful()) {
            str = "remote display stopped";
        } else {
            str = "Unable to stop the remote display, result unsuccessful";
        }
        this.service.zzdo(str);
        CastRemoteDisplayLocalService.access$2500(this.service, null);
    }
}
