/*
 * Plain stand-in for the platform that loads this plug-in: the permission constant the upgrade
 * rows carry. The id is a fixed value of this stand-in, not the platform's.
 */
package kd.bos.permission.constant;

public class PermApiConst {

	public static final Long THREE_STRATEGY_3_SECURITY_ENTRYID = 3L;

}
