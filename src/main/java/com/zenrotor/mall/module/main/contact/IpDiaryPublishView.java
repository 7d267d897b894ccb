/*
 * Declares two callbacks for the IP diary publishing screen on top of IKBaseView: a
 * publish-success signal carrying no data, and the list of DiaryConfigBean labels to display.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.DiaryConfigBean;

import java.util.List;

public interface IpDiaryPublishView extends IKBaseView {

    /***发表IP日记成功**/
    void ipDiaryPublishSuccess();
    /***加载标签数据**/
    void bindLabelListDataToUI(List<DiaryConfigBean> labelDatas);
}
