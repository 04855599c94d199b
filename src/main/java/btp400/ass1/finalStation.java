package btp400.ass1;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Handler;

/**
*	finalStation class
*
*/
public class finalStation extends Station
{
	private static final long serialVersionUID = 1L;
	/**
	 * Job summaries are appended to this file, never overwritten.
	 */
	private String fileName;

	/**
	 * Constructor for a Station associated with final station
	 * @param portNumberInit_ Port number reserved for this Station
	 * @param isOnline_ Whether this Station should be online
	 * @param fileName_ the file the output to be placed into
	 * @throws ConfigFileException thrown if port file is corrupted possibly
	 */
	public finalStation(int portNumberInit_, boolean isOnline_, String fileName_) throws ConfigFileException
	{
		super(portNumberInit_, isOnline_);
		this.fileName = fileName_;
	}

	@Override
	public void sendJob() throws JobTransmissionFailureException
	{
		// Each job is written as an id line followed by one tab-indented line per task with its
		// completion state.
		String output = "Job id: " + Integer.toString(this.getCurrentJob().getJobId()) + "\n";
		for (Task temp : this.getCurrentJob().getTasks())
		{
			output += "\t" + temp.getTaskName() + ": " + ((temp.isCompleted() == true) ? "Completed" : "Not Completed") + "\n";
		}

		try (PrintWriter out = new PrintWriter(new FileOutputStream(this.fileName, true)))
		{
			this.getCurrentJob().getJobLogger().info("Job " + this.getCurrentJob().getJobId() + "| Saved completed job from station " + this.getStationTask().getTaskName());

			// Handlers are closed here because the job ends at this station and is not sent on.
			for( Handler h : this.getCurrentJob().getJobLogger().getHandlers())
				h.close();

			out.println(output);
			out.flush();
			// PrintWriter keeps its write errors to itself, so they are checked here.
			if (out.checkError())
				throw new JobTransmissionFailureException("receive failed");
		}
		catch (IOException e)
		{
			// Failures while writing the output file are reported with the same receive failed
			// message used by receiveJob.
			throw new JobTransmissionFailureException("receive failed");
		}
	}
}
