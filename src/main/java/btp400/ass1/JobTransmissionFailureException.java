package btp400.ass1;

/**
*	Exception for job transmission failure
*	Thrown by both receiveJob and sendJob, with only a short message to tell them apart.
*/
public class JobTransmissionFailureException extends Exception
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Thrown if unable to retrieve job from station or unable to send job to station for processing
	 * @param msg the message of the exception
	 */
	public JobTransmissionFailureException(String msg)
	{
		super(msg);
	}
}
