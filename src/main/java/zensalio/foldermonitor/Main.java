package zensalio.foldermonitor;

public class Main {

	/**
	 * Start monitoring in the working folder, and stop it on Enter.
	 * @param args not used
	 * @throws Exception if standard input cannot be read
	 */
	public static void main(String[] args) throws Exception {
		Monitor monitor = new Monitor();
		monitor.start();
		System.in.read();
		monitor.stop();
	}
}
