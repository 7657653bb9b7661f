/*
 * Screen with a title bar whose back icon closes it. setupViews inflates the binding, applies
 * statusLocation to its root and sets the title text. onClick only acts on the iv_back id and
 * ignores every other view.
 */
package com.im.happyandroid.ui.task

import android.view.View
import com.im.happyandroid.base.BaseActivity
import om.im.happayandroid.AppResources
import om.im.happayandroid.databinding.ActivityScoreTaskBinding

class ScoreTaskActivity : BaseActivity() , View.OnClickListener {

    private lateinit var scoreTaskBinding: ActivityScoreTaskBinding
    override fun onClick(v: View?) {
        when (v?.id) {
            AppResources.id.iv_back -> finish()
            else -> {}
        }
    }

    override fun setupViews() {

        val inflate =ActivityScoreTaskBinding.inflate(layoutInflater)
        scoreTaskBinding = inflate
        setContentView(inflate.rootView)
        statusLocation(inflate.rootView)

        scoreTaskBinding.viewTitle.backIconView.setOnClickListener(this)
        scoreTaskBinding.viewTitle.titleView.setText(AppResources.string.partner_task)

    }
}
