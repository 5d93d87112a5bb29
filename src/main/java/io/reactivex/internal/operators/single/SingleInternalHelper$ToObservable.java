/*
 * Stateless singleton function that adapts any SingleSource into an Observable by wrapping it in a
 * new SingleToObservable on every call.
 */
package io.reactivex.internal.operators.single;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

enum SingleInternalHelper$ToObservable implements Function<SingleSource, Observable> {
    INSTANCE;

    @Override // io.reactivex.functions.Function
    public Observable apply(SingleSource source) {
        return new SingleToObservable<>(source);
    }
}
