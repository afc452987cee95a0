/*
 * Shared map for the whole process; putSelectStatus replaces any existing entry for that id.
 */
package com.calbedor.bj.zxs.fragment.piczbj

/**
 * 按 id 缓存选择状态，不存在时创建默认状态
 */
object SelectStatusManager {

    private val selectDataMap = HashMap<String,SelectStatus>()
    /**
     * Returns the cached instance itself, so changes to its var fields persist.
     */
    fun getSelectStatus(id:String):SelectStatus{
        var status = selectDataMap[id]
        if (status == null){
            status = SelectStatus()
            selectDataMap[id] = status
        }
        return  status
    }

    fun putSelectStatus(id:String,selectStatus: SelectStatus){
        selectDataMap[id] = selectStatus
    }
}
