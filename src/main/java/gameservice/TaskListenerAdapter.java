/*
 * Adapts task success and failure callbacks to one UnaryFunction by passing the result or the
 * exception straight to delegate. The kind is stored and switched on, but every branch of both
 * switches makes the same call, so the kind does not change what happens.
 */
package gameservice;

import functional.UnaryFunction;
import tasks.FailureListener;
import tasks.SuccessListener;

public final class TaskListenerAdapter implements SuccessListener, FailureListener {
        /**
         * Gets successful results and exceptions alike, so a delegate registered for both
         * callbacks must accept either.
         */
        public final UnaryFunction delegate;
        public final int kind;

        public TaskListenerAdapter(int kind, UnaryFunction function) {
            this.kind = kind;
            this.delegate = function;
        }

        @Override // FailureListener
        public final void onFailure(Exception exc) {
            switch (this.kind) {
                case 11:
                    this.delegate.invoke(exc);
                    return;
                default:
                    this.delegate.invoke(exc);
            }
        }

        @Override // SuccessListener
        public final void onSuccess(Object obj) {
            switch (this.kind) {
                case 0:
                    this.delegate.invoke(obj);
                    return;
                default:
                    this.delegate.invoke(obj);
            }
        }
    }
