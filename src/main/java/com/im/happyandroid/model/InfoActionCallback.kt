/*
 * One object serves three callback interfaces, and each method casts the untyped activity and
 * model to whatever types it needs. For photo-source results, kind 0 routes to editor-page
 * permission callbacks and any other kind to registration ones. The birthday result and the
 * refresh handler read the same two fields as entirely different types, so each instance only
 * works for the interface its arguments were built for. A wrong pairing throws ClassCastException.
 */
package com.im.happyandroid.model

import android.content.Context
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.callback.ResultIntCallBack
import com.im.happyandroid.callback.ResultStrCallBack
import com.im.happyandroid.permission.PermissionUtil
import com.im.happyandroid.ui.login.RegisterUserInfoActivity
import com.im.happyandroid.ui.user.EditorInfoActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.text.ParseException
import java.text.SimpleDateFormat
import om.im.happayandroid.databinding.ActivityRegisterUserinfoBinding

class InfoActionCallback(
    private val activity: Any,
    private val model: Any,
    private val kind: Int
) : ResultIntCallBack, OnRefreshListener, ResultStrCallBack {
    override fun onResult(i: Int) {
        when (kind) {
            0 -> {
                val act = activity as EditorInfoActivity
                val mod = model as EditorInfoModel
                // Choice 1 requests camera permission and 2 album permission. Any other value is
                // ignored.
                when (i) {
                    1 -> PermissionUtil.cameraPermission(
                        activity,
                        cameraPermissionCallback(mod, act)
                    )
                    2 -> PermissionUtil.openAlbumPermission(
                        activity,
                        albumPermissionCallback(act)
                    )
                }
            }
            else -> {
                val act = activity as RegisterUserInfoActivity
                val mod = model as RegisterModel
                when (i) {
                    1 -> PermissionUtil.cameraPermission(
                        activity,
                        registerCameraCallback(mod, act)
                    )
                    2 -> PermissionUtil.openAlbumPermission(
                        activity,
                        registerAlbumCallback(act)
                    )
                }
            }
        }
    }

    /**
     * Here activity must be the registration binding and model a UserInfo.
     */
    override fun onResult(birthday: String) {
        val mDataLayoutBinding = activity as ActivityRegisterUserinfoBinding
        val user = model as UserInfo
        mDataLayoutBinding.tvBirthday.text = birthday
        val df = SimpleDateFormat("yyyy-MM-dd")
        // The parsed milliseconds are divided by 1000, so birthday is stored in seconds and
        // interpreted in the default time zone. An unparsable string is rethrown unchecked.
        user.birthday = try {
            df.parse(birthday).time / 1000
        } catch (exception: ParseException) {
            throw RuntimeException(exception)
        }
    }

    /**
     * Here activity must be a MessageTabModel and model a Context.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        (activity as MessageTabModel).getFollowList((model as Context))
    }
}
