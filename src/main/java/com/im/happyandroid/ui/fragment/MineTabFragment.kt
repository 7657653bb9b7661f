/*
 * Builds the profile tab. When the view is created, it pads the header below the status bar and
 * gives each menu row a ProfileMenuClickListener with its own integer code. It then binds user
 * info through MineTabModel and registers with EventBus. Each resume rebuilds the privacy-settings
 * list and the service icon from Parcelables stored in MMKV under "privacyPages" and
 * "profileOptions".
 */
package com.im.happyandroid.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.actions.ActionHandler
import com.im.happyandroid.adapter.PrivacyAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.base.BaseFragment
import com.im.happyandroid.bean.Config
import com.im.happyandroid.bean.event.UserInfoRefresh
import com.im.happyandroid.model.MineTabModel
import com.im.happyandroid.model.ProfileMenuClickListener
import com.im.happyandroid.model.ViewActionListener
import com.im.happyandroid.utils.GlideHelper
import com.im.happyandroid.utils.MMKVUtils
import com.im.happyandroid.utils.Screen
import om.im.happayandroid.databinding.FragmentMineTabBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineTabFragment : BaseFragment<FragmentMineTabBinding>() {

    /**
     * onResume reaches views only through model.binding, so its list and icon setup is skipped
     * whenever that property is null.
     */
    val model = MineTabModel()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMineTabBinding {
        return FragmentMineTabBinding.inflate(inflater, parent, false)
    }

    override fun onResume() {
        super.onResume()
        val context = requireContextSafe()
        val activity = context as BaseActivity
        model.binding?.rvPrivacySetting?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // A fresh adapter is created on every resume, so the list always reflects what MMKV holds
        // at that moment.
        val adapter = PrivacyAdapter(ActionHandler(context, 2))
        model.binding?.rvPrivacySetting?.adapter = adapter
        val mmkv = MMKVUtils.mmkv
        // value is computed but not used
        mmkv?.decodeParcelable("privacyPages", Config::class.java).toString()
        val config = mmkv?.decodeParcelable("privacyPages", Config::class.java)
        // If MMKV is unavailable or nothing is stored under "privacyPages", the adapter keeps its
        // empty list.
        if (config != null) {
            adapter.setList(config.pages)
        }
        model.binding?.let { binding ->
            val ivService = binding.ivService
            val profileOptions = mmkv?.decodeParcelable("profileOptions", Config::class.java)
            // The icon is loaded only when profileOptions, its servicePage and that page's icon
            // are all non-null; otherwise ivService keeps whatever image it had.
            profileOptions?.servicePage?.icon?.let { icon ->
                GlideHelper.loadImage(ivService, icon)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here lets the sticky subscriber below receive a UserInfoRefresh posted
        // before this view existed.
        EventBus.getDefault().register(this)
        val userStatusBarHeight = Screen.getStatusBarHeight(requireContext())
        // Top padding equals the status bar height, so a 24 px status bar pushes rlLayoutSetting
        // down by 24 px.
        binding.rlLayoutSetting.setPadding(0, userStatusBarHeight, 0, 0)
        with(binding) {
            val activity = requireContextSafe() as BaseActivity
            tvCharge.setOnClickListener(ProfileMenuClickListener(activity, 2))
            ivSetting.setOnClickListener(ProfileMenuClickListener(activity, 3))
            rlLayoutCertification.setOnClickListener(ProfileMenuClickListener(activity, 4))
            rlLayoutTaskcore.setOnClickListener(ProfileMenuClickListener(activity, 5))
            rlLayoutActivitymanager.setOnClickListener(ProfileMenuClickListener(activity, 6))
            rlLayoutBeautyfilterSetting.setOnClickListener(ProfileMenuClickListener(activity, 7))
            ivEditor.setOnClickListener(ProfileMenuClickListener(activity, 8))
            rlLayoutMineInfo.setOnClickListener(ProfileMenuClickListener(activity, 9))
            rlLayoutTeenagerSetting.setOnClickListener(ProfileMenuClickListener(activity, 0))
            rlLayoutService.setOnClickListener(ProfileMenuClickListener(activity, 1))
            // Initial bind; later refreshes arrive through onEvent.
            model.bindUserInfo(requireContextSafe(), binding)
            ivCopyId.setOnClickListener(ViewActionListener(requireContextSafe(), tvMineId, 0))
        }

    }


    override fun onDestroyView() {
        // Unregisters when the view goes away, matching the register call in onViewCreated.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky delivery on the main thread means the last posted UserInfoRefresh is handled
     * immediately upon registration and views are touched on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: UserInfoRefresh) {
        model.bindUserInfo(requireContextSafe(), binding)
    }
}
