package com.im.happyandroid.pay

//充值接口
class PayInterface
