/*
 * Serializable wrapper around a mutable, nullable list of UploadEntityInfo entries.
 */
package com.calbedor.bj.zxs.activity.globalshoot.entity

import com.calbedor.bj.zxs.activity.globalshoot.UploadEntityInfo

import java.io.Serializable
import java.util.ArrayList

data class SelectMediaData(var datas: ArrayList<UploadEntityInfo>?) : Serializable
