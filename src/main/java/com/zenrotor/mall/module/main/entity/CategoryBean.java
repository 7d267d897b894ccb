/*
 * Holds one parent category with its id, level, name and list of sub-categories, plus an isChecked
 * flag at both levels that the sample data shape does not include. The getters and setters hand
 * fields back exactly as stored, with no copying or validation.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {

    /**
     * parentId : 1001
     * parentLevel : 1
     * parentName : 猪肉系列
     * subCateList : [{"subId":"101992","subLevel":2,"subName":"鸡胸肉"}]
     */

    private String parentId;
    /**
     * Stays 0 when the source data omits it; the sample puts parents at level 1 and sub-categories
     * at level 2.
     */
    private int parentLevel;
    private String parentName;
    /**
     * Not part of the sample shape, so it starts false on every new instance and changes only
     * through setChecked.
     */
    private boolean isChecked;
    /**
     * May be null if never set; getSubCateList returns this same list reference, so edits made
     * through it change this bean.
     */
    private List<SubCateListBean> subCateList;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getParentLevel() {
        return parentLevel;
    }

    public void setParentLevel(int parentLevel) {
        this.parentLevel = parentLevel;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public List<SubCateListBean> getSubCateList() {
        return subCateList;
    }

    public void setSubCateList(List<SubCateListBean> subCateList) {
        this.subCateList = subCateList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * This nested class implements Serializable, so a CategoryBean with a non-empty
     * subCateList can be serialized.
     */
    public static class SubCateListBean implements Serializable {
        /**
         * subId : 101992
         * subLevel : 2
         * subName : 鸡胸肉
         */

        private boolean isChecked;
        /**
         * Kept as a String even though the sample value is numeric, so compare ids with equals
         * rather than ==.
         */
        private String subId;
        private int subLevel;
        private String subName;

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public int getSubLevel() {
            return subLevel;
        }

        public void setSubLevel(int subLevel) {
            this.subLevel = subLevel;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
