package com.tools.box.callback;

/**
 * A single-method interface, so Java and Kotlin callers can pass a lambda.
 */
public interface StepCallback {
    void onStepChanged(int stepNum);
}
