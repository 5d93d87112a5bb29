/*
 * Holds one response made of three lists: promotional entries, brands and symptoms. Each entry
 * type is a nested static class made only of String fields, or of a further nested object, with
 * plain getters and setters. Nothing is checked or copied, so each getter returns exactly what was
 * last set, or null if nothing was.
 */
package com.GarsaFen.vc.ui.mainfragment.found;

import java.util.List;

/**
 * A plain data holder with no logic, so its contents depend entirely on whatever fills it through
 * the setters.
 */
public class MainFoundDiseaseBean {

    /**
     * All three lists are null until their setters run, so a reader must handle null as well as an
     * empty list.
     */
    private List<AdlistBean> adlist;
    private List<BrandBean> brand;
    private List<SymptomBean> symptom;

    /**
     * Returns the stored list itself, so a caller that changes it also changes this bean's
     * contents.
     */
    public List<AdlistBean> getAdlist() {
        return adlist;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    public List<SymptomBean> getSymptom() {
        return symptom;
    }

    public void setAdlist(List<AdlistBean> adlist) {
        this.adlist = adlist;
    }

    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }

    public void setSymptom(List<SymptomBean> symptom) {
        this.symptom = symptom;
    }

    /**
     * One promotional entry: image and title text, a link address, a type string, share text
     * fields and an optional nested extend object.
     */
    public static class AdlistBean {
        /**
         * Null unless setExtend has been called; a reader of getExtend must check for null before
         * using its fields.
         */
        private ExtendBean extend;
        private String id;
        private String image;
        private String linkaddress;
        private String shareContent;
        private String shareTitle;
        private String shareUrl;
        private String title;
        private String type;

        public ExtendBean getExtend() {
            return extend;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLinkaddress() {
            return linkaddress;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLinkaddress(String linkaddress) {
            this.linkaddress = linkaddress;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Extra data attached to a promotional entry, with ids, keywords and a url, all held as
         * strings.
         */
        public static class ExtendBean {
            private String commodityId;
            private String extendId;
            private String keywords;
            private String url;

            public String getCommodityId() {
                return commodityId;
            }

            public String getExtendId() {
                return extendId;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getUrl() {
                return url;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public void setExtendId(String extendId) {
                this.extendId = extendId;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * One brand entry with an id, a display name and an image, all kept as strings. The getter and
     * setter names keep the underscore form of the fields.
     */
    public static class BrandBean {
        private String brand_id;
        private String brand_name;
        private String image;

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getImage() {
            return image;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * One symptom entry made of an id and a name, both strings, with the same underscore form in
     * its accessor names.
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
