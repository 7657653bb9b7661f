package app.callback

import com.im.happyandroid.ui.MainActivity
import om.im.happayandroid.databinding.FragmentHomepageTabBinding

/**
 * MainActivity 中延迟执行的任务：
 * 更新主界面数据或清除搜索框焦点
 */
class MainActivityRunnable(
    val activity: MainActivity,
    val mode: Int
) : Runnable {

    override fun run(){
        // Modes 1 and 2 both clear search focus. Mode 0, mode 3 and any other value refresh the
        // main model.
        when(mode){
            0->{
                activity.mainModel.let { viewModel ->
                    viewModel.update()
                }
            }
            1->{
                (activity.homePageTabFragment.binding!!
                        as FragmentHomepageTabBinding)
                    .apply {
                        etSearchinfo.clearFocus()
                    }
            }
            2->{
                (activity.homePageTabFragment.binding!!
                        as FragmentHomepageTabBinding)
                    .apply {
                        etSearchinfo.clearFocus()
                    }
            }
            3->{
                activity.mainModel.let { viewModel ->
                    viewModel.update()
                }
            }
            else->{
                activity.mainModel.update()
            }
        }
    }
}
