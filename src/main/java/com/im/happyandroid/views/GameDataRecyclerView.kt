/*
 * Wraps a horizontally scrolling RecyclerView in a LinearLayout: the constructor inflates the
 * layout into this view, finds the list, gives it a horizontal LinearLayoutManager and a
 * GameDataAdapter, and setGameData later hands new lists to that same adapter.
 */
package com.im.happyandroid.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackDispatcher
import com.im.happyandroid.adapter.GameDataAdapter
import com.im.happyandroid.bean.GameDataBean
import om.im.happayandroid.R

/**
 * 游戏数据展示的 RecyclerView（横向滑动）
 */
class GameDataRecyclerView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private lateinit var rvGameData: RecyclerView
	private lateinit var gameDataAdapter: GameDataAdapter
	var itemClickListener: ((GameDataBean) -> Unit)? = null

	/**
	 * The layout is attached to this view, so findViewById here finds rv_game_data; this must run
	 * before the RecyclerView is configured.
	 */
	init {
		// 加载布局文件
		LayoutInflater.from(context).inflate(R.layout.layout_game_data_recycler, this, true)
		
		// 初始化 RecyclerView
		rvGameData = findViewById(R.id.rv_game_data)
		
		// 设置横向滑动的 LayoutManager
		val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		rvGameData.layoutManager = layoutManager
		
		// 初始化 Adapter
		gameDataAdapter = GameDataAdapter(CallbackDispatcher(this, 17))
		rvGameData.adapter = gameDataAdapter
	}

	/**
	 * 设置游戏数据列表
	 * @param gameDataList 游戏数据列表
	 */
	fun setGameData(gameDataList: List<GameDataBean>) {
		// The adapter is created once in init, so each call replaces its data rather than the
		// adapter.
		gameDataAdapter.setList(gameDataList)
	}

	/**
	 * 设置 Item 点击监听
	 * @param listener 点击监听回调，参数为被点击的游戏数据
	 */
	fun setOnGameItemClickListener(listener: (GameDataBean) -> Unit) {
		itemClickListener = listener
	}
}
