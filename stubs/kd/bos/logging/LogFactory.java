/*
 * Plain stand-in for the platform that loads this plug-in: hands out a Log for a class.
 */
package kd.bos.logging;

public class LogFactory {

	public static Log getLog(Class<?> clazz) {
		return new Log() {
		};
	}

}
