/*
 * Paints rounded or square backgrounds onto views, one DevShapeUtils builder chain per call. Each
 * chain picks the shape type, sets corner radii (all four at once or per corner), sets a solid
 * fill or a linear gradient, may add a stroke or dashed outline, and then applies the result with
 * into(view). No state is kept between calls, so each helper stands alone. Colours arrive in three
 * forms: ints from the caller, R.color resource ids, and "#RRGGBB" or "#AARRGGBB" strings. Most
 * helpers hard-code radius, colour and stroke, and only a few take them as parameters.
 */
package com.zenrotor.mall.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.zenrotor.mall.R;
import com.luliang.shapeutils.DevShapeUtils;

public class ShapeUtils {

    /**
     * 设置圆角背景--填充加边框
     */
    public static void shapeFilletStroke(View view, float radiu, int color, int stroke, int colorStroke) {
        // The stroke is given as width, then colour, and the radius applies to all four corners.
        // For example, shapeFilletStroke(v, 8f, fill, 1, border) gives a width-1 border around the
        // fill with every corner rounded by 8.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(radiu)
                .line(stroke, colorStroke)
                .solid(color)
                .into(view);
    }

    /**
     * 设置圆角背景--渐变
     *
     * @param view
     * @param radiu
     * @param startColor
     * @param endColor
     */
    public static void shapeFilleGradient(View view, float radiu, int startColor, int endColor) {
        // The gradient runs between exactly two caller colours, startColor first. No fill or
        // stroke is set, and the direction is whatever gradientLinear uses when none is given.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(radiu)
                .gradientLinear(new int[]{startColor, endColor})
                .into(view);
    }


    /**
     * 设置圆角背景
     *
     * @param view
     * @param radiu
     * @param color
     */
    public static void shapeFillet(View view, float radiu, int color) {
        // Same as the five-argument shapeFilletStroke without the border line.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(radiu)
                .solid(color)
                .into(view);
    }

    /**
     * 设置背景--填充加边框
     */
    public static void shapeFilletStroke(View view, int color, int stroke, int colorStroke) {
        // This overload makes no radius call, so the corners stay at the builder's default instead
        // of being rounded.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .line(stroke, colorStroke)
                .solid(color)
                .into(view);
    }

    /**
     * 设置背景--填充
     */
    public static void shapeFillet(View view, int color) {
        // Fill only; neither radius nor stroke is set.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(color)
                .into(view);
    }

    /**
     * 设置半透明黑色，radius 12
     */
    public static void shapeBlackRadiu12Alpha20(View view) {
        // The fill comes from the colorblack60 resource at radius 12, so the resource decides the
        // darkness, not the method name.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(12)
                .solid(R.color.colorblack60)
                .into(view);
    }

    /**
     * 空心，设置333333 边框1 ， 圆角15
     */
    public static void shapeStrokeBlack33Radiu15(View view) {
        // A transparent fill plus a width-1 color333333 line gives an outline-only shape with
        // corners of 15.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(15)
                .line(1, R.color.color333333)
                .solid(R.color.transparent)
                .into(view);
    }

    /**
     * 实心，eb6b80 ， 圆角20
     */
    public static void shapeSolidEb6b80Radiu18(View view) {
        // Every corner gets radius 20 with a solid coloreb6b80 fill and no border. This is the
        // filled counterpart of shapeSolidTransparentRadiu18.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(20)
                .solid(R.color.coloreb6b80)
                .into(view);
    }


    /**
     * 空心，transparent
     */
    public static void shapeSolidTransparentRadiu18(View view) {
        // Same geometry as shapeSolidEb6b80Radiu18 (radius 20), but the fill is transparent and
        // there is no stroke, so the background draws no visible colour.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(20)
                .solid(R.color.transparent)
                .into(view);
    }

    /**
     * 左部圆角
     */
    public static void shapeSolidEb6f82LeftRadiu20(View view) {
        // Only the top-left and bottom-left radii are set, so just the left side is rounded by 20.
        // It mirrors shapeStrokeEb6f82RightRadiu20, which rounds the opposite side.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .tlRadius(20)
                .blRadius(20)
                .solid(R.color.coloreb6f82)
                .into(view);
    }


    /**
     * 右部圆角
     */
    public static void shapeStrokeEb6f82RightRadiu20(View view) {
        // The right side is rounded by 20 through the top-right and bottom-right radii. The white
        // fill with a width-1 coloreb6f82 border makes it an outlined version of the left-rounded
        // filled shape above.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .trRadius(20)
                .brRadius(20)
                .solid(R.color.white)
                .line(1, R.color.coloreb6f82)
                .into(view);
    }

