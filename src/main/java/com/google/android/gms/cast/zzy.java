package com.google.android.gms.cast;

/**
 * Runnable that forwards the stored notification settings to the service through access$1600 when
 * run.
 */
final class zzy implements Runnable {
    private CastRemoteDisplayLocalService zzemo;
    private CastRemoteDisplayLocalService.NotificationSettings zzemr;

    zzy(CastRemoteDisplayLocalService castRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.zzemo = castRemoteDisplayLocalService;
        this.zzemr = notificationSettings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$1600(this.zzemo, this.zzemr);
    }
}
