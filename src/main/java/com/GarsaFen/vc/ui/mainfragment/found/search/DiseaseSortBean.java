/*
 * Holds one group returned by the symptom request: an image address, a numeric id, a name, and a
 * list of symptoms, each with a string id and a name. The activity shows image and name in the
 * group list and hands the symptom list straight to the right-hand adapter.
 */
package com.GarsaFen.vc.ui.mainfragment.found.search;

import java.util.List;

public class DiseaseSortBean {

    private String image;
    private int person_id;
    private String person_name;
    /**
     * Stays null unless set. The activity passes it unchanged to the child adapter's replaceData.
     */
    private List<SymptomBean> symptom;

    public String getImage() {
        return image;
    }

    public int getPerson_id() {
        return person_id;
    }

    public String getPerson_name() {
        return person_name;
    }

    public List<SymptomBean> getSymptom() {
        return symptom;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public void setSymptom(List<SymptomBean> symptom) {
        this.symptom = symptom;
    }

    /**
     * One symptom entry. Its id is kept as a string and passed unchanged to
     * ProductListActivity.startUp.
     */
    public static class SymptomBean {

        private String symptom_id;
        private String symptom_name;

        public String getSymptom_id() {
            return symptom_id;
        }

        public String getSymptom_name() {
            return symptom_name;
        }

        public void setSymptom_id(String symptom_id) {
            this.symptom_id = symptom_id;
        }

        public void setSymptom_name(String symptom_name) {
            this.symptom_name = symptom_name;
        }
    }
}
