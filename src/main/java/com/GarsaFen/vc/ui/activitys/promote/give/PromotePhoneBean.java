/*
 * Wraps the phone list of a promotion reply; each entry pairs a read-only mobile with a selection
 * flag that only setSelect changes, so a screen can mark entries in place.
 */
package com.GarsaFen.vc.ui.activitys.promote.give;

import java.io.Serializable;
import java.util.List;

/**
 * Reply data of <code>distribution/couponSend</code>, <code>distribution/myExtensionMobile</code>, <code>distribution/searchUsers</code>; field names are the reply's JSON keys.
 */
public class PromotePhoneBean implements Serializable {
    private List<AllUserBean> allUser;

    /**
     * Returns null when the reply has no allUser key.
     */
    public List<AllUserBean> getAllUser() {
        return allUser;
    }

    public static class AllUserBean implements Serializable {
        private String mobile;
        private boolean isSelect;

        public String getMobile() {
            return mobile;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
