// Stand-in for Google Play services' com.google.android.gms.tasks.Task: a task that is already
// complete, so a completion listener is called at once.
package com.google.android.gms.tasks;

public class Task<T> {

    public boolean isComplete() {
        return true;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
