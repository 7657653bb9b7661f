/*
 * Declares an empty subclass of BaseModel, whose behavior comes entirely from BaseModel.
 */
package om.im.happayandroid.model

import androidx.compose.runtime.internal.StabilityInferred
import om.im.happayandroid.base.BaseModel

@StabilityInferred(parameters = 1)
class TeenagerModel: BaseModel() {

}
