/*
 * Plain stand-in for the platform that loads this plug-in: the result an upgrade service returns,
 * holding the log it set last.
 */
package kd.bos.service.upgrade;

public class UpgradeResult {

	private String log;

	public void setLog(String log) {
		this.log = log;
	}

	public String getLog() {
		return log;
	}

}
