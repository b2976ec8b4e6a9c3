/*
 * Describes one entry of the prods list in UserCenterInfoV1 through eight private fields with
 * plain getters and setters, and has the same field set as FinancialInfo.
 */
package com.synerel.vf.android.usercenter.api.model;

public class BindCardInfo {
    private String moduleCode ;
    private String moduleIconUrl;
    private String moduleShowName;
    private String textShowName;
    /**
     * Numeric amount kept as a double; it stays 0.0 when never set, so an absent value and a real
     * zero look the same.
     */
    private double value;
    private String textUrl;
    private String actionPoint;
    /**
     * Stays 0 when never set, which can't be told apart from a real first position.
     */
    private int index ;

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleIconUrl() {
        return moduleIconUrl;
    }

    public void setModuleIconUrl(String moduleIconUrl) {
        this.moduleIconUrl = moduleIconUrl;
    }

    public String getModuleShowName() {
        return moduleShowName;
    }

    public void setModuleShowName(String moduleShowName) {
        this.moduleShowName = moduleShowName;
    }

    public String getTextShowName() {
        return textShowName;
    }

    public void setTextShowName(String textShowName) {
        this.textShowName = textShowName;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getTextUrl() {
        return textUrl;
    }

    public void setTextUrl(String textUrl) {
        this.textUrl = textUrl;
    }

    public String getActionPoint() {
        return actionPoint;
    }

    public void setActionPoint(String actionPoint) {
        this.actionPoint = actionPoint;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Prints every field, quoting the strings and leaving value and index bare, so a null string
     * shows as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "BindCardInfo{" +
                "moduleCode='" + moduleCode + '\'' +
                ", moduleIconUrl='" + moduleIconUrl + '\'' +
                ", moduleShowName='" + moduleShowName + '\'' +
                ", textShowName='" + textShowName + '\'' +
                ", value=" + value +
                ", textUrl='" + textUrl + '\'' +
                ", actionPoint='" + actionPoint + '\'' +
                ", index=" + index +
                '}';
    }


}
