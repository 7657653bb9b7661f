package com.im.happyandroid.views

enum class PasswordDialogMode {
    SET_PASSWORD, CLOSE_MODE
}
