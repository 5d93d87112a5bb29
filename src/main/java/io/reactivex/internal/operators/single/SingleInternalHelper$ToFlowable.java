/*
 * Stateless singleton function that adapts any SingleSource into a Publisher by wrapping it in a
 * new SingleToFlowable on every call.
 */
package io.reactivex.internal.operators.single;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;

enum SingleInternalHelper$ToFlowable implements Function<SingleSource, Publisher> {
    INSTANCE;

    @Override // io.reactivex.functions.Function
    public Publisher apply(SingleSource source) {
        return new SingleToFlowable<>(source);
    }
}
