// Stand-in for the ShapeUtils library (com.luliang.shapeutils): init keeps the application, and
// shape(type) starts a DevShape builder that draws the view's background.
package com.luliang.shapeutils;

import android.app.Application;
import android.content.Context;

public class DevShapeUtils {

    static Context appContext;

    public static void init(Application app) {
        appContext = app;
    }

    /**
     * @param shapeType GradientDrawable.RECTANGLE (0) or OVAL (1)
     */
    public static DevShape shape(int shapeType) {
        return new DevShape(shapeType);
    }
}
