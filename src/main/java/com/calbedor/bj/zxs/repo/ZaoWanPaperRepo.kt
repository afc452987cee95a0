/*
 * Holds the morning and evening paper config: it starts as a default morningPaper entity, a
 * successful fetch replaces it and broadcasts the new entity on the default EventBus, and a failed
 * fetch leaves it as it is.
 */
package com.calbedor.bj.zxs.repo

import android.annotation.SuppressLint
import com.api.HttpCallback
import com.api.entity.ZaoWanPaperConfigEntity
import com.api.exception.ApiException
import com.api.service.GetZaoWanPaperConfigApi
import com.calbedor.bj.zxs.app.AppApplication
import org.greenrobot.eventbus.EventBus

object ZaoWanPaperRepo {
    @JvmStatic
    fun init() {
    }

    /**
     * 请求早晚报配置实体类
     */
    fun getZaoWanPaperConfig() {
        GetZaoWanPaperConfigApi(AppApplication.getContext()).getPaperConfig(object : HttpCallback<ZaoWanPaperConfigEntity> {
            override fun onError(e: ApiException?) {
                // 请求失败时沿用当前配置
            }

            override fun onSuccess(result: ZaoWanPaperConfigEntity){
                // The config is assigned before posting, so subscribers that read config or
                // isNewStyle see the new value.
                config = result
                EventBus.getDefault().post(result)
            }
        })
    }

    @SuppressLint("StaticFieldLeak")
    val configApi =
        GetZaoWanPaperConfigApi(AppApplication.getContext())
    private val defaultConfig =
        ZaoWanPaperConfigEntity(
            type = "morningPaper",
            id = null
        )


    @JvmStatic
    var config: ZaoWanPaperConfigEntity = defaultConfig



    /**
     * 当前是否新版早晚报
     */
    fun isNewStyle(): Boolean {
        // Before any successful fetch, this reflects the default entity with a null id.
        return config.isNewStyle()
    }
}
