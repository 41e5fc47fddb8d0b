package zensalio.foldermonitor;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Copies each file into the folder named by the parameter "destination".
 */
public class CopyWorker implements FileConverterWorker {

	private Map<String, String> parameters;

	@Override
	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}

	@Override
	public void process(String folder, String filename) throws Exception {
		Files.copy(Paths.get(folder, filename), Paths.get(parameters.get("destination"), filename));
	}
}
