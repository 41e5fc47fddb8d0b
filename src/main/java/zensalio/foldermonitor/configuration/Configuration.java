package zensalio.foldermonitor.configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.JAXB;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "configuration")
public class Configuration {

	@XmlElement(name = "parameter")
	private List<CfgParameter> parameters = new ArrayList<>();
	@XmlElement(name = "converter")
	private List<CfgConverter> converters = new ArrayList<>();

	/**
	 * Load the configuration from configuration.xml in the working folder.
	 * @return the configuration
	 */
	public static Configuration load() {
		return JAXB.unmarshal(new File("configuration.xml"), Configuration.class);
	}

	/** @return converters of the configuration */
	public List<CfgConverter> getConverters() {
		return converters;
	}

	/**
	 * Gets the value of a global parameter.
	 * @param name name of parameter
	 * @return null if no parameter with name specified.
	 */
	public String getParameter(String name) {
		for (CfgParameter parameter : parameters)
			if (name.equals(parameter.getName()))
				return parameter.getValue();
		return null;
	}
}
