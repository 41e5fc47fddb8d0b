package zensalio.foldermonitor;

import java.util.Map;

public interface FileConverterWorker {

	/**
	 * Set the converter's parameters, by name.
	 */
	void setParameters(Map<String, String> parameters);

	/**
	 * Process the file. If it throws, the file is kept.
	 */
	void process(String folder, String filename) throws Exception;
}
