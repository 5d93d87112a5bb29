/*
 * Holds the delivery-label response for an order: courier and delivery details, plus two lists of
 * selectable labels, one for a satisfied rating and one for an unsatisfied one. Every field maps
 * one-to-one to a getter and setter with no checks, so any field not filled stays null, or 0 for
 * type.
 */
package com.GarsaFen.vc.ui.mine.evaluation;

import java.util.List;

public class DeliveryLabelsEntity {

    private int type;
    private String express_id;
    private String delivery_name;
    private String express_name;
    private String headImage;
    private String delivery_time;
    /**
     * Both lists stay null until set, and that includes the empty instance the presenter passes to
     * the view when the request fails.
     */
    private List<SatisfactionBean> satisfaction;
    private List<UnsatisfactionBean> unsatisfaction;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public List<SatisfactionBean> getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(List<SatisfactionBean> satisfaction) {
        this.satisfaction = satisfaction;
    }

    public List<UnsatisfactionBean> getUnsatisfaction() {
        return unsatisfaction;
    }

    public void setUnsatisfaction(List<UnsatisfactionBean> unsatisfaction) {
        this.unsatisfaction = unsatisfaction;
    }

    /**
     * Holds an id and label text. It has the same shape as UnsatisfactionBean but is a separate
     * type, so a list of one cannot be assigned to the other's field.
     */
    public static class SatisfactionBean {

        private int id;
        private String delivery_labels;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDelivery_labels() {
            return delivery_labels;
        }

        public void setDelivery_labels(String delivery_labels) {
            this.delivery_labels = delivery_labels;
        }
    }

    /**
     * Holds a label offered under the unsatisfied list, with the same id and text fields as
     * SatisfactionBean.
     */
    public static class UnsatisfactionBean {

        private int id;
        private String delivery_labels;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDelivery_labels() {
            return delivery_labels;
        }

        public void setDelivery_labels(String delivery_labels) {
            this.delivery_labels = delivery_labels;
        }
    }
}
