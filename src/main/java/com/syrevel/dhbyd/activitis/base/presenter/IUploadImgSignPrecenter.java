/*
 * Uploads one file together with extra request fields passed as a map.
 */
package com.syrevel.dhbyd.activitis.base.presenter;

import java.io.File;
import java.util.Map;

public interface  IUploadImgSignPrecenter {
    void doUploadSignImg(Map<String, Object> params,File file);
}
