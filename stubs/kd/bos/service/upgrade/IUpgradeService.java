/*
 * Plain stand-in for the platform that loads this plug-in: the hook it calls on an upgrade
 * service after it runs an upgrade SQL file.
 */
package kd.bos.service.upgrade;

public interface IUpgradeService {

	UpgradeResult afterExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName);

}
