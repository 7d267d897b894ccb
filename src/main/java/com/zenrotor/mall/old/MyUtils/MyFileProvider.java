package com.zenrotor.mall.old.MyUtils;

import androidx.core.content.FileProvider;

/**
 * 文件访问接口提供
 */

public class MyFileProvider extends FileProvider {

}
