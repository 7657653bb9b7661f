/*
 * Groups a LoginModel and a MainModel, both created anew with each instance.
 */
package om.im.happayandroid.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SettingActivityModel{
    val loginModel = LoginModel()
    val mainModel = MainModel()
}
