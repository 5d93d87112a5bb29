/*
 * Carries the hotline number and the two page URLs that the contact screen shows as tabs.
 */
package com.GarsaFen.vc.ui.mine.cs;

public class CsContactEntity {

    public String costumServiceMoblie;
    public String costumServiceUrl;
    public String doctorServiceUrl;
}
