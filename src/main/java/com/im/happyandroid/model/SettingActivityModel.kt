/*
 * Holds a LoginModel and a MainModel, each created once per instance.
 */
package com.im.happyandroid.model

class SettingActivityModel {
    val loginModel = LoginModel()
    val mainModel = MainModel()

}
