/*
 * Plain data holder for one activity inside ModuleModel.activities, filled when a module response
 * is parsed. It carries identity, picture and destination links, targeting lists, online, pre-sale
 * and sale time windows, and product yield figures, all as public fields. Two further fields,
 * curPositionInList and isBottom, hold list-display state that callers set through setters.
 */
package com.synerel.vf.android.homepage.api.model;

import java.util.ArrayList;

public class ActiveModel {

    public String activityId;
    public String activityName;
    /**
     * Weight is kept as a string, so ordering activities by it needs parsing first; comparing the
     * text would put "10" before "9".
     */
    public String activityWeight;
    public String activityType;
    public String activityCode;
    public String activityStatus;
    public String pcPicURL;
    public String appPicURL;
    public String destinationURL;
    /**
     * Both targeting lists are null until assigned, so check them before iterating.
     */
    public ArrayList<String> displayUserType;
    public ArrayList<String> channelType;

    /**
     * All six time bounds are raw strings, so this class enforces no format or order between begin
     * and end.
     */
    public String onlineBeginTime;
    public String onlineEndTime;
    public String preBeginTime;
    public String preEndTime;
    public String saleBeginTime;
    public String saleEndTime;

    public String relationId;
    public String productId;
    public String lastProfit;
    public String totalBalance;
    public String millionRate;
    public String sevenRate;
    public String yearRate;

    /**
     * List-display state rather than activity data: it defaults to 0 and false and is left out of
     * toString.
     */
    public int curPositionInList;
    public boolean isBottom;

    public int getCurPositionInList() {
        return curPositionInList;
    }

    /**
     * Returns this so the position can be set inline while building a list, e.g.
     * items.add(model.setCurPositionInList(3)).
     */
    public ActiveModel setCurPositionInList(int curPositionInList) {
        this.curPositionInList = curPositionInList;
        return this;
    }

    public boolean isBottom() {
        return isBottom;
    }

    /**
     * Unlike setCurPositionInList, this setter returns void and cannot be chained.
     */
    public void setIsBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    @Override
    public String toString() {
        // Prints every activity field but omits curPositionInList and isBottom.
        return "ActiveModel{" +
                "activityId='" + activityId + '\'' +
                ", activityName='" + activityName + '\'' +
                ", activityWeight='" + activityWeight + '\'' +
                ", activityType='" + activityType + '\'' +
                ", activityCode='" + activityCode + '\'' +
                ", activityStatus='" + activityStatus + '\'' +
                ", pcPicURL='" + pcPicURL + '\'' +
                ", appPicURL='" + appPicURL + '\'' +
                ", destinationURL='" + destinationURL + '\'' +
                ", displayUserType=" + displayUserType +
                ", channelType=" + channelType +
                ", onlineBeginTime='" + onlineBeginTime + '\'' +
                ", onlineEndTime='" + onlineEndTime + '\'' +
                ", preBeginTime='" + preBeginTime + '\'' +
                ", preEndTime='" + preEndTime + '\'' +
                ", saleBeginTime='" + saleBeginTime + '\'' +
                ", saleEndTime='" + saleEndTime + '\'' +
                ", relationId='" + relationId + '\'' +
                ", productId='" + productId + '\'' +
                ", lastProfit='" + lastProfit + '\'' +
                ", totalBalance='" + totalBalance + '\'' +
                ", millionRate='" + millionRate + '\'' +
                ", sevenRate='" + sevenRate + '\'' +
                ", yearRate='" + yearRate + '\'' +
                '}';
    }
}
