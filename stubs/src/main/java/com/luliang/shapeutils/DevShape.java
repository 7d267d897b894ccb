// Stand-in for the ShapeUtils library's shape builder: collects the calls and, in into(View), builds
// a GradientDrawable and sets it as the view's background. Sizes are in dp; int colours are colour
// resource ids, String colours are "#RRGGBB" / "#AARRGGBB".
package com.luliang.shapeutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class DevShape {

    private final int shapeType;
    private float radius;
    private float[] corners;
    private Object solid;
    private Object[] gradientColors;
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    private int lineWidth;
    private Object lineColor;
    private float dashWidth;
    private float dashGap;

    DevShape(int shapeType) {
        this.shapeType = shapeType;
    }

    public DevShape radius(float r) {
        radius = r;
        return this;
    }

    public DevShape tlRadius(float r) {
        return corner(0, r);
    }

    public DevShape trRadius(float r) {
        return corner(1, r);
    }

    public DevShape brRadius(float r) {
        return corner(2, r);
    }

    public DevShape blRadius(float r) {
        return corner(3, r);
    }

    private DevShape corner(int index, float r) {
        if (corners == null) {
            corners = new float[4];
        }
        corners[index] = r;
        return this;
    }

    public DevShape solid(int colorRes) {
        solid = colorRes;
        return this;
    }

    public DevShape solid(String color) {
        solid = color;
        return this;
    }

    public DevShape line(int width, int colorRes) {
        return stroke(width, colorRes, 0, 0);
    }

    public DevShape line(int width, String color) {
        return stroke(width, color, 0, 0);
    }

    public DevShape dashLine(int width, int colorRes, int dashWidth, int dashGap) {
        return stroke(width, colorRes, dashWidth, dashGap);
    }

    private DevShape stroke(int width, Object color, float dashWidth, float dashGap) {
        this.lineWidth = width;
        this.lineColor = color;
        this.dashWidth = dashWidth;
        this.dashGap = dashGap;
        return this;
    }

    public DevShape gradient(String startColor, String endColor) {
        gradientColors = new Object[]{startColor, endColor};
        return this;
    }

    public DevShape gradientLinear(String[] colors) {
        gradientColors = colors;
        return this;
    }

    public DevShape gradientLinear(int[] colorRes) {
        gradientColors = new Object[colorRes.length];
        for (int i = 0; i < colorRes.length; i++) {
            gradientColors[i] = colorRes[i];
        }
        return this;
    }

    /**
     * @param orientation a GradientDrawable.Orientation name, e.g. "TOP_BOTTOM", "TL_BR"
     */
    public DevShape orientation(String orientation) {
        this.orientation = GradientDrawable.Orientation.valueOf(orientation);
        return this;
    }

    public void into(View view) {
        Context context = DevShapeUtils.appContext != null ? DevShapeUtils.appContext : view.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shapeType);
        if (corners != null) {
            drawable.setCornerRadii(new float[]{corners[0] * density, corners[0] * density, corners[1] * density, corners[1] * density,
                    corners[2] * density, corners[2] * density, corners[3] * density, corners[3] * density});
        } else {
            drawable.setCornerRadius(radius * density);
        }
        if (gradientColors != null) {
            int[] colors = new int[gradientColors.length];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = color(context, gradientColors[i]);
            }
            drawable.setColors(colors);
            drawable.setOrientation(orientation);
        } else if (solid != null) {
            drawable.setColor(color(context, solid));
        }
        if (lineColor != null) {
            drawable.setStroke(Math.round(lineWidth * density), color(context, lineColor), dashWidth * density, dashGap * density);
        }
        view.setBackground(drawable);
    }

    private static int color(Context context, Object color) {
        return color instanceof String ? Color.parseColor((String) color) : ContextCompat.getColor(context, (Integer) color);
    }
}
