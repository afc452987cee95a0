package com.calbedor.bj.zxs.activity.globalshoot

import com.api.entity.XmFileUploadResult
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

/**
 * Serializable pairing of picked media and type with upload outcome, defaulting to not uploaded
 * and a null result.
 */
data class UploadEntityInfo(var meidia: LocalMedia?, var type: Int, var isUploadSuccess: Boolean = false,
                            var uploadResult: XmFileUploadResult? = null): Serializable
