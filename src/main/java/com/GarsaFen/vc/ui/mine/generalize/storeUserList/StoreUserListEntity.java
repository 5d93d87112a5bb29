/*
 * Holds one store user list response: two totals as text and a list of DataBean rows, each with a
 * code, a name and a count. StoreUserListActivity shows allOrderNum in its header and the rows in
 * its list.
 */
package com.GarsaFen.vc.ui.mine.generalize.storeUserList;

import java.util.List;

public class StoreUserListEntity {

    private String allOrderNum;
    private String allPeopleNum;
    private List<DataBean> data;

    public String getAllOrderNum() {
        return allOrderNum;
    }

    public String getAllPeopleNum() {
        return allPeopleNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setAllOrderNum(String allOrderNum) {
        this.allOrderNum = allOrderNum;
    }

    public void setAllPeopleNum(String allPeopleNum) {
        this.allPeopleNum = allPeopleNum;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * d_code appears in the row label and is passed to ShopownerActivity when the row is tapped,
     * while num is shown as text without parsing.
     */
    public static class DataBean {

        private String d_code;
        private String d_name;
        private String num;

        public String getD_code() {
            return d_code;
        }

        public String getD_name() {
            return d_name;
        }

        public String getNum() {
            return num;
        }

        public void setD_code(String d_code) {
            this.d_code = d_code;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
