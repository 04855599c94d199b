package btp400.ass1;

/**
*	Contains exception to throw if Configuration file maybe corrupted
*	Every failure inside the Station constructor is rethrown as this type, so its message never
*	carries the original cause.
*/
public class ConfigFileException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception
	 * @param msg the message of the exception
	 */
	public ConfigFileException(String msg)
	{
		super(msg);
	}

}
