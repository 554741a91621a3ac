/*
 * Plain stand-in for the platform that loads this plug-in: its logger type. The upgrade classes
 * only keep one in a field, so it has no methods.
 */
package kd.bos.logging;

public interface Log {
}
