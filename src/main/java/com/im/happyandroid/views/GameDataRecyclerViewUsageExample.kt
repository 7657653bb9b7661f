package com.im.happyandroid.views

/**
 * GameDataRecyclerView 使用示例
 */
class GameDataRecyclerViewUsageExample
