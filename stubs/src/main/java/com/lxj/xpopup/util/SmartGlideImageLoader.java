// Stand-in for XPopup's SmartGlideImageLoader: loads viewer images with Glide, showing errImg on failure.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {

    private final int errImg;

    public SmartGlideImageLoader() {
        this(false, 0);
    }

    /**
     * highQuality is ignored in this stub, unlike XPopup, where it changes how large images are
     * loaded.
     */
    public SmartGlideImageLoader(boolean highQuality, int errImg) {
        this.errImg = errImg;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(uri);
        if (errImg != 0) request = request.error(errImg);
        request.into(imageView);
    }
}
