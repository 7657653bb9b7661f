/*
 * An empty BaseModel subclass; all of its behavior comes from BaseModel.
 */
package com.im.happyandroid.model

import com.im.happyandroid.base.BaseModel

class TeenagerModel : BaseModel(){

}
