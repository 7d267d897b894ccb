/*
 * Carries the SKU options for one goods item: a list of the imported Sku type plus summary values
 * such as total stock, a preformatted minimum price string, a picture path and the user's points.
 * Every value is stored and returned unchanged through its setter and getter.
 */
package com.zenrotor.mall.module.main.entity;

import com.wuhenzhizao.sku.bean.Sku;

import java.io.Serializable;
import java.util.List;

public class GoodsSkuBean implements Serializable {
    private String goodsBarcode;
    private List<Sku> goodsList;
    /**
     * Held as a single String, unlike the activity list typed as a List in GoodsDetailsBean, so
     * any structure must be parsed by the reader.
     */
    private String activityList;
    /**
     * Stored as given and not summed from goodsList here, so it can differ from the stock of the
     * listed SKUs.
     */
    private int totalInventory;

    /**
     * Already a String, so it is shown as received and is not formatted from a number here.
     */
    private String minPriceStr;
    private String pic;
    private boolean specAutoFlag;
    private int myPoints;

    public int getMyPoints() {
        return myPoints;
    }

    public void setMyPoints(int myPoints) {
        this.myPoints = myPoints;
    }

    public boolean isSpecAutoFlag() {
        return specAutoFlag;
    }

    public void setSpecAutoFlag(boolean specAutoFlag) {
        this.specAutoFlag = specAutoFlag;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMinPriceStr() {
        return minPriceStr;
    }

    public void setMinPriceStr(String minPriceStr) {
        this.minPriceStr = minPriceStr;
    }

    public int getTotalInventory() {
        return totalInventory;
    }

    public void setTotalInventory(int totalInventory) {
        this.totalInventory = totalInventory;
    }

    public String getGoodsBarcode() {
        return goodsBarcode;
    }

    public void setGoodsBarcode(String goodsBarcode) {
        this.goodsBarcode = goodsBarcode;
    }

    public List<Sku> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Sku> goodsList) {
        this.goodsList = goodsList;
    }

    public String getActivityList() {
        return activityList;
    }

    public void setActivityList(String activityList) {
        this.activityList = activityList;
    }
}
