package com.google.android.gms.tasks;

/**
 * Part of the Task stand-in: tells one listener that its task is complete.
 */
final class TaskCompletion<T> implements Runnable {
    private final Task<T> task;
    private final OnCompleteListener<T> listener;

    TaskCompletion(Task<T> task, OnCompleteListener<T> listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onComplete(task);
    }
}
