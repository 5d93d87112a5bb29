/*
 * Holds one question item: name, question text, tips, an answer value and two answer texts, yes
 * and trueX. trueX is mapped from the key "true" through SerializedName, because true is a Java
 * keyword and cannot be a field name. getYes falls back to trueX, so callers get one answer text
 * whichever of the two keys was filled.
 */
package com.GarsaFen.vc.ui.activitys.order.info;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class OrderQuestionBean {
    private String name;
    /**
     * 问诊内容
     *
     */
    private String question;
    /**
     * 小提示
     *
     */
    private String tips;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTrueX() {
        return trueX;
    }

    public void setTrueX(String trueX) {
        this.trueX = trueX;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 接口字段 "true"
     *
     */
    @SerializedName("true")
    private String trueX;
    /**
     * 问诊的值
     *
     */
    private String value;

    /**
     * Without SerializedName it maps from a key named yes, and setYes can also fill it after
     * parsing.
     */
    private String yes;

    //yes 为空时取 trueX 的值
    public String getYes() {
        // For example, yes null or "" with trueX "A" returns "A", while yes "B" returns "B"
        // whatever trueX holds.
        return TextUtils.isEmpty(yes) ? getTrueX() : yes;
    }

    public void setYes(String yes) {
        this.yes = yes;
    }
}
