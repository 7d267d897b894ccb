/*
 * Describes one cell of a picture or video picker grid, keeping the path to display apart from the
 * path to upload and the file's mime type.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * One cell of a picture/video picker grid: type 0 is the "add" cell, type 1 a chosen file.
 */
public class ChoosePhotoBean implements Serializable {

    /**
     * Only 0 and 1 carry a meaning here; this class does not check for other values.
     */
    private int type;
    /** Path shown in the grid. */
    private String showPath;
    /** File path uploaded. */
    private String realPath;
    /** Mime type of the file. */
    private String resourceType;

    /**
     * All four values are fixed at construction and there are no setters, so changing a cell means
     * making a new bean.
     */
    public ChoosePhotoBean(int type, String showPath, String realPath, String resourceType) {
        this.type = type;
        this.showPath = showPath;
        this.realPath = realPath;
        this.resourceType = resourceType;
    }

    public int getType() {
        return type;
    }

    public String getShowPath() {
        return showPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getResourceType() {
        return resourceType;
    }
}