    public static void shapeStroke666666(View view, float radiu) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(12)
                .line(1, R.color.color66)
                .solid(R.color.white)
                .into(view);
    }
    /**
     * Identical to shapeStroke666666 except that the border colour is coloreb6f82.
     */
    public static void shapeStrokeeb6f82(View view, float radiu) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(12)
                .line(1, R.color.coloreb6f82)
                .solid(R.color.white)
                .into(view);
    }

    /**
     * 左部圆角
     */
    public static void shapeLeftRadiuEa8193(View view) {
        // Left-rounded like shapeSolidEb6f82LeftRadiu20, but with radius 22 and the colorea8193
        // fill.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .tlRadius(22)
                .blRadius(22)
                .solid(R.color.colorea8193)
                .into(view);
    }

    /**
     * 红色按钮
     */
    public static void shapeRedBtnRadiu22(View view) {
        // Fills with color3 at radius 22; shapeRedBtnRadiu4 below uses the same colour with
        // tighter corners.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(22)
                .solid(R.color.color3)
                .into(view);
    }

    public static void shapeRedBtnRadiu4(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(4)
                .solid(R.color.color3)
                .into(view);
    }

    /**
     * 按钮 - 右部圆角
     */
    public static void shapeRightRadiuEb6f82(View view) {
        // Right-side counterpart of shapeLeftRadiuEa8193 at the same radius 22, filled with
        // coloreb6f82.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .trRadius(22)
                .brRadius(22)
                .solid(R.color.coloreb6f82)
                .into(view);
    }

    /**
     * 按钮 - 圆角22
     */
    public static void shapeRadiu22Eb6f82(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(22)
                .solid(R.color.coloreb6f82)
                .into(view);
    }

    /**
     * Same radius as shapeRadiu22Eb6f82; only the fill resource differs (colorbfbfbf).
     */
    public static void shapeRadiu22BFBFBF(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(22)
                .solid(R.color.colorbfbfbf)
                .into(view);
    }


    /**
     * 10 - 圆角
     */
    public static void shapeRadiu10Eb6f82(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(10)
                .solid(R.color.coloreb6f82)
                .into(view);
    }


    /**
     * eb6f82 边框，白色填充，圆角由参数指定
     */
    public static void shapeStrokeRadiu10Eb6f82(View view, int radiu) {
        // The corner radius comes from the radiu argument. For example,
        // shapeStrokeRadiu10Eb6f82(v, 10) gives a width-1 coloreb6f82 border on white with corners
        // of 10.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(radiu)
                .line(1, R.color.coloreb6f82)
                .solid(R.color.white)
                .into(view);
    }

    /**
     * 4 - 圆角
     */
    public static void shapeRadiu4Eb6f82(View view) {
        // Same colour as shapeRadiu10Eb6f82, with smaller corners of 4.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(4)
                .solid(R.color.coloreb6f82)
                .into(view);
    }


    /**
     * 虚线
     */
    public static void shpeDashLineE2e2e2(View view) {
        // No fill or radius is set, so only the dashed outline in the view_line colour is drawn.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .dashLine(1, R.color.view_line, 3, 1)
                .into(view);
    }


    /**
     * 红色边框
     */
    public static void shapeStokeFe6875Radiu10(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.white)
                .line(1, R.color.colorfe6875)
                .radius(10)
                .into(view);
    }

    /**
     * 按钮 - 左部圆角
     */
    public static void shapeWhiteLeftRadiu10(View view) {
        // Only the left corners get radius 10; the fill is white and there is no border.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.white)
                .tlRadius(10)
                .blRadius(10)
                .into(view);
    }

    /**
     * 渐变色，橙红
     */
    public static void shapeGradientFba8a9Radiu10(View view) {
        // Colours are resource ids here. shapeGradientF80052Radiu20 passes hex strings to gradient
        // instead.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .gradientLinear(new int[]{R.color.colorfba8a9, R.color.colorfdcec6})
                .radius(10)
                .into(view);
    }

    /**
     * 黑色背景, 透明
     */
    public static void shapeBlackAlpha27Radiu6(View view) {
        // "#27000000" is an ARGB string: alpha 0x27 (39 of 255, about 15% opacity) over black,
        // with every corner at 6.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid("#27000000")
                .radius(6)
                .into(view);
    }

    /**
     * 黑色背景, 透明, TL/TR
     */
    public static void shapeBlackAlpha27TLTRRadiu6(View view) {
        // Same translucent black as shapeBlackAlpha27Radiu6, but only the two top corners get a
        // radius; the bottom corners are not given one.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid("#27000000")
                .tlRadius(6)
                .trRadius(6)
                .into(view);
    }

    /**
     * 渐变色
     */
    public static void shapeGradientF98c99(View view) {
        // A two-stop gradient from the colorf98c99 resource to colorfba8a2, with no radius call.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .gradientLinear(new int[]{R.color.colorf98c99, R.color.colorfba8a2})
                .into(view);
    }

    /**
     * fe6875 背景，圆角2
     */
    public static void shapeSolidFe6875(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(2)
                .solid(R.color.colorfe6875)
                .into(view);
    }


    /**
     * 半径 4 dp 的solid white
     */
    public static void shapeSolidWhiteRadiu4(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(4)
                .solid(R.color.white)
                .into(view);
    }


    /**
     * 背景颜色色块
     */
    public static void shapeEb6b80(View view) {
        // Same fill resource as shapeSolidEb6b80Radiu18, with radius 10 instead of 20.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.coloreb6b80)
                .radius(10)
                .into(view);
    }


    /**
     * 渐变色
     */
    public static void shapeGradientF80052Radiu20(View view) {
        // Starts at F80052 and ends at FF7A2A.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .gradient("#F80052", "#FF7A2A")
                .radius(20)
                .into(view);
    }

    /**
     * 渐变色
     */
    public static void shapeGradientFFDDE22Radiu10(View view) {
        // Uses gradient() with string colours, fading from #ffdde2 to white (#ffffff) with radius
        // 10.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .gradient("#ffdde2", "#ffffff")
                .radius(10)
                .into(view);
    }


    /**
     * 设置白色圆形
     * 2
     */
    public static void shapeWhiteCircle2(View view) {
        // With GradientDrawable.OVAL the shape fills the view bounds, so a square view gives a
        // white circle and a non-square one gives an ellipse.
        DevShapeUtils.shape(GradientDrawable.OVAL)
                .solid(R.color.white)
                .radius(2)
                .into(view);
    }

    /**
     * 生成按钮默认渐变背景
     */
    public static void shapeShadowBtnWithMainColor(View view) {
        // orientation("TL_BR") runs the gradient diagonally from top-left (#F73D14) to
        // bottom-right (#D42129), following the GradientDrawable.Orientation name; the radius is
        // 18.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .gradient("#F73D14", "#D42129")
                .orientation("TL_BR")
                .radius(18)
                .into(view);
    }

    /**
     * 渐变色 f9dcc1
     */
    public static void shapeShadowWithF9dcc1(View view) {
        // Three stops whose outer two share one colour, so the lighter #fbebd5 forms a middle band
        // between identical ends. No radius is set.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .gradientLinear(new String[]{"#f9dcc1", "#fbebd5", "#f9dcc1"})
                .into(view);
    }


    /**
     * 设置白色圆角 - 6
     */
    public static void shapeColorWhiteRadiu6(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.white)
                .radius(6)
                .into(view);
    }

    /**
     * 设置白色圆角
     */
    public static void shapeColorWhiteRadiu(View view, int radius) {
        // The caller chooses the radius, so shapeColorWhiteRadiu(v, 6) gives the same result as
        // shapeColorWhiteRadiu6(v).
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.white)
                .radius(radius)
                .into(view);
    }

    /**
     * 设置白色圆角 - 10
     */
    public static void shapeColorWhiteRadiu10(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.white)
                .radius(10)
                .into(view);
    }

    /**
     * 设置半透明黑色背景-6 圆角
     */
    public static void shapeColorBlackAlphRadiu6(View view) {
        // "#40000000" has alpha 0x40 (64 of 255, about 25%), a denser black than the 0x27 used by
        // shapeBlackAlpha27Radiu6.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid("#40000000")
                .radius(6)
                .into(view);
    }

    /**
     * 设置红色，半径 2
     */
    public static void shapeColorRedRadiu2(View view) {
        // The three red helpers share the d42129 colour and differ only in radius: 2, 10 and 14.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.d42129)
                .radius(2)
                .into(view);
    }

    /**
     * 设置红色，半径 10
     */
    public static void shapeColorRedRadiu10(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.d42129)
                .radius(10)
                .into(view);
    }

    /**
     * 设置红色，半径 14
     */
    public static void shapeColorRedRadiu14(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.d42129)
                .radius(14)
                .into(view);
    }


    /**
     * 设置 color66 ，半径 14
     */
    public static void shapeColor66Radiu14(View view) {
        // color66 fill at radius 14; shapeColor66Radiu10 below is the same at radius 10.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.color66)
                .radius(14)
                .into(view);
    }

    /**
     * 设置 color66 ，半径 10
     */
    public static void shapeColor66Radiu10(View view) {
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .solid(R.color.color66)
                .radius(10)
                .into(view);
    }
}
