package com.im.happyandroid.pay

/**
 * The map Alipay's payV2 answers: resultStatus ("9000" = paid) and result.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus = rawResult?.get("resultStatus")
    val result = rawResult?.get("result")
}
