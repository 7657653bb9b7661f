/*
 * Empty open base type that other model classes can extend.
 */
package om.im.happayandroid.base

open class BaseModel
