/*
 * Declares an empty open base type for models, with no members.
 */
package com.im.happyandroid.base

open class BaseModel
