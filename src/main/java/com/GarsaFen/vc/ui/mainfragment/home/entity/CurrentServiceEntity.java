/*
 * Carries the current-service value that MainPresenter forwards to the view.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

public class CurrentServiceEntity {

    public String currentService;
}
