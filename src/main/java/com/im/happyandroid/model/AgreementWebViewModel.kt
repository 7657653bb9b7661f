/*
 * An empty class with no state or behaviour.
 */
package com.im.happyandroid.model

class AgreementWebViewModel {
}
