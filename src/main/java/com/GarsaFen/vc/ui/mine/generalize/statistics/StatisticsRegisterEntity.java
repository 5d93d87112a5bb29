/*
 * Read-only list of registered members, each with a mobile and a registration time kept as the
 * reply's string; the list is null when the allUser key is absent.
 */
package com.GarsaFen.vc.ui.mine.generalize.statistics;

import java.util.List;

/**
 * Members registered through the promoter (distribution/myExtensionMobile).
 */
public class StatisticsRegisterEntity {
    private List<AllUserBean> allUser;

    public List<AllUserBean> getAllUser() {
        return allUser;
    }

    public static class AllUserBean {
        private String mobile;
        private String reg_time;

        public String getMobile() {
            return mobile;
        }

        public String getReg_time() {
            return reg_time;
        }
    }
}
