/*
 * View side of the MVP pair; presenters reach the Android context through getContext().
 */
package com.zenrotor.mall.base;

import android.content.Context;

/**
 * MVP中View层的基础接口
 */
public interface IKBaseView {
    Context getContext();
}
