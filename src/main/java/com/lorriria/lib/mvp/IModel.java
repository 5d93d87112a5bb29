package com.lorriria.lib.mvp;

/**
 * Marker for the data side of a screen: models wrap the api calls in observables.
 */
public interface IModel {
}
