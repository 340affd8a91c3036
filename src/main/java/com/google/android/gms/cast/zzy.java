/*
 * Deferred call: the constructor captures a CastRemoteDisplayLocalService and its
 * NotificationSettings, and each run() passes both to the service's static access$1600 method.
 */
package com.google.android.gms.cast;

final class zzy implements Runnable {
    private CastRemoteDisplayLocalService service;
    private CastRemoteDisplayLocalService.NotificationSettings notificationSettings;

    zzy(CastRemoteDisplayLocalService castRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.service = castRemoteDisplayLocalService;
        this.notificationSettings = notificationSettings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$1600(this.service, this.notificationSettings);
    }
}
