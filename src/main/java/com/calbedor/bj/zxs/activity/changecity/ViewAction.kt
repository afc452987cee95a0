/*
 * Sealed commands for the changecity logic; every one except LoadData carries an
 * AppCompatActivity.
 */
package com.calbedor.bj.zxs.activity.changecity

import androidx.appcompat.app.AppCompatActivity

sealed class ViewAction {
    object LoadData : ViewAction()
    class RequestLocation(val activity: AppCompatActivity) : ViewAction()
    class OpenLocationService(val activity: AppCompatActivity) : ViewAction()
    class OpenPermissionPage(val activity: AppCompatActivity) : ViewAction()
}
