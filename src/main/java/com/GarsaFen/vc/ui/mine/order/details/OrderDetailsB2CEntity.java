/*
 * Holds one B2C order's detail data as a Serializable bean. Each field is read and written through
 * a plain getter and setter, with no checks, defaults or conversion. Two nested beans carry the
 * tracking entry list and the return contact block, while the discount and goods lists reuse
 * nested types declared in OrderDetailsEntity. Serializing an instance needs every referenced
 * type, those borrowed ones included, to be Serializable too. Money values are kept as Strings and
 * times as long or int numbers, so all arithmetic, parsing and formatting is left to the code that
 * reads them.
 */
package com.GarsaFen.vc.ui.mine.order.details;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsB2CEntity implements Serializable {

    /**
     * Stored as a String rather than a boolean, so callers decide which text counts as allowing
     * after-sale service; it is null until set.
     */
    private String allow_after_sale;
    /**
     * This amount, like discount, freight and total_amount, is a String, so no rounding or summing
     * happens here; for example, total_amount is never computed from amount_paid plus freight.
     */
    private String amount_paid;
    /**
     * Primitive numeric fields such as this one read 0 until set, so a real 0 cannot be told apart
     * from a value that was never supplied.
     */
    private long cp_id;
    private long create_time;
    private String detailedAddress;
    private String discount;
    /**
     * The elements use OrderDetailsEntity's nested DiscountsAmount type, which ties this class to
     * that one for compiling and for serialization.
     */
    private List<OrderDetailsEntity.DiscountsAmount> discountsAmount;
    private String expressName;
    /**
     * The setter stores this list reference itself and the getter returns it, so edits made
     * through either reference change this object's data.
     */
    private List<OrderDetailsEntity.GoodListBean> goodList;
    private String inv_content;
    /**
     * Held as an int with no range check, so any value the setter receives is kept as it is.
     */
    private int ispre;
    private String msg;
    private String name;
    private String nv_payee;
    private String order_id;
    private String order_sn;
    private long pay_time;
    private String pay_type;
    private String postscript;
    private int prescribe_status;
    private int prescribe_time;
    /**
     * An int, unlike the long create_time and pay_time, so it cannot hold a value above
     * Integer.MAX_VALUE.
     */
    private int remaining_time;
    /**
     * Null until setReturnInfo is called; callers must check it before reading address, tel or
     * user.
     */
    private ReturnInfoBean returnInfo;
    private String rp_url;
    private String shop_name;
    private int status;
    private String freight;
    private String total_amount;
    private int isOnlinePrescription;

    private String contact;
    /**
     * Null until set, so callers must handle a missing list as well as an empty one.
     */
    private List<ExpreListBean> expreList;

    public List<ExpreListBean> getExpreList() {
        return expreList;
    }

    public void setExpreList(List<ExpreListBean> expreList) {
        this.expreList = expreList;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getIsOnlinePrescription() {
        return isOnlinePrescription;
    }

    public void setIsOnlinePrescription(int isOnlinePrescription) {
        this.isOnlinePrescription = isOnlinePrescription;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getAllow_after_sale() {
        return allow_after_sale;
    }

    public void setAllow_after_sale(String allow_after_sale) {
        this.allow_after_sale = allow_after_sale;
    }

    public String getAmount_paid() {
        return amount_paid;
    }

    public void setAmount_paid(String amount_paid) {
        this.amount_paid = amount_paid;
    }

    public long getCp_id() {
        return cp_id;
    }

    public void setCp_id(long cp_id) {
        this.cp_id = cp_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<OrderDetailsEntity.DiscountsAmount> getDiscountsAmount() {
        return discountsAmount;
    }

    public void setDiscountsAmount(List<OrderDetailsEntity.DiscountsAmount> discountsAmount) {
        this.discountsAmount = discountsAmount;
    }


    public List<OrderDetailsEntity.GoodListBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<OrderDetailsEntity.GoodListBean> goodList) {
        this.goodList = goodList;
    }

    public String getInv_content() {
        return inv_content;
    }

    public void setInv_content(String inv_content) {
        this.inv_content = inv_content;
    }

    public int getIspre() {
        return ispre;
    }

    public void setIspre(int ispre) {
        this.ispre = ispre;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNv_payee() {
        return nv_payee;
    }

    public void setNv_payee(String nv_payee) {
        this.nv_payee = nv_payee;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPostscript() {
        return postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public int getPrescribe_status() {
        return prescribe_status;
    }

    public void setPrescribe_status(int prescribe_status) {
        this.prescribe_status = prescribe_status;
    }

    public int getPrescribe_time() {
        return prescribe_time;
    }

    public void setPrescribe_time(int prescribe_time) {
        this.prescribe_time = prescribe_time;
    }

    public int getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(int remaining_time) {
        this.remaining_time = remaining_time;
    }

    public ReturnInfoBean getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(ReturnInfoBean returnInfo) {
        this.returnInfo = returnInfo;
    }

    public String getRp_url() {
        return rp_url;
    }

    public void setRp_url(String rp_url) {
        this.rp_url = rp_url;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Pairs one content text with its time, both as Strings. Entries keep the order the list was
     * set in, and this code never sorts or parses them.
     */
    public static class ExpreListBean implements Serializable {

        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Return contact block whose address, tel and user are plain Strings, none of them validated.
     */
    public static class ReturnInfoBean implements Serializable {

        private String address;
        private String tel;
        private String user;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }
}
