package com.im.happyandroid.utils

/**
 * 文件工具类
 */
class FileHashUtil {
}
