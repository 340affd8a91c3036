package com.google.android.gms.cast;

import android.util.Log;

/**
 * Stand-in for the Cast SDK's CastRemoteDisplayLocalService (Google Play services), which no
 * registry here serves and which drives a cast device: just what zzaa and zzy call. It logs the
 * service's messages and keeps the notification settings and the state that it is handed.
 */
public class CastRemoteDisplayLocalService {
    NotificationSettings notificationSettings;
    Object state;

    void zzdo(String message) {
        Log.d("CastRemoteDisplayLocalService", message);
    }

    static void access$1600(CastRemoteDisplayLocalService service, NotificationSettings settings) {
        service.notificationSettings = settings;
    }

    static void access$2500(CastRemoteDisplayLocalService service, Object state) {
        service.state = state;
    }

    public static class NotificationSettings {
    }
}
