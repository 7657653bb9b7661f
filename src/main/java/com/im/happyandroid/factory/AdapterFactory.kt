/*
 * Picks a home-page adapter by the build variant's enum ordinal. Ordinals 0 and 2 get
 * HomePageAdapterWrapper directly. Ordinal 1 looks up an alternative wrapper class by name at
 * runtime and builds it through a (Context, Function1) constructor. Any exception on that path,
 * including the class not being found, falls back to HomePageAdapterWrapper.
 */
package com.im.happyandroid.factory

import android.content.Context
import android.view.ViewGroup
import com.im.happyandroid.adapter.HomePageAdapterWrapper
import com.im.happyandroid.adapter.IHomePageAdapter
import com.im.happyandroid.config.BuildVariantConfig
import com.im.happyandroid.bean.NearUserBean

/**
 * 适配器工厂类
 * 根据编译类型创建相应的适配器包装器
 */
object AdapterFactory {
    
    /**
     * 创建首页适配器
     * 根据编译类型创建相应的适配器包装器：
     * - 序号为0、2的编译类型：返回HomePageAdapterWrapper
     * - 序号为1的编译类型：尝试创建XqyHomePageAdapterWrapper，失败时回退
     *
     * @param context Android上下文
     * @param action 创建背景视图的回调函数
     * @return 首页适配器包装器实例
     */
    fun createHomePageAdapter(
        context: Context,
        action: (NearUserBean) -> Unit
    ): IHomePageAdapter {
        // Branching on ordinal ties the result to the declaration order of the variant enum, so
        // reordering its constants changes which adapter is created.
        return when (BuildVariantConfig.getVariantType().ordinal) {
            0, 2 -> {
                HomePageAdapterWrapper(context, action)
            }

            1 -> {
                // 尝试通过反射使用XqyHomePageAdapterWrapper
                try {
                    val xqyWrapperClass = Class.forName("com.im.happyandroid.adapter.xqy.XqyHomePageAdapterWrapper")
                    // A Kotlin lambda of type (NearUserBean) -> Unit is a Function1 at runtime,
                    // which is why the constructor is looked up with Function1::class.java.
                    val constructor = xqyWrapperClass.getConstructor(Context::class.java, Function1::class.java)
                    constructor.newInstance(context, action) as IHomePageAdapter
                } catch (e: Exception) {
                    // 任何异常都回退到HomePageAdapterWrapper
                    HomePageAdapterWrapper(context, action)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
    
}
