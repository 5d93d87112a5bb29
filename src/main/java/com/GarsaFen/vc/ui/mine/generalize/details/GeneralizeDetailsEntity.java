/*
 * Holds one details response: two counts, two amounts stored as text, a status code and a time
 * string, each with a getter and a setter. An instance created without any setter calls has zero
 * counts, status 0 and null strings. The presenter sends exactly such an instance when loading
 * fails.
 */
package com.GarsaFen.vc.ui.mine.generalize.details;

public class GeneralizeDetailsEntity {
    private int allOrderNumber;// 全部订单
    private int all_extension;// 全部推荐
    private String alreadyWithdrawn;// 已提现佣金
    /**
     * The activity tests only for 1 and 2. Any other value gets the same button style as 2 but
     * keeps the plain label.
     */
    private int status;  //是否可以提现,等于1时可以提现,等于2时申请了提现
    /**
     * Kept as text. The activity sends it unchanged as the money parameter and treats null or
     * empty as "0".
     */
    private String sureWithdrawn;// 可提现佣金
    private String time;// 时间

    public int getAllOrderNumber() {
        return allOrderNumber;
    }

    public int getAll_extension() {
        return all_extension;
    }

    public String getAlreadyWithdrawn() {
        return alreadyWithdrawn;
    }

    public int getStatus() {
        return status;
    }

    public String getSureWithdrawn() {
        return sureWithdrawn;
    }

    public String getTime() {
        return time;
    }

    public void setAllOrderNumber(int allOrderNumber) {
        this.allOrderNumber = allOrderNumber;
    }

    public void setAll_extension(int all_extension) {
        this.all_extension = all_extension;
    }

    public void setAlreadyWithdrawn(String alreadyWithdrawn) {
        this.alreadyWithdrawn = alreadyWithdrawn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSureWithdrawn(String sureWithdrawn) {
        this.sureWithdrawn = sureWithdrawn;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
