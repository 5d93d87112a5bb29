/*
 * Data holder for the hotline and service strings from the phone lookup; both stay null unless
 * set, as in the presenter's error fallback.
 */
package com.GarsaFen.vc.ui.mine.setting.get_phone;

public class GetPhoneEntity {
    private String hotline;
    private String service;

    public String getHotline() {
        return hotline;
    }

    public String getService() {
        return service;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public void setService(String service) {
        this.service = service;
    }
}
