/*
 * A marker interface with no members; CustomBuilder implements it.
 */
package cn.weldalia.www.shapeview.imp

interface BuilderImp {
}
