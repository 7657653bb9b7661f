/*
 * Declares an empty class with no fields or methods.
 */
package om.im.happayandroid.bug;

public class DeviceInfoUtil {

}
