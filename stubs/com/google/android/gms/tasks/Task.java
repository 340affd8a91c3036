package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task, which no registry here serves: just the outcome that
 * its listeners read.
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();
}
