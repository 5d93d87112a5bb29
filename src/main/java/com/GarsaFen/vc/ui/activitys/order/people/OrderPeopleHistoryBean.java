/*
 * Holds the options for describing a medication user: the possible relations, and the
 * health-history groups with their selectable items.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import java.util.List;

/**
 * patient/patientParam: the relations a medication user can have, and the health-history groups
 * (name is the key such as "old_history", value the title shown, data the options).
 */
public class OrderPeopleHistoryBean {

    private List<MedicalHistoryBean> medical_history;
    private List<RelationBean> relation;

    public List<MedicalHistoryBean> getMedical_history() {
        return medical_history;
    }

    public List<RelationBean> getRelation() {
        return relation;
    }

    public static class MedicalHistoryBean {
        private String name;
        private String value;
        private List<DataBean> data;
        /**
         * Unlike the other fields, have is a screen state that can be set after loading. It is
         * false unless the reply sends a value.
         */
        private boolean have;//本页勾选了"有"

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public List<DataBean> getData() {
            return data;
        }

        public boolean isHave() {
            return have;
        }

        public void setHave(boolean have) {
            this.have = have;
        }

        /**
         * One selectable history item: an id and the name shown.
         */
        public static class DataBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * A relation choice. relation_id is an int, so a missing key reads as 0.
     */
    public static class RelationBean {
        private int relation_id;
        private String relation_name;

        public int getRelation_id() {
            return relation_id;
        }

        public String getRelation_name() {
            return relation_name;
        }
    }
}
