package cn.weldalia.www.shapeview.imp

/**
 * Index of each shape attribute in a view's styleable array (see ShapeViewResources); CustomBuilder
 * reads the TypedArray at these indices.
 */
interface IStyleable {
    val shape: Int
    val startColor: Int
    val centerColor: Int
    val endColor: Int
    val startSelectColor: Int
    val centerSelectColor: Int
    val endSelectColor: Int
    val orientation: Int
    val gradientType: Int
    val gradientRadius: Int
    val solidColor: Int
    val strokeColor: Int
    val strokeWidth: Int
    val dashWidth: Int
    val dashGap: Int
    val radius: Int
    val topLeftRadius: Int
    val topRightRadius: Int
    val bottomLeftRadius: Int
    val bottomRightRadius: Int
    val openSelector: Int
    val textNormalColor: Int
    val textSelectColor: Int
    val solidSelectColor: Int
    val strokeSelectColor: Int
}
